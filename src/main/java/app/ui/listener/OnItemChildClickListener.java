/*
 * Receives clicks on a child view inside a RecyclerView item's holder.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemChildClickListener {
    void onItemChildClick(RecyclerView.ViewHolder holder, int position, View childView);
}
