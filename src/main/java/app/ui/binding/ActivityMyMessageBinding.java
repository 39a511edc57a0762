/*
 * Binds the activity_my_message layout to typed view fields. inflate expands the layout and hands
 * it to bind. bind requires fourteen child views in a fixed order and wraps the header view with
 * ItemTitleBarBinding. The returned holder keeps the root LinearLayout and eight of the found
 * views as public final fields. The first absent id stops the search and is reported in a
 * NullPointerException, so a layout edit that renames or removes any of these ids fails at bind
 * time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.CustormGridView;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * Built from the view with id header by ItemTitleBarBinding.bind as soon as that view is
     * found. This happens after the four card, grid and image lookups and before the recycler view
     * lookup.
     */
    public final ItemTitleBarBinding headerBinding;
    public final RecyclerView recyclerView;
    /**
     * Two different views despite the similar names: refreshLayout is the RefreshFrameLayout with
     * id xrv_refresh, and smartRefreshLayout is the SmartRefreshLayout with id refresh_layout.
     */
    public final RefreshFrameLayout refreshLayout;
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * topLayout holds rl_group_tip and bottomLayout holds rl_header.
     */
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    /**
     * titleText holds tv_address_05ab and countText holds address_text.
     */
    public final TextView titleText;
    public final TextView countText;

    /**
     * Same-type arguments map by position: titleText is the second TextView and countText the fourth.
     * Swapping TextView or RelativeLayout arguments compiles but binds the wrong views.
     */
    public ActivityMyMessageBinding(LinearLayout linearLayout, CardView cardView, CustormGridView custormGridView, ImageView imageView, ImageView imageView2, ItemTitleBarBinding itemTitleBarBinding, RecyclerView recyclerView, RefreshFrameLayout refreshFrameLayout, SmartRefreshLayout smartRefreshLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.headerBinding = itemTitleBarBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshFrameLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topLayout = relativeLayout;
        this.bottomLayout = relativeLayout2;
        this.titleText = textView2;
        this.countText = textView4;
    }

    /**
     * i is set to each id just before that id is searched, so at the throw it names the first view
     * that was absent. For example, with card_view, custorm_grid_view, both images, header,
     * recycler_view, xrv_refresh and refresh_layout present but rl_group_tip missing, i ends as
     * R.id.rl_group_tip. card_view, custorm_grid_view, image_view, image_view2, text_view_05aa and
     * subtitle must exist for bind to succeed. The root must be a LinearLayout for the final cast.
     */
    public static ActivityMyMessageBinding bind(View view) {
        int i = R.id.card_view;
        CardView cardView = view.findViewById(R.id.card_view);
        if (cardView != null) {
            i = R.id.custorm_grid_view;
            CustormGridView custormGridView = view.findViewById(R.id.custorm_grid_view);
            if (custormGridView != null) {
                i = R.id.image_view;
                ImageView imageView = view.findViewById(R.id.image_view);
                if (imageView != null) {
                    i = R.id.image_view2;
                    ImageView imageView2 = view.findViewById(R.id.image_view2);
                    if (imageView2 != null) {
                        i = R.id.header;
                        View findViewById = view.findViewById(R.id.header);
                        if (findViewById != null) {
                            ItemTitleBarBinding bind = ItemTitleBarBinding.bind(findViewById);
                            i = R.id.recycler_view;
                            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                            if (recyclerView != null) {
                                i = R.id.xrv_refresh;
                                RefreshFrameLayout refreshFrameLayout = view.findViewById(R.id.xrv_refresh);
                                if (refreshFrameLayout != null) {
                                    i = R.id.refresh_layout;
                                    SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refresh_layout);
                                    if (smartRefreshLayout != null) {
                                        i = R.id.rl_group_tip;
                                        RelativeLayout relativeLayout = view.findViewById(R.id.rl_group_tip);
                                        if (relativeLayout != null) {
                                            i = R.id.rl_header;
                                            RelativeLayout relativeLayout2 = view.findViewById(R.id.rl_header);
                                            if (relativeLayout2 != null) {
                                                i = R.id.text_view_05aa;
                                                TextView textView = view.findViewById(R.id.text_view_05aa);
                                                if (textView != null) {
                                                    i = R.id.tv_address_05ab;
                                                    TextView textView2 = view.findViewById(R.id.tv_address_05ab);
                                                    if (textView2 != null) {
                                                        i = R.id.subtitle;
                                                        TextView textView3 = view.findViewById(R.id.subtitle);
                                                        if (textView3 != null) {
                                                            i = R.id.address_text;
                                                            TextView textView4 = view.findViewById(R.id.address_text);
                                                            if (textView4 != null) {
                                                                return new ActivityMyMessageBinding((LinearLayout) view, cardView, custormGridView, imageView, imageView2, bind, recyclerView, refreshFrameLayout, smartRefreshLayout, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates unattached and without a parent for layout params.
     */
    public static ActivityMyMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment is left to the next step, so bind always gets the layout's own root rather
        // than a parent.
        View inflate = layoutInflater.inflate(R.layout.activity_my_message, viewGroup, false);
        // z true needs a non-null viewGroup for addView.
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
