/*
 * Collects a feedback category and at least five characters of text, then submits them through the
 * presenter. initData asks for the question_feedback_type dictionary. getDictSuccess keeps the
 * entries and builds a parallel label array, which the category bottom list shows once it exists.
 * Picking a label sets selectedDict by the same index. onSubmitClick calls presenter.feedback()
 * only after both checks pass, so getType and getQuestion then have a category and the text. The
 * text box is capped at 500 characters, and its counter updates on every change.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.contract.AddFeedbackContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivityAppFeedbackBinding;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class AppFeedbackActivity extends BaseMvpActivity<AddFeedbackContract.AddFeedbackPresenter> implements AddFeedbackContract.IMainView {

    public ActivityAppFeedbackBinding binding;
    /**
     * Labels in the same order as dictList, so one list position indexes both; null until the
     * dictionary arrives.
     */
    public String[] questionTypes = null;
    public List<DictResponse> dictList;
    public DictResponse selectedDict;
    public LoadingPopupView loadingView;

    @Override
    public AddFeedbackContract.AddFeedbackPresenter createPresenter() {
        return new AddFeedbackContract.AddFeedbackPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityAppFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置头部信息
        binding.header.titleText.setText("问题反馈");

        presenter.getDict();

        initListener();
    }

    public void initListener() {
        binding.header.backButton.setOnClickListener(this::onCloseClick);
        binding.panel.setOnClickListener(this::onTypeClick);
        binding.label.setOnClickListener(this::onSubmitClick);
        binding.input.addTextChangedListener(new TextWatcher() {

            public CharSequence lastText;     //变化之后的文本
            public int selectionStart;        //输入框中光标的开始位置
            public int selectionEnd;        //输入框中光标的结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can test its length.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过500字时删除光标前刚输入的字符
                int length = s.length();
                // The counter is written before trimming. A 501st character briefly shows 501/500,
                // until the setText below fires the watcher again with 500.
                binding.hint.setText(length + "/" + 500);//显示当前已输入字数
                selectionStart = binding.input.getSelectionStart();
                selectionEnd = binding.input.getSelectionEnd();

                // For a character typed at the end of 500, the cursor sits at 501. Deleting from
                // selectionStart - 1 to selectionEnd removes just that character, then the text is
                // reset and the cursor moved to the end.
                if (lastText.length() > 500) {
                    s.delete(selectionStart - 1, selectionEnd);//删除s中范围在start-1和end中的字符
                    binding.input.setText(s);
                    binding.input.setSelection(binding.input.getText().length());
                }


            }
        });
    }


    private void onCloseClick(View v) {
        finish();
    }

    private void onTypeClick(View v) {
        //选择问题类别
        showQuestionTypeDialog();
    }

    private void onSubmitClick(View v) {
        // Checks run in order, category first, then the length of the untrimmed text, so five
        // spaces pass.
        if (selectedDict == null) {
            SystemToast.show("请选择问题类别");
        } else if (binding.input.getText().toString().length() < 5) {
            SystemToast.show("至少输入5个字");
        } else {
            //提交数据
            presenter.feedback();
        }
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public String getDictType() {
        return "question_feedback_type";
    }

    @Override
    public String getType() {
        // Concatenation turns value into a string. selectedDict is non-null whenever feedback()
        // was started from onSubmitClick.
        return selectedDict.value + "";
    }

    @Override
    public String getQuestion() {
        return binding.input.getText().toString();
    }

    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingView.setTitle("加载中");
            loadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.smartDismiss();
        }
    }

    @Override
    public void getDictSuccess(List<DictResponse> dictList) {
        // A null response keeps questionTypes null, so the category dialog never opens.
        if (dictList == null) {
            return;
        }
        this.dictList = dictList;

        //问题类型名称列表
        questionTypes = new String[dictList.size()];
        for (int i = 0; i < dictList.size(); i++) {
            questionTypes[i] = dictList.get(i).label;
        }
    }

    @Override
    public void feedbackSuccess() {
        SystemToast.show("提交成功");
        finish();
    }

    //选择问题类型对话框
    public final void showQuestionTypeDialog() {
        // Does nothing until getDictSuccess has built the labels. isDestroyOnDismiss means each
        // tap builds a new popup.
        if (questionTypes != null) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asBottomList("问题类型", questionTypes, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            if (dictList != null) {
                                // position matches dictList because questionTypes was filled from
                                // it in the same order.
                                selectedDict = dictList.get(position);
                            }
                            binding.helper.setText(text);
                        }
                    })
                    .show();
        }
    }
}
