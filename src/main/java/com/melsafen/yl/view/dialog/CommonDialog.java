/*
 * Confirmation dialog with a heading, a message and left and right buttons. A tap on either button
 * is reported to an onDialogClickListener as 0 (left, cancel) or 1 (right, ok), and then the
 * dialog closes. The constructors only store settings; onCreate inflates the layout and applies
 * them when the dialog is first created. With isTextClick set, the message is replaced by a fixed
 * agreement text in which two ranges are colored and open WebViewActivity with a URL from
 * ApiClient; otherwise the given text is shown. singlebutton hides the cancel button and its
 * divider.
 */
package com.melsafen.yl.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsafen.yl.activity.WebViewActivity;
import com.tencent.qcloud.tim.tuikit.live.R;

import app.network.ApiClient;

public class CommonDialog extends AlertDialog implements View.OnClickListener {

    private Context mContext;
    private TextView btCancle, btOk, tv_dialog_title;
    private TextView tv_head;
    private onDialogClickListener clickListener;
    private boolean isTitleBold;
    private boolean isTextClick;


    /**
     * @param mContext 上下文
     * @param theme    theme
     */
    public CommonDialog(Context mContext, int theme, onDialogClickListener clickListener,String text) {
        // Keeps the field defaults for the title, both button labels and gravity (centered), and
        // shows two buttons.
        super(mContext, theme);
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.text = text;
    }

    /**
     * @param mContext      上下文
     * @param theme         theme
     * @param clickListener 点击函数
     */
    public CommonDialog(Context mContext, int theme, onDialogClickListener clickListener, boolean singlebutton, String text, String rtext) {
        super(mContext, theme);
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.text = text;
        // Only this constructor sets singlebutton; the title, left label and gravity keep their
        // defaults.
        this.singlebutton = singlebutton;
        this.rtext = rtext;
    }


    /**
     * @param mContext      上下文
     * @param theme         theme
     * @param clickListener 点击函数
     */
    public CommonDialog(Context mContext, int theme, onDialogClickListener clickListener, String title, String text, String rtext, String ltext, int gravity) {
        super(mContext, theme);
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.text = text;
        this.rtext = rtext;
        this.ltext = ltext;
        this.title = title;
        this.gravity = gravity;
    }

    /**
     * Same as the eight-argument constructor, plus isTitleBold and isTextClick; when isTextClick
     * is true, text is stored but not displayed.
     */
    public CommonDialog(Context mContext, int theme, onDialogClickListener clickListener, String title,boolean isTitleBold, String text,boolean isTextClick, String rtext, String ltext, int gravity) {
        super(mContext, theme);
        this.mContext = mContext;
        this.clickListener = clickListener;
        this.text = text;
        this.isTitleBold=isTitleBold;
        this.rtext = rtext;
        this.isTextClick=isTextClick;
        this.ltext = ltext;
        this.title = title;
        this.gravity = gravity;
    }

    private RelativeLayout rl_cancel, rl_ok;
    private View view_line;
    /**
     * These defaults come from field initializers, which Java runs before every constructor body,
     * so constructor arguments overwrite them even though the fields are declared below the
     * constructors.
     */
    private String title = "温馨提示";
    private String text;
    private String rtext = "确定";
    private String ltext = "取消";
    private boolean singlebutton = false;
    private int gravity = Gravity.CENTER;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The listener is called before dismiss, so it runs
        // while the dialog is still showing.
        switch (v.getId()) {
            case R.id.rl_cancel:
                clickListener.onclickIntBack(0);
                this.dismiss();
                break;
            case R.id.rl_ok:
                clickListener.onclickIntBack(1);
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog);
        view_line = findViewById(R.id.view_line);
        rl_cancel = findViewById(R.id.rl_cancel);
        rl_ok = findViewById(R.id.rl_ok);
        btCancle = findViewById(R.id.bt_cancle);
        btOk = findViewById(R.id.bt_ok);
        // Button labels and the heading are always taken from the stored fields, so the defaults
        // apply whenever a constructor did not set them.
        btOk.setText(rtext);
        btCancle.setText(ltext);
        tv_dialog_title = findViewById(R.id.tv_dialog_title);

        tv_head = findViewById(R.id.tv_head);
        tv_head.setText(title);
        // The whole RelativeLayout areas take the clicks, matching the ids checked in onClick, not
        // the inner TextViews.
        rl_cancel.setOnClickListener(this);
        rl_ok.setOnClickListener(this);
        if(isTextClick){
            SpannableStringBuilder ssb= new SpannableStringBuilder();
            // This fixed text is shown instead of text. The span offsets below are character
            // indexes into it, so any change to the wording must move them as well.
            ssb.append("请您务必审慎阅读、充分理解用户协议与隐私政策各条款，包括但不限于为了向您提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志和身份证等个人信息。在使用认证功能时访问您的摄像头权限与存储权限，该权限不会收集隐私信息，且仅在你使用前述功能时使用。\n" +
                    "\n" +
                    "你可阅读《用户协议》与《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");
            // Two span objects are needed because one span instance can be attached to only one
            // range at a time.
            ForegroundColorSpan fcsAgreement = new ForegroundColorSpan(Color.parseColor("#FF1890FF"));
            ForegroundColorSpan fcsPrivacy = new ForegroundColorSpan(Color.parseColor("#FF1890FF"));
            // Ranges are start-inclusive and end-exclusive, so 133 to 139 covers six characters.
            // The clickable spans added later reuse exactly these two ranges.
            ssb.setSpan(fcsAgreement, 133, 139, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(fcsPrivacy, 140, 146, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // updateDrawState is overridden without calling super, so ClickableSpan's default link
            // color and underline are not applied and the ForegroundColorSpan color shows instead.
            ClickableSpan clickPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens WebViewActivity with the page URL and title passed as the EXTRA_URL
                    // and EXTRA_TITLE extras.
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("EXTRA_URL", ApiClient.privacyPolicyUrl);
                    intent.putExtra("EXTRA_TITLE", "隐私政策");
                    getContext().startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickAgreement = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("EXTRA_URL", ApiClient.userAgreementUrl);
                    intent.putExtra("EXTRA_TITLE", "用户协议");
                    getContext().startActivity(intent);

                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(clickAgreement, 133, 139, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(clickPrivacy, 140, 146, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it
            // the ranges would only be colored.
            tv_dialog_title.setMovementMethod(LinkMovementMethod.getInstance());
            tv_dialog_title.setText(ssb);
            // Only in agreement mode do the buttons get colors from resources and an 18 text size.
            btOk.setTextColor(getContext().getResources().getColor(R.color.main_color));
            btCancle.setTextColor(getContext().getResources().getColor(R.color.c_999999));
            btOk.setTextSize(18);
            btCancle.setTextSize(18);
        }else {
            tv_dialog_title.setText(text);
        }
        // Gravity applies in both modes and defaults to Gravity.CENTER.
        tv_dialog_title.setGravity(gravity);
        // With the cancel area and its divider hidden, only the ok area is left, so the listener
        // can only receive 1.
        if (singlebutton) {
            rl_cancel.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        if(isTitleBold){
            tv_head.setTypeface(Typeface.DEFAULT_BOLD);
        }

    }

    public interface onDialogClickListener {
        void onclickIntBack(int i);
    }
}
