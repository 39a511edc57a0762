/*
 * Hosts two child fragments inside the frame of the home layout and switches between them using
 * the title and subtitle views as tabs, whose selected state mirrors the child being shown.
 * initData builds the children once through addFragments, which adds only the first one. switchTab
 * adds the second child the first time it is chosen and after that only hides and shows, so both
 * children keep their state. currentTab is the shared index that the guard and the hide step rely
 * on. The view also handles the presenter's steward-number result by requesting the call
 * permission and dialing the returned service phone.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpFragment;
import app.order.HomeCallForHelperFragment;
import app.order.HomeMessageFragment;
import app.ui.binding.FragmentHomeBinding;
import app.util.SystemToast;

import androidx.fragment.app.FragmentTransaction;

import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.contract.HomeFragmentContract;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.HomeFragmentPresenter> implements HomeFragmentContract.IMainView {


    /**
     * Set in createContentView, which must run before initData, because every later step reads
     * binding.frame and the two tab views.
     */
    public FragmentHomeBinding binding;
    public List<Fragment> childFragments;
    /**
     * Index into childFragments of the visible child. It starts at 0 to match the child that
     * addFragments adds, and switchTab hides the child at this index before moving it.
     */
    public int currentTab=0;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public View createContentView() {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        addFragments();
        binding.title.setSelected(true);
        binding.subtitle.setSelected(false);
        // With currentTab still 0 this returns at the guard, because addFragments has already put
        // the first child in the frame.
        switchTab(0);
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.title.setSelected(true);
                binding.subtitle.setSelected(false);
                switchTab(0);
            }
        });
        binding.subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.title.setSelected(false);
                binding.subtitle.setSelected(true);
                switchTab(1);
            }
        });
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is created on each call and stored in the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }


    @Override
    public void onStart() {
        super.onStart();
        switchTab(currentTab);
    }


    @Override
    public HomeFragmentContract.HomeFragmentPresenter createPresenter() {
        return new HomeFragmentContract.HomeFragmentPresenter();
    }


    @Override
    public void onSucStewardNumber(StewardInfoEntity entity) {
        // The call is placed only when CALL_PHONE is granted and the service phone is non-empty.
        // Otherwise a toast is shown, with one message for an empty number and another for a
        // denied permission.
        com.permissionx.guolindev.PermissionX.init(getActivity()).permissions(Manifest.permission.CALL_PHONE).request(new com.permissionx.guolindev.callback.RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List< String > grantedList, List< String > deniedList) {
                if(allGranted) {
                    if(!TextUtils.isEmpty(entity.getServicePhone())) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + entity.getServicePhone()));
                        startActivity(intent);
                    } else{
                        SystemToast.show("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a");
                    }
                } else {
                    SystemToast.show("\u60a8\u62d2\u7edd\u4e86\u7535\u8bdd\u6743\u9650");
                }
            }
        });
    }


    public final void addFragments() {
        // The guard keeps a repeated initData from creating duplicate children. The order of the
        // list fixes the tab indexes: 0 is HomeCallForHelperFragment and 1 is HomeMessageFragment.
        if (childFragments!=null) return;
        childFragments = new ArrayList<>();
        childFragments.add(new HomeCallForHelperFragment());
        childFragments.add(new HomeMessageFragment());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(binding.frame.getId(), childFragments.get(0));
        fragmentTransaction.commit();
    }


    public final void switchTab(int tabSelected) {
        // Example: the first switch from 0 to 1 finds HomeMessageFragment not yet added, so one
        // transaction adds it to the frame, hides child 0 and shows child 1. Later switches skip
        // the add.
        if (currentTab == tabSelected) return;
        Fragment tabFragment = childFragments.get(tabSelected);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (!tabFragment.isAdded()) {
            fragmentTransaction.add(binding.frame.getId(), tabFragment);
        }
        fragmentTransaction.hide(childFragments.get(currentTab));
        fragmentTransaction.show(childFragments.get(tabSelected));
        currentTab=tabSelected;
        // commitAllowingStateLoss lets the switch go through even after state has been saved, such
        // as from a late click. No commit is made while the activity is finishing.
        if (!getActivity().isFinishing()) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


}
