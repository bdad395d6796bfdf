package com.example.a13001.kuolaopicao.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.a13001.kuolaopicao.R;

/**
 * Loads images by URL into ImageViews with Glide, with the app's placeholder pictures.
 */
public class GlideUtils {

    /** Goods pictures and avatars: cropped to the view, goods placeholder. */
    public static void setNetImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.img_default_xinpin)
                .error(R.drawable.img_default_xinpin));
    }

    /** Category pictures: whole picture fitted in the view, banner placeholder. */
    public static void setNetImage2(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.img_default_lunbo)
                .error(R.drawable.img_default_lunbo));
    }

    /** With the caller's options, kept in neither the memory nor the disk cache. */
    public static void setNetImageNoCache(Context context, String url, ImageView imageView, RequestOptions options) {
        RequestOptions noCache = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        load(context, url, imageView, options == null ? noCache : options.clone().apply(noCache));
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
