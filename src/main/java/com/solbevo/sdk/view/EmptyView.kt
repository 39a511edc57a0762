/*
 * Builds an empty-state view by inflating an icon-and-text layout into this ConstraintLayout, and
 * lets callers change the icon and text afterwards.
 */
package com.solbevo.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.solbevo.sdk.R

class EmptyView @JvmOverloads constructor(
    context: Context, attr: AttributeSet
) : ConstraintLayout(context, attr) {

    private var iconView: ImageView? = null
    private var textView: TextView? = null

    init {
        // Passing this as root attaches the layout to this view. If either id is not found, its
        // field stays null and the matching setter does nothing.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_empty, this)
        iconView = view?.findViewById(R.id.iv_empty_icon)
        textView = view?.findViewById(R.id.tv_empty_txt)
    }

    fun setImage(@DrawableRes imageId: Int) {
        iconView?.setImageResource(imageId)
    }

    fun setContent(@StringRes contentId: Int) {
        textView?.setText(contentId)
    }

    fun setContent(content: CharSequence) {
        textView?.setText(content)
    }

}
