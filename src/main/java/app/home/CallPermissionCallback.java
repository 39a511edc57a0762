/*
 * Acts on the permission result from a confirmed call prompt, reading the fragment and the number
 * from the wrapped listener. If every permission is granted, a non-null number goes to
 * SystemUtils.callPhone; otherwise the user sees a toast.
 */
package app.home;

import app.util.SystemToast;
import app.util2.SystemUtils;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class CallPermissionCallback implements RequestCallback {
    public final CallConfirmListener listener;

    public CallPermissionCallback(CallConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            // Only null is caught here, so an empty string is still passed on to callPhone.
            if (listener.phone != null)
                SystemUtils.callPhone(listener.fragment.getActivity(), listener.phone);
            else SystemToast.show("电话号码为空");
        } else {
            // PermissionX reports granted as false when any one permission is refused, so refusing
            // only one of them also ends up here.
            SystemToast.show("如果您拒绝我们将无法为您提供相应的服务");
        }
    }
}
