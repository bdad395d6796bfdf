/*
 * Builds three intro pages from the parallel TITLES, TEXTS and COLORS arrays and shows them in a
 * ViewPager. The adapter hands out the same prebuilt views, adding and removing them from the
 * pager as it pages. Only the last page gets a visible start button. That button records that the
 * intro was seen, opens MainActivity and closes this screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown by SplashActivity while "first_open" is "true". The last page's button stores
 * "first_open" = "false" and opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    /**
     * TITLES, TEXTS and COLORS are read by the same index and the loop runs over TITLES.length, so
     * all three arrays must have the same length.
     */
    private static final String[] TITLES = {"欢迎来到", "下单便捷", "会员专享"};
    private static final String[] TEXTS = {"精选好货，一站购齐", "加入购物车，一键结算，物流进度随时查看", "每日签到领积分，积分兑换好礼，优惠券天天领"};
    private static final int[] COLORS = {R.color.colorPrimary, R.color.a2b2a29, R.color.a6d};
    private List<View> mPages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initPages();
    }

    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TITLES.length; i++) {
            // Inflating against vpGuide without attaching gives the page the pager's layout
            // params. The adapter attaches it later.
            View page = inflater.inflate(R.layout.item_guide_page, vpGuide, false);
            page.setBackgroundResource(COLORS[i]);
            TextView tvTitle = page.findViewById(R.id.tv_guide_title);
            TextView tvText = page.findViewById(R.id.tv_guide_text);
            // Only the first page appends the app name from resources to its title.
            tvTitle.setText(i == 0 ? TITLES[i] + getString(R.string.app_name) : TITLES[i]);
            tvText.setText(TEXTS[i]);
            // With three titles this is index 2. Adding a title moves the button to the new last
            // page.
            if (i == TITLES.length - 1) {
                //最后一页: 立即体验
                TextView tvStart = page.findViewById(R.id.tv_guide_start);
                tvStart.setVisibility(View.VISIBLE);
                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored as the string "false", not a boolean.
                        SPUtils.put("first_open", "false");
                        startActivity(new Intent(GuideActivity.this, MainActivity.class).putExtra("type", "guid"));
                        // finish() removes the guide from the back stack, so Back from the main
                        // screen does not return here.
                        finish();
                    }
                });
            }
            mPages.add(page);
        }
        // Pages are built once and reused. isViewFromObject compares by identity because
        // instantiateItem returns the page view itself as its key.
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // addView fails for a view that still has a parent, so this relies on destroyItem
                // having removed the page before it is instantiated again.
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
