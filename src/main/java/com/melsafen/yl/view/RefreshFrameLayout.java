/*
 * A FrameLayout that lays state pages over its own children: loading, network error, server error,
 * empty, and an optional view supplied by the caller. The four default pages are inflated lazily
 * by initDefaultView and added after the existing children. Each show method goes through
 * showView, which makes the page for the chosen state visible and sets every other page to GONE.
 * Clicks on the retry text, the server-error page and the empty page are forwarded to the
 * RetryListener when one is set. A null serverErrorView marks that the default pages have not been
 * created yet.
 */
package com.melsafen.yl.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsafen.yl.R;

/**
 * The type Refresh frame layout.
 */
public class RefreshFrameLayout
        extends FrameLayout
        implements View.OnClickListener
{
    /**
     * The constant LOADING.
     */
    public static final int LOADING = 0;
    /**
     * The constant ERROR_NETWORK.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * The constant ERROR_SERVER.
     */
    public static final int ERROR_SERVER = 2;
    /**
     * The constant ERROR_EMPTY_DATA.
     */
    public static final int ERROR_EMPTY_DATA = 3;
    /**
     * The constant ERROR_CUSTOM.
     */
    public static final int ERROR_CUSTOM = 4;

    private View loadingView;
    private View networkErrorView;
    private View serverErrorView;
    private View emptyView;
    private View customView;
    private Context context;

    private TextView refreshTv;

    /**
     * The interface Retry listener.
     */
    public interface RetryListener
    {
        /**
         * On retry click.
         */
        void onRetryClick();
    }

    private RetryListener retryListener;

    /**
     * Instantiates a new Refresh frame layout.
     *
     * @param context the context
     */
    public RefreshFrameLayout(Context context)
    {
        this(context, null);
    }

    /**
     * Instantiates a new Refresh frame layout.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public RefreshFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Refresh frame layout.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public RefreshFrameLayout(Context context, AttributeSet attrs,
                              int defStyleAttr)
    {
        super(context, attrs);
        this.context = context;
    }

    private void showView(int state)
    {
        // Builds the default pages on first use, so every show method can be called before
        // initDefaultView.
        if (null == serverErrorView)
        {
            initDefaultView();
        }
        // Each page is visible only when its constant matches state; any other value, such as the
        // 5 used by hideAll, hides every page and leaves the original children showing.
        loadingView.setVisibility(state == LOADING ? View.VISIBLE
                : View.GONE);
        networkErrorView.setVisibility(state == ERROR_NETWORK ? View.VISIBLE
                : View.GONE);
        serverErrorView.setVisibility(state == ERROR_SERVER ? View.VISIBLE
                : View.GONE);
        emptyView.setVisibility(state == ERROR_EMPTY_DATA ? View.VISIBLE
                : View.GONE);
        // customView stays null until showCustomView has been called.
        if (customView != null)
        {
            customView.setVisibility(state == ERROR_CUSTOM ? View.VISIBLE
                    : View.GONE);
        }
    }

    /**
     * Gets retry listener.
     *
     * @return the retry listener
     */
    public RetryListener getRetryListener()
    {
        return retryListener;
    }

    /**
     * Hide all.
     */
    public void hideAll()
    {
        // 5 matches no state constant, so every page is set to GONE.
        showView(5);
    }

    /**
     * Init default view.
     */
    public void initDefaultView()
    {
        // Inflated without a parent, so the root params in the XML are dropped; the shared lp
        // below supplies the size and gravity.
        loadingView = LayoutInflater.from(context).inflate(
                R.layout.layout_loading, null, false);
        networkErrorView = LayoutInflater.from(context).inflate(
                R.layout.layout_network_error, null, false);
        serverErrorView = LayoutInflater.from(context).inflate(
                R.layout.layout_server_error, null, false);
        emptyView = LayoutInflater.from(context).inflate(
                R.layout.layout_empty_content, null, false);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Pages take the indices after the existing children, and a FrameLayout draws later
        // children above earlier ones, so the pages cover the content.
        int index = RefreshFrameLayout.this.getChildCount();

        RefreshFrameLayout.this.addView(loadingView, index, lp);
        RefreshFrameLayout.this.addView(networkErrorView, index + 1, lp);
        RefreshFrameLayout.this.addView(serverErrorView, index + 2, lp);
        RefreshFrameLayout.this.addView(emptyView, index + 3, lp);
        loadingView.setVisibility(View.GONE);
        networkErrorView.setVisibility(View.GONE);
        serverErrorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        // On the network-error page only the retry text takes clicks, while the server-error and
        // empty pages take clicks anywhere.
        refreshTv = (TextView) networkErrorView
                .findViewById(R.id.tv_retry_error);
        serverErrorView.setOnClickListener(this);
        // The loading page is clickable but has no listener, so it consumes touches and the views
        // beneath it do not receive them while it shows.
        loadingView.setClickable(true);
        refreshTv.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // With no listener set, clicks are ignored.
        if (null != retryListener)
        {
            retryListener.onRetryClick();
        }
    }

    /**
     * Sets margin top.
     *
     * @param margin the marign
     */
    public void setMarginTop(int margin)
    {
        // Builds the default pages first, so the layout params read below exist.
        if (null == serverErrorView)
        {
            initDefaultView();
        }
        LayoutParams params = (LayoutParams) networkErrorView
                .getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        loadingView.setLayoutParams(params);

        LayoutParams lp = (LayoutParams) loadingView
                .getLayoutParams();
        lp.setMargins(0, margin, 0, 0);
        loadingView.setLayoutParams(lp);

        params = (LayoutParams) serverErrorView
                .getLayoutParams();
        params.setMargins(0, margin, 0, 0);
        serverErrorView.setLayoutParams(lp);
    }

    /**
     * Sets retry listener.
     *
     * @param retryListener the retry listener
     */
    public void setRetryListener(RetryListener retryListener)
    {
        this.retryListener = retryListener;
    }

    /**
     * Show custom view.
     *
     * @param view the view
     */
    public void showCustomView(View view)
    {
        if (null == serverErrorView)
        {
            initDefaultView();
        }
        // Passing the current view again does not add it twice; a different view replaces the
        // previous one, which is removed first.
        if (customView == null || !customView.equals(view))
        {
            if (customView != null)
            {
                RefreshFrameLayout.this.removeView(customView);
            }
            customView = view;
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            // The custom page is appended last, above the default pages.
            int index = RefreshFrameLayout.this.getChildCount();
            RefreshFrameLayout.this.addView(customView, index, lp);
        }
        // 4 is ERROR_CUSTOM.
        showView(4);
    }

    /**
     * Show empty view.
     */
    public void showEmptyView()
    {
        // 3 is ERROR_EMPTY_DATA.
        showView(3);
    }

    /**
     * Show empty view.
     *
     * @param text the text
     */
    public void showEmptyView(String text)
    {
        // A drawable id of 0 keeps the image currently on the empty page.
        showEmptyView(text, 0);
    }

    /**
     * Show empty view.
     *
     * @param text         the text
     * @param drawableResId the drawable res id
     */
    public void showEmptyView(String text, int drawableResId)
    {
        showView(3);
        // The same empty page is reused, so text and images set here stay for later calls to
        // showEmptyView().
        if (null != text)
        {
            ((TextView) emptyView.findViewById(R.id.tv_desc))
                    .setText(text);
        }
        if (0 != drawableResId)
        {
            ((ImageView) emptyView.findViewById(R.id.iv_empty))
                    .setImageResource(drawableResId);
        }
    }

    /**
     * Show load view.
     */
    public void showLoadView()
    {
        // The loading_iv background must be an AnimationDrawable for this cast; the animation is
        // started on every call.
        showView(0);
        View adImageView = loadingView
                .findViewById(R.id.loading_iv);
        AnimationDrawable animationDrawable = (AnimationDrawable) adImageView
                .getBackground();
        animationDrawable.start();
    }

    /**
     * Show net error view.
     */
    public void showNetErrorView()
    {
        // The network page uses the same tv_desc and iv_empty ids, and its text and image are set
        // again on each call.
        showView(1);
        ((TextView)networkErrorView.findViewById(R.id.tv_desc)).setText("哎呀,网络出错了~");
        ((ImageView)networkErrorView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.network_error);
    }

    /**
     * Show server error view.
     */
    public void showServerErrorView()
    {
        // 2 is ERROR_SERVER.
        showView(2);
    }
}
