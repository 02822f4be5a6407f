/*
 * Shows purchase history rows from a caller-supplied list. Each row shows the creation time, the
 * description, the current and original prices, and the order number. The row's status code
 * chooses a coloured status label, and a divider appears only on the first row.
 */
package com.jalvelor.formatfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.network.model.OrderListData;

import java.util.List;

public class PurchaseRecordAdapter extends RecyclerView.Adapter<PurchaseRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference from the constructor, so the caller's list is the one read at bind time.
     */
    public List<OrderListData.orderBean> mList;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderTime;
        public TextView orderDescription;
        public TextView orderPrice;
        public TextView orderRealPrice;
        public TextView orderNum;
        public TextView orderStatus;
        public TextView actionDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            orderTime = itemView.findViewById(R.id.order_time);
            orderDescription = itemView.findViewById(R.id.order_description);
            orderPrice = itemView.findViewById(R.id.order_price);
            orderRealPrice = itemView.findViewById(R.id.order_real_price);
            orderNum = itemView.findViewById(R.id.order_num);
            orderStatus = itemView.findViewById(R.id.order_status);
            actionDivider = itemView.findViewById(R.id.action_divider);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_record, parent, false);
        return new ViewHolder(view);
    }



    public PurchaseRecordAdapter(Context context, List<OrderListData.orderBean> list) {
        this.mList = list;
        this.mContext = context;
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        OrderListData.orderBean bean = mList.get(position);
        holder.orderTime.setText(bean.getCreated_time());
        holder.orderDescription.setText(bean.getDescription());
        holder.orderPrice.setText("¥"+bean.getNow_price());
        holder.orderRealPrice.setText("原价:  ¥"+bean.getOrigin_price());
        holder.orderNum.setText("订单号："+bean.getOrder_number());
        // Status 1 gives a green success label, 0 or 3 a red failure label, and 2 or 4 an orange
        // unpaid label. Any other code leaves the text and colour a reused row already had.
        if (bean.getStatus() == 1){
            holder.orderStatus.setText("交易成功");
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.color_green));
        }else if (bean.getStatus() == 0 || bean.getStatus() == 3){
            holder.orderStatus.setText("交易失败");
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.red));

        }else if (bean.getStatus() == 2 || bean.getStatus() == 4){
            holder.orderStatus.setText("未支付");
            holder.orderStatus.setTextColor(mContext.getResources().getColor(R.color.orange));

        }
        // Both branches are set because rows are reused. Only position 0 shows the divider.
        if (position == 0)holder.actionDivider.setVisibility(View.VISIBLE);
        else holder.actionDivider.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
