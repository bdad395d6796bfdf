/*
 * Builds a shop home screen: a rotating banner, four category tiles, a search box, a horizontal
 * coupon strip, three goods grids with section pictures, a category list and a video player, all
 * filled from network answers. onCreateView binds the views, then initData creates the lists,
 * their adapters and the request signature and attaches newsView to the presenter. After that the
 * requests go out, and each answer arrives in a newsView callback that fills the list its adapter
 * shares, then notifies that adapter. Pull-to-refresh empties those lists and sends the same
 * requests again. onDestroyView stops the presenter before releasing the bindings.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyGridView;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.activitys.GoodsListActivity;
import com.example.a13001.kuolaopicao.activitys.MessageActivity;
import com.example.a13001.kuolaopicao.activitys.NewGoodsDetailActivity;
import com.example.a13001.kuolaopicao.activitys.ServiceActivity;
import com.example.a13001.kuolaopicao.adapters.GoodsListRvAdapter;
import com.example.a13001.kuolaopicao.adapters.HomeCouponRvAdapter;
import com.example.a13001.kuolaopicao.adapters.HomePageRvSub2Adapter;
import com.example.a13001.kuolaopicao.adapters.HomePageRvSub3Adapter;
import com.example.a13001.kuolaopicao.adapters.HomePageRvSubAdapter;
import com.example.a13001.kuolaopicao.adapters.HomePagefGvAdapter;
import com.example.a13001.kuolaopicao.adapters.HomePagefloneAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsDetail;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.HomePageTitle;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.modle.ShopCouponList;
import com.example.a13001.kuolaopicao.modle.ShouYeGoodsList;
import com.example.a13001.kuolaopicao.mvpview.NewsView;
import com.example.a13001.kuolaopicao.presenter.HomepagePredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomePageFragment extends Fragment {
    private static final String TAG = "HomePageFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.cb_homepage)
    ConvenientBanner cbHomepage;
    @BindView(R.id.gv_homepage)
    MyGridView gvHomepage;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_logo)
    ImageView ivSearchLogo;
    @BindView(R.id.tv_gaoduanshis)
    TextView tvGaoduanshis;
    @BindView(R.id.tv_dazhongchangxiao)
    TextView tvDazhongchangxiao;
    @BindView(R.id.tv_gexingchuangyi)
    TextView tvGexingchuangyi;
    @BindView(R.id.iv_cuxiao)
    ImageView ivCuxiao;
    @BindView(R.id.mgv_homepagef)
    MyGridView mgvHomepagef;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_homef_new)
    LinearLayout llHomefNew;
    @BindView(R.id.ll_homef_all)
    LinearLayout llHomefAll;
    @BindView(R.id.ll_homef_zhekou)
    LinearLayout llHomefZhekou;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.imageView_msg)
    ImageView imageViewMsg;
    @BindView(R.id.iv_homepagef_service)
    ImageView ivHomepagefService;
    @BindView(R.id.sv_homepagenew)
    ScrollView svHomepagenew;
    @BindView(R.id.mgv_all)
    MyGridView mgvAll;
    @BindView(R.id.mgv_cuxiao)
    MyGridView mgvCuxiao;
    Unbinder unbinder;
    @BindView(R.id.srfl_home)
    SmartRefreshLayout srflHome;
    @BindView(R.id.mlv_fenlei)
    MyListView mlvFenlei;
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private List<String> mListBanner = new ArrayList<>();
    /**
     * One presenter, built with the fragment object, carries every request on this screen; its
     * answers only reach the UI once initData attaches newsView.
     */
    HomepagePredenter homepagePredenter = new HomepagePredenter(getActivity());
    private List<HomePageTitle> mListTitle;
    private HomePagefGvAdapter mAdapter;
    private List<GoodsList.ListBean> mListNew;
    private HomePageRvSubAdapter mGoodsListAdapter;
    private List<GoodsList.ListBean> mListAll;
    private HomePageRvSub2Adapter mGoodsListAdapter2;
    private List<GoodsList.ListBean> mListCuXiao;
    private HomePageRvSub3Adapter mGoodsListAdapter3;
    /**
     * Page numbers for the new, recommended, promotion and coupon requests; nothing in this class
     * changes them, so every request and refresh asks for page 1.
     */
    private int xppageindex = 1;
    private int tjpageindex = 1;
    private int cxpageindex = 1;
    private int yhpageindex = 1;
    private List<ShopCouponList.ListBean> mListCoupon;
    private HomeCouponRvAdapter mAdapterCoupon;
    private List<String> groups = new ArrayList<>();
    private Map<String, List<GoodsDetail.ListBean>> children = new HashMap<>();
    private HomePagefloneAdapter mAdapterFenLei;
    private List<ShouYeGoodsList.ListBean> mListFenLei;
    /**
     * Page size for the coupon request; spagesize and spageindex ask for one item of page 1, and
     * the video callback reads only that first item.
     */
    int pagesize = 10;
    int spagesize = 1;
    int spageindex = 1;
    /**
     * Fit-centre, high-priority options with no disk cache and the new-goods placeholder, shared
     * by the three section pictures that the banner callbacks load.
     */
    private RequestOptions options2;
    /**
     * Signature and timestamp are computed once in initData and sent unchanged with every coupon
     * claim made during this view's life.
     */
    private String code;
    private String timeStamp;
    /**
     * Presenter callbacks. Each success handler acts only when getStatus() > 0. The list handlers
     * other than the "all" grid's append with addAll rather than replace, so callers must clear a
     * list before requesting it again or items will be doubled.
     */
    private NewsView newsView = new NewsView() {
        @Override
        public void onSuccess(News list) {
            Log.e(TAG, "onSuccess:资讯列表 " + list.toString());
        }

        @Override
        public void onSuccessBanner(Banner list) {
            Log.e(TAG, "onSuccess:banner列表 " + list.toString());
            if (list.getStatus() > 0) {
                try {
                    // Each picture path gets "http:" put in front to make a loadable URL; the
                    // banner list is requested only in onCreateView, so getData and refreshes do
                    // not append to mListBanner.
                    for (int i = 0; i < list.getFragmentPictureList().size(); i++) {
                        mListBanner.add("http:" + list.getFragmentPictureList().get(i).getFragmentPicture());
                    }
                    Log.e(TAG, "onSuccessBanner: " + mListBanner.toString());
                    // The banner helper is handed the whole URL list at once, after the loop, so
                    // it sees every picture of this answer.
                    MyUtils.setConvenientBannerNetWork(cbHomepage, mListBanner);
                } catch (Exception e) {
                }
            } else {
                // Prefixing "" turns the message into a String; a null message is shown as the
                // text "null".
                Toast.makeText(getActivity(), "" + list.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessBannerXinPin(Banner list) {
            Log.e(TAG, "onSuccessBannerXinPin: " + list.toString());
            // The isEmpty test comes before get(0), so an answer with no pictures is skipped
            // instead of throwing; only the first picture is shown.
            if (list.getStatus() > 0 && !list.getFragmentPictureList().isEmpty()) {
                String fragmentPicture = list.getFragmentPictureList().get(0).getFragmentPicture();
                if (!TextUtils.isEmpty(fragmentPicture)) {
                    try {
                        // The picture loads without disk cache, so after a refresh a changed
                        // picture at the same URL is fetched again.
                        GlideUtils.setNetImageNoCache(getActivity(), "http:" + fragmentPicture, ivNew, options2);
                    } catch (Exception e) {
                    }
                }

            }
        }

        @Override
        public void onSuccessBannerAll(Banner list) {
            Log.e(TAG, "onSuccessBannerAll: " + list.toString());
            if (list.getStatus() > 0 && !list.getFragmentPictureList().isEmpty()) {
                String fragmentPicture = list.getFragmentPictureList().get(0).getFragmentPicture();
                Log.e(TAG, "onSuccessBannerAll: " + fragmentPicture);
                if (!TextUtils.isEmpty(fragmentPicture)) {
                    try {
                        GlideUtils.setNetImageNoCache(getActivity(), "http:" + fragmentPicture, ivAll, options2);
                    } catch (Exception e) {
                    }
                }

            }
        }

        @Override
        public void onSuccessBannerCuxiao(Banner list) {
            Log.e(TAG, "onSuccessBannerCuxiao: " + list.toString());
            // Same pattern as the two section pictures above: only the first picture, only when
            // its path is non-empty, placed into ivCuxiao.
            if (list.getStatus() > 0 && !list.getFragmentPictureList().isEmpty()) {
                String fragmentPicture = list.getFragmentPictureList().get(0).getFragmentPicture();
                Log.e(TAG, "onSuccessBannerAll: " + fragmentPicture);
                if (!TextUtils.isEmpty(fragmentPicture)) {
                    GlideUtils.setNetImageNoCache(getActivity(), "http:" + fragmentPicture, ivCuxiao, options2);
                }
            }
        }

        @Override
        public void onSuccessGetCouponList(ShopCouponList list) {

            Log.e(TAG, "onSuccessGetCouponList: " + list.toString());
            if (list.getStatus() > 0) {
                // Appends to the coupon strip; the refresh handler clears mListCoupon first, which
                // keeps a refresh from doubling the coupons.
                mListCoupon.addAll(list.getList());
                mAdapterCoupon.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), "" + list.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onSuccessObtainCoupon(CommonResult list) {
            Log.e(TAG, "onSuccessObtainCoupon: " + list.toString());
            if (list.getStatus() > 0) {
                Toast.makeText(getActivity(), "优惠券领取成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "" + list.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetGoodsList(GoodsList list) {
            Log.e(TAG, "onSuccessGetGoodsList: " + list.toString());
            if (list.getStatus() > 0) {
                // Appends to the new-goods grid, whose item clicks read ids from this same list by
                // position.
                mListNew.addAll(list.getList());
                mGoodsListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetGoodsListAll(GoodsList list) {
            Log.e(TAG, "onSuccessGetGoodsListAll: " + list.toString());
            if (list.getStatus() > 0) {
                // The answer is the whole grid: the start asks for it twice (getData and the first
                // tab) and each tab asks for it again.
                mListAll.clear();
                mListAll.addAll(list.getList());
                mGoodsListAdapter2.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetGoodsListFenLei(ShouYeGoodsList list) {
            Log.e(TAG, "onSuccessGetGoodsListFenLei: " + list.toString());
            if (list.getStatus() > 0) {
                // Appends to the category list; getData is its only requester and the refresh
                // empties it first.
                mListFenLei.addAll(list.getList());
                mAdapterFenLei.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetGoodsListCuxiao(GoodsList list) {
            Log.e(TAG, "onSuccessGetGoodsListCuxiao: " + list.toString());
            if (list.getStatus() > 0) {
                // Appends to the promotion grid, which mgvCuxiao's click listener indexes by
                // position.
                mListCuXiao.addAll(list.getList());
                mGoodsListAdapter3.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetGoodsListShiPin(GoodsList list) {
            Log.e(TAG, "onSuccessGetGoodsListShiPin: " + list.toString());
            if (list.getStatus() > 0) {
                try {
                    // Takes the first goods item, the video of its first field and its cover
                    // image; any missing item or field throws into the catch below and the player
                    // stays as it was.
                    String my_video = list.getList().get(0).getFields().get(0).getMY_video();
                    String images = list.getList().get(0).getImages();
                    jzvdStd.setUp("http:" + my_video
                            , "", 0);
                    // Separate options for the video cover: centre-inside with the banner
                    // placeholder and no disk cache, so the cover is not stretched to fill the
                    // player.
                    RequestOptions options = new RequestOptions()
                            .centerInside()
                            .placeholder(R.drawable.img_default_lunbo)
                            .error(R.drawable.img_default_lunbo)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(getActivity()).load("http:" + images).apply(options).into(jzvdStd.thumbImageView);
                } catch (Exception e) {
                }


            }
        }

        @Override
        public void onError(String msg) {
            // Failures are only logged; lists stay as they were and no message is shown.
            Log.e(TAG, "onError: " + msg.toString());
        }
    };
    /**
     * Holds the last trimmed search text; set only by the keyboard search action.
     */
    String keyword = "";

    public NewHomePageFragment() {
        // Required empty public constructor
    }


    /**
     * Only param1 is stored, so onCreate reads param1 back and gets null for param2, as
     * Bundle.getString returns null for an absent key.
     */
    public static NewHomePageFragment newInstance(String param1) {
        NewHomePageFragment fragment = new NewHomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before initData, because initData sets up rvHome, gvHomepage and
        // editText through the bound fields.
        View view = inflater.inflate(R.layout.fragment_home_page_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // The main banner is requested here and not in getData, so it loads once per view
        // creation.
        homepagePredenter.getBannerList(AppConstants.COMPANY_ID, "sjsybanner");
        getData();
        // Adapters are attached only after initData has created them with the shared lists, so
        // each callback's notifyDataSetChanged updates the matching widget.
        mgvHomepagef.setAdapter(mGoodsListAdapter);
        mgvAll.setAdapter(mGoodsListAdapter2);
        mgvCuxiao.setAdapter(mGoodsListAdapter3);
        rvHome.setAdapter(mAdapterCoupon);
        mlvFenlei.setAdapter(mAdapterFenLei);
        // Selects the first tab on start: it resets all tab colours, marks this one black, empties
        // mListAll, reattaches its adapter and asks for its goods.
        tvGaoduanshis.performClick();
        // Scrolls to the top once the content is set, so the page opens at the banner instead of
        // at a focused child lower down.
        svHomepagenew.fullScroll(ScrollView.FOCUS_UP);
        // initListener must run after initData, since it registers a click listener on
        // mAdapterCoupon, which initData creates.
        initListener();
        setRefresh();
        return view;
    }

    /**
     * Sends nine requests at once; answers may arrive in any order, and each callback writes only
     * its own list. The goods requests differ in which argument carries "1" and in the page size
     * constant.
     */
    private void getData() {
        homepagePredenter.getBannerXinPin(AppConstants.COMPANY_ID, "syxp");
        homepagePredenter.getBannerAll(AppConstants.COMPANY_ID, "sysy");
        homepagePredenter.getBannerCuxiao(AppConstants.COMPANY_ID, "sycx");
        homepagePredenter.getCouponList(AppConstants.COMPANY_ID, "", "", pagesize, yhpageindex);
        homepagePredenter.getGoodList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "", "", "1", "", "", "", "", "", "", "", AppConstants.PAGE_SIZE, xppageindex);
        homepagePredenter.getGoodListAll(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "1", "", "", "", "", "", "", "", "", "", AppConstants.PAGE_SIZE4, tjpageindex);
        homepagePredenter.getGoodListCuXiao(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "", "", "", "1", "", "", "", "", "", "", AppConstants.PAGE_SIZE12, cxpageindex);
        homepagePredenter.getGoodListShiPin(AppConstants.COMPANY_ID, AppConstants.SHIPIN_ID, "", "", "", "", "", "", "", "", "", "", "", spagesize, spageindex);
        homepagePredenter.getShouYeFenLei(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "10000");
    }

    /**
     * Pull-to-refresh only; load-more is turned off, so the fixed page indexes are the whole
     * paging story.
     */
    private void setRefresh() {
        srflHome.setRefreshHeader(new ClassicsHeader(getActivity()));
        srflHome.setEnableLoadMore(false);
        srflHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each list is emptied and its adapter notified before getData, because the
                // callbacks append; without this, a refresh would show every item twice.
                if (mListAll!=null){
                    mListAll.clear();
                    mGoodsListAdapter2.notifyDataSetChanged();
                }
                if (mListNew!=null){
                    mListNew.clear();
                    mGoodsListAdapter.notifyDataSetChanged();
                }
                if (mListCuXiao!=null){
                    mListCuXiao.clear();
                    mGoodsListAdapter3.notifyDataSetChanged();
                }
                if (mListCoupon!=null){
                    mListCoupon.clear();
                    mAdapterCoupon.notifyDataSetChanged();
                }
                if (mListFenLei!=null){
                    mListFenLei.clear();
                    mAdapterFenLei.notifyDataSetChanged();
                }
                getData();
                // Closes the header after 2000 ms whatever the state of the requests, so answers
                // may still land after it has closed.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto-turn and releases every Jzvd player, so video sound does not
        // continue while another screen is showing.
        cbHomepage.stopTurning();
        if (jzvdStd != null) {
            JzvdStd.releaseAllVideos();
        }
    }

    private void initListener() {
        // The cursor stays hidden until the box is tapped, so the search field does not look
        // active when the page opens.
        editText.setCursorVisible(false);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setCursorVisible(true);
            }
        });
        mgvHomepagef.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NewGoodsDetailActivity.class);
                // Position i indexes the same list the grid's adapter shows, so the id sent
                // matches the tapped cell.
                intent.putExtra("good_id", mListNew.get(i).getId());
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        });
        mgvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NewGoodsDetailActivity.class);
                intent.putExtra("good_id", mListAll.get(i).getId());
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        });
        mgvCuxiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NewGoodsDetailActivity.class);
                intent.putExtra("good_id", mListCuXiao.get(i).getId());
                intent.putExtra("type", "a");
                startActivity(intent);
            }
        });
        mAdapterCoupon.setOnItemClickListener(new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Claims the tapped coupon by its aid, signed with the code and timeStamp made
                // once in initData; the result arrives in onSuccessObtainCoupon as a toast.
                homepagePredenter.obTainCoupon(AppConstants.COMPANY_ID, code, timeStamp, mListCoupon.get(position).getAid());
            }
        });
    }

    private void initData() {
        // The presenter is started and newsView attached before getData or any other request is
        // sent.
        homepagePredenter.onCreate();
        homepagePredenter.attachView(newsView);
        options2 = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.img_default_xinpin)
                .error(R.drawable.img_default_xinpin)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The signature is the MD5 of the manifest meta-data value "safetyCode" followed by the
        // timestamp; the server receives both, so the pair must come from the same timestamp.
        timeStamp = Utils.getTimeStamp();
        String safetycode = MyUtils.getMetaValue(getActivity(), "safetyCode") + timeStamp;
        code = Utils.md5(safetycode);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal layout makes the coupon RecyclerView a sideways-scrolling strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHome.setLayoutManager(manager);
        // Each list is created once here and handed to its adapter; the callbacks and the refresh
        // change these same objects, never replace them, so the adapters keep seeing them.
        mListNew = new ArrayList<>();
        mListAll = new ArrayList<>();
        mListCuXiao = new ArrayList<>();
        mListCoupon = new ArrayList<>();
        mListFenLei = new ArrayList<>();
        mGoodsListAdapter = new HomePageRvSubAdapter(getActivity(), mListNew);
        mGoodsListAdapter2 = new HomePageRvSub2Adapter(getActivity(), mListAll);
        mGoodsListAdapter3 = new HomePageRvSub3Adapter(getActivity(), mListCuXiao);
        mAdapterCoupon = new HomeCouponRvAdapter(getActivity(), mListCoupon);
        mAdapterFenLei = new HomePagefloneAdapter(getActivity(), mListFenLei);
        // Four fixed category tiles; the click switch below maps grid positions 0 to 3 to category
        // ids in AppConstants, in the same order as these entries.
        mListTitle = new ArrayList<>();
        mListTitle.add(new HomePageTitle(R.drawable.home1, "水貂衣"));
        mListTitle.add(new HomePageTitle(R.drawable.home2, "单皮衣"));
        mListTitle.add(new HomePageTitle(R.drawable.home3, "皮毛类"));
        mListTitle.add(new HomePageTitle(R.drawable.home4, "皮羽绒"));
        mAdapter = new HomePagefGvAdapter(getActivity(), mListTitle);
        gvHomepage.setAdapter(mAdapter);
        gvHomepage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A position outside 0 to 3 matches no case, so nothing opens.
                switch (i) {
                    case 0:
                        startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("searchword", "").putExtra("id", AppConstants.shuidiaoyi));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("id", AppConstants.danpiyi).putExtra("searchword", ""));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("id", AppConstants.pimaolei).putExtra("searchword", ""));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("id", AppConstants.piyurong).putExtra("searchword", ""));
                        break;
                }
            }
        });
        // Shows a search key on the keyboard; the listener below handles only that action.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is sent as is, so an empty box still opens the goods list
                    // with an empty search word.
                    keyword = editText.getText().toString().trim();
                    startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("searchword", keyword));
                    // Returning true consumes the action; other actions return false and get the
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the URI only when a listener is held; onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound view fields must not be used;
        // the requests still on their way are cancelled first, as their answers use those fields.
        // onCreateView (initData) makes the presenter's composite again.
        homepagePredenter.onStop();
        unbinder.unbind();
    }

    /**
     * The three text tabs change colours, empty mListAll, reattach its adapter and load its goods
     * again. The other cases open activities, passing a flag value of "1" where a filter is meant.
     */
    @OnClick({R.id.iv_homepagef_service, R.id.ll_homef_all, R.id.tv_gaoduanshis, R.id.tv_dazhongchangxiao, R.id.ll_homef_zhekou, R.id.tv_gexingchuangyi, R.id.ll_homef_new, R.id.imageView_msg})
    public void onViewClicked(View view) {
        // Each tab case calls initColor first and then blacks its own text, so only one tab is
        // black at a time.
        switch (view.getId()) {
            case R.id.iv_homepagef_service:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.ll_homef_all:
                startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("elite", "1"));
                break;
            case R.id.tv_gaoduanshis:
                initColor();
                tvGaoduanshis.setTextColor(getResources().getColor(R.color.black));
                // mListAll is emptied before the request goes out, so the grid shows no stale
                // goods while the answer is on its way.
                if (mListAll!=null){
                    mListAll.clear();
                }
                mgvAll.setAdapter(mGoodsListAdapter2);
                homepagePredenter.getGoodListAll(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "1", "", "", "", "", "", "", "", "", "", AppConstants.PAGE_SIZE4, tjpageindex);
                break;
            case R.id.tv_dazhongchangxiao:
                initColor();
                tvDazhongchangxiao.setTextColor(getResources().getColor(R.color.black));
                if (mListAll!=null){
                    mListAll.clear();
                }
                mgvAll.setAdapter(mGoodsListAdapter2);
                homepagePredenter.getGoodListAll(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "1", "", "", "", "", "", "", "", "", "", AppConstants.PAGE_SIZE4, tjpageindex);
                break;
            case R.id.ll_homef_zhekou:
                startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("cuxiao", "1"));
                break;
            case R.id.tv_gexingchuangyi:
                initColor();
                tvGexingchuangyi.setTextColor(getResources().getColor(R.color.black));
                if (mListAll!=null){
                    mListAll.clear();
                }
                mgvAll.setAdapter(mGoodsListAdapter2);
                homepagePredenter.getGoodListAll(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID, "", "1", "", "", "", "", "", "", "", "", "", AppConstants.PAGE_SIZE4, tjpageindex);
                break;
            case R.id.ll_homef_new:
                startActivity(new Intent(getActivity(), GoodsListActivity.class).putExtra("xinpin", "1"));
                break;
            case R.id.imageView_msg:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }
    }

    /**
     * Resets all three tab texts to R.color.a90, the colour shown for tabs that are not selected.
     */
    private void initColor() {
        tvGaoduanshis.setTextColor(getResources().getColor(R.color.a90));
        tvDazhongchangxiao.setTextColor(getResources().getColor(R.color.a90));
        tvGexingchuangyi.setTextColor(getResources().getColor(R.color.a90));
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
