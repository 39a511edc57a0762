/*
 * Bottom-sheet popup offering a call action. Its confirm button shows a fixed prefix followed by
 * yesTxt, and tapping it calls the OnSelectListener with an empty string before dismissing. The
 * back button, labelled noTxt, only dismisses; the popup itself starts no call.
 */
package com.melsafen.yl.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class TellPhonePopup extends BottomPopupView {


    private TextView txtContent,txtBack,txtSubmit;
    private String yesTxt,noTxt;
    private OnSelectListener selectListener;

    public TellPhonePopup(Context context,String yesTxt,String noTxt,OnSelectListener selectListener) {
        super(context);
        this.yesTxt = yesTxt;
        this.noTxt = noTxt;
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtBack = findViewById(R.id.phone_back);
        txtSubmit = findViewById(R.id.phone_submit);
        txtBack.setText(noTxt);
        // A space separates the prefix from yesTxt, so yesTxt is shown exactly as passed.
        txtSubmit.setText("拨打 " +yesTxt);
        txtBack.setOnClickListener(v -> dismiss());
        txtSubmit.setOnClickListener(v -> {
            // The listener gets an empty string, not yesTxt, so the caller must keep the value it
            // passed in.
            selectListener.onSelect("");
            dismiss();
        });
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public int getMaxHeight() {
        // Capped at 0.7 of XPopupUtils.getAppHeight(...), truncated to int.
        return (int) (XPopupUtils.getAppHeight(getContext())*0.7f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_contact_phone;
    }

    /**
     * Replaces the constructor's listener and returns this so calls can be chained.
     */
    public TellPhonePopup setOnSelectListener(OnSelectListener listener){
        selectListener = listener;
        return this;
    }

    public interface OnSelectListener{
        void onSelect(String text);
    }
}
