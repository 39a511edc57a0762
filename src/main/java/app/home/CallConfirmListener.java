package app.home;

import android.Manifest;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import d.m.a.b_2;

/**
 * Confirm action of the call dialog. It requests call permissions before dialling phone.
 */
public class CallConfirmListener implements OnConfirmListener {
    public final SafeFragment fragment;
    public final String phone;

    public CallConfirmListener(SafeFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onConfirm() {
        b_2.a(fragment.getActivity()).b(Manifest.permission.INTERNET, Manifest.permission.CALL_PHONE).f(new CallPermissionCallback(this));
    }
}
