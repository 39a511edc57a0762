/*
 * Shows a home tab with three tiles and a bottom bar: a family list, a phone call to the steward's
 * service number, a chat with the steward, and a message list. initData binds the click handlers
 * and then asks the presenter for the steward record, which onSucStewardNumber stores and uses for
 * the label. The call and chat handlers read that stored record and show a toast when it is still
 * null. The family and call tiles require the persisted "login_ok" flag and otherwise offer a
 * login dialog, while the chat tile checks only camera and audio permissions.
 */
package app.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.activity.HomeMyFamilyListActivity;
import com.melsafen.yl.activity.LoginActivity;
import com.melsafen.yl.activity.MyMessageActivity;
import com.melsafen.yl.activity.chat.ChatActivity;
import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.contract.HomeMessageFragmentContract;
import com.melsafen.yl.view.dialog.CommonDialog;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpFragment;
import app.util.SystemToast;
import app.ui.binding.FragmentHomeMessageBinding;
import app.util2.SystemUtils;
import d.i.b.k.util.SpUtils;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class HomeMessageFragment extends BaseMvpFragment<HomeMessageFragmentContract.HomeMessageFragmentPresenter> implements HomeMessageFragmentContract.IMainView {
    private LoadingPopupView loadingPopup;
    /**
     * Null until the presenter callback arrives; taps made before then take the null branches
     * below.
     */
    StewardInfoEntity stewardNumber;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    private FragmentHomeMessageBinding binding;

    @Override
    public View createContentView() {
        binding = FragmentHomeMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindClickListeners();

        // Handlers are already bound when this asynchronous request goes out, so they must cope
        // with a missing steward.
        presenter.getStewardNumber();
    }

    @NonNull
    @Override
    public HomeMessageFragmentContract.HomeMessageFragmentPresenter createPresenter() {
        return new HomeMessageFragmentContract.HomeMessageFragmentPresenter();
    }

    @Override
    public void onSucStewardNumber(StewardInfoEntity stewardNumber) {
        this.stewardNumber = stewardNumber;
        // The label shows the steward's real name as soon as the record arrives.
        binding.labelText.setText(stewardNumber.getRealName());
    }

    private void bindClickListeners() {
        binding.leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag defaults to false when it was never stored, so a fresh install is
                // treated as logged out.
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    startActivity(new Intent(getActivity(), HomeMyFamilyListActivity.class));
                } else {
                    new CommonDialog(getActivity(), R.style.CommonDialogStyle, openAlbumListener, "您还未登录，是否去登录？").show();
                }
            }
        });
        binding.centerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    // The call goes ahead only when both permissions are granted. It dials the
                    // service phone, whereas the chat uses the steward's personal phone.
                    PermissionX.init(getActivity()).permissions(Manifest.permission.INTERNET, Manifest.permission.CALL_PHONE).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
                            if (isAllGranted) {
                                if (stewardNumber != null) {
                                    SystemUtils.callPhone(getActivity(), stewardNumber.getServicePhone());
                                } else {
                                    SystemToast.show("电话号码为空");
                                }
                            } else {
                                SystemToast.show("如果您拒绝我们将无法为您提供相应的服务");
                            }
                        }
                    });
                } else {
                    new CommonDialog(getActivity(), R.style.CommonDialogStyle, openAlbumListener2, "您还未登录，是否去登录？").show();
                }
            }
        });
        binding.rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No login check here; only camera and audio permissions gate the chat.
                PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
                        if (isAllGranted) {
                            if (stewardNumber == null) {
                                SystemToast.show("暂时没有管家数据");
                            } else {
                                // Type 1 with an empty group type describes a one-to-one chat; the
                                // steward's phone is the peer ID and the real name is the title.
                                ChatInfo info = new ChatInfo();
                                info.setType(1);
                                info.setGroupType("");
                                info.setId(stewardNumber.getPhone());
                                info.setChatName(stewardNumber.getRealName());
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("chatInfo", info);
                                // FLAG_ACTIVITY_NEW_TASK starts the chat activity in a new task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } else {
                            SystemToast.show("如果您拒绝我们将无法为您提供相应的服务！");
                        }
                    }
                });
            }
        });
        binding.bottomLayout.setOnClickListener(v -> openMessages(v));
    }

    private void openMessages(View v) {
        startActivity(new Intent(getContext(), MyMessageActivity.class));
    }

    /**
     * Used by the family tile's login prompt; only choice 1 opens the login screen, and any other
     * value does nothing.
     */
    CommonDialog.onDialogClickListener openAlbumListener = new CommonDialog.onDialogClickListener() {
        @Override
        public void onclickIntBack(int which) {
            if (which == 1) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    };
    /**
     * Behaves the same as openAlbumListener; the call tile's login prompt uses it.
     */
    CommonDialog.onDialogClickListener openAlbumListener2 = new CommonDialog.onDialogClickListener() {
        @Override
        public void onclickIntBack(int which) {
            if (which == 1) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    };

    @Override
    public void showLoading() {
        // The popup is built once and reused, so repeated loads don't stack dialogs.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before showLoading ever ran.
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Each call creates a new provider and overwrites the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

}
