/*
 * Offers two static Glide helpers that load an image URL into an ImageView: one crops it to a
 * circle, and one scales it to fit with rounded corners. A null ImageView makes either call do
 * nothing.
 */
package app.image

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ImageLoader {

    companion object {

        // 加载圆形图片
        fun loadCircle(context: Context, url: String, iv: ImageView?) {
            iv?.let {
                Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }

        // 加载圆角图片
        fun loadRounded(context: Context, url: String, iv: ImageView?) {
            // Disk caching is turned off here, and FitCenter runs before RoundedCorners(10), so
            // the 10-pixel corners are cut from the scaled image.
            iv?.let {
                Glide.with(context)
                    .load(url)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.NONE
                        )
                            .transform(FitCenter(), RoundedCorners(10))
                    )
                    .into(it)
            }
        }

    }
}
