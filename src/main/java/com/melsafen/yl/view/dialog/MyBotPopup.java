/*
 * Bottom-sheet popup that shows a message with a confirm button and a back button, using labels
 * and a confirm text color given by the caller. Confirm calls the OnSelectListener with an empty
 * string and then dismisses; back only dismisses. Its height is capped at a share of the app
 * height.
 */
package com.melsafen.yl.view.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class MyBotPopup extends BottomPopupView {


    private String content;
    private TextView txtContent,txtBack,txtSubmit;
    private String yesTxt,noTxt;
    /**
     * A color resource id, resolved through getResources().getColor in onCreate, not a color value
     * itself.
     */
    private int yesTextColor;
    private OnSelectListener selectListener;

    public MyBotPopup(Context context, String content,String yesTxt,int yesTextColor,String noTxt,OnSelectListener selectListener) {
        super(context);
        this.content = content;
        this.yesTextColor = yesTextColor;
        this.yesTxt = yesTxt;
        this.noTxt = noTxt;
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        txtContent = findViewById(R.id.text);
        txtBack = findViewById(R.id.bot_cancel);
        txtSubmit = findViewById(R.id.bot_submit);
        // All texts are applied in onCreate, so they come from the constructor arguments and
        // cannot be changed afterwards through this class.
        txtContent.setText(content);
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtBack.setText(noTxt);
        txtSubmit.setText(yesTxt);
        txtSubmit.setTextColor(getResources().getColor(yesTextColor));
        txtBack.setOnClickListener(v -> dismiss());
        txtSubmit.setOnClickListener(v -> {
            // The listener always receives an empty string, so a caller learns only that confirm
            // was tapped.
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
        // Capped at 0.7 of XPopupUtils.getAppHeight(...), truncated to int; for example, 2000 gives 1400.
        return (int) (XPopupUtils.getAppHeight(getContext())*0.7f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_account_cancel;
    }

    /**
     * Replaces the listener given to the constructor and returns this so calls can be chained; it
     * must be set before confirm is tapped.
     */
    public MyBotPopup setOnSelectListener(OnSelectListener listener){
        selectListener = listener;
        return this;
    }

    public interface OnSelectListener{
        void onSelect(String text);
    }
}
