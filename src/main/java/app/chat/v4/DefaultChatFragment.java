/*
 * Fragment that adds nothing to its base. The public no-argument constructor is what the framework
 * uses to re-create it when restoring state.
 */
package app.chat.v4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;

public class DefaultChatFragment extends BaseFragment {

    public DefaultChatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }
}
