/*
 * Binds a list of recommended users into item_recommendation_rv rows. Each row shows a head image,
 * a display name, a phone number, VIP and merchant marks, a formatted creation time and a count.
 * The list given to the constructor is kept by reference and read on every bind. Taps go out
 * through two optional listeners: the second block of a row reports to OnItemClickListener and the
 * head block reports to OnItemLongClickListener, both with the bound position.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.SWLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.beans.FirstlevelRecommendationBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FirstLevelRecommendationAdapter extends RecyclerView.Adapter<FirstLevelRecommendationAdapter.ViewHolder> {

    private List<FirstlevelRecommendationBeans.RecUserListBean> mList;
    private Context mContext;

    /**
     * Both listeners start as null and are checked before each call, so taps do nothing until a
     * setter has run.
     */
    private OnItemClickListener onItemClickListener = null;
    //声明自定义的监听接口
    private OnItemLongClickListener onItemLongClickListener = null;


    public FirstLevelRecommendationAdapter(Context mContext,List<FirstlevelRecommendationBeans.RecUserListBean> mList){
        this.mContext=mContext;
        this.mList=mList;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Holds the row's child views, which are looked up once per inflated item; ivMerchant is found
     * as a TextView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView riv;
        TextView tvName,tvAllNumber,tvTime,ivMerchant;
        TextView tvPhone;
        ImageView ivVip;

        LinearLayout llHead,llTwo;

        ViewHolder(View view) {
            super(view);
            riv = (CircleImageView) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAllNumber = (TextView) view.findViewById(R.id.tv_all_number);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivVip = (ImageView) view.findViewById(R.id.iv_vip);
            ivMerchant = (TextView) view.findViewById(R.id.iv_merchant);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            llHead = (LinearLayout) view.findViewById(R.id.ll_head);
            llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recommendation_rv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(FirstLevelRecommendationAdapter.ViewHolder viewHolder, final int position) {
        FirstlevelRecommendationBeans.RecUserListBean bean=mList.get(position);
        SWLog.e(bean.toString());
        if (bean!=null){

            // Memory and disk caching are both turned off, so the head image is fetched again on
            // each bind. The placeholder drawable shows while the image loads and when it fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            // The URL is OSSUploadFileUtils.file_root followed by the bean's head image path, and
            // it is loaded through MyApplication.mContext rather than the adapter's mContext.
            Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root+bean.getHeadimg()).apply(options).into(viewHolder.riv);
        }

        // Falls back to the login name when the nickname is null or empty.
        if (!TextUtils.isEmpty(bean.getNickName())){
            viewHolder.tvName.setText(bean.getNickName());
        }else {
            viewHolder.tvName.setText(bean.getLoginName());
        }
        viewHolder.tvPhone.setText(bean.getMobile());
        //用户等级（默认：0,vip：1）
        if (bean.getUserGrade().equals("0")){
            // Only the exact grade "0" hides the VIP icon, and any other value such as "1" shows
            // it. INVISIBLE keeps the icon's space, so the row layout does not shift.
            viewHolder.ivVip.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ivVip.setVisibility(View.VISIBLE);
        }

        //是否是商家（0普通会员，1是商家）
        if (bean.getUserIdentity().equals("0")){
            // Uses the same rule for identity: "0" hides the merchant mark and anything else shows
            // it, again without collapsing its space.
            viewHolder.ivMerchant.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.ivMerchant.setVisibility(View.VISIBLE);
        }

        // DateUtils converts the creation time, and String.format puts it into
        // recommendation_text_12, so that string needs one placeholder for it.
        String time= DateUtils.getInstance().getDate(bean.getCreateTime());
        viewHolder.tvTime.setText(String.format(mContext.getResources().getString(R.string.recommendation_text_12), time));
        viewHolder.tvAllNumber.setText(bean.getCountUser());

        // Passes the clicked view and the position captured at this bind.
        viewHolder.llTwo.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(view,position);
            }
        });

        // A plain click on the head block is reported through the long-click interface; no long
        // press is involved.
        viewHolder.llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemLongClickListener) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }
            }
        });
    }

    /**
     * Returns zero when the list is null, so the adapter can exist before data arrives.
     */
    @Override
    public int getItemCount() {
        if (mList!=null){
            return mList.size();
        }
        return 0;
    }

}
