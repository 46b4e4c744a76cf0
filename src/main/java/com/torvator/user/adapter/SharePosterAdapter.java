/*
 * Binds share-poster entries into RecyclerView rows, each with a header image, a title, an
 * HTML-formatted text panel and a poster image panel. onBindViewHolder uses the entry's type to
 * pick which panels are visible. It turns the content into styled text through getClickableHtml
 * and setLinkClickable. It loads both images with Glide from a root path joined to the entry's
 * relative path. The copy button puts the shown text on the clipboard, and a tap on the image
 * panel goes to the registered OnItemClickListener with the row position.
 */
package com.torvator.user.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.SWLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.beans.SharePosterBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.torvator.user.utils.ToastUtilsjava;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SharePosterAdapter extends RecyclerView.Adapter<SharePosterAdapter.ViewHolder> {

    /**
     * Entries read by position in onBindViewHolder and counted in getItemCount, which treats null
     * as an empty list.
     */
    private List<SharePosterBeans.ListBean> mList;
    /**
     * Used for the clipboard service and for string and color lookups; image loads use the
     * application-wide context instead.
     */
    private Context mContext;

    public SharePosterAdapter(List<SharePosterBeans.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Optional; taps on the image panel are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_poster_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        SharePosterBeans.ListBean bean = mList.get(position);
        String type = bean.getType();

        // Memory and disk caching are both off, so every bind fetches the header image again; the
        // logo drawable shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.item_share_poster_logo)
                .error(R.drawable.item_share_poster_logo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + bean.getHeadImage()).apply(options).into(holder.roundedImageView);

        // Type 1 shows only the text panel, 2 shows both panels and 3 shows only the image panel;
        // any other value changes neither, so a recycled row keeps the visibility left by the
        // entry it showed before.
        if (type.equals("1")) {
            holder.rl_text.setVisibility(View.VISIBLE);
            holder.rl_iv.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            holder.rl_text.setVisibility(View.VISIBLE);
            holder.rl_iv.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            holder.rl_text.setVisibility(View.GONE);
            holder.rl_iv.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(bean.getTitle());
        String content = bean.getContent();
        // Replaces the two-character sequence backslash plus n, not a real newline, with an HTML
        // line break, and removes paragraph tags so none are rendered; for example "<p>a\\nb</p>"
        // becomes "a<br />b" and shows on two lines.
        content = content.replace("\\n", "<br />");
        content = content.replace("<p>", "");
        content = content.replace("</p>", "");
        holder.type_one_text_tv.setText(getClickableHtml(content));
        // LinkMovementMethod is what routes touches on the text to its clickable spans; without it
        // the links would not respond.
        holder.type_one_text_tv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.type_one_text_tv.setLinkTextColor(mContext.getResources().getColor(R.color.color_527CF2));

        RequestOptions options2 = new RequestOptions()
                .placeholder(R.drawable.item_icon_bg)
                .error(R.drawable.item_icon_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same no-cache settings as the header image, with its own placeholder for the poster.
        Glide.with(MyApplication.mContext).load(OSSUploadFileUtils.file_root + bean.getImage()).apply(options2).into(holder.iv_share);

        holder.type_one_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                String tv = holder.type_one_text_tv.getText().toString();
                // toString drops the spans, so only the visible characters reach the clipboard;
                // setText is the plain-text clipboard call.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv);
                ToastUtilsjava.showSuccessfulBlackToast(mContext.getString(R.string.share_poster_text_9));
            }
        });

        // The position is captured at bind time and passed to the listener unchanged.
        holder.rl_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Looks up each row's views once per inflated layout so binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView roundedImageView;
        TextView tvTitle,type_one_text_tv,type_one_copy;
        RelativeLayout rl_text;
        LinearLayout rl_iv;
        ImageView iv_share;

        ViewHolder(View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.rv_share_poster_logo);
            tvTitle = itemView.findViewById(R.id.item_title);
            rl_text = itemView.findViewById(R.id.rl_text);
            type_one_text_tv = itemView.findViewById(R.id.type_one_text_tv);
            type_one_copy = itemView.findViewById(R.id.type_one_copy);
            rl_iv = itemView.findViewById(R.id.rl_iv);
            iv_share = itemView.findViewById(R.id.iv_share);
        }
    }

    /**
     * Receives taps on a row's image panel, with the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 处理html标签
     */
    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns anchor tags into URLSpan ranges. Each range found across the whole
        // text goes to setLinkClickable, and the builder is returned as the text to display.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Reuses the URLSpan's exact start, end and flags so the added span covers the same
        // characters and reacts to edits the same way.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // A click only logs the link address; the original URLSpan is not removed and stays on the
        // same range.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                SWLog.i("URL-click:" + urlSpan.getURL());
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
