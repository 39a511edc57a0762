/*
 * Reports a tap on a shop row by its shop index.
 */
package d.i.b.a.shopcart;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int shopPosition);

}
