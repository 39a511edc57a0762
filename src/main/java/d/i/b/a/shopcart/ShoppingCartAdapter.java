/*
 * Shows the cart as one row per shop, each holding a list of that shop's items fed by a fresh
 * GoodsAdapter. The shop list is shared: the nested goods adapters read it to gate check taps. The
 * callbacks set here write item check state, shop check state and quantities back into it, then
 * refresh the whole list. Results go out through two listeners, one for shop check changes and one
 * signalling that a shop's data changed.
 */
package d.i.b.a.shopcart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SystemToast;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.ShoppingBean;
import com.melsafen.yl.view.NoFoldListView;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public ShopCheckListener checkListener = null;
    public ItemClickListener clickListener = null;

    public List<ShoppingBean>  shopList;
    /**
     * Refers only to the goods adapter of the most recently bound row; each bind replaces it.
     */
    public GoodsAdapter goodsAdapter;

    /**
     * Result of the all-goods-checked scan in the goods check callback, kept as a field between
     * calls.
     */
    public boolean allChecked = false;

    public ShoppingCartAdapter(Context context, List<ShoppingBean> shopList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.shopList = shopList;
    }

    @Override
    public void onBindViewHolder(@NonNull final ShoppingViewHolder holder, int position) {
        holder.shopName.setText(shopList.get(position).getShopName());
        holder.checkBox.setChecked(shopList.get(position).ischeck());
        holder.checkBox.setTag(position);

        // A new GoodsAdapter is built on every bind, so the callbacks below are attached again
        // each time.
        goodsAdapter = new GoodsAdapter(context,position,shopList.get(position).getGoodList(),shopList);
        holder.goodsList.setAdapter(goodsAdapter);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same gate as the goods checkbox. The tap is reported only if no
                // goods are checked, or if the first checked good (shop then item order) is in
                // this shop; otherwise the box's toggle is reversed.
                for (int i =0; i<shopList.size(); i++) {
                    for (int j = 0; j < shopList.get(i).getGoodList().size(); j++) {
                        if (shopList.get(i).getGoodList().get(j).ischeck()) {
                            if (position == i){
                                checkListener.onShopChecked(holder.checkBox.isChecked(),view,position);
                            }else {
                                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                            }
                            return;
                        } else {
                            for (int k =0; k < shopList.size(); k++) {
                                for (int l =0; l < shopList.get(k).getGoodList().size(); l++) {
                                    if (shopList.get(k).getGoodList().get(l).ischeck()) {
                                        if (position == k){
                                            checkListener.onShopChecked(holder.checkBox.isChecked(),view,position);
                                        }else {
                                            holder.checkBox.setChecked(!holder.checkBox.isChecked());
                                        }
                                        return;
                                    } else {
                                        if (k == shopList.size() -1 && l == shopList.get(k).getGoodList().size() -1){
                                            checkListener.onShopChecked(holder.checkBox.isChecked(),view,position);
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                checkListener.onShopChecked(holder.checkBox.isChecked(),view,position);

            }
        });

        goodsAdapter.setCheckListener(new GoodsCheckListener() {
            @Override
            public void onGoodsChecked(boolean isSelected, View view, int shopPosition, int goodsPosition) {
                // The item's bean is updated first so the scan below sees the new state.
                shopList.get(shopPosition).getGoodList().get(goodsPosition).setIscheck(isSelected);
                int size = shopList.get(shopPosition).getGoodList().size();
                // With a single item the shop state follows it, and the update and refresh are
                // left to the shop listener.
                if (size == 1){
                    checkListener.onShopChecked(isSelected,view,shopPosition);
                }else {
                    // allChecked ends false at the first unchecked item and true only if every
                    // item is checked. For states true, false, true the loop breaks at index 1, so
                    // the shop is unchecked.
                    for (int i = 0; i < size;i++ ){
                        if (!shopList.get(shopPosition).getGoodList().get(i).ischeck()) {
                            allChecked = false;
                            break;
                        }else {
                            allChecked = true;
                        }
                    }
                    shopList.get(shopPosition).setIscheck(allChecked);
                    // Listeners are told before the full rebind, which recreates every row's goods
                    // adapter.
                    clickListener.onItemClick(view,shopPosition);
                    notifyDataSetChanged();
                }

            }
        });

        goodsAdapter.setCountListener(new CountChangeListener() {
            @Override
            public void onCountChanged(View view, int action, int shopPosition, int goodsPosition, int currentCount, int productCount, int saleLimit) {
                // Action 2 (minus) lowers the count but not below 1. Any other action raises it.
                if (action == 2) {
                    // At a count of 1 the count is left unchanged and a toast is shown.
                    if (currentCount > 1) {
                        shopList.get(shopPosition).getGoodList().get(goodsPosition).setProductNumber(currentCount - 1);
                        notifyDataSetChanged();
                    } else {
                        SystemToast.show("商品数量最少为一个");
                    }
                } else {
                    // The sale limit is checked before stock. With count 5, limit 5 and stock 10
                    // the limit message appears; with count 3, limit 5 and stock 3 the stock
                    // message appears.
                    if (currentCount < saleLimit) {
                        if (currentCount < productCount) {
                            shopList.get(shopPosition).getGoodList().get(goodsPosition).setProductNumber(currentCount + 1);
                            notifyDataSetChanged();
                        }else {
                            SystemToast.show("超过最大库存数量");
                        }
                    }else {
                        SystemToast.show("本商品只能选择这么多了");
                    }

                }
                // Called after every tap, including ones that only showed a toast.
                clickListener.onItemClick(view,shopPosition);
            }
        });
    }

    @NonNull
    @Override
    public ShoppingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShoppingViewHolder(inflater.inflate(R.layout.item_shopping_list,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }

    /**
     * Empties and refills the existing list object, so the nested goods adapters that hold the
     * same reference see the new data. A null or empty argument leaves the cart empty.
     */
    public void replaceData(List<ShoppingBean> list) {
        if (shopList != null && shopList.size() > 0) {
            shopList.clear();
        }

        if (list != null && list.size() > 0) {
            shopList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCheckListener(ShopCheckListener checkListener){
        this.checkListener = checkListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

/**
 * 自定义viewHolder
 */
    public class ShoppingViewHolder extends RecyclerView.ViewHolder {
        public TextView shopName;
        public CheckBox checkBox;
        public NoFoldListView goodsList;

        public ShoppingViewHolder(@NonNull View itemView) {
            super(itemView);
            shopName = itemView.findViewById(R.id.tv_shop_name);
            checkBox = itemView.findViewById(R.id.check_shop);
            goodsList = itemView.findViewById(R.id.nfl_goods_list);

        }
    }
}
