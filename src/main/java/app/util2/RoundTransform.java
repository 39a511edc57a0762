package app.util2;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops an image to the circle centred in it, as the round avatars show.
 */
public class RoundTransform extends CircleCrop {

    public RoundTransform(Context context) {
    }
}
