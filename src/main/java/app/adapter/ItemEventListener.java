/*
 * Generic callbacks for a checked or long-pressed list item, with parent, row view, item and
 * index.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ItemEventListener<T> {

    void onItemChecked(ViewGroup parent, View itemView, T item, int position);

    boolean onItemLongClick(ViewGroup parent, View itemView, T item, int position);
}
