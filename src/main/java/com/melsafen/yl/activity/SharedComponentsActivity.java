/*
 * Single text-field edit screen whose title, hint, keyboard and validation depend on the "str"
 * intent extra. On save it hides the keyboard and checks the trimmed text: 2 to 30 characters for
 * name-style entries, an ID-card format for "身份证", nothing for other extras. It then posts the
 * trimmed text on EventBus with a tag chosen by the extra, finishes, and posts the same text again
 * with tag 17.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.contract.SharedComponentsContract;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivitySharedComponentsBinding;
import app.util2.IdCardUtils;
import app.util2.StringUtils;
import app.util2.SystemUtils;
import app.util2.TaggedValue;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用单项输入编辑页
 */
public class SharedComponentsActivity extends BaseMvpActivity<SharedComponentsContract.SharedComponentsPresenter> implements SharedComponentsContract.IMainView {

    public ActivitySharedComponentsBinding binding;
    /**
     * The "str" extra; it sets the title, hint, input type, validation rule and event tag.
     */
    public String type;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public View createContentView() {
        binding = ActivitySharedComponentsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The right-hand header text is made visible and serves as the save button.
        binding.includeBinding.rightText.setVisibility(View.VISIBLE);
        binding.includeBinding.rightText.setText("保存");
        if(getIntent() != null){
            type = getIntent().getStringExtra("str");
            binding.includeBinding.titleText.setText(type);
            // Three name-like entries share the hint "名称"; every other extra is used as its own
            // hint.
            switch (type){
                case "家的名称":
                case "新建家":
                case "新建房间":
                    binding.editText.setHint("名称");
                    break;
                default:
                    binding.editText.setHint(type);
                    break;
            }
            // Only the area entry limits the keyboard to digits.
            if("面积".equals(type)){
                binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        binding.includeBinding.backButton.setOnClickListener(this::onBackClick);
        binding.includeBinding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first, even when validation then fails and returns early.
                SystemUtils.hideKeyboard(getApplicationContext(), binding.includeBinding.rightText);
                //长度校验
                switch (type){
                    case "姓名":
                    case "修改设备名称":
                    case "账号备注":
                    case "家的名称":
                    case "新建家":
                    case "新建房间":
                    case "编辑房间":
                        // The trimmed length must be 2 to 30 characters, e.g. " ab " trims to "ab"
                        // and passes, while " a " fails; the empty check is covered by the minimum
                        // length.
                        if(StringUtils.isEmpty(binding.editText.getText().toString().trim()) || binding.editText.getText().toString().trim().length()< 2 || binding.editText.getText().toString().trim().length()> 30){
                            SystemToast.show(type+"长度为2到30汉字，请修改");
                            return;
                        }
                        break;
                    case "身份证":
                        // The ID-card format rules come from IdCardUtils; a failure toasts and
                        // stops without posting anything.
                        if(!IdCardUtils.isValidIdCard(binding.editText.getText().toString().trim())){
                            SystemToast.show("请输入正确的身份证格式");
                            return;
                        }
                        break;
                }

                // Each named extra maps to its own tag; extras without a branch here, such as 账号备注
                // or 面积, get only the tag-17 post below.
                if(type.equals("姓名")){
                    EventBus.getDefault().post(new TaggedValue(22, binding.editText.getText().toString().trim()));
                }else if(type.equals("身份证")){
                    EventBus.getDefault().post(new TaggedValue(23, binding.editText.getText().toString().trim()));
                } else if(type.equals("新建家")){
                    EventBus.getDefault().post(new TaggedValue(7, binding.editText.getText().toString().trim()));
                } else if(type.equals("家的名称")){
                    EventBus.getDefault().post(new TaggedValue(8, binding.editText.getText().toString().trim()));
                } else if(type.equals("新建房间")) {
                    EventBus.getDefault().post(new TaggedValue(12, binding.editText.getText().toString().trim()));
                }else if(type.equals("编辑房间")){
                    EventBus.getDefault().post(new TaggedValue(13, binding.editText.getText().toString().trim()));
                } else if(type.equals("修改设备名称")){
                    EventBus.getDefault().post(new TaggedValue(25, binding.editText.getText().toString().trim()));
                }
                // finish only schedules closing, so the tag-17 post after it still runs, once for
                // every extra that passes validation.
                finish();
                EventBus.getDefault().post(new TaggedValue(17, binding.editText.getText().toString().trim()));
            }
        });
    }
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider on each call and also stores it in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public SharedComponentsContract.SharedComponentsPresenter createPresenter() {
        return new SharedComponentsContract.SharedComponentsPresenter();
    }
}
