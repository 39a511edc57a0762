package com.melsafen.yl.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.melsafen.yl.R;

/**
 * Dialog with one text field and cancel / ok buttons. Ok hands the typed text to the listener and
 * closes the dialog; cancel only closes it.
 */
public class EditDialog extends AlertDialog implements View.OnClickListener {

    private final onDialogClickListener clickListener;
    private String content;
    private EditText etContent;

    /**
     * @param mContext      上下文
     * @param theme         theme
     * @param clickListener 点击函数
     * @param content       输入框初始内容
     */
    public EditDialog(Context mContext, int theme, onDialogClickListener clickListener, String content) {
        super(mContext, theme);
        this.clickListener = clickListener;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.bt_cancle).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        setContent(content);
    }

    /**
     * May be called before the dialog is first shown; the text is then set when the view is made.
     */
    public void setContent(String content) {
        this.content = content;
        if (etContent != null) {
            etContent.setText(content);
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_ok) {
            clickListener.onclickIntBack(etContent.getText().toString().trim());
        }
        this.dismiss();
    }

    public interface onDialogClickListener {
        void onclickIntBack(String value);
    }
}
