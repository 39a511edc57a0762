/*
 * Binds one shop's cart items into list rows and turns row taps into callbacks. Each row shows
 * check state, name, price, thumbnail and quantity. The adapter knows its own shop index and the
 * whole shop list, and reads that list to decide whether a check tap may go on. The check and
 * count listeners it calls are set from outside and do the actual data updates. Each row's holder
 * keeps its item index so the minus and plus buttons report the right item.
 */
package d.i.b.a.shopcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.ShoppingBean;

import app.util2.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public CountChangeListener countListener = null;
    public GoodsCheckListener checkListener = null;
    public List<ShoppingBean.ItemsBean> items;
    public List<ShoppingBean> shops;
    /**
     * Index of this adapter's shop within shops; it is passed as shopPosition in every callback.
     */
    public int position;
    public Context context;

    public GoodsAdapter( Context context,int position, List<ShoppingBean.ItemsBean> items, List<ShoppingBean> shops) {
        this.position = position;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.shops = shops;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder ;
        // A new row gets a holder stored as its tag. A reused row keeps its holder and button
        // listeners, so only the item index is refreshed.
        if (view == null) {
            view = inflater.inflate(R.layout.item_shopping_goods,null);
            holder = new GoodsViewHolder(view,i);
            view.setTag(holder);
        }else {
            holder = (GoodsViewHolder)view.getTag();
            holder.position = i;
        }
        // Every field is rewritten on each bind, because a reused row still shows the previous
        // item's values.
        holder.checkBox.setChecked(items.get(i).ischeck());
        holder.name.setText(items.get(i).getProductName());
        // Items with price category 2 show a fixed label instead of a price.
        if (items.get(i).getPriceCategory() == 2) {
            holder.price.setText("按需收费");
        } else {
            holder.price.setText(items.get(i).getDisplayProductPrice());
        }


        ImageLoader.loadImage(context, holder.thumbnail, items.get(i).getProductThumbnail());

        // The minus and plus handlers parse this text back into a number, so it must stay a plain
        // integer.
        holder.countText.setText(""+items.get(i).getProductNumber());
        holder.checkBox.setTag(i);
        final GoodsViewHolder goodsHolder = holder;
        // Each bind attaches a new listener that replaces the old one and captures this bind's
        // item index i.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is forwarded only when no item in any shop is checked, or when the first
                // checked item (scanning shops, then goods, in order) is in this adapter's shop.
                // Otherwise the checkbox's own toggle is reversed and no callback fires. Example:
                // a tap in shop 0 while shop 1 holds the only checked item; the scan finds it in
                // shop 1, and 0 is not 1, so the box flips back.
                for (int j =0; j<shops.size(); j++) {
                    for (int k = 0; k < shops.get(j).getGoodList().size(); k++) {
                        if (shops.get(j).getGoodList().get(k).ischeck()) {
                            if (position == j) {
                                checkListener.onGoodsChecked(goodsHolder.checkBox.isChecked(), view,position,i);
                            } else {
                                goodsHolder.checkBox.setChecked(!goodsHolder.checkBox.isChecked());
                            }
                            return;
                        } else {
                            for (int m = 0; m < shops.size(); m++) {
                                for (int n = 0; n < shops.get(m).getGoodList().size(); n++) {
                                    if (shops.get(m).getGoodList().get(n).ischeck()) {
                                        if (position == m) {
                                            checkListener.onGoodsChecked(goodsHolder.checkBox.isChecked(), view,position,i);
                                        } else {
                                            goodsHolder.checkBox.setChecked(!goodsHolder.checkBox.isChecked());
                                        }
                                        return;
                                    } else {
                                        if (m == shops.size() -1 && n == shops.get(m).getGoodList().size()-1){
                                            checkListener.onGoodsChecked(goodsHolder.checkBox.isChecked(), view,position,i);
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                // Reached when no goods list has any entry, or when nothing is checked and the
                // last shop's list is empty, so the end-of-scan test never matches.
                checkListener.onGoodsChecked(goodsHolder.checkBox.isChecked(), view,position,i);
            }
        });
        return view;
    }

    /**
     * Both listeners are called without a null check, so they must be set before the user taps a
     * row.
     */
    public void setCountListener(CountChangeListener countListener) {
        this.countListener = countListener;
    }

    public void setCheckListener(GoodsCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The holder listens to the minus and plus buttons itself, so those listeners are attached
     * once per inflated row.
     */
    public class GoodsViewHolder implements View.OnClickListener{
        public CheckBox checkBox;
        public TextView name;
        public TextView price;
        public TextView countText;
        public ImageView thumbnail;//商品图片
        public ImageView minusButton;
        public ImageView plusButton;
        /**
         * Item index within items, updated on every rebind of the row.
         */
        public int position;

        public GoodsViewHolder(View view,int position) {
            this.position = position;
            this.name = view.findViewById(R.id.tv_goods_name);
            this.checkBox = view.findViewById(R.id.check_goods);
            this.price = view.findViewById(R.id.tv_goods_price);
            this.thumbnail = view.findViewById(R.id.iv_goods_pic);
            this.minusButton = view.findViewById(R.id.iv_minus);
            this.minusButton.setOnClickListener(this);
            this.countText = view.findViewById(R.id.tv_count);
            this.plusButton = view.findViewById(R.id.iv_plus);
            this.plusButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_minus:
                    // Action 2 means minus and 1 means plus. The count comes from the displayed
                    // text; stock and sale limit come from the item at this holder's index.
                    countListener.onCountChanged(view, 2,GoodsAdapter.this.position, this.position, Integer.valueOf(countText.getText().toString()),items.get(position).getStock(),items.get(position).getSaleLimit());
                    break;
                case R.id.iv_plus:
                    countListener.onCountChanged(view, 1, GoodsAdapter.this.position,this.position, Integer.valueOf(countText.getText().toString()),items.get(position).getStock(),items.get(position).getSaleLimit());
                    break;
                default:
                    break;
            }
        }
    }

}
