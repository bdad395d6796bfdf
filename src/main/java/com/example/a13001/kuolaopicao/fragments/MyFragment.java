/*
 * Backs the account page of a shop app: avatar, display name, rank, two money balances, points,
 * daily sign-in and four order-status badges. onCreateView binds the views, builds a request code
 * from a fresh timestamp and the manifest "safetyCode" meta value, attaches the MyView callback to
 * the presenter and sends three requests: user info, login status and order counts. The
 * login-status answer sets mLoginStatus, and onViewClicked checks it for almost every tap.
 * Logged-in users go to the target screen; logged-out users go to LoginActivity under a per-target
 * request code. onActivityResult uses that code after a successful login to open the intended
 * screen, and it also uploads an avatar picked with PictureSelector as Base64.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.CircleImageView;
import com.example.a13001.kuolaopicao.View.UserSettingView;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.activitys.AccountBalanceActivity;
import com.example.a13001.kuolaopicao.activitys.AdressManagerActivity;
import com.example.a13001.kuolaopicao.activitys.AfterSaleListActivity;
import com.example.a13001.kuolaopicao.activitys.CollectActivity;
import com.example.a13001.kuolaopicao.activitys.GoodsEvaluateListActivity;
import com.example.a13001.kuolaopicao.activitys.InformActivity;
import com.example.a13001.kuolaopicao.activitys.IntegralOrderListActivity;
import com.example.a13001.kuolaopicao.activitys.LoginActivity;
import com.example.a13001.kuolaopicao.activitys.MessageActivity;
import com.example.a13001.kuolaopicao.activitys.ModifyUserNameActivity;
import com.example.a13001.kuolaopicao.activitys.MyCouponListActivity;
import com.example.a13001.kuolaopicao.activitys.MyIntegralActivity;
import com.example.a13001.kuolaopicao.activitys.OrderListActivity;
import com.example.a13001.kuolaopicao.activitys.ServiceActivity;
import com.example.a13001.kuolaopicao.activitys.SettingActivity;
import com.example.a13001.kuolaopicao.activitys.UserInfoActivity;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.OrderNum;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.MyView;
import com.example.a13001.kuolaopicao.presenter.MyPredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MyFragment extends Fragment {
    /**
     * Keys for the two strings that newInstance stores in the arguments Bundle and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "MyFragment";
    @BindView(R.id.civ_minef_headimg)
    CircleImageView civMinefHeadimg;
    @BindView(R.id.tv_minef_username)
    TextView tvMinefUsername;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    /**
     * The two money amounts and the points total are written as text by onSuccessUserInfo, or
     * reset to "0" when the login status reports logged out.
     */
    @BindView(R.id.tv_myf_ymoney)
    TextView tvMyfYmoney;
    @BindView(R.id.tv_myf_zmoney)
    TextView tvMyfZmoney;
    @BindView(R.id.tv_myf_mycredit)
    TextView tvMyfMycredit;

    /**
     * The three rows holding those amounts are tappable; onViewClicked sends the two money rows to
     * the balance screen and the points row to the points screen.
     */
    @BindView(R.id.ll_myf_ymoney)
    LinearLayout llMyfYmoney;
    @BindView(R.id.ll_myf_zmoney)
    LinearLayout llMyfZmoney;
    @BindView(R.id.ll_myf_mycredit)
    LinearLayout llMyfMycredit;

    @BindView(R.id.usv_my_grouporder)
    UserSettingView usvMyGrouporder;
    @BindView(R.id.usv_my_address)
    UserSettingView usvMyAddress;
    @BindView(R.id.usv_my_collect)
    UserSettingView usvMyCollect;
    @BindView(R.id.usv_my_message)
    UserSettingView usvMyMessage;
    @BindView(R.id.usv_my_integralorder)
    UserSettingView usvMyIntegralorder;
    @BindView(R.id.usv_my_userinfo)
    UserSettingView usvMyUserinfo;
    @BindView(R.id.tv_my_signin)
    TextView tvMySignin;
    @BindView(R.id.iv_tuik)
    ImageView ivTuik;
    @BindView(R.id.ll_mycenterf_refund)
    LinearLayout llMycenterfRefund;
    /**
     * Order-count badges, one per order status; onSuccessGetOrderNum hides a badge whose count is
     * zero.
     */
    @BindView(R.id.tv_num_daifuk)
    TextView tvNumDaifuk;
    @BindView(R.id.tv_num_daifahuo)
    TextView tvNumDaifahuo;
    @BindView(R.id.tv_num_daishouhuo)
    TextView tvNumDaishouhuo;
    @BindView(R.id.tv_num_yiqianshou)
    TextView tvNumYiqianshou;

    @BindView(R.id.tv_my_allorder)
    TextView tvMyAllorder;
    /**
     * Tappable order-status blocks; each opens the order list filtered by a type string "1" to
     * "4".
     */
    @BindView(R.id.ll_mycenterf_obligation)
    LinearLayout llMycenterfObligation;
    @BindView(R.id.iv_daifukuan)
    ImageView ivDaifukuan;
    @BindView(R.id.ll_mycenterf_shipments)
    LinearLayout llMycenterfShipments;
    @BindView(R.id.iv_daifahuo)
    ImageView ivDaifahuo;
    @BindView(R.id.ll_mycenterf_takegoods)
    LinearLayout llMycenterfTakegoods;
    @BindView(R.id.iv_daishouhuo)
    ImageView ivDaishouhuo;
    @BindView(R.id.ll_mycenterf_together)
    LinearLayout llMycenterfTogether;
    @BindView(R.id.iv_yiqianshou)
    ImageView ivYiqianshou;
    @BindView(R.id.usv_my_shangpinpingjia)
    UserSettingView usvMyShangpinpingjia;
    @BindView(R.id.iv_minef_edit)
    ImageView ivMinefEdit;
    @BindView(R.id.tv_my_setting)
    TextView tvMySetting;
    @BindView(R.id.usv_my_inform)
    UserSettingView usvMyInform;
    @BindView(R.id.iv_myf_service)
    ImageView ivMyfService;
    /**
     * Filled from the arguments Bundle in onCreate when the fragment was made through newInstance.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Read only by onButtonPressed, which does nothing while it is null; onDetach sets it back to
     * null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * A new HUD is created and shown each time loading starts, in onCreateView and
     * onHiddenChanged. onSuccessUserInfo and onSuccessLoginStatus call dismiss on it, and onError
     * calls dismissWithFailure.
     */
    private ZProgressHUD zProgressHUD;

    Unbinder unbinder;

    /**
     * One presenter serves the whole fragment. onCreateView calls onCreate and then attachView on
     * it, and onDestroyView calls onStop.
     */
    private MyPredenter myPredenter = new MyPredenter(getActivity());
    /**
     * MD5 of the "safetyCode" meta value followed by timeStamp. It is computed once in
     * onCreateView and sent with every later request, including those started by clicks and
     * activity results, so each request carries the pair from the latest onCreateView.
     */
    private String code;
    /**
     * String from Utils.getTimeStamp. It must be the same value that went into code, because both
     * are sent together.
     */
    private String timeStamp;
    private boolean isGetData = false;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        // Arguments go through a Bundle because the framework keeps a fragment's arguments when it
        // recreates the fragment, and it recreates it through the empty constructor.
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, so both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when a transaction hides or shows this fragment; it is not called for the first
        // display, which onCreateView already covers.
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: "+hidden );
        // Reloading happens only when the fragment becomes visible. It reuses the code and
        // timeStamp computed in the last onCreateView rather than making a new pair.
        if (!hidden){
            // A fresh HUD replaces the field; a callback from the earlier round then dismisses the
            // new one.
            zProgressHUD = new ZProgressHUD(getActivity());
            zProgressHUD.show();
            myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
            myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
            // Order counts reload here, in onCreateView and after a log-in (onActivityResult).
            myPredenter.getOrderNum(AppConstants.COMPANY_ID, code, timeStamp, "1", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to come first, since every later step and every callback writes to the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        // The timestamp is taken before the hash because it is part of the hashed input.
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(getActivity(), "safetyCode") + timeStamp);
        Log.e(TAG, "onCreateView: " + code + "=timeStamp=" + timeStamp);

        // The presenter is prepared with onCreate before attachView, and attachView gives it
        // myView. Answers to the requests below then arrive in myView's methods.
        myPredenter.onCreate();
        myPredenter.attachView(myView);

        // The three requests go out together. The HUD is dismissed by whichever of the user-info
        // or login-status answers comes first. The order-count answer does not touch the HUD.
        zProgressHUD = new ZProgressHUD(getActivity());
        zProgressHUD.show();
        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
        myPredenter.getOrderNum(AppConstants.COMPANY_ID, code, timeStamp, "1", "");
        return view;
    }


    /**
     * Forwards a Uri to mListener when one is set; otherwise the call has no effect.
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
        // Requests still on their way are cancelled, as their answers use the bound views;
        // onCreateView makes the presenter's composite again.
        myPredenter.onStop();
        // Unbinding comes after the presenter is stopped. The bound view fields then no longer
        // point at this layout, and the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * 1 once a login-status answer reports success, 0 when it reports failure. As an int field it
     * starts at 0, so until the first answer arrives every gated tap in onViewClicked goes to
     * LoginActivity.
     */
    private int mLoginStatus;
    /**
     * Callback object handed to the presenter in onCreateView. The presenter calls one method per
     * finished request with the parsed answer, and onError when a request fails.
     */
    MyView myView = new MyView() {
        @Override
        public void onSuccessDoSignIn(SignIn signIn) {
            Log.e(TAG, "onSuccessDoSignIn: " + signIn.toString());
            // A status above zero means the sign-in was accepted and the label changes to "已签到".
            // Otherwise the label stays "签到" and the server's returnMsg is shown in a toast.
            if (signIn.getStatus() > 0) {
                tvMySignin.setText("已签到");
                Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
            } else {
                tvMySignin.setText("签到");
                Toast.makeText(getActivity(), "" + signIn.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String msg) {
            Log.e(TAG, "onError: " + msg);
            zProgressHUD.dismissWithFailure();
        }

        @Override
        public void onSuccessUserInfo(UserInfo userInfo) {
            Log.e(TAG, "onSuccessUserInfo: " + userInfo.toString());
            // The HUD is dismissed before the status check, so it closes even when the server
            // reports failure.
            zProgressHUD.dismiss();
            // A status of zero or less leaves every field as it was.
            if (userInfo.getStatus() > 0) {
                // Avatar and name depend on the static login type. For "phone" the image path is
                // prefixed with "http:", while for "wechat" and "qq" it is used as returned. Any
                // other value matches no case and skips avatar and name, but rank, amounts and
                // sign-in below are still filled.
                switch (ShoppingMallTemplateApplication.loginType){
                    case "phone":
                        GlideUtils.setNetImage(getActivity(), "http:"+userInfo.getMemberImg(), civMinefHeadimg);
                        String memberName = userInfo.getMemberName();
                        // Name fallback order for phone logins: member name, then nickname, then
                        // the placeholder "用户名". For example, an empty member name with nickname
                        // "abc" shows "abc".
                        if (!TextUtils.isEmpty(memberName)) {
                            tvMinefUsername.setText(memberName);
                        } else {
                            if (!TextUtils.isEmpty(userInfo.getNickName())){
                                tvMinefUsername.setText(userInfo.getNickName());
                            }else {
                                tvMinefUsername.setText("用户名");
                            }
                        }
                        break;
                    case "wechat":
                        GlideUtils.setNetImage(getActivity(), userInfo.getMemberImg(), civMinefHeadimg);
                        tvMinefUsername.setText(userInfo.getNickName() != null ? userInfo.getNickName() : "");
                        break;
                    case "qq":
                        GlideUtils.setNetImage(getActivity(), userInfo.getMemberImg(), civMinefHeadimg);
                        tvMinefUsername.setText(userInfo.getNickName() != null ? userInfo.getNickName() : "");
                        break;
                }
                // A null rank shows as empty text, and null points or money amounts show as "0".
                tvMyRank.setText(userInfo.getLevel() != null ? userInfo.getLevel() : "");
                tvMyfMycredit.setText(userInfo.getIntegration() != null ? userInfo.getIntegration() : "0");
                tvMyfZmoney.setText(userInfo.getZMoney() != null ? userInfo.getZMoney() : "0");
                tvMyfYmoney.setText(userInfo.getYMoney() != null ? userInfo.getYMoney() : "0");
                // Only the exact string "0" counts as not signed in. Any other value, null
                // included, shows "已签到".
                if ("0".equals(userInfo.getSignIn())) {
                    tvMySignin.setText("签到");
                } else {
                    tvMySignin.setText("已签到");
                }
            }
        }

        @Override
        public void onSuccessModifyHeadImg(CommonResult commonResult) {
            Log.e(TAG, "onSuccessModifyHeadImg: " + commonResult.toString());
            if (commonResult.getStatus() > 0) {
                myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
            } else {
                Toast.makeText(getActivity(), "" + commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {
            Log.e(TAG, "onSuccessLoginStatus: " + loginStatus.toString());
            zProgressHUD.dismiss();
            // A status above zero marks the session as logged in.
            if (loginStatus.getStatus() > 0) {
                mLoginStatus = 1;
                // The login entry put on the username while logged out goes.
                tvMinefUsername.setOnClickListener(null);
                // Rank is shown again here after a logged-out answer hid it.
                tvMyRank.setVisibility(View.VISIBLE);
            } else {
                // Logged out: mLoginStatus drops to 0, so later gated taps go to LoginActivity.
                // Name, amounts and avatar return to the same defaults that onSuccessUserInfo uses
                // for missing values.
                mLoginStatus = 0;
                tvMinefUsername.setText("登录/注册");
                tvMyfMycredit.setText("0");
                tvMyfZmoney.setText("0");
                tvMyfYmoney.setText("0");
                civMinefHeadimg.setImageResource(R.drawable.head_image);
                // This listener is installed on the logged-out path and removed on the logged-in
                // one. Its login result comes back as request 111.
                tvMinefUsername.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "login"), 111);
                    }
                });
                // Rank is hidden while logged out and made visible again once a later status
                // check succeeds.
                tvMyRank.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccessGetOrderNum(OrderNum orderNum) {
            Log.e(TAG, "onSuccessGetOrderNum: " + orderNum.toString());
            // The four counts fill the badges in order: count 1 to the first badge, count 2 to the
            // second, count 3 to the third, count 4 to the fourth. A count of 0 hides its badge,
            // and any other value shows it. For example, counts 2, 0, 5, 0 show badges "2" and "5"
            // and hide the other two.
            if (orderNum.getStatus() > 0) {
                int orderCount1 = orderNum.getOrderCount1();
                if (orderCount1 == 0) {
                    tvNumDaifuk.setVisibility(View.GONE);
                } else {
                    tvNumDaifuk.setVisibility(View.VISIBLE);
                    // The int is turned into a String first, because TextView.setText(int) would
                    // treat the number as a resource id.
                    tvNumDaifuk.setText(orderCount1 + "");
                }
                int orderCount2 = orderNum.getOrderCount2();
                if (orderCount2 == 0) {
                    tvNumDaifahuo.setVisibility(View.GONE);
                } else {
                    tvNumDaifahuo.setVisibility(View.VISIBLE);
                    tvNumDaifahuo.setText(orderCount2 + "");
                }
                int orderCount3 = orderNum.getOrderCount3();
                if (orderCount3 == 0) {
                    tvNumDaishouhuo.setVisibility(View.GONE);
                } else {
                    tvNumDaishouhuo.setVisibility(View.VISIBLE);
                    tvNumDaishouhuo.setText(orderCount3 + "");
                }
                int orderCount4 = orderNum.getOrderCount4();
                if (orderCount4 == 0) {
                    tvNumYiqianshou.setVisibility(View.GONE);
                } else {
                    tvNumYiqianshou.setVisibility(View.VISIBLE);
                    tvNumYiqianshou.setText(orderCount4 + "");
                }
            } else {
                // When the server reports failure, all four badges are hidden rather than left
                // showing earlier counts.
                tvNumDaifuk.setVisibility(View.GONE);
                tvNumDaifahuo.setVisibility(View.GONE);
                tvNumDaishouhuo.setVisibility(View.GONE);
                tvNumYiqianshou.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Callback contract that onButtonPressed forwards to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @OnClick({R.id.usv_my_address, R.id.usv_my_grouporder, R.id.usv_my_collect, R.id.usv_my_message,
            R.id.usv_my_userinfo, R.id.usv_my_integralorder, R.id.ll_myf_ymoney, R.id.ll_myf_zmoney,
            R.id.ll_myf_mycredit, R.id.ll_mycenterf_obligation, R.id.ll_mycenterf_shipments,
            R.id.ll_mycenterf_takegoods, R.id.ll_mycenterf_refund, R.id.ll_mycenterf_together,
            R.id.civ_minef_headimg, R.id.tv_my_signin, R.id.tv_my_setting,R.id.tv_my_allorder,
            R.id.usv_my_shangpinpingjia, R.id.iv_minef_edit, R.id.usv_my_inform,R.id.iv_myf_service})
    public void onViewClicked(View view) {
        // Every case except edit-name and service checks mLoginStatus. When it is 0, LoginActivity
        // opens with type "allorder" and a request code unique to the target: 1 all orders, 2
        // coupons, 3 points orders, 4 addresses, 5 favourites, 6 messages, 7 user info, 8 to 11
        // the four order statuses, 12 after-sale, 13 sign-in, 14 points, 15 and 16 the two
        // balances, 17 avatar, 18 settings, 19 notifications, 21 evaluations. onActivityResult
        // matches these codes, so a new gated entry needs a code there as well.
        switch (view.getId()) {
            case R.id.tv_my_setting:
                if (mLoginStatus > 0) {
                    // Settings opens under request code 222, which onActivityResult does not match
                    // by request code; any refresh after it depends only on result code 22 or 33.
                    startActivityForResult(new Intent(getActivity(), SettingActivity.class),222);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 18);
                }
                break;
            case R.id.ll_myf_ymoney:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 16);
                }
                break;
            case R.id.ll_myf_zmoney:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 15);
                }
                break;
            case R.id.ll_myf_mycredit:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 14);
                }
                break;
            case R.id.usv_my_grouporder:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), MyCouponListActivity.class).putExtra("type", "0"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 2);
                }
                break;
            case R.id.usv_my_address:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), AdressManagerActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 4);
                }
                break;
            case R.id.usv_my_collect:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 5);
                }
                break;
            case R.id.usv_my_message:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 6);
                }
                break;
            case R.id.usv_my_integralorder:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), IntegralOrderListActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 3);
                }
                break;
            case R.id.usv_my_userinfo:
                if (mLoginStatus > 0) {
                    // User info opens under request code 20. Like 222 for settings, this code has
                    // no case in onActivityResult.
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class).putExtra("type", "0"),20);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 7);
                }
                break;
            case R.id.tv_my_signin:
                if (mLoginStatus > 0) {
                    // Signing in reuses the code and timeStamp from the last onCreateView; the
                    // answer goes to onSuccessDoSignIn.
                    myPredenter.doSignIn(AppConstants.COMPANY_ID, code, timeStamp);
                }else{
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 13);
                }
                break;


            case R.id.ll_mycenterf_refund:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), AfterSaleListActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 12);
                }
                break;
            case R.id.ll_mycenterf_obligation:
                if (mLoginStatus > 0) {
                    // The order list's type extra selects the tab: "0" is used for all orders, "1"
                    // to "4" for the four status blocks, matching the badge order.
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "1"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 8);
                }
                break;
            case R.id.ll_mycenterf_shipments:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "2"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 9);
                }
                break;
            case R.id.ll_mycenterf_takegoods:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "3"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 10);
                }
                break;
            case R.id.ll_mycenterf_together:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "4"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 11);
                }
                break;

            // Opens the rename screen without any login check.
            case R.id.iv_minef_edit:
                //修改用户名
                startActivity(new Intent(getActivity(), ModifyUserNameActivity.class));
                break;
            // A logged-in tap opens the gallery with the camera allowed. The picked image is
            // cropped inside a circular dimmed frame, and the result returns to onActivityResult
            // under PictureConfig.CHOOSE_REQUEST.
            case R.id.civ_minef_headimg:
                if (mLoginStatus > 0) {
                    // single image, cropped to a circle
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .isCamera(true)
                            .enableCrop(true)
                            .circleDimmedLayer(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 17);
                }
                break;
            case R.id.tv_my_allorder:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "0"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 1);
                }
                break;
            case R.id.usv_my_inform:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), InformActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 19);
                }
                break;
            case R.id.usv_my_shangpinpingjia:
                if (mLoginStatus > 0) {
                    startActivity(new Intent(getActivity(), GoodsEvaluateListActivity.class).putExtra("type", "0"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 21);
                }
                break;
            // The service screen also opens without a login check.
            case R.id.iv_myf_service:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only the picture request is handled under RESULT_OK; any other request code
            // returning RESULT_OK is ignored.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //获取图片
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the only entry because selection is single with a maximum of one.
                    // The cropped file's path is used because cropping is enabled on both places
                    // that open the picker.
                    String imagePath = localMedias.get(0).getCutPath();
                    localMedias.get(0).getPath();
                    // The local file is shown at once, then sent as Base64. onSuccessModifyHeadImg
                    // reloads the user info once the upload is accepted.
                    Glide.with(getActivity()).load(imagePath).into(civMinefHeadimg);
                    String base64Image = MyUtils.imageToBase64(imagePath);
                    myPredenter.modifyHeadImg(AppConstants.COMPANY_ID, code, timeStamp, base64Image);
            }
        } else if (resultCode == 11) {
            if ("登录成功".equals(data.getStringExtra("login"))) {
                // Order counts are refreshed for every successful login, whatever request code
                // started it.
                myPredenter.getOrderNum(AppConstants.COMPANY_ID, code, timeStamp, "1", "");
                // Each case repeats what the original tap would have done when logged in, opening
                // the same screen with the same type extra. It then refreshes user info and login
                // status, and that status answer sets mLoginStatus to 1, so later taps skip the
                // login step. Request codes without a case here, such as 20 or 222, still get the
                // order-count refresh above.
                switch (requestCode) {
                    case 1:
                        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "0"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyCouponListActivity.class).putExtra("type", "0"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), IntegralOrderListActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), AdressManagerActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), CollectActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("type", "0"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "1"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "2"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "3"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 11:
                        startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("type", "4"));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 12:
                        startActivity(new Intent(getActivity(), AfterSaleListActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 13:
                        // For code 13 nothing is opened; the sign-in request is sent straight
                        // away, and its answer updates the sign-in label.
                        myPredenter.doSignIn(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 14:
                        startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 15:
                        startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 16:
                        startActivity(new Intent(getActivity(), AccountBalanceActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 17:
                        // For code 17 the avatar picker opens again. Its result returns here under
                        // CHOOSE_REQUEST with RESULT_OK.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .maxSelectNum(1)
                                .isCamera(true)
                                .enableCrop(true)
                                .circleDimmedLayer(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 18:
                        // For code 18 settings opens under request code 222, the same as the
                        // logged-in path in onViewClicked.
                        startActivityForResult(new Intent(getActivity(), SettingActivity.class),222);
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 19:
                        startActivity(new Intent(getActivity(), InformActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 21:
                        startActivity(new Intent(getActivity(), GoodsEvaluateListActivity.class));
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                    case 111:
                        // Code 111 comes from the username tap installed while logged out. There
                        // is no screen to open, only the refresh.
                        myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
                        myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
                        break;
                }
            }
        }else if (resultCode==22){
            // Results 22 and 33 refresh user info and login status but not the order counts.
            myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
            myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
        }else if (resultCode==33){
            myPredenter.getUserInfo(AppConstants.COMPANY_ID, code, timeStamp);
            myPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
        }
    }

    @OnClick
    public void onViewClicked() {
    }



}
