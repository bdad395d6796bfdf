/* Stand-in for the smarttop address selector's AddressSelector (com.smarttop.library): a view
 * where the user picks province, city, county and street in turn from the AddressDictManager
 * dictionary. A row of tabs shows each picked level (and "请选择" for the current one, under an
 * indicator line); tapping a tab goes back to that level. Picking the last level calls the
 * OnAddressSelectedListener; the close button calls the OnDialogCloseListener. The colour setters
 * take colour resource ids. */
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its whole view in code, with a fixed indicator line under each tab that only takes a
 * colour while that tab is current, unlike the library, which inflates a layout and animates one
 * indicator sliding between tabs.
 */
public class AddressSelector {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;

    private final Context mContext;
    private final AddressDictManager mDict = new AddressDictManager();
    private final LinearLayout mView;
    private final TextView[] mTabs = new TextView[4];
    private final View[] mIndicators = new View[4];
    private final TextView mClose;
    private final ItemAdapter mAdapter = new ItemAdapter();

    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;
    private float mTextSize = 14;
    private int mIndicatorColor = Color.parseColor("#ee7d46");
    private int mSelectedColor = Color.parseColor("#ee7d46");
    private int mUnSelectedColor = Color.parseColor("#333333");

    private int mLevel = PROVINCE;
    private final List<Province> mProvinces;
    private List<City> mCities = new ArrayList<>();
    private List<County> mCounties = new ArrayList<>();
    private List<Street> mStreets = new ArrayList<>();
    private Province mProvince;
    private City mCity;
    private County mCounty;
    private Street mStreet;

    public AddressSelector(Context context) {
        mContext = context;
        mProvinces = mDict.getProvinceList();

        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mTabs.length; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            mTabs[i] = new TextView(context);
            mTabs[i].setPadding(dp(12), dp(12), dp(12), dp(10));
            mTabs[i].setSingleLine(true);
            final int level = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLevel = level;
                    refresh();
                }
            });
            mIndicators[i] = new View(context);
            column.addView(mTabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(mIndicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabs.addView(column);
        }
        top.addView(tabs, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mClose = new TextView(context);
        mClose.setText("×");
        mClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mClose.setTextColor(Color.parseColor("#999999"));
        mClose.setGravity(Gravity.CENTER);
        mClose.setPadding(dp(16), 0, dp(16), 0);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.dialogclose();
                }
            }
        });
        top.addView(mClose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mView.addView(top);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#e1e1e1"));
        mView.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView list = new ListView(context);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        mView.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        refresh();
    }

    public View getView() {
        return mView;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextSize = size;
        refresh();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        mIndicatorColor = ContextCompat.getColor(mContext, colorRes);
        refresh();
    }

    public void setTextSelectedColor(int colorRes) {
        mSelectedColor = ContextCompat.getColor(mContext, colorRes);
        refresh();
    }

    public void setTextUnSelectedColor(int colorRes) {
        mUnSelectedColor = ContextCompat.getColor(mContext, colorRes);
        refresh();
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    /** Takes the tapped entry of the current level and moves on to the next level, if any. */
    private void pick(int position) {
        boolean last = false;
        switch (mLevel) {
            case PROVINCE:
                mProvince = mProvinces.get(position);
                mCity = null;
                mCounty = null;
                mStreet = null;
                mCities = mDict.getCityList(mProvince.code);
                last = mCities.isEmpty();
                break;
            case CITY:
                mCity = mCities.get(position);
                mCounty = null;
                mStreet = null;
                mCounties = mDict.getCountyList(mCity.code);
                last = mCounties.isEmpty();
                break;
            case COUNTY:
                mCounty = mCounties.get(position);
                mStreet = null;
                mStreets = mDict.getStreetList(mCounty.code);
                last = mStreets.isEmpty();
                break;
            default:
                mStreet = mStreets.get(position);
                last = true;
                break;
        }
        if (!last) {
            mLevel++;
        }
        refresh();
        if (last && mListener != null) {
            mListener.onAddressSelected(mProvince, mCity, mCounty, mStreet);
        }
    }

    private String pickedName(int level) {
        switch (level) {
            case PROVINCE:
                return mProvince == null ? null : mProvince.name;
            case CITY:
                return mCity == null ? null : mCity.name;
            case COUNTY:
                return mCounty == null ? null : mCounty.name;
            default:
                return mStreet == null ? null : mStreet.name;
        }
    }

    private void refresh() {
        for (int i = 0; i < mTabs.length; i++) {
            String name = pickedName(i);
            mTabs[i].setVisibility(i <= mLevel ? View.VISIBLE : View.GONE);
            mIndicators[i].setVisibility(i <= mLevel ? View.VISIBLE : View.GONE);
            mTabs[i].setText(name == null ? "请选择" : name);
            mTabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            mTabs[i].setTextColor(i == mLevel ? mSelectedColor : mUnSelectedColor);
            mIndicators[i].setBackgroundColor(i == mLevel ? mIndicatorColor : Color.TRANSPARENT);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Entries of the current level; the one picked before shows in the selected colour. */
    private class ItemAdapter extends BaseAdapter {

        private List<?> items() {
            switch (mLevel) {
                case PROVINCE:
                    return mProvinces;
                case CITY:
                    return mCities;
                case COUNTY:
                    return mCounties;
                default:
                    return mStreets;
            }
        }

        @Override
        public int getCount() {
            return items().size();
        }

        @Override
        public Object getItem(int position) {
            return items().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private String name(int position) {
            switch (mLevel) {
                case PROVINCE:
                    return mProvinces.get(position).name;
                case CITY:
                    return mCities.get(position).name;
                case COUNTY:
                    return mCounties.get(position).name;
                default:
                    return mStreets.get(position).name;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(mContext);
                view.setPadding(dp(16), dp(12), dp(16), dp(12));
            }
            String name = name(position);
            view.setText(name);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            view.setTextColor(name.equals(pickedName(mLevel)) ? mSelectedColor : mUnSelectedColor);
            return view;
        }
    }
}
