/*
 * Shows a news list under a banner header, getting both through InformationPredenter and appending
 * results as they arrive. onCreate binds views; initData then starts the presenter, attaches the
 * anonymous InformationView callback, asks for banner pictures and the first news page, and sets
 * up search, while setRefresh adds pull-down refresh and pull-up paging. The search box, refresh
 * and paging share pageindex, keyword and mList. A new search or a refresh empties mList and
 * restarts at page 1, while paging bumps the page and lets onSuccess append the next batch.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.ImfromationLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.mvpview.InformationView;
import com.example.a13001.kuolaopicao.presenter.InformationPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包著资讯的activity
 */

public class InformationActivity extends BaseActivity {
    private static final String TAG = "InformationActivity";
    @BindView(R.id.lv_information)
    ListView lvInformation;
    @BindView(R.id.editText)
    EditText editText;
    private News mNews;
    private List<News.ListBean> mList;
    private ImfromationLvAdapter mAdaper;
    private ConvenientBanner mConvenBanner;
    private List<String> mListBanner = new ArrayList<>();
    @BindView(R.id.srfl_information)
    SmartRefreshLayout srflInformation;
    /**
     * Page to request next; 1 is the first page, and both a new search and a refresh reset it to
     * 1.
     */
    private int pageindex = 1;
    /**
     * Current search text, empty until the user searches; refresh and paging reuse it so they stay
     * within the last search.
     */
    String keyword = "";
    InformationPredenter informationPredenter = new InformationPredenter(this);
    InformationView informationView = new InformationView() {
        @Override
        public void onSuccessBanner(Banner banner) {
            // A status above zero means success; otherwise the server's message is shown as a
            // toast.
            if (banner.getStatus() > 0) {

                //加载轮播图
                for (int i = 0; i < banner.getFragmentPictureList().size(); i++) {
                    mListBanner.add("http:" + banner.getFragmentPictureList().get(i).getFragmentPicture());
                }
                Log.e(TAG, "onSuccessBanner: " + mListBanner.toString());
                MyUtils.setConvenientBannerNetWork(mConvenBanner, mListBanner);
            } else {
                Toast.makeText(InformationActivity.this, "" + banner.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(News news) {
            if (news.getStatus() > 0) {


                // Appends rather than replaces, which is how paging grows the list; callers clear
                // mList first when a fresh page 1 is wanted.
                mList.addAll(news.getList());
                mAdaper.notifyDataSetChanged();

            } else {
                Toast.makeText(InformationActivity.this, "" + news.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String text) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initData();
        setRefresh();

    }

    private void initData() {
        informationPredenter.onCreate();
        // The view is attached before the requests below so their results have a callback to
        // reach.
        informationPredenter.attachView(informationView);
        informationPredenter.getBannerList(AppConstants.COMPANY_ID, "sjsybanner");


        // Inflated against the ListView without attaching, so it gets list layout params; it is
        // added as a header before setAdapter is called.
        View headerView = LayoutInflater.from(this).inflate(R.layout.include_headerview_banner, lvInformation, false);
        mConvenBanner = (ConvenientBanner) headerView.findViewById(R.id.cb_homepage);
        lvInformation.addHeaderView(headerView);

        //显示新闻的列表框
        mList = new ArrayList<>();
        mAdaper = new ImfromationLvAdapter(InformationActivity.this, mList);

        informationPredenter.getSearchNews(AppConstants.COMPANY_ID, AppConstants.News_ID, keyword, AppConstants.PAGE_SIZE, pageindex);
        lvInformation.setAdapter(mAdaper);
        // Makes the keyboard offer a search action, which the listener below checks for.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索操作
                    keyword = editText.getText().toString().trim();
                    // A new keyword starts over at page 1 with an emptied list, so rows from the
                    // old search are not mixed in.
                    pageindex = 1;
                    if (mList != null) {
                        mList.clear();
                        mAdaper.notifyDataSetChanged();
                    }
                    informationPredenter.getSearchNews(AppConstants.COMPANY_ID, AppConstants.News_ID, keyword, AppConstants.PAGE_SIZE, pageindex);
                    // Returning true marks the search action as handled; any other action returns
                    // false and gets the default handling.
                    return true;

                }
                return false;
            }
        });
    }

    private void setRefresh() {
        srflInformation.setRefreshHeader(new ClassicsHeader(this));
        srflInformation.setRefreshFooter(new ClassicsFooter(this));
        srflInformation.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                if (mList != null) {
                    mList.clear();
                    mAdaper.notifyDataSetChanged();
                }

                informationPredenter.getSearchNews(AppConstants.COMPANY_ID, AppConstants.News_ID, keyword, AppConstants.PAGE_SIZE, pageindex);

                // Closes the refresh animation after 2000 ms without waiting for the reply.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflInformation.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page, for example from 1 to 2, keeping the current keyword;
                // onSuccess appends that page below the rows already shown.
                pageindex++;
                informationPredenter.getSearchNews(AppConstants.COMPANY_ID, AppConstants.News_ID, keyword, AppConstants.PAGE_SIZE, pageindex);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
}
