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

import com.melsafen.yl.view.CustormGridView;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for a LinearLayout root with a title bar include, a RecyclerView inside two refresh
 * containers, and the surrounding header views.
 */
public final class RecyclerRefreshBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final ItemTitleBarBinding headerBinding;
    public final RecyclerView recyclerView;
    public final RefreshFrameLayout refreshLayout;
    public final SmartRefreshLayout smartRefreshLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final TextView titleText;
    public final TextView countText;

    /**
     * Same-type arguments map by position: titleText is the second TextView and countText the fourth.
     * Swapping TextView or RelativeLayout arguments compiles but binds the wrong views.
     */
    public RecyclerRefreshBinding2(LinearLayout linearLayout, CardView cardView, CustormGridView custormGridView, ImageView imageView, ImageView imageView2, ItemTitleBarBinding itemTitleBarBinding, RecyclerView recyclerView, RefreshFrameLayout refreshFrameLayout, SmartRefreshLayout smartRefreshLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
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

    public static RecyclerRefreshBinding2 bind(View view) {
        // i tracks the id being looked up, so the message names the first missing view. Every view
        // here is required, including the card, the grid and both ImageViews.
        int i = 2131296464;
        CardView cardView = (CardView) view.findViewById(2131296464);
        if (cardView != null) {
            i = 2131296742;
            CustormGridView custormGridView = (CustormGridView) view.findViewById(2131296742);
            if (custormGridView != null) {
                i = 2131296834;
                ImageView imageView = (ImageView) view.findViewById(2131296834);
                if (imageView != null) {
                    i = 2131296835;
                    ImageView imageView2 = (ImageView) view.findViewById(2131296835);
                    if (imageView2 != null) {
                        i = 2131296896;
                        View findViewById = view.findViewById(2131296896);
                        if (findViewById != null) {
                            // The include is bound by its own class. A view missing inside it
                            // throws from there before later views here are checked.
                            ItemTitleBarBinding bind = ItemTitleBarBinding.bind(findViewById);
                            i = 2131297321;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131297321);
                            if (recyclerView != null) {
                                i = 2131297326;
                                // The refresh ids are not checked in ascending order. If both are
                                // absent, the RefreshFrameLayout's id is reported, not the
                                // SmartRefreshLayout's.
                                RefreshFrameLayout refreshFrameLayout = (RefreshFrameLayout) view.findViewById(2131297326);
                                if (refreshFrameLayout != null) {
                                    i = 2131297325;
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(2131297325);
                                    if (smartRefreshLayout != null) {
                                        i = 2131297389;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131297389);
                                        if (relativeLayout != null) {
                                            i = 2131297391;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(2131297391);
                                            if (relativeLayout2 != null) {
                                                i = 2131297706;
                                                TextView textView = (TextView) view.findViewById(2131297706);
                                                if (textView != null) {
                                                    i = 2131297707;
                                                    TextView textView2 = (TextView) view.findViewById(2131297707);
                                                    if (textView2 != null) {
                                                        i = 2131297713;
                                                        TextView textView3 = (TextView) view.findViewById(2131297713);
                                                        if (textView3 != null) {
                                                            i = 2131297715;
                                                            TextView textView4 = (TextView) view.findViewById(2131297715);
                                                            if (textView4 != null) {
                                                                // A root that is not a LinearLayout throws
                                                                // ClassCastException here.
                                                                return new RecyclerRefreshBinding2((LinearLayout) view, cardView, custormGridView, imageView, imageView2, bind, recyclerView, refreshFrameLayout, smartRefreshLayout, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind gets the inflated root. With z true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(2131492945, viewGroup, false);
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
