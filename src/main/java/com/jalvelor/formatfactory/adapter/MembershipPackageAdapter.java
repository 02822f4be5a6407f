/*
 * Lists membership packages from a caller-supplied list. Each row shows the package name, the
 * current price, the original price struck through, and a price per month. The highlighted row is
 * the one whose position equals mSelectPosition. A tap reports the position to the listener and
 * records it as selected, but this adapter sends no change notification, so the highlight only
 * moves when rows are bound again.
 */
package com.jalvelor.formatfactory.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.network.model.GoodsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MembershipPackageAdapter extends RecyclerView.Adapter<MembershipPackageAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsData> mList;
    public OnPackageClickListener onClickListener;
    /**
     * Starts at 0, so the first package is highlighted until a tap records another position.
     */
    private int mSelectPosition;
    /**
     * Overwritten on every bind, so outside onBindViewHolder it only refers to the row bound most
     * recently.
     */
    private GoodsData mGoodsBean;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLvGood;
        public TextView mMonth;
        public TextView mPrice;
        public TextView mOriginalPrice;
        public TextView mUnitPrice;
        public TextView firstCharge;
        public ViewHolder(View itemView) {
            super(itemView);
            mLvGood = (LinearLayout) itemView.findViewById(R.id.lv_good);
            mMonth = (TextView) itemView.findViewById(R.id.month);
            mPrice = (TextView) itemView.findViewById(R.id.price);
            mOriginalPrice = (TextView) itemView.findViewById(R.id.original_price);
            mUnitPrice = (TextView) itemView.findViewById(R.id.unit_price);
            firstCharge = (TextView) itemView.findViewById(R.id.first_charge);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_member, parent, false);
        return new ViewHolder(view);
    }

    public interface OnPackageClickListener{
        void onItemClick(int posite);


    }

    public MembershipPackageAdapter(Context context,List<GoodsData> list) {
        // The reference is kept as given, so later changes the caller makes to the list are read
        // on the next bind.
        this.mList = list;
        this.mContext = context;
    }

    public void setOnClickListener(OnPackageClickListener clickListener){
        onClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        mGoodsBean = mList.get(position);
        holder.mMonth.setText(mGoodsBean.getVip_name());
        holder.mPrice.setText(mGoodsBean.getNow_price());
        holder.mOriginalPrice.setText("原价¥"+mGoodsBean.getOrigin_price());
        // setFlags replaces all the paint's flags with strike-through alone.
        holder.mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mUnitPrice.setText(mGoodsBean.getReckon()+"元/月");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The selection is recorded only when a listener is set. With no listener, a tap
                // changes nothing.
                if (onClickListener != null){
                    onClickListener.onItemClick(position);
                    mSelectPosition = position;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The badge is shown only for first-charge items, and this method never hides it again.
        if (mGoodsBean.isFist_charge())holder.firstCharge.setVisibility(View.VISIBLE);
        // Both branches set the background, the price style and the name colour, so a reused row
        // sheds the previous row's styling.
        if (mSelectPosition == position){
            holder.mLvGood.setBackground(mContext.getResources().getDrawable(R.drawable.good_select_bg));
            holder.mUnitPrice.setTextColor(mContext.getResources().getColor(R.color.primary_yellow));
            holder.mUnitPrice.setBackground(mContext.getResources().getDrawable(R.drawable.unit_select_price_bg));
            holder.mMonth.setTextColor(mContext.getResources().getColor(R.color.senior_black));
        }else {
            holder.mLvGood.setBackground(mContext.getResources().getDrawable(R.drawable.device_bg));
            holder.mUnitPrice.setTextColor(mContext.getResources().getColor(R.color.primary_black));
            holder.mMonth.setTextColor(mContext.getResources().getColor(R.color.primary_black));
            holder.mUnitPrice.setBackground(mContext.getResources().getDrawable(R.drawable.unit_price_bg));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
