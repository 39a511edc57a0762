/*
 * Single callback that the adapters invoke with the tapped view and the row index.
 */
package app.adapter;

import android.view.View;

/**
 * 监听器接口，在Java中，接口使用interface关键字
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
