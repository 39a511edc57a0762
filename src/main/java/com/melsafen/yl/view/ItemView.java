/*
 * A settings-row widget: a LinearLayout that inflates a binding holding a left icon, a title, a
 * content text, a right arrow and a bottom divider, and styles them from XML attributes. The
 * constructor reads every attribute into final fields, recycles the TypedArray, then init inflates
 * the binding and fillView applies visibility, text, colours, sizes and padding. In single-line
 * mode the children are centred vertically and the content is cut to one line. In multi-line mode
 * children are placed by top margins worked out from itemHeight, and after the first layout the
 * root grows to fit wrapped content. Public setters and getters act on the binding, so they depend
 * on the constructor having finished.
 */
package com.melsafen.yl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsafen.yl.R;

import app.ui.binding.WeightItemViewBinding;
import app.util2.LogUtils;

public class ItemView extends LinearLayout {

    private final int itemHeight;
    private final int itemTitleColor;
    private final int itemTitleTextSize;

    private final int itemContentColor;
    private final int itemContentTextSize;

    private final int itemMarginLeft;
    private final int itemMarginRight;

    private final int itemLeftIcon;
    private final boolean itemManyLine;
    private final boolean itemShowArrow;
    private final boolean itemShowLine;


    private final int itemLingMarginLeft;
    private final int itemLineMarginRight;


    private final String itemTitle;
    private final String itemContent;

    /**
     * Null until init runs at the end of the constructor; every method that touches a child view
     * goes through it.
     */
    private WeightItemViewBinding binding;

    /**
     * Display density, which dip2px and px2dip use to convert between dp and px.
     */
    private final float scale;
    private final float fontScale;

    private static final int DEFAULT_HEIGHT = 68; // dp
    private static final int DEFAULT_TITLETEXTSIZE = 21; //sp
    private static final int DEFAULT_CONTENTTEXTSIZE = 21; //sp


    private static final int DEFAULT_MARGINLEFT = 19; //dp
    private static final int DEFAULT_MARGINRIGHT = 19; //dp

    private static final int DEFAULT_LINGMARGINLEFT = 19; //dp
    private static final int DEFAULT_LINEMARGINRIGHT = 19; //dp

    private static final int DEFAULT_LEFTICON = -1;
    private static final boolean DEFAULT_MANYLINE = false;
    private static final boolean DEFAULT_SHOWARROW = true;
    private static final boolean DEFAULT_SHOW_LINE = true;


    private static final int DEFAULT_TITLECOLOR = Color.parseColor("#333333");
    private static final int DEFAULT_CONTENTCOLOR = Color.parseColor("#929292");

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @SuppressLint("ResourceAsColor")
    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0);
        scale = context.getResources().getDisplayMetrics().density;

        // fontScale is the density multiplied by the user's font size setting and is used only by
        // sp2px. itemHeight comes from android:minHeight, which the super constructor has already
        // applied, so it is in pixels; without it, DEFAULT_HEIGHT is used.
        fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        //总高度
        itemHeight = getMinimumHeight() > 0 ? getMinimumHeight() : dip2px(DEFAULT_HEIGHT);
        //标题字体颜色
        itemTitleColor = array.getColor(13, DEFAULT_TITLECOLOR);
        //标题字体大小
        itemTitleTextSize = (int) array.getDimension(14, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TITLETEXTSIZE, getResources().getDisplayMetrics()));
        //内容文字字体颜色
        itemContentColor = array.getColor(1, DEFAULT_CONTENTCOLOR);
        //内容文字大小
        itemContentTextSize = (int) array.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_CONTENTTEXTSIZE, getResources().getDisplayMetrics()));
        //左侧边距
        itemMarginLeft = array.getDimensionPixelOffset(8, dip2px(DEFAULT_MARGINLEFT));
        //右侧边距
        itemMarginRight = array.getDimensionPixelOffset(9, dip2px(DEFAULT_MARGINRIGHT));
        //icon
        itemLeftIcon = array.getResourceId(4, DEFAULT_LEFTICON);
        //多行
        itemManyLine = array.getBoolean(7, DEFAULT_MANYLINE);
        //是否显示向右箭头按钮
        itemShowArrow = array.getBoolean(10, DEFAULT_SHOWARROW);
        //是否显示底部分割线
        itemShowLine = array.getBoolean(11, DEFAULT_SHOW_LINE);

        //分割线左侧边距
        itemLingMarginLeft = array.getDimensionPixelOffset(6, dip2px(DEFAULT_LINGMARGINLEFT));
        //分割线右侧边距
        itemLineMarginRight = array.getDimensionPixelOffset(5, dip2px(DEFAULT_LINEMARGINRIGHT));
        //itemTitle
        itemTitle = array.getString(12);
        //itemContent
        itemContent = array.getString(0);
        // Every value is already copied into fields, so the array is recycled before init and must
        // not be read after this point.
        array.recycle();
        init(context);
    }


    /**
     * Adds CENTER_VERTICAL only when the view sits in a RelativeLayout; for any other parent it
     * does nothing. setLayoutParams reapplies the params so the change takes effect.
     */
    private void addVertical(View v) {
        ViewGroup.LayoutParams lp1;
        if ((lp1 = v.getLayoutParams()) instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp1).addRule(RelativeLayout.CENTER_VERTICAL);
            v.setLayoutParams(lp1);
        }
    }

    //初始化view
    private void fillView() {
        if (itemLeftIcon < 0) {
            binding.ivLeftIcon.setVisibility(View.GONE);
        } else {
            binding.ivLeftIcon.setVisibility(View.VISIBLE);
            binding.ivLeftIcon.setImageResource(itemLeftIcon);
        }

        if (itemShowArrow) {
            binding.ivArrow.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrow.setVisibility(View.GONE);
        }

        if (itemShowLine) {
            binding.viewLine.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.viewLine.getLayoutParams();
            // This cast requires viewLine to be a child of a RelativeLayout in the inflated
            // layout.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) layoutParams;
            p.setMargins(itemLingMarginLeft, 0, itemLineMarginRight, 0);
            binding.viewLine.setLayoutParams(layoutParams);
        } else {
            binding.viewLine.setVisibility(View.GONE);
        }

        //加载标题
        setTitle(itemTitle);
        binding.tvTitle.setTextColor(itemTitleColor);
        // The sizes are already in pixels, so the PX unit stops them from being scaled a second
        // time.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize);
        //加载内容
        setContent(itemContent);
        binding.tvContent.setTextColor(itemContentColor);
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemContentTextSize);
        // The row's side margins are applied as horizontal padding of layoutItem, not as margins
        // on each child.
        binding.layoutItem.setPadding(itemMarginLeft, 0, itemMarginRight, 0);
        //是否为多行
        if (itemManyLine) {
            LogUtils.logMessage("itemHeight = " + itemHeight);
            LogUtils.logMessage("itemHeight = " + dip2px(itemHeight));
            binding.layoutItem.setMinimumHeight(dip2px(DEFAULT_HEIGHT));
            // Each child is centred inside itemHeight using its nominal height; at density 2 with
            // itemHeight 136 px, the 22dp icon (44 px) gets (136-44)/2 = 46, the 30dp text (60 px)
            // gets 38 and the 14dp arrow (28 px) gets 54.
            setMarginTop(binding.ivLeftIcon, (itemHeight - dip2px(22)) / 2);
            setMarginTop(binding.tvTitle, (itemHeight - dip2px(30)) / 2);
            setMarginTop(binding.ivArrow, (itemHeight - dip2px(14)) / 2);
            setMarginTop(binding.tvContent, (itemHeight - dip2px(30)) / 2);
            //修改标题高度
            ViewGroup.LayoutParams layoutParams = binding.tvTitle.getLayoutParams();
            // A fixed 30dp title height matches the 30dp used in the margin formula above, which
            // keeps the title centred in the first row.
            layoutParams.height = dip2px(30);
            binding.tvTitle.setLayoutParams(layoutParams);
            //修改内容高度
            binding.tvContent.setMinHeight(dip2px(30));
//        监听tv_content高度的变化
            binding.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //重新设置父容器高度
                    int firstHeight = itemHeight;
                    // When the content wraps taller than 30dp, the root becomes the content height
                    // plus the space above and below it; at density 2 with itemHeight 136 and
                    // content 120 px, that is 120 + (136-60) = 196.
                    if (binding.tvContent.getHeight() > dip2px(30)) {
                        firstHeight = binding.tvContent.getHeight() + (itemHeight - dip2px(30));
                    }
                    LogUtils.logMessage("binding.tvContent.getHeight()  = " + binding.tvContent.getHeight());
                    LogUtils.logMessage("binding.tvContent.getHeight()  = " + dip2px(30));
                    // The listener removes itself after this first pass, so text set later through
                    // setContent does not resize the root again.
                    ViewGroup.LayoutParams pan = binding.layoutRoot.getLayoutParams();
                    pan.height = firstHeight;
                    binding.layoutRoot.setLayoutParams(pan);
                    //将自己remove
                    binding.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            // Single-line mode: centre each child vertically instead of using the top margins of
            // multi-line mode.
            addVertical(binding.ivLeftIcon);
            addVertical(binding.tvTitle);
            addVertical(binding.tvContent);
            addVertical(binding.ivArrow);
            // Content is held to one line and cut with an ellipsis at the end.
            binding.tvContent.setMaxLines(1);
            binding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            binding.tvContent.setSingleLine(true);
        }

    }

    private void init(Context context) {
        // attachToParent is true, so the inflated root becomes a child of this LinearLayout.
        binding = WeightItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        fillView();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; 19dp at
        // density 2.75 gives 52.25, then 52.75, then 52.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(float pxValue) {
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public int sp2px(float spValue) {
        // Uses scaledDensity, so the result follows the user's font-size setting; 21sp at a
        // scaledDensity of 3.0 gives 63 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public int px2sp(float pxValue) {
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Returns the bound view itself, so callers can restyle it directly.
     */
    public TextView getContentView() {
        return binding.tvContent;
    }

    public TextView getTitleView() {
        return binding.tvTitle;
    }

    /**
     * A null content leaves the current text unchanged, while an empty string clears it.
     */
    public void setContent(String content) {
        if (content != null) {
            binding.tvContent.setText(content);
        }
    }

    /**
     * Showing only restores visibility. Hiding uses INVISIBLE, so the arrow keeps its place in the
     * layout, and sets its left margin to 0 while keeping the other margins. The cast needs
     * RelativeLayout params.
     */
    public void setShowArrow(boolean isShow) {
        if (isShow) {
            binding.ivArrow.setVisibility(VISIBLE);
            return;
        }
        binding.ivArrow.setVisibility(INVISIBLE);
        WeightItemViewBinding relativeLineBinding = this.binding;

        ViewGroup.LayoutParams layoutParams = relativeLineBinding.ivArrow.getLayoutParams();
        ViewGroup.LayoutParams params = layoutParams;
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
        params1.setMargins(0, params1.topMargin, params1.rightMargin, params1.bottomMargin);
        binding.ivArrow.setLayoutParams(params);
    }

    /**
     * Replaces only the top margin and keeps the other three; does nothing when the parent is not
     * a RelativeLayout.
     */
    private void setMarginTop(View view, int topMargin) {
        ViewGroup.LayoutParams params;
        if ((params = view.getLayoutParams()) instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
            params1.setMargins(params1.leftMargin, topMargin, params1.rightMargin, params1.bottomMargin);
            view.setLayoutParams(params1);
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            binding.tvTitle.setText(title);
        }
    }
}
