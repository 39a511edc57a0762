/*
 * Stand-in for HMS Push Kit's HmsMessaging (Huawei's push service, not served here). Turning push
 * on is accepted and reported done at once; no message is ever delivered.
 */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

public class HmsMessaging {

    private static final HmsMessaging INSTANCE = new HmsMessaging();

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        return new DoneTask();
    }

    /** A task that finished with success before anyone listened. */
    private static final class DoneTask extends Task<Void> {

        @Override
        public Task<Void> addOnCompleteListener(OnCompleteListener<Void> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }
    }
}
