/*
 * Reports a shop checkbox tap with its state and index.
 */
package d.i.b.a.shopcart;

import android.view.View;

public interface ShopCheckListener {

    void onShopChecked(boolean isSelected, View view, int position);
}
