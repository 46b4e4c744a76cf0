/*
 * Binds a list of HomeActivityBeans.ActivityBean entries to RecyclerView rows, each showing a
 * remote image, a title and a description. The list passed to the constructor is read by position
 * in onBindViewHolder, and getItemCount reports its size. Row clicks are forwarded to an optional
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.beans.HomeActivityBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;

import java.util.List;

public class HomeActivityAdapter extends RecyclerView.Adapter<HomeActivityAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener = null;
    private Context mContext;
    /**
     * Kept by reference, not copied; a null list counts as zero rows in getItemCount.
     */
    private List<HomeActivityBeans.ActivityBean> mList;

    public HomeActivityAdapter(Context context, List<HomeActivityBeans.ActivityBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public com.torvator.user.adapter.HomeActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new com.torvator.user.adapter.HomeActivityAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_activity_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final com.torvator.user.adapter.HomeActivityAdapter.ViewHolder viewHolder, final int position) {
        HomeActivityBeans.ActivityBean bean = mList.get(position);

        // A null entry skips the image and text binding; the click handler below is set either
        // way.
        if (bean != null) {
            // Each diskCacheStrategy call replaces the one before, so RESOURCE is the strategy
            // left in effect; the memory cache is skipped, and the default banner drawable shows
            // while loading and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.business_banner_default)
                    .error(R.drawable.business_banner_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // The image URL is the file_root prefix with the bean's image path appended directly,
            // with no separator added.
            Glide.with(MyApplication.mContext)
                    .load(OSSUploadFileUtils.file_root + bean.getActivityimg())
                    .apply(options)
                    .into(viewHolder.icon);

            viewHolder.title.setText(bean.getActivityname());
            viewHolder.content.setText(bean.getActivitydesc());

        }

        // The lambda captures the position given at bind time and checks the listener on each
        // click, so a listener set after binding is still used.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener)
                onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return null != mList ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, content;
        ImageView icon;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.activity_icon);
            title = (TextView) view.findViewById(R.id.activity_title);
            content = (TextView) view.findViewById(R.id.activity_content);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
