/*
 * Shows a shop's photos as image rows and opens ImagePreview's full-screen gallery at the tapped
 * photo. The constructor builds mListImage once by prefixing each photo path with
 * OSSUploadFileUtils.file_root. The row thumbnails instead pass the bean's raw img path to
 * PicassoImageUrl. Because index i of mListImage belongs to photosBeans.get(i), setIndex(position)
 * opens the gallery on the photo that was tapped.
 */
package com.torvator.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.beans.ShopsDetailsBeans;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.PicassoImageUrl;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailsAdapter  extends RecyclerView.Adapter<BusinessDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopsDetailsBeans.PhotosBean> photosBeans;
    private String img;
    /**
     * Filled only in the constructor, so later changes to the bean list are not reflected in the
     * gallery.
     */
    private List<String> mListImage = new ArrayList<>();
    public BusinessDetailsAdapter(Context context, List<ShopsDetailsBeans.PhotosBean> beans) {
        this.mContext = context;
        this.photosBeans = beans;
        // The constructor iterates the list, so it must not be null.
        for (ShopsDetailsBeans.PhotosBean photosBean : beans) {
            mListImage.add(OSSUploadFileUtils.file_root+photosBean.getImg());
        }
    }

    @NonNull
    @Override
    public BusinessDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.businessadapter, viewGroup, false);
        return new BusinessDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessDetailsAdapter.ViewHolder viewHolder, int position) {
        // Passes the raw img path, without the file_root prefix that mListImage uses.
        PicassoImageUrl.UrlGetImage(photosBeans.get(position).getImg(), viewHolder.mImage);
        viewHolder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SWLog.e("setOnClickListener");
                // The cast requires the adapter to have been built with an Activity context; any
                // other Context throws ClassCastException.
                ImagePreview.getInstance()
                        .setContext((Activity) mContext)
                        .setImageList(mListImage)
                        .setIndex(position)
                        .setTransitionView(v)
                        .setShowDownButton(false).
                        setTransitionShareElementName("shared_element_container").start();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Unlike other adapters here, there is no null check; the constructor already needed a
        // non-null list.
        return photosBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.img_one);
        }
    }
}
