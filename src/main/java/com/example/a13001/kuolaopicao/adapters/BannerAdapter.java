package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.a13001.kuolaopicao.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The picture pager of the goods detail screens. Its entries are the server's scheme-relative
 * paths ("//host/path"): a ".mp4" entry becomes a video player (thumbnail: the first picture),
 * every other entry a picture.
 */
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the entries and redraws the pager.
     */
    public void update(List<String> urls) {
        mList.clear();
        if (urls != null) {
            mList.addAll(urls);
        }
        notifyDataSetChanged();
    }

    /**
     * Stops and releases the video player, e.g. when its page is left or the screen closes.
     */
    public void setVideoDestory() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String path = mList.get(position);
        View page;
        if (path.contains(".mp4")) {
            JzvdStd jzvdStd = new JzvdStd(mContext);
            jzvdStd.setUp("http:" + path, "");
            String thumb = firstPicture();
            if (thumb != null) {
                GlideUtils.setNetImage(mContext, "http:" + thumb, jzvdStd.thumbImageView);
            }
            page = jzvdStd;
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.setNetImage(mContext, "http:" + path, imageView);
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after update().
        return POSITION_NONE;
    }

    private String firstPicture() {
        for (String path : mList) {
            if (!path.contains(".mp4")) {
                return path;
            }
        }
        return null;
    }
}
