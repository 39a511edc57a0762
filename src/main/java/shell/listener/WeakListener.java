/*
 * ShellCallback implementation whose constructor takes a ShellListener and creates a WeakReference
 * to it.
 */
package shell.listener;

import shell.callback.ShellCallback;
import java.lang.ref.WeakReference;

public class WeakListener implements ShellCallback {

    public WeakListener(ShellListener listener) {
        new WeakReference<>(listener);
    }

}
