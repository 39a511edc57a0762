/*
 * Reports a goods checkbox tap with its state and both indexes.
 */
package d.i.b.a.shopcart;

import android.view.View;

public interface GoodsCheckListener {

    void onGoodsChecked(boolean isSelected, View view, int shopPosition, int goodPosition);
}
