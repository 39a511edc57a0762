/*
 * Draws a round hold-for-help button: a pale outer disc, an inner disc, a progress arc that starts
 * at the top and runs clockwise, and a bold red label in the centre. Callers push progress in
 * through setProgress. At 100 or more it turns the outer disc red and calls the listener's
 * success, then postInvalidate triggers onDraw. The radius, stroke width and colours are read once
 * from styled attributes, and the paints are built from them right after.
 */
package com.melsafen.yl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melsafen.yl.R;

public class SOSProgressView extends View {
    /**
     * 内层的圆
     */
    private Paint mCirclePaint;
    private Paint mRedCirclePaint;
    /**
     * 外环
     */
    private Paint mRingPaint;
    /**
     * 外环上的点
     */
    private Paint mDotPaint;
    /**
     * 主题文字
     */
    private Paint mTextPaint;

    //圆的半径
    private float mRadius;
    //外环的半径
    private float mRingRadius;
    //画笔宽度
    private float mStrokeWidth;
    private int mXCenter;
    private int mYCenter;
    //文字宽
    private float mTxtWidth;
    //文字高
    private float mTxtHeight;
    //总进度
    private int mTotalProgress = 100;
    //当前进度
    private int mProgress;

    //内层圆的颜色
    private int mCircleColor;
    //圆环颜色
    private int mRingColor;
    //主题文字
    private String txt;

    /**
     * Stays null until setLongListener is called; setProgress checks it before calling.
     */
    private onLongClick longClick;

    public SOSProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        // Defaults are used as given and read as pixels: an 80 px radius and a 10 px stroke.
        mRadius = typedArray.getDimension(2, 80);
        mStrokeWidth = typedArray.getDimension(3, 10);
        // The default -1 is opaque white as an ARGB int.
        mCircleColor = typedArray.getColor(0, -1);
        mRingColor = typedArray.getColor(1, -1);
        // Equals mRadius - mStrokeWidth/2, so the outer edge of the stroke meets the inner
        // circle's edge; with 80 and 10 the ring centre is at 75 and the stroke covers 70 to 80.
        mRingRadius = mRadius + mStrokeWidth / 2 - mStrokeWidth;
        typedArray.recycle();
    }

    private void initVariable() {

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRedCirclePaint = new Paint();
        mRedCirclePaint.setAntiAlias(true);
        mRedCirclePaint.setColor(Color.parseColor("#FFFFE5E3"));
        mRedCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        //初始化画外环上的点的画笔
        mDotPaint = new Paint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(mRingColor);
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeCap(Paint.Cap.ROUND);
        mDotPaint.setStrokeWidth(mStrokeWidth);

        //初始化画主文字的画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setARGB(255, 255, 255, 255);
        mTextPaint.setColor(Color.parseColor("#FF0000"));
        mTextPaint.setTextSize(sp2px(26));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // The full line height; onDraw moves the baseline down by a quarter of it to bring the
        // text near the vertical centre.
        mTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre is worked out again on each draw, so it follows size changes.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        //画外层的圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius + 80, mRedCirclePaint);

        //画内层的圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        txt = "一键求救";
        if (mProgress > 0) {
            //画外环
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius);
            oval.top = (mYCenter - mRingRadius);
            oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            //根据进度画圆弧
            canvas.drawArc(oval, -90, (float) mProgress / mTotalProgress * 360, false, mRingPaint);
            if (mProgress >= 100) {
                txt = "求救";
            } else {
                txt = "一键求救";
            }
        } else {
            //进度为0时画点
            canvas.drawPoint(mXCenter, mYCenter - mRingRadius, mDotPaint);
        }

        //画中间的文字
        mTxtWidth = mTextPaint.measureText(txt, 0, txt.length());
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Subtracting half the measured width centres the text horizontally.
        canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
    }

    public void setLongListener(onLongClick onLongClick) {
        this.longClick = onLongClick;
    }

    //设置当前进度
    public void setProgress(int progress) {
        this.mProgress = progress;
        // success is called on every call at or above 100, so repeated calls fire it repeatedly.
        if (mProgress >= 100) {
            mRedCirclePaint.setColor(Color.parseColor("#FF0000"));
            if (longClick != null) {
                longClick.success();
            }
        } else {
            mRedCirclePaint.setColor(Color.parseColor("#FFFFE5E3"));
        }


        // postInvalidate can be called from any thread; the redraw happens on the UI thread.
        postInvalidate();
    }

    public interface onLongClick {
        void success();
    }
}
