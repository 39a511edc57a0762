/*
 * Binds the activity_login layout, which exposes only its LinearLayout root. bind does no child
 * lookups, only a null check and a cast. inflate builds the tree, optionally attaches it to
 * parent, and returns the wrapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout root;

    public ActivityLoginBinding(LinearLayout root2) {
        this.root = root2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * A null rootView throws a NullPointerException whose message is just "rootView". A root that
     * is not a LinearLayout throws ClassCastException instead.
     */
    public static ActivityLoginBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityLoginBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
