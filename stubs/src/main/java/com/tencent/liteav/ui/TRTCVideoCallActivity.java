package com.tencent.liteav.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;

/**
 * Stand-in for the TRTC call demo's video call screen (demo source, not in the served TRTC SDK,
 * whose media engine needs native libraries). No media: it shows whom it calls, from the
 * "user_model" IntentParams, and a hang-up button that closes it.
 */
public class TRTCVideoCallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentParams params = (IntentParams) getIntent().getSerializableExtra("user_model");
        StringBuilder callees = new StringBuilder();
        if (params != null) {
            for (UserModel user : params.mUserModels) {
                callees.append(callees.length() == 0 ? "" : "、").append(user.userName);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView status = new TextView(this);
        status.setText("正在呼叫 " + callees);
        status.setTextSize(20);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(status);
        root.addView(hangUp);
        setContentView(root);
    }
}
