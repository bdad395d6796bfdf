/*
 * Shows a two-column grid of goods loaded page by page from the company's content list endpoint,
 * plus a right-hand drawer of filter tags loaded once through DataManager. The sort tabs, the
 * search box, pull-to-refresh, the drawer's confirm and reset buttons, and onResume all follow one
 * pattern: change one or more query fields, clear mList, set pageIndex back to 1 and call
 * getGoodList. The callback of getGoodList appends the returned page. Load-more instead raises
 * pageIndex and appends. The query string is rebuilt from these fields on every call, so the
 * fields are the state the handlers share with the request. onCreate creates mList and mAdapter
 * before onResume first runs, and getGoodList's callback relies on both.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.example.a13001.kuolaopicao.ItemDecoration.SpaceItemDecoration;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.View.RightSideslipLay;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.Filterparentfiledadapter;
import com.example.a13001.kuolaopicao.adapters.GoodsListRvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.ContentFilter;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Tag selections in the drawer change nothing on their own; the query fields only pick them up
 * when the confirm button is pressed.
 */
public class GoodsListActivity extends BaseActivity {
    private static final String TAG = "GoodsListActivity";

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mlv_rightslide)
    MyListView mlvRightslide;
    @BindView(R.id.nav_view)
    LinearLayout navView;
    @BindView(R.id.imageView_msg)
    ImageView imageViewMsg;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.ll_goodslist_synthesize)
    LinearLayout llGoodslistSynthesize;
    @BindView(R.id.tv_goodslist_synthesize)
    TextView tvGoodslistSynthesize;
    @BindView(R.id.iv_goodslist_synthesize)
    ImageView ivGoodslistSynthesize;
    @BindView(R.id.ll_goodslist_salesvolume)
    LinearLayout llGoodslistSalesvolume;
    @BindView(R.id.tv_goodslist_salesvolume)
    TextView tvGoodslistSalesvolume;
    @BindView(R.id.iv_goodslist_salesvolume)
    ImageView ivGoodslistSalesvolume;
    @BindView(R.id.ll_goodslist_price)
    LinearLayout llGoodslistPrice;
    @BindView(R.id.tv_goodslist_price)
    TextView tvGoodslistPrice;
    @BindView(R.id.iv_goodslist_price)
    ImageView ivGoodslistPrice;
    @BindView(R.id.ll_goodslist_filter)
    LinearLayout llGoodslistFilter;
    @BindView(R.id.tv_goodslist_filter)
    TextView tvGoodslistFilter;
    @BindView(R.id.iv_goodslist_filter)
    ImageView ivGoodslistFilter;
    @BindView(R.id.rv_goodlist)
    RecyclerView rvGoodlist;
    @BindView(R.id.refresh_goodlist)
    SmartRefreshLayout refreshGoodlist;
    @BindView(R.id.select_brand_back_im)
    ImageView selectBrandBackIm;
    @BindView(R.id.item_selectGv_class)
    TagFlowLayout itemSelectGvClass;
    @BindView(R.id.item_selectGv_special)
    TagFlowLayout itemSelectGvSpecial;
    @BindView(R.id.tv_filter_price)
    TextView tvFilterPrice;
    @BindView(R.id.item_selectGv_price)
    TagFlowLayout itemSelectGvPrice;
    @BindView(R.id.item_selectGv_attribute)
    TagFlowLayout itemSelectGvAttribute;
    @BindView(R.id.tv_filter_class)
    TextView tvFilterClass;
    @BindView(R.id.tv_filter_special)
    TextView tvFilterSpecial;
    @BindView(R.id.tv_filter_attribute)
    TextView tvFilterAttribute;
    @BindView(R.id.fram_ok_but)
    Button framOkBut;
    @BindView(R.id.fram_reset_but)
    Button framResetBut;
    @BindView(R.id.select_frame_lay)
    LinearLayout selectFrameLay;
    @BindView(R.id.topbar_lay)
    RelativeLayout topbarLay;
    private RightSideslipLay menuHeaderView;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the value delivered by onNext; onCompleted reads it to build the drawer, so it is only
     * meaningful after the filter request has emitted.
     */
    private ContentFilter mContentFilter;
    private DataManager manager;

    /**
     * Backing lists for the four tag groups. Confirm gets back a selected position from each
     * TagFlowLayout and looks it up in the matching list, so each list must stay in the same order
     * as the adapter built over it.
     */
    private List<ContentFilter.ClassDataBean> mListClass;
    private List<ContentFilter.SpecialDataBean> mListSpecial;
    private List<ContentFilter.PriceDataBean> mListPrice;
    private List<ContentFilter.AttributeDataBean> mListAttribute;
    /**
     * Shared with mAdapterFiled, so it is filled in place and followed by notifyDataSetChanged
     * rather than being replaced.
     */
    private List<ContentFilter.FieldsDataBean> mListFiled;

    /**
     * Shared with mAdapter and with the item click handler, which indexes it by adapter position;
     * clearing or appending must always go through this same instance.
     */
    private List<GoodsList.ListBean> mList;
    private Filterparentfiledadapter mAdapterFiled;
    private GoodsListRvAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private PopupWindow popWnd;
    private ZProgressHUD zProgressHUD;
    /**
     * One-based page number, sent with pagesize 20. Page 1 follows a cleared list; higher values
     * append to what is already shown.
     */
    private int pageIndex = 1;
    private String elite = "";
    private String hot = "";//热门
    private String xinpin = "";//新品
    private String cuxiao = "";
    private String specialid = "";
    private String price1 = "";
    private String price2 = "";
    private String keyword = "";
    private String excludeid = "";
    /**
     * Sort code added to the query. It is empty for the synthesize tab, "6" for sales volume, and
     * "3" or "4" for price, depending on flagPrice.
     */
    private String order = "";
    /**
     * Class filter in the query. It starts as the intent's id ("0" when the extra is absent),
     * becomes a tag label or empty after confirm, and returns to the intent value on reset.
     */
    private String classId;
    private String mBaseUrl;
    private boolean flagXiaoLiang = true;
    /**
     * Decides which price order the next tap on the price tab sends. It flips after every such tap
     * and other tabs never reset it, so price taps alternate 3, 4, 3 for the life of the activity.
     */
    private boolean flagPrice = true;
    /**
     * Price range fragment: "&" plus the selected price tag's where text, or empty.
     */
    private String url = "";
    /**
     * Attribute fragment such as "&elite=1". It is set from intent extras in onCreate and replaced
     * by the selected attribute tag on confirm.
     */
    private String url1 = "";
    private String searchword = "";
    /**
     * Kept so that reset can put classId back to what the launching intent asked for.
     */
    private int intClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        ivSearchBack.setVisibility(View.VISIBLE);
        imageViewMsg.setVisibility(View.GONE);
        //设置数据源
        // The synthesize tab starts highlighted; onResume asks for the first page.
        tvGoodslistSynthesize.setTextColor(getResources().getColor(R.color.dac583));
        ivGoodslistSynthesize.setImageResource(R.drawable.arrow_down);
        // The elite, xinpin and cuxiao extras each overwrite url1, so when more than one is
        // present the last one checked wins. For example, elite and cuxiao together give url1 =
        // "&cuxiao=1".
        if (getIntent() != null) {
            // A missing id gives 0, so the first query then carries classid=0.
            intClassId = getIntent().getIntExtra("id", 0);
            classId = String.valueOf(intClassId);
            elite = getIntent().getStringExtra("elite");
            if (!TextUtils.isEmpty(elite)) {
                url1 = "&elite=1";
            }
            xinpin = getIntent().getStringExtra("xinpin");
            if (!TextUtils.isEmpty(xinpin)) {
                url1 = "&xinpin=1";
            }
            cuxiao = getIntent().getStringExtra("cuxiao");
            if (!TextUtils.isEmpty(cuxiao)) {
                url1 = "&cuxiao=1";
            }
            // A search word from the launching screen both fills the search box and becomes the
            // keyword of the first query.
            searchword = getIntent().getStringExtra("searchword");
            if (!TextUtils.isEmpty(searchword)) {
                keyword = searchword;
                editText.setText(keyword);
            } else {
                keyword = "";
            }
            String specialidExtra = getIntent().getStringExtra("specialid");
            if (!TextUtils.isEmpty(specialidExtra)){
                specialid = specialidExtra;
            }else {
                specialid ="";
            }
        }
        // initView sets up the grid and the refresh layout; initData creates the lists and
        // adapters and starts the filter request. Both rely on the views bound above.
        initView();
        initData();
    }

    /**
     * Builds the list request from the current query fields. When the response status is 1, it
     * appends that page to mList. Nothing is cleared here, so a caller that wants a fresh list
     * must clear mList and set pageIndex to 1 first.
     */
    private void getGoodList() {
        Log.e(TAG, "getGoodList: " + classId);
        mBaseUrl = MyUtils.getMetaValue(this, "companyURL");
        Log.e(TAG, "getGoodList: " + mBaseUrl + "/api/json/content/content.ashx?action=list&companyid=536&channelid=105&classid=" + classId + "&order=" + order + "&specialid=" + specialid + "&keyword=" + keyword + "&excludeid=" + excludeid + url + url1);
        mBaseUrl = MyUtils.getMetaValue(this, "companyURL");
        OkHttpUtils
                .get()
                .url(mBaseUrl + "/api/json/content/content.ashx?action=list&companyid=536&channelid=105&classid=" + classId + "&order=" + order + "&specialid=" + specialid + "&keyword=" + Uri.encode(keyword) + "&excludeid=" + excludeid + url + url1 + "&pagesize=20&pageindex=" + pageIndex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only closes the progress HUD in its failure state.
                        // mList is left as it was, so the pages already shown stay visible.
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: aaa" + response.toString());
                        zProgressHUD.dismiss();
                        // Any status other than 1 is ignored without a message, which leaves the
                        // grid unchanged.
                        GoodsList goodsList = new Gson().fromJson(response, GoodsList.class);
                        if (1 == goodsList.getStatus()) {
                            // The page is appended rather than replacing the list, which is what
                            // lets load-more grow the grid page by page.
                            mList.addAll(goodsList.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    /**
     * Requests the filter definitions on an IO thread and builds the drawer on the main thread.
     * onNext only stores the result; the views are built in onCompleted. RxJava does not call
     * onCompleted after onError, so a failed request leaves the drawer sections as the layout
     * defines them.
     */
    private void getAttributeList() {
        Log.e(TAG, "getGoodList: " + classId);
        // The subscription is added to mCompositeSubscription so that onDestroy can unsubscribe it
        // and keep this callback from touching views after the activity is gone.
        mCompositeSubscription.add(
                manager.getFilterList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "1", "默认|default,上架|time,价格|price,销量|sales,评价|comment,点击|hits", "1", "0", "商品分类", "1", "专题分类", "1", "1", "价格区间", "0-100,100-500,500-2000,2000-5000,5000-10000,10000-20000,20000-50000,50000以上", "1", "内容属性", "推荐|elite,热门|hot,新品|xinpin,促销|cuxiao")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ContentFilter>() {
                            @Override
                            public void onCompleted() {

                                Log.e(TAG, "onCompleted: " + mContentFilter.toString());
                                // With status 1, each of the five sections is filled when its data
                                // is non-null and hidden when it is null. Any other status only
                                // shows the server's message.
                                if (1 == mContentFilter.getStatus()) {
//                                    添加分类
                                    if (mContentFilter.getClassData() != null){
                                        tvFilterClass.setVisibility(View.VISIBLE);
                                        itemSelectGvClass.setVisibility(View.VISIBLE);
                                        // The list the TagAdapter wraps is filled before the
                                        // adapter is created over it, so the first layout already
                                        // shows every tag.
                                        mListClass.addAll(mContentFilter.getClassData());
                                        itemSelectGvClass.setAdapter(new TagAdapter<ContentFilter.ClassDataBean>(mListClass) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, ContentFilter.ClassDataBean TagBean) {
                                                TextView mTv = (TextView) LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.tv_filter, itemSelectGvClass, false);
                                                mTv.setText(TagBean.getName());
                                                return mTv;
                                            }
                                        });
                                        Log.e(TAG, "onCompleteddddd: "+ classId);
                                        Log.e(TAG, "onCompleteddddd1: "+ mListClass.get(0).getLabel());
                                         // Clicking a child selects that tag the way a tap would.
                                         // The first tag is clicked before the loop so that a tag
                                         // is selected even when no label equals classId. A
                                         // matching label then clicks its own tag, so a screen
                                         // opened with a class id starts with that class chosen.
                                         itemSelectGvClass.getChildAt(0).performClick();
                                        for (int i = 0; i < mListClass.size(); i++) {
                                            // classId is compared with each tag's label, the same
                                            // value that confirm later copies back into classId.
                                            // Labels and class ids are therefore expected to share
                                            // one format.
                                            if (classId.equals(mListClass.get(i).getLabel())){
                                               itemSelectGvClass.getChildAt(i).performClick();
                                            }
                                        }
                                        //添加标题
                                        tvFilterClass.setText(mContentFilter.getClasstitle() != null ? mContentFilter.getClasstitle() : "");

                                    }else {
                                        tvFilterClass.setVisibility(View.GONE);
                                        itemSelectGvClass.setVisibility(View.GONE);

                                    }
//                                    添加专题
                                    if (mContentFilter.getSpecialData() != null) {
                                        tvFilterSpecial.setVisibility(View.VISIBLE);
                                        itemSelectGvSpecial.setVisibility(View.VISIBLE);
                                        mListSpecial.addAll(mContentFilter.getSpecialData());
                                        itemSelectGvSpecial.setAdapter(new TagAdapter<ContentFilter.SpecialDataBean>(mListSpecial) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, ContentFilter.SpecialDataBean TagBean) {
                                                TextView mTv = (TextView) LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.tv_filter, itemSelectGvSpecial, false);
                                                mTv.setText(TagBean.getName());
                                                return mTv;
                                            }
                                        });
                                        // The special, price and attribute groups start with their
                                        // first tag selected. Confirm then reads that tag as the
                                        // group's choice unless the user picks another.
                                        itemSelectGvSpecial.getChildAt(0).performClick();
                                        //添加标题
                                        tvFilterSpecial.setText(mContentFilter.getSpecialtitle() != null ? mContentFilter.getSpecialtitle() : "");
                                    }else {
                                        tvFilterSpecial.setVisibility(View.GONE);
                                        itemSelectGvSpecial.setVisibility(View.GONE);
                                    }
                                    //价格
                                    if (mContentFilter.getPriceData() != null){
                                        tvFilterPrice.setVisibility(View.VISIBLE);
                                        itemSelectGvPrice.setVisibility(View.VISIBLE);
                                        mListPrice.addAll(mContentFilter.getPriceData());
                                        itemSelectGvPrice.setAdapter(new TagAdapter<ContentFilter.PriceDataBean>(mListPrice) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, ContentFilter.PriceDataBean TagBean) {
                                                TextView mTv = (TextView) LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.tv_filter, itemSelectGvPrice, false);
                                                mTv.setText(TagBean.getName());
                                                return mTv;
                                            }
                                        });
                                        itemSelectGvPrice.getChildAt(0).performClick();
                                        //添加标题
                                        tvFilterPrice.setText(mContentFilter.getPricetitle() != null ? mContentFilter.getPricetitle() : "");
                                    }else {
                                        tvFilterPrice.setVisibility(View.GONE);
                                        itemSelectGvPrice.setVisibility(View.GONE);
                                    }
                                    //添加内容属性
                                    if (mContentFilter.getAttributeData() != null) {
                                        tvFilterAttribute.setVisibility(View.VISIBLE);
                                        itemSelectGvAttribute.setVisibility(View.VISIBLE);
                                        mListAttribute.addAll(mContentFilter.getAttributeData());
                                        itemSelectGvAttribute.setAdapter(new TagAdapter<ContentFilter.AttributeDataBean>(mListAttribute) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, ContentFilter.AttributeDataBean TagBean) {
                                                TextView mTv = (TextView) LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.tv_filter, itemSelectGvAttribute, false);
                                                mTv.setText(TagBean.getName());
                                                return mTv;
                                            }
                                        });
                                        itemSelectGvAttribute.getChildAt(0).performClick();
                                        //添加标题
                                        tvFilterAttribute.setText(mContentFilter.getAttributetitle() != null ? mContentFilter.getAttributetitle() : "");
                                    }else {
                                        tvFilterAttribute.setVisibility(View.GONE);
                                        itemSelectGvAttribute.setVisibility(View.GONE);
                                    }
                                    //添加字段
                                    if (mContentFilter.getFieldsData() != null) {
                                        mlvRightslide.setVisibility(View.VISIBLE);
                                        mListFiled.addAll(mContentFilter.getFieldsData());
                                        mAdapterFiled.notifyDataSetChanged();
                                    }else {
                                        mlvRightslide.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Concatenating with "" turns a null message into the text
                                    // "null" instead of passing null to makeText.
                                    Toast.makeText(GoodsListActivity.this, "" + mContentFilter.getReturnMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; the drawer sections keep the visibility
                                // the layout gives them.
                                Log.e(TAG, "onError: " + e.toString());
                            }

                            @Override
                            public void onNext(ContentFilter contentFilter) {
                                Log.e(TAG, "onNext:11 " + contentFilter.toString());
                                // Stored for onCompleted. If more than one value arrived,
                                // onCompleted would use the last one delivered.
                                mContentFilter = contentFilter;
                            }
                        })
        );
    }

    /**
     * Runs after onCreate and again each time the activity returns to the front. Coming back from
     * a goods detail screen therefore reloads page 1 with the current filters and sort. A new HUD
     * is created on each call, and the callbacks in getGoodList are what dismiss it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        zProgressHUD = new ZProgressHUD(GoodsListActivity.this);
        zProgressHUD.show();
        if (mList != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        getGoodList();
    }

    /**
     * Creates the data holders before the first onResume, wires the item click, starts the filter
     * request and configures the search box.
     */
    private void initData() {
        manager = new DataManager(this);
        mCompositeSubscription = new CompositeSubscription();
        mList = new ArrayList<>();
        mAdapter = new GoodsListRvAdapter(this, mList);
        rvGoodlist.setAdapter(mAdapter);
        // Opens the detail screen for the tapped item. position indexes mList, the same list the
        // adapter draws, so the tapped cell and the id sent always match.
        mAdapter.setOnItemClickListener(new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(GoodsListActivity.this, NewGoodsDetailActivity.class);
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("type","a");
                startActivity(intent);
            }
        });
        mListClass = new ArrayList<>();
        //专题
        mListSpecial = new ArrayList<>();
        //价钱
        mListPrice = new ArrayList<>();
        mListAttribute = new ArrayList<>();
        mListFiled = new ArrayList<>();
        //自定义 ListView
        mAdapterFiled = new Filterparentfiledadapter(this, mListFiled);
        mlvRightslide.setAdapter(mAdapterFiled);
        // Called only after the five tag lists and the field adapter exist, because onCompleted
        // adds to all of them.
        getAttributeList();

        //点击搜索框才显示光标
        editText.setCursorVisible(false);
        // The cursor stays hidden until the box is tapped, so the field does not look active when
        // the screen opens.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setCursorVisible(true);
            }
        });
        //设置搜索
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
//键盘搜索事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. Returning false for any
                // other action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes keyword. An empty box still runs a search, with an
                    // empty keyword, instead of being ignored.
                    keyword = editText.getText().toString().trim();
                    if (mList != null) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getGoodList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Lays out the goods as a two-column grid with spacing, locks the filter drawer, and connects
     * pull-to-refresh and load-more to getGoodList.
     */
    private void initView() {
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        int leftspace = getResources().getDimensionPixelSize(R.dimen.leftspace);
        rvGoodlist.addItemDecoration(new SpaceItemDecoration(space, leftspace));
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvGoodlist.setLayoutManager(gridLayoutManager);
        //禁止手势滑出右侧菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        //设置SmartRefreshLayout
        refreshGoodlist.setRefreshHeader(new ClassicsHeader(this));
        refreshGoodlist.setRefreshFooter(new ClassicsFooter(this));
        refreshGoodlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                getGoodList();
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshGoodlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested and appended. pageIndex is raised before the request,
                // so it has already moved on even if the request fails.
                pageIndex++;
                getGoodList();
                // As with refresh, the footer animation ends after a fixed two seconds rather than
                // when the page arrives.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    public void closeMenu() {
        // END resolves to the right side in left-to-right layouts, matching the Gravity.RIGHT lock
        // set in initView.
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Handles the top bar, the four sort and filter tabs and the drawer buttons. Each tab first
     * returns all four tabs to grey through initColor and then highlights itself.
     */
    @OnClick({R.id.iv_search_back, R.id.ll_goodslist_synthesize, R.id.ll_goodslist_salesvolume, R.id.ll_goodslist_price, R.id.ll_goodslist_filter, R.id.fram_ok_but, R.id.fram_reset_but, R.id.select_brand_back_im})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                closeMenu();
                onBackPressed();
                break;
            case R.id.ll_goodslist_synthesize:
                initColor();
                tvGoodslistSynthesize.setTextColor(getResources().getColor(R.color.dac583));
                ivGoodslistSynthesize.setImageResource(R.drawable.arrow_down);
                // An empty order sends order= with no value, the same as the query before any sort
                // tab is tapped.
                order = "";
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                getGoodList();
                break;
            case R.id.ll_goodslist_salesvolume:
                initColor();
                tvGoodslistSalesvolume.setTextColor(getResources().getColor(R.color.dac583));
                ivGoodslistSalesvolume.setImageResource(R.drawable.arrow_down);
                order = "6";
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                getGoodList();
                break;
            case R.id.ll_goodslist_price:
                initColor();
                tvGoodslistPrice.setTextColor(getResources().getColor(R.color.dac583));

                // The first price tap after launch sends "3" with the up icon and the next sends
                // "4" with the down icon, alternating from then on. The flag flips only after the
                // request has gone out.
                if (flagPrice) {
                    ivGoodslistPrice.setImageResource(R.drawable.price_up);
                    order = "3";
                    if (mList != null) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getGoodList();
                    flagPrice = !flagPrice;
                } else {
                    ivGoodslistPrice.setImageResource(R.drawable.price_down);
                    order = "4";
                    if (mList != null) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    pageIndex = 1;
                    getGoodList();
                    flagPrice = !flagPrice;
                }
                break;
            case R.id.ll_goodslist_filter:
                initColor();
                tvGoodslistFilter.setTextColor(getResources().getColor(R.color.dac583));
                ivGoodslistFilter.setImageResource(R.drawable.filter);
                // Hides the keyboard that the search box may have opened before the drawer slides
                // over the screen.
                KeyboardUtils.hideSoftInput(this);
                openMenu();
                break;
            case R.id.select_brand_back_im:
                closeMenu();
                break;
            // Confirm reads each group's selection back from its TagFlowLayout as positions in the
            // matching backing list. A label of "all" clears that filter; any other label is sent
            // as is.
            case R.id.fram_ok_but:
                //获取分类
                List<Integer> selectedListClass = itemSelectGvClass.getSelectedList();
                // If no class tag is selected, the loop does not run and classId keeps its
                // previous value. If several positions come back, the one iterated last decides
                // classId.
                for (Integer integer : selectedListClass) {
                    if ("all".equals(mListClass.get(integer).getLabel())){
                        classId="";
                    }else {
                        classId = mListClass.get(integer).getLabel();
                    }


                }
                //获取专题
                List<Integer> selectedListSpecial = itemSelectGvSpecial.getSelectedList();
                for (Integer integer : selectedListSpecial) {
                    if ("all".equals(mListSpecial.get(integer).getLabel())){
                        specialid="";
                    }else {
                        specialid = mListSpecial.get(integer).getLabel();
                    }
                }
                //获取价格区间


                List<Integer> selectedListPrice = itemSelectGvPrice.getSelectedList();
                // The price tag's where text is used directly as a query fragment behind "&". A
                // null where clears the price fragment instead of adding "&null".
                for (Integer integer : selectedListPrice) {
                    Log.e(TAG, "onClick: " + mListPrice.get(integer).getWhere());
                    url = mListPrice.get(integer).getWhere() != null ? "&" + mListPrice.get(integer).getWhere() : "";
                }
                Log.e(TAG, "onClick: " + classId);
                if (mList != null) {
                    mList.clear();
                }

                //内容属性
                List<Integer> selectedListAttribute = itemSelectGvAttribute.getSelectedList();
                // The attribute tag replaces url1 entirely, which drops any elite, xinpin or
                // cuxiao flag that came from the intent. With nothing selected, url1 keeps its
                // previous value.
                for (Integer integer : selectedListAttribute) {
                    url1 = "&" + mListAttribute.get(integer).getWhere();
                }
                Log.e(TAG, "onClick: " + classId);
                if (mList != null) {
                    mList.clear();
                }
                pageIndex = 1;
                getGoodList();
                // mList was cleared above without notifying the adapter. Setting the adapter again
                // makes the grid redraw from the empty list before the new page arrives.
                rvGoodlist.setAdapter(mAdapter);
                closeMenu();
                break;
            case R.id.fram_reset_but:
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Reset restores the class from the intent and clears the special, price and
                // attribute fragments, including an attribute flag taken from the intent. keyword
                // and order are left as they are. The drawer's tag selections are not touched, so
                // pressing confirm afterwards applies them again.
                classId = String.valueOf(intClassId);
                url = "";
                url1 = "";
                specialid = "";
                pageIndex = 1;
                getGoodList();
                closeMenu();
                break;
        }

    }


    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle("标题");
// titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
// text是分享文本
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
// comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);
    }

    /**
     * Puts all four tabs into their unselected look; each caller then restyles the tab that was
     * tapped. The price icon returns to its neutral image rather than to either arrow.
     */
    private void initColor() {
        ivGoodslistSynthesize.setImageResource(R.drawable.arrow_down_grey);
        ivGoodslistSalesvolume.setImageResource(R.drawable.arrow_down_grey);
        ivGoodslistPrice.setImageResource(R.drawable.price_default);
        ivGoodslistFilter.setImageResource(R.drawable.filter_grey);
        tvGoodslistSynthesize.setTextColor(getResources().getColor(R.color.t333));
        tvGoodslistSalesvolume.setTextColor(getResources().getColor(R.color.t333));
        tvGoodslistPrice.setTextColor(getResources().getColor(R.color.t333));
        tvGoodslistFilter.setTextColor(getResources().getColor(R.color.t333));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the filter subscription so that its callbacks cannot touch the views
        // of a destroyed activity.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @OnClick
    public void onViewClicked() {

    }
}
