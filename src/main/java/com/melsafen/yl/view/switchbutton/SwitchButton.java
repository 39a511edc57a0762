/*
 * Draws its own on/off switch instead of using a platform style. onMeasure asks for a default size
 * of 50×28 dp, which the parent's measure specs may override. onDraw then stretches the optional
 * track drawable over the whole view and paints a round thumb on top. isChecked() sets both the
 * thumb's side and the track's alpha, and each setter invalidates the view so the next draw uses
 * the new resource.
 */
package com.melsafen.yl.view.switchbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

/**
 * An on/off switch: a track (the back drawable) with a round thumb that sits at the right when
 * checked and at the left when not. A click toggles it, as with any CompoundButton; the unchecked
 * track is drawn faded.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Given in dp and scaled by density in onMeasure: at density 2 the switch asks for 100×56 px.
     */
    private static final int DEFAULT_WIDTH = 50; //dp
    private static final int DEFAULT_HEIGHT = 28; //dp

    /**
     * Stays null until setBackDrawableRes is called; while it is null, onDraw paints only the
     * thumb.
     */
    private Drawable backDrawable;
    /**
     * White in every state until setThumbColorRes replaces it with a resource list.
     */
    private ColorStateList thumbColor = ColorStateList.valueOf(Color.WHITE);
    /**
     * Reused on every draw; only its colour changes.
     */
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setBackDrawableRes(int backDrawableRes) {
        backDrawable = ContextCompat.getDrawable(getContext(), backDrawableRes);
        invalidate();
    }

    public void setThumbColorRes(int thumbColorRes) {
        thumbColor = ContextCompat.getColorStateList(getContext(), thumbColorRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the exact size when the spec is EXACTLY, the smaller of the default
        // and the limit when it is AT_MOST, and the default when it is UNSPECIFIED.
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH * density), widthMeasureSpec),
                resolveSize((int) (DEFAULT_HEIGHT * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, width, height);
            // setAlpha persists on the drawable, so it is set on every draw; the unchecked track
            // uses 90 of 255.
            backDrawable.setAlpha(isChecked() ? 255 : 90);
            backDrawable.draw(canvas);
        }
        // Radius is 0.4 × height, which leaves height/10 above and below the thumb: a height of 56
        // gives radius 22.4 and a 5.6 px gap.
        float radius = height / 2f - height / 10f;
        // The centre sits half a height in from the chosen end: width 100 and height 56, checked,
        // gives cx 72.
        float cx = isChecked() ? width - height / 2f : height / 2f;
        // Picks the colour for the current drawable state (checked, pressed and so on) and falls
        // back to the list's default colour.
        thumbPaint.setColor(thumbColor.getColorForState(getDrawableState(), thumbColor.getDefaultColor()));
        canvas.drawCircle(cx, height / 2f, radius, thumbPaint);
    }
}
