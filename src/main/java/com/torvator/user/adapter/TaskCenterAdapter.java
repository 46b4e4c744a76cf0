/*
 * Binds task entries to RecyclerView rows that show a name, a mark, two reward amounts and an
 * action button. Each bind reads the bean at that position and hides empty reward fields. It then
 * either grays out the button for a completed task or routes the button's click through the
 * OnItemClick listener set with setOnItemClick.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.R;
import com.torvator.user.beans.TaskCenterBean;

import java.util.ArrayList;

public class TaskCenterAdapter extends RecyclerView.Adapter<TaskCenterAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<TaskCenterBean.UserTaskInfosBean> taskCenterBeans;
    private OnItemClick onItemClick;

    public TaskCenterAdapter(Context mContext, ArrayList<TaskCenterBean.UserTaskInfosBean> taskCenterBeans) {
        this.mContext = mContext;
        this.taskCenterBeans = taskCenterBeans;
    }

    /**
     * Callback for the action button of a task that is not yet completed, given the adapter
     * position.
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /*解析布局*/
        View view = LayoutInflater.from(mContext).inflate(R.layout.tesk_center_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks the holder non-recyclable, so while this flag stays set a holder with hidden
        // reward text or a wired button is not reused for another position.
        holder.setIsRecyclable(false);
        TaskCenterBean.UserTaskInfosBean bean = taskCenterBeans.get(position);

        TaskCenterBean.UserTaskInfosBean.RewardBean reward = bean.getReward();

        holder.name.setText(bean.getName());
        holder.mark.setText(bean.getMark());

        // An empty reward string hides its view; otherwise the amount shows with a plus sign, so
        // mt "5" becomes "+5任务分". getMt and getWt must not return null, since equals is called on
        // their results.
        if (reward.getMt().equals("")) {
            holder.mMt.setVisibility(View.GONE);
        } else {
            holder.mMt.setText("+" + reward.getMt() + "任务分");
        }

        if (reward.getWt().equals("")) {
            holder.mWt.setVisibility(View.GONE);
        } else {
            holder.mWt.setText("+" + reward.getWt() + "积分");
        }

        holder.mButt.setText(bean.getButtonContent());

        // Any isComplete value other than "0" counts as done. A gray background and fixed text
        // replace getButtonContent, and no click listener is set.
        if (!bean.getIsComplete().equals("0")) {
            holder.mButt.setBackgroundResource(R.mipmap.task_center_gray);
            holder.mButt.setText("已完成");
        } else {
            holder.mButt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time to the listener registered through
                    // setOnItemClick.
                    onItemClick.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return taskCenterBeans == null ? 0 : taskCenterBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView mark;
        private final TextView mWt;
        private final TextView mMt;
        private final Button mButt;
        private final RelativeLayout mRlTextCenter;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            mark = itemView.findViewById(R.id.tv_marks);
            mWt = itemView.findViewById(R.id.tv_wt);
            mMt = itemView.findViewById(R.id.tv_mt);
            mButt = itemView.findViewById(R.id.butt_intent);
            mRlTextCenter = itemView.findViewById(R.id.rl_text_center);

        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
