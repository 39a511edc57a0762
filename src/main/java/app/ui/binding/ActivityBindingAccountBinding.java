/*
 * Binds the activity_binding_account layout: a title header wrapped in ItemTitleBarBinding and a
 * CommonRefreshRecyclerView under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which returns a binding only when both views exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

public final class ActivityBindingAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final CommonRefreshRecyclerView recyclerView;
    public final ItemTitleBarBinding toolbarBinding;

    public ActivityBindingAccountBinding(LinearLayout linearLayout, ItemTitleBarBinding itemTitleBarBinding, CommonRefreshRecyclerView commonRefreshRecyclerView) {
        this.root = linearLayout;
        this.toolbarBinding = itemTitleBarBinding;
        this.recyclerView = commonRefreshRecyclerView;
    }

    public static ActivityBindingAccountBinding bind(View view) {
        // i starts at header and changes only after refresh_list is found missing, so the throw
        // names whichever lookup failed first.
        int i = R.id.header;
        View findViewById = view.findViewById(R.id.header);
        if (findViewById != null) {
            ItemTitleBarBinding bind = ItemTitleBarBinding.bind(findViewById);
            CommonRefreshRecyclerView commonRefreshRecyclerView = view.findViewById(R.id.refresh_list);
            if (commonRefreshRecyclerView != null) {
                // The root view must be a LinearLayout; the cast throws ClassCastException
                // otherwise.
                return new ActivityBindingAccountBinding((LinearLayout) view, bind, commonRefreshRecyclerView);
            }
            i = R.id.refresh_list;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityBindingAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBindingAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached so bind receives the layout root; z true then adds it to viewGroup,
        // which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_binding_account, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
