/*
 * A ListView that is measured at the full height of its items instead of a height limited by its
 * parent.
 */
package com.melsafen.yl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoFoldListView
        extends ListView
{

    public NoFoldListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置成full View大小
        int size = Integer.MAX_VALUE >> 2;
        int mode = MeasureSpec.AT_MOST;
        int nowSpec = MeasureSpec.makeMeasureSpec(size, mode);
        super.onMeasure(widthMeasureSpec, nowSpec);
    }
}
