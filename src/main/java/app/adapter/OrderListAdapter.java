/*
 * Renders orders as item_order_list rows. onBindViewHolder runs a fixed sequence on one holder:
 * shop name and status labels, then goods name, unit price, count and total, then the action
 * buttons chosen by order status, the goods image and the click handlers. The steps set both the
 * shown and hidden state of views, because holders are recycled between orders. The primary
 * button, secondary button and row root all report to the same OnItemClickListener with the
 * bind-time position, so the receiver tells them apart by the View it gets. Order status arrives
 * as a string and is parsed to an int twice per bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.OrderListEntity;

import app.util2.OrderUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    public Context context;
    public OnItemClickListener itemClickListener = null;//自定义的监听对象
    public LayoutInflater inflater;
    /**
     * Shared with the caller by reference; the position passed to the listener indexes this list.
     */
    public List<OrderListEntity.ListBean> list;

    public OrderListAdapter(Context context, List<OrderListEntity.ListBean> mData) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mData;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // 获取当前位置的数据项
        OrderListEntity.ListBean data = list.get(position);

        // 绑定各个视图组件到相应的 UI 元素
        bindShopData(data, holder);
        // bindShopData and bindOrderStatus both parse getOrderStatus, so a value that is not a
        // decimal integer makes Integer.parseInt throw NumberFormatException during binding.
        bindGoodsData(data, holder);
        bindOrderStatus(data, holder);  // 绑定订单状态及按钮显示逻辑

        // 设置商品图片
        setGoodsImage(data, holder);

        // 设置点击事件的处理逻辑
        setClickListeners(position, holder);
    }

    /**
     * 绑定店铺相关的数据，包括店铺名称、订单状态和店铺状态标签。
     *
     * @param data  订单数据
     * @param holder  ViewHolder 用于操作视图组件
     */
    private void bindShopData(OrderListEntity.ListBean data, OrderViewHolder holder) {
        // 设置店铺名称
        holder.shopNameText.setText(data.getShopName());

        // 设置订单状态标签
        holder.orderStatusText.setText(OrderUtils.getOrderStatusText(Integer.parseInt(data.getOrderStatus())));

        // 店铺状态为 "3" 时，显示店铺状态标签
        if ("3".equals(data.getShopStatus())) {
            // Only shop status "3" shows the label, wrapped in parentheses, so label "X" becomes
            // "(X)". Every other value, including null, clears the text so a recycled row loses
            // the old label.
            holder.shopStatusText.setText("(" + data.getShopStatusLabel() + ")");
        } else {
            holder.shopStatusText.setText("");
        }
    }

    /**
     * 绑定商品相关的数据，包括商品名称、单价、数量等信息。
     *
     * @param data  订单数据
     * @param holder  ViewHolder 用于操作视图组件
     */
    private void bindGoodsData(OrderListEntity.ListBean data, OrderViewHolder holder) {
        // 设置商品名称
        holder.goodsNameText.setText(data.getGoodsName());

        // 设置商品单价
        if (data.getGoodsUnit() == null) {
            // With no unit, the price is shown as is for price category 2 and with a leading "¥"
            // otherwise.
            if (data.getPriceCategory() == 2) {
                holder.priceText.setText(data.getGoodsPrice());
            } else {
                holder.priceText.setText("¥" + data.getGoodsPrice());
            }
        } else {
            // With a unit, a null price shows nothing. Otherwise the unit follows a "/": price
            // "30" and unit "hour" give "¥30/hour" in category 1 and "30/hour" in category 2.
            if (data.getGoodsPrice() == null) {
                holder.priceText.setText("");
            } else {
                if (data.getPriceCategory() == 2) {
                    holder.priceText.setText(data.getGoodsPrice() + "/" + data.getGoodsUnit());
                } else {
                    holder.priceText.setText("¥" + data.getGoodsPrice() + "/" + data.getGoodsUnit());
                }
            }
        }

        // 设置商品数量
        int goodsCount = data.getGoodsCount() == null ? 0 : data.getGoodsCount();
        // A null goods count is treated as 0, so the text passed to OrderUtils.buildPriceSpannable
        // is "x0"; a count of 3 gives "x3".
        holder.countText.setText(OrderUtils.buildPriceSpannable("x" + goodsCount));

        // 设置商品总价
        if (data.getTotalAmount() == null) {
            // A null total hides the total label and clears the amount. Otherwise the amount is
            // prefixed with "¥".
            holder.totalText.setText("");
            holder.totalLabelText.setVisibility(View.GONE);
        } else {
            holder.totalText.setText("¥" + data.getTotalAmount());
            holder.totalLabelText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据订单状态绑定相应的操作按钮（去支付、去评价等）。
     *
     * @param data  订单数据
     * @param holder  ViewHolder 用于操作视图组件
     */
    private void bindOrderStatus(OrderListEntity.ListBean data, OrderViewHolder holder) {
        // Only parsed statuses 1, 3, 4 and 5 can show the action row. Any other value falls to
        // default, which hides the row and both buttons.
        int orderStatus = Integer.parseInt(data.getOrderStatus());

        switch (orderStatus) {
            case 1:
                // 隐藏第二选项按钮，显示第一选项按钮：去支付
                holder.secondaryButton.setVisibility(View.GONE);
                holder.primaryButton.setVisibility(View.VISIBLE);
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.primaryButton.setText("去支付");
                break;
            case 3:
                // 隐藏第二选项按钮，显示第一选项按钮：确认已服务
                holder.secondaryButton.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.primaryButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setText("确认已服务");
                break;
            case 4:
                // 隐藏第二选项按钮，显示第一选项按钮：去评价
                holder.secondaryButton.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.primaryButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setText("去评价");
                break;
            case 5:
                // 显示“查看评价”按钮，评价数为 "0" 时同时显示第二选项按钮
                if ("5".equals(data.getOrderStatus())) {
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    holder.primaryButton.setVisibility(View.VISIBLE);
                    // The secondary button appears only when the comment count string is exactly
                    // "0"; null or any other value hides it.
                    if ("0".equals(data.getOrderCommentCount())) {
                        holder.primaryButton.setText("查看评价");
                        holder.secondaryButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.secondaryButton.setVisibility(View.GONE);
                        holder.primaryButton.setText("查看评价");
                    }
                } else {
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.primaryButton.setVisibility(View.GONE);
                }
                break;
            default:
                // 其他状态: 隐藏所有按钮
                holder.secondaryButton.setVisibility(View.GONE);
                holder.actionLayout.setVisibility(View.GONE);
                holder.primaryButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置商品图片，使用 Glide 加载并圆角显示。
     *
     * @param data  订单数据
     * @param holder  ViewHolder 用于操作视图组件
     */
    private void setGoodsImage(OrderListEntity.ListBean data, OrderViewHolder holder) {
        // A radius of 10 pixels, applied after CenterCrop so the cropped image gets the rounded
        // corners.
        RoundedCorners roundedCorners = new RoundedCorners(10);

        // Both the disk cache and the memory cache are skipped, so each bind fetches the goods
        // image again from its source. The SVG_1 placeholder shows until it arrives.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(context)
                .load(data.getGoodsImage())
                .placeholder(R.drawable.SVG_1)
                .apply(options)
                .into(holder.goodsImage);
    }

    /**
     * 设置按钮及条目的点击事件监听器，点击统一回调给外部监听器。
     *
     * @param position 当前条目位置
     * @param holder  ViewHolder 用于操作视图组件
     */
    private void setClickListeners(int position, OrderViewHolder holder) {
        // Each bind installs fresh lambdas on all three views, replacing the previous ones, so a
        // recycled holder reports its new position.
        holder.primaryButton.setOnClickListener(v -> onPayClick(position, v));
        holder.secondaryButton.setOnClickListener(v -> onReviewClick(position, v));
        holder.root.setOnClickListener(v -> onOrderClick(position, v));
    }

    /**
     * All three click routes forward in the same way. The listener field must be set through
     * setItemClickListener first, as it is used without a null check.
     */
    private void onOrderClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    private void onReviewClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_list, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Handles taps on the primary button whatever its current text, forwarding the button view and
     * position.
     */
    private void onPayClick(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    //为回收器设置监听
    public void setItemClickListener(OnItemClickListener Clicklistener) {
        this.itemClickListener = Clicklistener;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ImageView goodsImage;
        public TextView shopStatusText, shopNameText, orderStatusText, priceText,
                goodsNameText, totalText, countText, totalLabelText,
                primaryButton, secondaryButton;
        public View actionLayout;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row root is found by the id constraint; primaryButton and secondaryButton are
            // the views with ids tvRight and tvLeft.
            root = itemView.findViewById(R.id.constraint);
            ImageView chatIcon = itemView.findViewById(R.id.chatIcon);
            goodsImage = itemView.findViewById(R.id.goodsImage);
            shopStatusText = itemView.findViewById(R.id.shopStatusText);
            shopNameText = itemView.findViewById(R.id.shopNameText);
            orderStatusText = itemView.findViewById(R.id.orderStatusText);
            goodsNameText = itemView.findViewById(R.id.goodsNameText);
            priceText = itemView.findViewById(R.id.priceText);
            totalText = itemView.findViewById(R.id.totalText);
            totalLabelText = itemView.findViewById(R.id.totalLabelText);
            countText = itemView.findViewById(R.id.countText);
            primaryButton = itemView.findViewById(R.id.tvRight);
            secondaryButton = itemView.findViewById(R.id.tvLeft);
            actionLayout = itemView.findViewById(R.id.actionLayout);
        }
    }
}
