/*
 * Reports a quantity button tap with indexes, count, stock and limit.
 */
package d.i.b.a.shopcart;

import android.view.View;

public interface CountChangeListener {

    void onCountChanged(View view, int action, int shopPosition, int goodPosition, int count,int productCount,int saleLimit);

}
