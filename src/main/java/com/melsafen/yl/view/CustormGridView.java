/*
 * A GridView that takes as much height as its rows need instead of scrolling inside itself.
 */
package com.melsafen.yl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustormGridView
        extends GridView
{

    public CustormGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 设置成full View大小: every row is shown, the page around it scrolls
        int nowSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode.
        super.onMeasure(widthMeasureSpec, nowSpec);
    }
}
