/*
 * Drops clicks that arrive within one second of the last accepted click and passes the rest to
 * onSingleClick.
 */
package app.util2;

import android.view.View;

import java.util.Calendar;

/**
 * 防止点击过快的工具类
 */
public abstract class SingleClickListener implements View.OnClickListener{


    public long lastClickTime = 0;
    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View v) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not restart the window. With clicks at t, t+600 and t+1200 ms, the
        // middle one is ignored and the third passes.
        if (timeInMillis - lastClickTime > 1000) {
            lastClickTime = timeInMillis;
            onSingleClick(v);
        }
    }
}
