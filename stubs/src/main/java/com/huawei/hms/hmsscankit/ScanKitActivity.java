/*
 * Stand-in for HMS Scan Kit's camera scan screen. There is no camera here: the screen shows a plain
 * dark viewfinder with a note, and returns nothing by itself (backing out answers RESULT_CANCELED).
 * A run supplies the scanned text as this screen's result, an HmsScan under ScanUtil.RESULT, as a
 * device would.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView viewfinder = new TextView(this);
        viewfinder.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        viewfinder.setTextColor(Color.WHITE);
        viewfinder.setGravity(Gravity.CENTER);
        viewfinder.setText("No camera: nothing to scan");
        setContentView(viewfinder);
        setResult(RESULT_CANCELED);
    }
}
