/*
 * Shows a two-pane category browser: a list of top-level categories on the left and, on the right,
 * one of three views chosen for the selected category. A presenter loads the category tree and,
 * for categories without children, a page of goods. Its results come back through the classifyView
 * callbacks, which fill the shared lists mList, mListTitle1 and mListTitle and switch which
 * right-hand view is visible. Tapping a left row makes the same choice for that row, and tapping a
 * grid cell opens a goods list or a goods detail screen. currentItemPosition is read by the left
 * adapter to highlight the selected row.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.activitys.GoodsListActivity;
import com.example.a13001.kuolaopicao.activitys.NewGoodsDetailActivity;
import com.example.a13001.kuolaopicao.adapters.ClassifyLvAdapterSanji;
import com.example.a13001.kuolaopicao.adapters.ClassifyTwoLvAdapter;
import com.example.a13001.kuolaopicao.adapters.ClassifyfGvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.Special;
import com.example.a13001.kuolaopicao.mvpview.ClassifyView;
import com.example.a13001.kuolaopicao.presenter.ClassifyPredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "ClassifyFragment";
    private String mParam1;
    private String mParam2;
    private ListView mLvClassify;
    private ListView mLvClassifyRight;
    private GridView mGvErJi;
    private GridView mGvErJi1;
    private ImageView mIvBack;
    private ImageView mIvLogo;
    Unbinder unbinder;
    private String elite = "";  //是否是精品
    private String xinpin = ""; //是否是新品
    private String order = "";  //排序方式
    private int pageindex1 = 1; //当前页
    /**
     * Page number sent with every goods request; nothing in this class changes it from 1.
     */
    private int pageindex = 1;  //当前页
    /**
     * Index of the highlighted left row; getView compares each position against it, so it must be
     * set before notifyDataSetChanged is called.
     */
    private int currentItemPosition = 0; //当前item的位置
    private OnFragmentInteractionListener mListener;
    private boolean ifSanji = false; //是否是三级分类 true 是三级 false 是2级

    /**
     * Top-level categories; the left adapter holds this same list instance, so it is cleared and
     * refilled in place and never replaced.
     */
    private List<Classify.ListBeanXX> mList;
    /**
     * Children of the selected category, shared with whichever grid or three-level adapter is
     * current; the child grid's click handler indexes into it.
     */
    private List<Classify.ListBeanXX.ListBeanX> mListTitle1;
    /**
     * Goods of a category without children, held by mAdaperErJiTwo and indexed by the goods grid's
     * click handler.
     */
    private List<GoodsList.ListBean> mListTitle;


    private ClassifyfGvAdapter mAdaperErJi;
    private ClassifyfLvAdapter mAdapter;
    private ClassifyTwoLvAdapter mAdaperErJiTwo;
    private ClassifyLvAdapterSanji mAdaperSanJi;

    private ZProgressHUD zProgressHUD;
    private RequestOptions options2; //requestOption的实例
    /**
     * Sends the requests; onCreateView calls its onCreate and attachView before the first request.
     */
    ClassifyPredenter classifyPredenter = new ClassifyPredenter(getActivity());
    /**
     * Receives presenter results; each success handler and onError first closes the progress
     * indicator shown before the request.
     */
    ClassifyView classifyView = new ClassifyView() {
        @Override
        public void onSuccess(Classify list) {
            Log.e(TAG, "onSuccess: " + list.toString());
            zProgressHUD.dismiss();
            // A status above zero means success; otherwise the server's message is shown as a
            // toast.
            if (list.getStatus() > 0) {
                // Appends rather than replaces; onHiddenChanged clears mList before requesting
                // again, so entries are not doubled.
                mList.addAll(list.getList());
                mAdapter.notifyDataSetChanged();
                // The logo shows the first category's image with "http:" put in front of the
                // stored path; an empty path hides the logo.
                if (!TextUtils.isEmpty(list.getList().get(0).getMobileclassImages())) {
                    mIvLogo.setVisibility(View.VISIBLE);
                    GlideUtils.setNetImageNoCache(getActivity(), "http:" + list.getList().get(0).getMobileclassImages(), mIvLogo, options2);
                } else {
                    mIvLogo.setVisibility(View.GONE);
                }
                //如果是大于零
                if (mList.get(0).getClassCount() > 0) {
                    // For example, children with counts 0, 0 and 3 give thirdLevelCount = 3 and the
                    // three-level list. All zeros give thirdLevelCount = 0 and the grid.
                    int thirdLevelCount = 0;
                    for (int i = 0; i < mList.get(0).getList().size(); i++) {
                        thirdLevelCount += mList.get(0).getList().get(i).getClassCount();
                    }
                    if (thirdLevelCount == 0) {
                        ifSanji = false;
                    } else {
                        ifSanji = true;
                    }
                    // Three levels show the children as a list that initView made non-clickable;
                    // two levels show them as a grid whose cells open a goods list.
                    if (ifSanji) {
                        mLvClassifyRight.setVisibility(View.VISIBLE);
                        mGvErJi.setVisibility(View.GONE);
                        mGvErJi1.setVisibility(View.GONE);
                        if (mListTitle1 != null) {
                            mListTitle1.clear();
                        }
                        // mListTitle1 is emptied and refilled in place and a new adapter is built,
                        // so the grid's click positions match the children of the category on
                        // screen.
                        mListTitle1.addAll(list.getList().get(0).getList());
                        mAdaperSanJi = new ClassifyLvAdapterSanji(getActivity(), mListTitle1);
                        mLvClassifyRight.setAdapter(mAdaperSanJi);
                    } else {
                        mLvClassifyRight.setVisibility(View.GONE);
                        mGvErJi.setVisibility(View.VISIBLE);
                        mGvErJi1.setVisibility(View.GONE);
                        if (mListTitle1 != null) {
                            mListTitle1.clear();
                        }
                        mListTitle1.addAll(list.getList().get(0).getList());
                        mAdaperErJi = new ClassifyfGvAdapter(getActivity(), mListTitle1);
                        mGvErJi.setAdapter(mAdaperErJi);
                    }
                } else {
                    // A category without children: its goods are requested, and onSuccessGoodsList
                    // fills mListTitle and shows them in the goods grid.
                    mLvClassifyRight.setVisibility(View.GONE);
                    mGvErJi.setVisibility(View.GONE);
                    mGvErJi1.setVisibility(View.VISIBLE);
                    if (mListTitle != null) {
                        mListTitle.clear();
                    }
                    if (mListTitle1 != null) {
                        mListTitle1.clear();
                    }
                    // Sends the first category's id as a string with the elite, new-item and order
                    // filters, which stay empty in this class, and page pageindex.
                    classifyPredenter.getGoodList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID,
                            String.valueOf(mList.get(0).getClassid()),
                            elite, xinpin, order, AppConstants.PAGE_SIZE, pageindex);
                    mGvErJi1.setAdapter(mAdaperErJiTwo);
                }

            } else {
                Toast.makeText(getActivity(), "" + list.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGoodsList(GoodsList list) {
            zProgressHUD.dismiss();
            if (list.getStatus() > 0) {
                // Appends to mListTitle; both callers clear it before requesting, so one
                // category's goods replace the previous category's goods.
                mListTitle.addAll(list.getList());
                mAdaperErJiTwo.notifyDataSetChanged();
                mGvErJi1.setAdapter(mAdaperErJiTwo);
            } else {
                // On a failed status the goods grid is emptied, so goods of the previously
                // selected category do not stay on screen.
                if (mListTitle != null) {
                    mListTitle.clear();
                    mAdaperErJiTwo.notifyDataSetChanged();
                    mGvErJi1.setAdapter(mAdaperErJiTwo);
                }
            }

        }

        @Override
        public void onSuccessGetSpecialList(Special list) {
            zProgressHUD.dismiss();
            Log.e(TAG, "onSuccessGetSpecialList: " + list.toString());
            // The special list is only logged; a positive status leads to no further action here.
            if (list.getStatus() > 0) {
            }
        }

        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            zProgressHUD.dismissWithFailure();
        }
    };

    public ClassifyFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the arguments bundle so they survive recreation of the fragment;
     * onCreate reads them back into mParam1 and mParam2.
     */
    public static ClassifyFragment newInstance(String param1, String param2) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        // initView must run first, because initData sets adapters and listeners on the views that
        // initView looks up.
        initView(view);
        initData();
        unbinder = ButterKnife.bind(this, view);
        // The indicator shown here is closed by whichever classifyView callback answers the
        // request.
        zProgressHUD = ZProgressHUD.getInstance(getActivity());
        zProgressHUD.show();
        classifyPredenter.onCreate();
        classifyPredenter.attachView(classifyView);
        // Starts loading the category tree; the right pane is laid out only when onSuccess
        // receives it.
        classifyPredenter.getClassifyList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Each time the fragment is shown again, the tree is reloaded from scratch; the left list
        // is emptied first because onSuccess appends to it.
        if (!hidden) {
            zProgressHUD = ZProgressHUD.getInstance(getActivity());
            zProgressHUD.show();
            if (mList != null) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            // onSuccess lays out the right side from element 0 again, so the highlight goes back
            // to it.
            currentItemPosition = 0;
            classifyPredenter.getClassifyList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID);
        }
    }

    private void initData() {
        // The three lists are created once and handed to adapters; later code never reassigns them
        // and only clears and refills them.
        mList = new ArrayList<>();
        mListTitle = new ArrayList<>();
        mListTitle1 = new ArrayList<>();
        //请求图片
        options2 = new RequestOptions()
                //图片居中适应
                .fitCenter()
                //占位图
                .placeholder(R.drawable.img_default_lunbo)
                //错误图
                .error(R.drawable.img_default_lunbo)
                //优先级
                .priority(Priority.HIGH)

                //缓存策略
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // One goods adapter is reused for every category without children, while the child grid
        // and list adapters are rebuilt for each selection.
        mAdaperErJiTwo = new ClassifyTwoLvAdapter(getActivity(), mListTitle);
        mAdapter = new ClassifyfLvAdapter(getActivity(), mList);
        mLvClassify.setAdapter(mAdapter);

        mLvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The tapped row becomes the highlighted one before the adapter redraws the list.
                currentItemPosition = i;
                mAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(mList.get(i).getMobileclassImages())) {
                    mIvLogo.setVisibility(View.VISIBLE);
                    GlideUtils.setNetImage2(getActivity(), "http:" + mList.get(i).getMobileclassImages(), mIvLogo);
                } else {
                    mIvLogo.setVisibility(View.GONE);
                }
                //如果是大于零
                if (mList.get(i).getClassCount() > 0) {
                    // Same choice as in onSuccess, but for the tapped row: children with counts 2
                    // and 0 sum to 2, which selects the three-level list.
                    int thirdLevelCount = 0;
                    for (int c = 0; c < mList.get(i).getList().size(); c++) {
                        thirdLevelCount += mList.get(i).getList().get(c).getClassCount();
                    }
                    if (thirdLevelCount == 0) {
                        ifSanji = false;
                    } else {
                        ifSanji = true;
                    }
                    if (ifSanji) {
                        mLvClassifyRight.setVisibility(View.VISIBLE);
                        mGvErJi.setVisibility(View.GONE);
                        mGvErJi1.setVisibility(View.GONE);
                        if (mListTitle1 != null) {
                            mListTitle1.clear();
                        }
                        mListTitle1.addAll(mList.get(i).getList());
                        mAdaperSanJi = new ClassifyLvAdapterSanji(getActivity(), mListTitle1);
                        mLvClassifyRight.setAdapter(mAdaperSanJi);
                    } else {
                        mLvClassifyRight.setVisibility(View.GONE);
                        mGvErJi.setVisibility(View.VISIBLE);
                        mGvErJi1.setVisibility(View.GONE);
                        // Three columns are set only on a tap; the first layout in onSuccess keeps
                        // the column count from the layout file.
                        mGvErJi.setNumColumns(3);
                        if (mListTitle1 != null) {
                            mListTitle1.clear();
                        }
                        mListTitle1.addAll(mList.get(i).getList());
                        mAdaperErJi = new ClassifyfGvAdapter(getActivity(), mListTitle1);
                        mGvErJi.setAdapter(mAdaperErJi);
                    }
                } else {
                    mLvClassifyRight.setVisibility(View.GONE);
                    mGvErJi.setVisibility(View.GONE);
                    mGvErJi1.setVisibility(View.VISIBLE);
                    if (mListTitle1 != null) {
                        mListTitle1.clear();
                    }
                    if (mListTitle != null) {
                        mListTitle.clear();
                    }
                    // Unlike onSuccess, the goods grid adapter is not reassigned here;
                    // onSuccessGoodsList does that when the goods arrive.
                    classifyPredenter.getGoodList(AppConstants.COMPANY_ID, AppConstants.CLASSIFY_ID,
                            String.valueOf(mList.get(i).getClassid()),
                            elite, xinpin, order, AppConstants.PAGE_SIZE, pageindex);
                }
            }
        });

        // 点击gridview进入商品列表
        mGvErJi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                // Position i indexes mListTitle1 because the child grid adapter was built from it;
                // the child's class id and an empty search word go to the goods list screen.
                intent.putExtra("id", mListTitle1.get(i).getClassid());
                intent.putExtra("searchword", "");
                startActivity(intent);

            }
        });
        mGvErJi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Opens the detail screen for the tapped goods item, looked up by its position in
                // mListTitle.
                startActivity(new Intent(getActivity(), NewGoodsDetailActivity.class).putExtra("good_id", mListTitle.get(i).getId()));
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        mLvClassify = view.findViewById(R.id.lv_classifyf);
        mLvClassifyRight = view.findViewById(R.id.lv_fenlei);
        mGvErJi = view.findViewById(R.id.gv_classifyf_erji);
        mGvErJi1 = view.findViewById(R.id.gv_classifyf_erji1);
        mIvBack = view.findViewById(R.id.iv_title_back);
        mIvLogo = view.findViewById(R.id.iv_classifyf_logo);
        mIvBack.setVisibility(View.GONE);
        //设置右侧listview不可点击
        mLvClassifyRight.setPressed(false);
        // The disabled right-hand list is display-only, which is why click listeners are set only
        // on the two grids.
        mLvClassifyRight.setClickable(false);
        mLvClassifyRight.setEnabled(false);

    }

    /**
     * Forwards a Uri to the listener if one is set; in this class mListener is never assigned and
     * onDetach only clears it.
     */
    public void onButtonPressed(Uri uri) {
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
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

    /**
     * 左侧listview的适配器
     */
    class ClassifyfLvAdapter extends BaseAdapter {
        private Context mContext;
        private List<Classify.ListBeanXX> mList;

        public ClassifyfLvAdapter(Context context, List<Classify.ListBeanXX> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, and getItem likewise returns null for an empty or null
            // list.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return mList != null && mList.size() > 0 ? mList.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are inflated once and then recycled; the holder kept in the view's tag lets
            // later calls skip the view lookups.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_classyfyf, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
                // Scales the newly inflated row with the auto-layout library before it is reused.
                AutoUtils.autoSize(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Colours and line visibility are set on every call, selected or not, because a
            // recycled row may still show the other state.
            if (i == currentItemPosition) {
                //当选中的时候背景白色文字黑色选中线显示
                holder.llClassifyfitemBj.setBackgroundColor(getResources().getColor(R.color.white));
                holder.tvClassifyfitemName.setTextColor(getResources().getColor(R.color.black));
                holder.tvItemclassifyLine.setVisibility(View.VISIBLE);
            } else {
                //未选中的时候换背景和文字颜色，选中线隐藏
                holder.llClassifyfitemBj.setBackgroundColor(getResources().getColor(R.color.ec));
                holder.tvClassifyfitemName.setTextColor(getResources().getColor(R.color.a6d));
                holder.tvItemclassifyLine.setVisibility(View.GONE);
            }
            //标题
            holder.tvClassifyfitemName.setText(mList.get(i).getClassName() != null ? mList.get(i).getClassName() : "");
            return view;
        }

        class ViewHolder {
            @BindView(R.id.tv_itemclassify_line)
            TextView tvItemclassifyLine;
            @BindView(R.id.tv_classifyfitem_name)
            TextView tvClassifyfitemName;
            @BindView(R.id.ll_classifyfitem_bj)
            LinearLayout llClassifyfitemBj;

            /**
             * Fills the three annotated fields through the generated binding class; the returned
             * Unbinder is not kept.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Lets a host receive a Uri from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
