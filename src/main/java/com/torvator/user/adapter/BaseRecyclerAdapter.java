/*
 * Base adapter for lists of any item type. Subclasses supply a layout per view type, a holder
 * factory and the binding code. This class inflates rows, counts them from mData and attaches
 * click and long-click listeners to each row's itemView. Clicks pass through
 * FastClickUtil.isFastClick, so rapid repeats are dropped, and long presses always report that
 * they were handled. setList swaps in a new backing list wrapped by Collections.synchronizedList.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvator.user.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView的适配器封装
 * 子类需实现 getLayoutResId、getViewHolder、bindViewHoderData
 */


public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context,List<T> infos) {
        this.mData = infos;
        this.mContext = context;
        // Created once from the constructor's context and reused for every row that
        // onCreateViewHolder inflates.
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the subclass layout for this view type without attaching it, then lets the
        // subclass build the holder that RecyclerView will bind.
        return getViewHolder(mLayoutInflater.inflate(getLayoutResId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Subclass binding runs first. The listeners are then replaced on every bind, so they
        // always carry the position of the latest bind.
        bindViewHoderData(holder, position);
        /**
         * 实现RecyclerView的item点击事件
         */
        holder.itemView.setOnClickListener(view -> {
            // isFastClick runs only when a listener is set, because the null check comes first.
            if (mOnItemClickListener != null && !FastClickUtil.isFastClick()) {
                mOnItemClickListener.onItemClickListener(view, position);
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClickListener(view, position);
            }
            // Returns true even with no listener, so a long press is consumed and no normal click
            // follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when it moves in the list.
        return position;
    }

    protected abstract int getLayoutResId(int viewType);

    protected abstract BaseViewHolder getViewHolder(View view, int viewType);

    protected abstract void bindViewHoderData(BaseViewHolder holder, int position);



    /**
     * 在这里的类下面实现RecyclerView的OnClick事件
     */
    public interface OnItemClickListener {
        public void onItemClickListener(View view, int position);
    }


    /**
     * 在这里的类下面实现RecyclerView的OnLongClick事件
     */
    public interface OnItemLongClickListener {
        public void onItemLongClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setList(List<T> list) {
        // The wrapper is backed by the given list. No notify call happens here, so callers must
        // refresh the adapter themselves.
        List<T> objects = Collections.synchronizedList(list);
        mData = objects;
    }

    public List<T> getList() {
        return mData;
    }


}
