/*
 * Runs when the user confirms a call prompt. It asks for the internet and call-phone permissions
 * for the fragment's activity and passes the outcome to a CallPermissionCallback that wraps this
 * listener.
 */
package app.home;

import android.Manifest;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.permissionx.guolindev.PermissionX;

public class CallConfirmListener implements OnConfirmListener {
    public final SafeFragment fragment;
    public final String phone;

    public CallConfirmListener(SafeFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onConfirm() {
        PermissionX.init(fragment.getActivity()).permissions(Manifest.permission.INTERNET, Manifest.permission.CALL_PHONE).request(new CallPermissionCallback(this));
    }
}
