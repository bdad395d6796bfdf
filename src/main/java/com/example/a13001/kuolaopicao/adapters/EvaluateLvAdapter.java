/*
 * Binds review beans into rows, reusing recycled rows through a tagged holder. Each bind sets
 * every text field and turns the numeric level into a five-symbol star string. It shows or hides
 * the specification line and rebuilds the picture strip from scratch. Every view state is set on
 * every bind, including the visibilities, so a recycled row carries nothing over from the review
 * it showed before.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.EvaluateList;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The reviews of a goods: reviewer, date, stars, text, the reviewed specification and the review's
 * pictures.
 */
public class EvaluateLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; null shows as an empty list through getCount.
     */
    private List<EvaluateList.ListBean> mList;

    public EvaluateLvAdapter(Context context, List<EvaluateList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluateList.ListBean bean = mList.get(position);
        holder.tvName.setText(bean.getMemberName() != null ? bean.getMemberName() : "");
        holder.tvDate.setText(bean.getCommentTime() != null ? bean.getCommentTime() : "");
        // Clamps the level into 0..5, so out-of-range values still give exactly five symbols, e.g.
        // 7 counts as 5 and -1 as 0.
        int level = Math.max(0, Math.min(5, bean.getCommentLevel()));
        StringBuilder stars = new StringBuilder();
        // Filled stars up to the level and hollow ones after, e.g. level 3 gives "★★★☆☆".
        for (int i = 0; i < 5; i++) {
            stars.append(i < level ? "★" : "☆");
        }
        holder.tvLevel.setText(stars.toString());
        holder.tvContent.setText(bean.getCommentContent() != null ? bean.getCommentContent() : "");
        // Shown only for a non-empty specification. Otherwise it is hidden, so a recycled row
        // neither keeps the previous text nor leaves a blank line.
        if (!TextUtils.isEmpty(bean.getCommodityProperty())) {
            holder.tvProperty.setVisibility(View.VISIBLE);
            holder.tvProperty.setText(bean.getCommodityProperty());
        } else {
            holder.tvProperty.setVisibility(View.GONE);
        }
        // Pictures are "|"-separated paths, e.g. "//x/a.jpg|//x/b.jpg|"; empty pieces are skipped.
        holder.llImages.removeAllViews();
        // The strip was emptied just above because a recycled row still holds the previous
        // review's pictures. With no picture string it stays empty.
        if (!TextUtils.isEmpty(bean.getCommentImages())) {
            // Picture size and gap are given in dp and converted to pixels for this screen, e.g.
            // at density 2.0 the 72dp becomes 144px and the 6dp becomes 12px.
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
            // Pattern.quote is needed because split takes a regex, and a bare "|" would match the
            // empty string and split between every character.
            for (String path : bean.getCommentImages().split(Pattern.quote("|"))) {
                // Skips blank pieces, such as the empty one after a trailing separator.
                if (TextUtils.isEmpty(path.trim())) {
                    continue;
                }
                // A new ImageView for each picture on each bind; these views are not recycled.
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Right margin only, so the pictures sit side by side with a gap after each.
                params.setMargins(0, 0, margin, 0);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The path is trimmed before "http:" is prefixed, so surrounding spaces do not end
                // up in the URL.
                GlideUtils.setNetImage(mContext, "http:" + path.trim(), imageView);
                holder.llImages.addView(imageView);
            }
        }
        // Visibility follows the number of pictures actually added, so a string of only separators
        // or blanks hides the strip.
        holder.hsvImages.setVisibility(holder.llImages.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Caches the row's five text views, the scroll container and the picture strip inside it.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvDate;
        TextView tvLevel;
        TextView tvContent;
        TextView tvProperty;
        HorizontalScrollView hsvImages;
        LinearLayout llImages;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_evaluatelv_name);
            tvDate = view.findViewById(R.id.tv_evaluatelv_date);
            tvLevel = view.findViewById(R.id.tv_evaluatelv_level);
            tvContent = view.findViewById(R.id.tv_evaluatelv_content);
            tvProperty = view.findViewById(R.id.tv_evaluatelv_property);
            hsvImages = view.findViewById(R.id.hsv_evaluatelv_images);
            llImages = view.findViewById(R.id.ll_evaluatelv_images);
        }
    }
}
