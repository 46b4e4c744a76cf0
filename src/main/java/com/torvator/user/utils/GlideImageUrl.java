/*
 * Loads remote images into views through Glide, or through Picasso in one method. Each
 * String-taking method builds its URL the same way: a value starting with "http" (which also
 * covers https) is used as is, and anything else is appended to OSSUploadFileUtils.file_root, e.g.
 * "img/a.png" becomes file_root + "img/a.png". Each Glide call that applies options skips the
 * memory cache, and most also skip the disk cache, so each call fetches again. Most Glide calls
 * deliver through a SimpleTarget that sets the drawable on the view by hand.
 */
package com.torvator.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvator.user.threePart.ali_oss.OSSUploadFileUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class GlideImageUrl {

    /**
     * Uses Picasso. RGB_565 takes two bytes per pixel instead of four, NO_CACHE and NO_STORE keep
     * the image out of Picasso's memory cache for both lookup and storage, and noFade shows it
     * without a fade-in. A null urlStr leaves the view untouched.
     */
    public static void UrlGetImageCircle(int placeholder, int error, String urlStr,
                                         ImageView imageView) {
        if(urlStr==null){
            return;
        }
        String url="";
        if(!urlStr.startsWith("http")){
            url=OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }
        Picasso.get()
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .config(Bitmap.Config.RGB_565)
                .transform(new RoundTransform(20))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .noFade()
                .into(imageView);
    }

    /**
     * urlStr must be non-null here, since it is dereferenced without a check. This is the only
     * target in the class that also overrides onLoadStarted and onLoadFailed, which is how the
     * option drawables reach the view.
     */
    public static void UrlGetImage(Context mContext, int placeholder, int error, String urlStr,
                                   final ImageView imageView) {
        String url="";
        if(!urlStr.startsWith("http")){
            url= OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // A SimpleTarget gives Glide no view size, so the image loads at its original size. The
        // placeholder, error and final drawables are applied to the view.
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }
    /**
     * DiskCacheStrategy.RESOURCE keeps the decoded image on disk, so a repeat load can be served
     * from there. Only onResourceReady is overridden, and SimpleTarget's inherited start and
     * failure callbacks do nothing, so the placeholder and error set in the options never appear
     * on the view.
     */
    public static void UrlGetImageCache(Context mContext, int placeholder, int error, String urlStr,
                                        final ImageView imageView) {
        String url="";
        if (urlStr==null){
            return;
        }
        if (!urlStr.startsWith("http")){
            url = OSSUploadFileUtils.file_root +urlStr;
        }else{
            url=urlStr;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).asDrawable().load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * No placeholder or error drawable is set, so on failure the view keeps whatever it showed
     * before.
     */
    public static void UrlGetImageNoErrer(Context mContext,String urlStr,
                                   final ImageView imageView) {
        String url="";
        if(urlStr==null){
            return;
        }
        if(!urlStr.startsWith("http")){
            url=OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * The parameters here put error before placeholder, the reverse of the other loaders, so
     * callers must pass them in that order. The options end with a circular crop.
     */
    public static void UrlGetImageCircleCrop(Context mContext, int error, int placeholder, String urlStr, final ImageView imageView) {
        String url="";
        if(urlStr==null){
            return;
        }
        if(!urlStr.startsWith("http")){
            url=OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .fitCenter()
                .centerCrop()//图片截取
                .circleCrop()//裁剪为圆形
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * FitCenter runs before RoundedCorners in the chain, so the corners, with radius dp, are cut
     * on the already scaled image. override gives the target size of mw by mh. For example, a
     * 4000x3000 source with mw=400 and mh=400 scales by min(0.1, 0.133)=0.1 to 400x300, and
     * FIT_CENTER downsampling lets the decoder read it near that size.
     */
    public static void UrlGetImageCircle(Context mContext, int placeholder, int error, String urlStr, final ImageView imageView, int dp, int mw, int mh) {
        String url="";
        if(urlStr==null){
            return;
        }
        if(!urlStr.startsWith("http")){
            url=OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }
        RequestOptions options =  RequestOptions.bitmapTransform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(dp)))
                .override(mw, mh)
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }


    /**
     * Loads an animated GIF straight into the view, so Glide sizes it from the view and applies
     * its default caching.
     */
    public static void UrlGifImage(Context mContext, String urlStr, ImageView imageView) {
        String url="";
        if(urlStr==null){
            return;
        }
        if(!urlStr.startsWith("http")){
            url=OSSUploadFileUtils.file_root+ urlStr;
        }else{
            url=urlStr;
        }
        Glide.with(mContext).asGif().load(url).into(imageView);
    }
    /**
     * Same, for a GIF given as an Android resource id rather than a URL; a null id is ignored.
     */
    public static void UrlGifImage(Context mContext, Integer urlStr, ImageView imageView) {
        if(urlStr==null){
            return;
        }
        Glide.with(mContext).asGif().load(urlStr).into(imageView);
    }



    /**
     * Same options as UrlGetImage plus a null check. The options hold no corner transformation,
     * and only the final drawable is set on the view.
     */
    public static void UrlFilletedImage(Context mContext, int placeholder, int error, String urlStr,ImageView imageView){
        String url = "";
        if (urlStr == null){
            return ;
        }
        if (!urlStr.startsWith("http")){
            url = OSSUploadFileUtils.file_root +urlStr;
        }else{
            url=urlStr;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });

    }


    /**
     * Sets the loaded drawable as the background of any View rather than as an image source. Disk
     * caching works as in UrlGetImageCache, and a failed load leaves the background unchanged.
     */
    public static void UrlGetView(Context mContext, int placeholder, int error, String urlStr,final View linearLayout){
        String url = "";
        if (urlStr == null){
            return ;
        }
        if (!urlStr.startsWith("http")){
            url = OSSUploadFileUtils.file_root + urlStr;
        }else{
            url = urlStr;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).asDrawable().load(url).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                linearLayout.setBackground(drawable);
            }
        });
    }
}
