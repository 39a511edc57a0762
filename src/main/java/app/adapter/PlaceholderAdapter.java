/*
 * An abstract adapter base whose getData throws a NullPointerException unless a subclass overrides
 * it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public abstract class PlaceholderAdapter extends RecyclerView.Adapter {

    public List<LocalMedia> getData() {
        throw null;
    }


}
