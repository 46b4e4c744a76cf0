/*
 * Shows a list of HomeSelectedBeans as a RecyclerView of rounded images, one per entry, loaded
 * from a remote path. The constructor keeps the caller's list and onBindViewHolder reads it by
 * position. Item clicks go to an optional OnItemClickListener with the view and the bound
 * position.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.beans.HomeSelectedBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeSelectedAdapter extends RecyclerView.Adapter<HomeSelectedAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener = null;
    private Context mContext;
    /**
     * Held by reference; a null list yields zero rows from getItemCount.
     */
    private List<HomeSelectedBeans> mList;

    public HomeSelectedAdapter(Context context, List<HomeSelectedBeans> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public com.torvator.user.adapter.HomeSelectedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new com.torvator.user.adapter.HomeSelectedAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_selected_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final com.torvator.user.adapter.HomeSelectedAdapter.ViewHolder viewHolder, final int position) {
        HomeSelectedBeans bean = mList.get(position);

        if (bean != null) {
            // Both the memory cache and the disk cache are turned off, so each bind fetches the
            // image again; the default banner drawable fills the view while loading and on
            // failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.business_banner_default)
                    .error(R.drawable.business_banner_default)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // The URL is file_root with getImg() appended directly; a null bean skips the load but
            // still gets the click handler below.
            Glide.with(MyApplication.mContext)
                    .load(OSSUploadFileUtils.file_root+bean.getImg())
                    .apply(options)
                    .into(viewHolder.riv);
        }

        // The listener is looked up when the click happens, so setting it after binding still
        // takes effect; the position passed is the one from this bind.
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
        RoundedImageView riv;

        ViewHolder(View view) {
            super(view);
            riv = (RoundedImageView) view.findViewById(R.id.home_selected_item_riv);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
