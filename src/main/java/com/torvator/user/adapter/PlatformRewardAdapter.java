/*
 * Shows weekly platform reward rows in a RecyclerView where at most one row is expanded at a time
 * to reveal its three amount lines. The field expandPosition holds the expanded index, or -1 for
 * none. togglePosition changes it and asks RecyclerView to rebind the affected rows.
 * onBindViewHolder reads it to set each row's amount visibility and arrow icon. Taps on a row's
 * status label go, with the bound position, to the listener given to setOnItemClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.torvator.user.R;
import com.torvator.user.beans.PlatformRewardBean;

import java.util.ArrayList;

public class PlatformRewardAdapter extends RecyclerView.Adapter<PlatformRewardAdapter.ViewHolder> {
    private Context mcontext;
    private ArrayList<PlatformRewardBean> mData;
    /**
     * Index of the single expanded row, or -1 when every row is collapsed; every bind reads it, so
     * a change only shows once the row is rebound through notifyItemChanged.
     */
    int expandPosition = -1;
    /**
     * Typed as TaskCenterAdapter.OnItemClick, so callers pass that interface rather than the
     * OnItemClick nested in this class.
     */
    private TaskCenterAdapter.OnItemClick onItemClick;

    public PlatformRewardAdapter(Context context, ArrayList<PlatformRewardBean> data) {
        this.mcontext = context;
        this.mData = data;
    }

    /**
     * Tapping a collapsed row expands it and rebinds the previously expanded row so that row
     * collapses; tapping the expanded row again collapses it. Example: with expandPosition 1,
     * tapping row 3 rebinds row 1, sets expandPosition to 3 and rebinds row 3; tapping row 3 again
     * sets -1 and rebinds row 3.
     */
    public void togglePosition(int Position) {
        if (expandPosition != Position) {
            notifyItemChanged(expandPosition);//收起上次展开的
            expandPosition = Position;
        } else {
            expandPosition = -1;
        }
        // The tapped row is rebound in both cases so its amount lines and arrow follow the new
        // state.
        notifyItemChanged(Position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.platfromrewardadapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        PlatformRewardBean bean = mData.get(position);
        // year_weekNum is a format string filled with the bean's year and then its week number.
        holder.mYear.setText(String.format(StringUtils.getString(R.string.year_weekNum), bean.getYear(), bean.getWeekNum()));
        holder.mTime.setText(bean.getCreateTime());
          // The position is captured at bind time. The listener is called with no null check, so
          // setOnItemClick must have been called before any status tap.
          holder.mStatus.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  onItemClick.onItemClick(position);
              }
          });
        // getStatus, getWt, getMt and getBalance must be non-null, since equals is called on each.
        // Only status "2" shows the grey claimed label, which then takes no taps; set after the
        // listener, which makes the label clickable.
        if (bean.getStatus().equals("2")) {
            holder.mStatus.setText("已领取");
            holder.mStatus.setBackgroundResource(R.mipmap.icon_img_gray);
            holder.mStatus.setClickable(false);
        } else {
            holder.mStatus.setText("领取");
            holder.mStatus.setBackgroundResource(R.mipmap.task_center_red);
            holder.mStatus.setClickable(true);
        }
        // Each of the three amounts is visible only on the expanded row. An amount of "0" is shown
        // as the literal 0 and any other string as given, e.g. getWt "15" gives "积分:15".
        if (!bean.getWt().equals("0")) {
            holder.mWt.setText("积分:" + bean.getWt());
            holder.mWt.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        } else {
            holder.mWt.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
            holder.mWt.setText("积分:" + 0);
        }
        if (!bean.getMt().equals("0")) {
            holder.mMt.setText("任务分:" + bean.getMt());
            holder.mMt.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        } else {
            holder.mMt.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
            holder.mMt.setText("任务分:" + 0);
        }
        if (!bean.getBalance().equals("0")) {
            holder.mBalance.setText("佣金:" + bean.getBalance());
            holder.mBalance.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
        } else {
            holder.mBalance.setVisibility(position == expandPosition ? View.VISIBLE : View.GONE);
            holder.mBalance.setText("佣金:" + 0);
        }
        // The click handler below sets this icon again at once, so the tapped row updates before
        // its rebind arrives.
        holder.mImgUnfold.setBackgroundResource(position == expandPosition ? R.mipmap.icon_img_extend : R.mipmap.icon_img_extend_top);

        holder.mLinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // togglePosition has already updated expandPosition, so the comparison below reads
                // the new state: equal means this row has just expanded.
                togglePosition(position);
                if (position != expandPosition) {
                    holder.mImgUnfold.setBackgroundResource(R.mipmap.icon_img_extend_top);
                } else {
                    holder.mImgUnfold.setBackgroundResource(R.mipmap.icon_img_extend);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClick(TaskCenterAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mYear;
        private final TextView mTime;
        private final TextView mWt;
        private final TextView mMt;
        private final TextView mBalance;
        private final TextView mStatus;
        private final ImageView mImgUnfold;
        private final LinearLayout mLinLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mYear = itemView.findViewById(R.id.mtv_year);
            mTime = itemView.findViewById(R.id.tv_time);
            mWt = itemView.findViewById(R.id.mtv_wt);
            mMt = itemView.findViewById(R.id.mtv_mt);
            mBalance = itemView.findViewById(R.id.mtv_balance);
            mStatus = itemView.findViewById(R.id.tv_status);
            mImgUnfold = itemView.findViewById(R.id.img_unfold);
            mLinLayout = itemView.findViewById(R.id.lin_layout);
        }
    }
}
