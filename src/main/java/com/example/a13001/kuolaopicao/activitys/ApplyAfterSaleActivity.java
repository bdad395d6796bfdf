/*
 * Collects and sends an after-sale request (return, exchange or repair) for one ordered item.
 * onCreate reads the item's details from the launching Intent, shows them, and asks the presenter
 * for the order's delivery address, which applyAfterSaleView uses to prefill the contact fields.
 * The user picks a request type, a proof kind, a quantity, up to nine pictures and optionally a
 * new region from a bottom dialog. On commit, the request is sent at once if no pictures are
 * chosen. Otherwise each picture is uploaded, and the request is sent from onSuccessUpFile once
 * the number of returned paths equals the number of selected pictures.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.GridImageAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.AddressOrderId;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.modle.UpFile;
import com.example.a13001.kuolaopicao.mvpview.ApplyAfterSaleView;
import com.example.a13001.kuolaopicao.presenter.ApplyAfterSalePredenter;
import com.example.a13001.kuolaopicao.utils.FullyGridLayoutManager;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyAfterSaleActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    private static final String TAG = "ApplyAfterSaleActivity";
    /**
     * Progress dialog created anew on each commit tap; the view callbacks dismiss it when a
     * request ends.
     */
    private ZProgressHUD zProgressHUD;


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_applyaftersale_goodsimage)
    ImageView ivApplyaftersaleGoodsimage;
    @BindView(R.id.tv_applyaftersale_goodsname)
    TextView tvApplyaftersaleGoodsname;
    @BindView(R.id.tv_applyaftersale_goodsdescribe)
    TextView tvApplyaftersaleGoodsdescribe;
    @BindView(R.id.tv_applyaftersale_orderid)
    TextView tvApplyaftersaleOrderid;
    @BindView(R.id.tv_applyaftersale_goodsprice)
    TextView tvApplyaftersaleGoodsprice;
    @BindView(R.id.iv_applyaftersale_jian)
    ImageView ivApplyaftersaleJian;
    @BindView(R.id.iv_applyaftersale_num)
    TextView ivApplyaftersaleNum;
    @BindView(R.id.iv_applyaftersale_jia)
    ImageView ivApplyaftersaleJia;
    @BindView(R.id.tv_applyaftersale_goodsnum)
    TextView tvApplyaftersaleGoodsnum;
    @BindView(R.id.rb_applyaftersale_tuihuo)
    RadioButton rbApplyaftersaleTuihuo;
    @BindView(R.id.rb_applyaftersale_huanhuo)
    RadioButton rbApplyaftersaleHuanhuo;
    @BindView(R.id.rb_applyaftersale_weixiu)
    RadioButton rbApplyaftersaleWeixiu;
    @BindView(R.id.rg_applyaftersale_tuihuo)
    RadioGroup rgApplyaftersaleTuihuo;
    @BindView(R.id.rb_applyaftersale_fapiao)
    RadioButton rbApplyaftersaleFapiao;
    @BindView(R.id.rb_applyaftersale_jiancebaogao)
    RadioButton rbApplyaftersaleJiancebaogao;
    @BindView(R.id.rb_applyaftersale_qitawenjian)
    RadioButton rbApplyaftersaleQitawenjian;
    @BindView(R.id.et_applyaftersale_question)
    EditText etApplyaftersaleQuestion;
    @BindView(R.id.recycler_aftersale)
    RecyclerView recyclerAftersale;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.et_postalcode)
    EditText etPostalcode;
    @BindView(R.id.tv_applyaftersale_commit)
    TextView tvApplyaftersaleCommit;
    @BindView(R.id.rg_applyaftersale_pingjv)
    RadioGroup rgApplyaftersalePingjv;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;


    /**
     * Pictures currently chosen. onActivityResult replaces this object wholesale, and its size is
     * the count that onSuccessUpFile waits for.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    private PopupWindow popWnd;
    private AddressDictManager addressDictManager;
    private BottomDialog dialog;
    /**
     * These four codes are filled only by onAddressSelected; a level the dialog did not supply is
     * stored as an empty string.
     */
    private String provinceCode;//省p_code
    private String cityCode;//市c_code
    private String countyCode;//县a_code
    private String streetCode;//街道t_code
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Each WithCode field joins a name and its code with "|", for example name "A" and code "100"
     * give "A|100".
     */
    private String mProvinceWithCode;
    private String mCityWithCode;
    private String mAreaWithCode;
    private int addressDefault = 0;

    /**
     * MD5 of the "safetyCode" manifest meta-data value followed by timeStamp; this pair is
     * computed once in onCreate and sent with every request from this screen.
     */
    private String code;
    private String timeStamp;
    private String mCartimg;
    private String mProperty;
    private String mGoodsName;
    private String mOrdernumber;
    /**
     * Ordered quantity from the Intent; the plus button never raises the return quantity above it.
     */
    private int mNumber;
    private int mCartId;
    private int mCommodityId;
    private int orderid;
    private double mPrice;
    /**
     * Request type 1, 2 or 3 from the first radio group; it stays 0 if no button there is ever
     * checked.
     */
    private int repairstype;
    private int repairsnumber;
    /**
     * Proof kind 1, 2 or 3 from the second radio group, sent as a string; 0 if none is checked.
     */
    private int repairsproof;
    private String repairscontent;
    private String repairsimages;
    private String repairsname;
    private String repairsphone;
    private String Receiptaddress;
    private String repairszipcode;
    /**
     * Built on each commit from the uploaded paths, each followed by "|", and sent as the images
     * argument.
     */
    private StringBuffer buf;
    /**
     * Created at field initialisation; it reports back only after attachView in onCreate.
     */
    private ApplyAfterSalePredenter applyAfterSalePredenter = new ApplyAfterSalePredenter(this);
    /**
     * Server paths returned by successful uploads, in the order the responses arrive; cleared on
     * each commit.
     */
    private List<String> mListImage = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_after_sale);


        ButterKnife.bind(this);

        // The view must be attached before getAddressOrderId below, or its result would have no
        // receiver.
        applyAfterSalePredenter.onCreate();
        applyAfterSalePredenter.attachView(applyAfterSaleView);

        // Timestamp and signature are fixed here, so a commit made long after opening still sends
        // the values from creation time.
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        initData();

        // Missing int and double extras fall back to 0, and missing string extras stay null.
        if (getIntent() != null) {
            mCartId = getIntent().getIntExtra("cartid", 0);
            mCommodityId = getIntent().getIntExtra("commodityId", 0);
            mNumber = getIntent().getIntExtra("number", 0);
            orderid = getIntent().getIntExtra("orderid", 0);
            mPrice = getIntent().getDoubleExtra("price", 0.00);
            mCartimg = getIntent().getStringExtra("cartimg");
            mProperty = getIntent().getStringExtra("property");
            mGoodsName = getIntent().getStringExtra("name");
            mOrdernumber = getIntent().getStringExtra("ordernumber");

        }

        // "http:" is prefixed, so cartimg is expected to be scheme-relative, beginning with "//".
        GlideUtils.setNetImage(ApplyAfterSaleActivity.this, "http:" + mCartimg, ivApplyaftersaleGoodsimage);//商品图片
        // The price is a double joined by string concatenation, so 12.5 shows "价格：¥12.5" and 12
        // shows "价格：¥12.0".
        tvApplyaftersaleGoodsprice.setText("价格：¥" + mPrice);
        tvApplyaftersaleGoodsnum.setText("数量X" + mNumber);
        tvApplyaftersaleGoodsname.setText(mGoodsName);
        tvApplyaftersaleGoodsdescribe.setText(mProperty);
        tvApplyaftersaleOrderid.setText("订单号：" + mOrdernumber);

        Log.e(TAG, "onCreate: 536==code==" + code + "==timeStamp==" + timeStamp + "==id==" + String.valueOf(orderid) + "==cartid==" + mCartId + "==shangp==" + mCommodityId);
        // The order id goes as a string; the answer arrives in onSuccessGetAddressOrderId, which
        // fills name, phone, region, detail and postal code.
        applyAfterSalePredenter.getAddressOrderId(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(orderid));

        initListener();
    }

    /**
     * Maps each radio selection to the numeric code stored in repairstype or repairsproof; an id
     * not listed in a switch leaves the previous value.
     */
    private void initListener() {
        rgApplyaftersaleTuihuo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_applyaftersale_tuihuo:
                        repairstype = 1;
                        break;
                    case R.id.rb_applyaftersale_huanhuo:
                        repairstype = 2;
                        break;
                    case R.id.rb_applyaftersale_weixiu:
                        repairstype = 3;
                        break;
                }
            }
        });
        rgApplyaftersalePingjv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_applyaftersale_fapiao:
                        repairsproof = 1;
                        break;
                    case R.id.rb_applyaftersale_jiancebaogao:
                        repairsproof = 2;
                        break;
                    case R.id.rb_applyaftersale_qitawenjian:
                        repairsproof = 3;
                        break;
                }
            }
        });
    }


    /**
     * Sets the title, a four-column picture grid capped at nine entries, preview on tapping a
     * picture, and the storage permission request.
     */
    private void initData() {
        tvTitleCenter.setText("商品售后");

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerAftersale.setLayoutManager(manager);
        //加号相片
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the same list object as selectList; once onActivityResult swaps the
        // object, setList must be called again.
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerAftersale.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a tap when nothing is selected. PictureMimeType type 1 previews
                // all pictures starting at the tapped one, type 2 plays the video at its path, and
                // any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ApplyAfterSaleActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ApplyAfterSaleActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });

        // Runs on every creation of the screen. When permission is granted,
        // PictureFileUtils.deleteCacheDirFile is called for this activity; when it is refused, a
        // toast is shown and the screen still works.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    PictureFileUtils.deleteCacheDirFile(ApplyAfterSaleActivity.this);
                } else {
                    Toast.makeText(ApplyAfterSaleActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, requiring 1 to 9 picks. The current selectList is
        // passed so earlier picks appear preselected, and the result returns through
        // onActivityResult with CHOOSE_REQUEST.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ApplyAfterSaleActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(R.style.picture_default_style)// 主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // setList is required because selectList now refers to a new list that the
                    // adapter does not yet hold.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * Handles quantity minus and plus, commit, region picking and back.
     */
    @OnClick({R.id.iv_applyaftersale_jian, R.id.iv_applyaftersale_jia, R.id.tv_applyaftersale_commit, R.id.ll_address, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_applyaftersale_jian:
                // The quantity text must parse as an int. For example "3" becomes "2", and at "1"
                // the method returns, so the quantity never drops below 1.
                int num = Integer.parseInt(ivApplyaftersaleNum.getText().toString().trim());
                if (num == 1) {
                    return;
                } else {
                    num -= 1;
                }
                ivApplyaftersaleNum.setText(num + "");
                break;
            case R.id.iv_applyaftersale_jia:
                int anum = Integer.parseInt(ivApplyaftersaleNum.getText().toString().trim());
                // Stops at the ordered quantity. With mNumber 2, "1" becomes "2", and further taps
                // return unchanged.
                if (anum == mNumber) {
                    return;
                } else {
                    anum += 1;
                }
                ivApplyaftersaleNum.setText(anum + "");
                break;
            case R.id.tv_applyaftersale_commit:
                // Dismissed by onSuccess, onError or a failed upload; a successful request with
                // status above 0 closes the screen instead.
                zProgressHUD = new ZProgressHUD(ApplyAfterSaleActivity.this);
                zProgressHUD.show();
                // All form values are captured now, because with pictures the commit itself is sent
                // later from onSuccessUpFile.
                repairsnumber = Integer.parseInt(ivApplyaftersaleNum.getText().toString().trim());
                repairscontent = etApplyaftersaleQuestion.getText().toString().trim();
                repairsname = etName.getText().toString().trim();
                repairsphone = etPhone.getText().toString().trim();
                // The region text and the detail line are joined with no separator.
                Receiptaddress = tvDiqu.getText().toString().trim().concat(etAddressdetail.getText().toString().trim());
                repairszipcode = etPostalcode.getText().toString().trim();
                // Both buffers are reset so that paths from an earlier commit tap are not counted
                // or sent again.
                buf = new StringBuffer();
                mListImage.clear();
                // Without pictures nothing is uploaded: the application is sent at once.
                if (selectList.isEmpty()) {
                    applyAfterSalePredenter.commitShouHou(AppConstants.COMPANY_ID, code, timeStamp, mCartId, mCommodityId, String.valueOf(orderid), repairstype, repairsnumber, String.valueOf(repairsproof), repairscontent, "", repairsname, repairsphone, Receiptaddress, repairszipcode);
                }
                // 逐张上传图片，全部上传完成后在 onSuccessUpFile 中提交售后申请
                for (LocalMedia media : selectList) {
                    // Each file is sent as image/jpeg in form field "filePath". All uploads start
                    // back to back without waiting, so their responses may return in any order.
                    File file = new File(media.getPath());
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("filePath", file.getName(), body);
                    applyAfterSalePredenter.upFile(AppConstants.COMPANY_ID, code, timeStamp, part);
                }
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_address:
                // The dialog is built on the first tap only and reused afterwards with its
                // listeners and colours.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                dialog = new BottomDialog(ApplyAfterSaleActivity.this);
                dialog.setOnAddressSelectedListener(ApplyAfterSaleActivity.this);
                // The close listener lets dialogclose dismiss the dialog.
                dialog.setDialogDismisListener(ApplyAfterSaleActivity.this);

                dialog.setTextSize(14);
                dialog.setIndicatorBackgroundColor(R.color.dac583);
                dialog.setTextSelectedColor(R.color.dac583);
                dialog.setTextUnSelectedColor(R.color.t333);
                dialog.show();

                break;
            default:
                break;

        }
    }

    /**
     * Callbacks the presenter invokes; the after-sale list and detail callbacks are left empty on
     * this screen.
     */
    ApplyAfterSaleView applyAfterSaleView = new ApplyAfterSaleView() {
        @Override
        public void onSuccess(CommonResult commonResult) {
            Log.e(TAG, "onSuccess: " + commonResult.toString());
            // Status above 0 means the request was accepted and the screen closes; otherwise only
            // the progress dialog goes away and the form stays filled.
            zProgressHUD.dismiss();
            if (commonResult.getStatus() > 0)
                ApplyAfterSaleActivity.this.finish();

        }

        @Override
        public void onError(String errorMsg) {
            Log.e(TAG, "onError: " + errorMsg);
            // The address lookup in onCreate can fail before any commit has created the progress
            // dialog, hence the null check.
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
        }

        @Override
        public void onSuccessGetAfterSaleList(AfterSale afterSale) {

        }

        @Override
        public void onSuccessGetAddressOrderId(AddressOrderId addressOrderId) {
            Log.e(TAG, "onSuccessGetAddressOrderId: " + addressOrderId.toString());
            // Name, phone and detail fall back to "" when null; the region shown is province, city
            // and area joined directly.
            if (addressOrderId.getStatus() > 0) {
                etName.setText(addressOrderId.getReceiptName() != null ? addressOrderId.getReceiptName() : "");//姓名
                etPhone.setText(addressOrderId.getReceiptPhone() != null ? addressOrderId.getReceiptPhone() : "");//手机号码
                tvDiqu.setText(addressOrderId.getAddressProvince() + addressOrderId.getAddressCity() + addressOrderId.getAddressArea());//地区
                etAddressdetail.setText(addressOrderId.getAddressXX() != null ? addressOrderId.getAddressXX() : "");//详细地址
                etPostalcode.setText(addressOrderId.getReciptZipCode());//邮政编码
            }
        }

        @Override
        public void onSuccessGetShouHouDetail(ShouHouDetail shouHouDetail) {

        }

        @Override
        public void onSuccessUpFile(UpFile upFile) {
            Log.e(TAG, "onSuccessUpFile: " + upFile.toString());
            if (upFile.getStatus() > 0) {
                // Completion is detected by count. With three pictures selected, the third
                // successful response triggers the commit.
                mListImage.add(upFile.getData());
                Log.e(TAG, "onCompleted: " + mListImage.toString());
                if (mListImage.size() == selectList.size()) {
                    Log.e(TAG, "onViewClicked: " + mListImage.toString());

                    for (int i = 0; i < mListImage.size(); i++) {
                        // Every path gets a trailing "|", so two paths give "a.jpg|b.jpg|". The
                        // trimmed form is only printed, and buf itself keeps the final "|" when
                        // sent.
                        buf.append(mListImage.get(i)).append("|");
                    }
                    if (buf.length() > 0) {
                        System.out.println(buf.substring(0, buf.length() - 1));
                    }
                    Log.e(TAG, "onActivityResult: 图片--buf---》" + buf.toString());

                    //售后申请参数
                    applyAfterSalePredenter.commitShouHou(AppConstants.COMPANY_ID, code, timeStamp, mCartId, mCommodityId, String.valueOf(orderid), repairstype, repairsnumber, String.valueOf(repairsproof), repairscontent, buf.toString(), repairsname, repairsphone, Receiptaddress, repairszipcode);

                }
            } else {
                // After a failed upload, mListImage can no longer reach selectList's size, so this
                // tap sends no request.
                zProgressHUD.dismissWithFailure();
            }
        }
    };

    //获取文件存储路径
    private String getPath() {
        // Builds a folder path under external storage and tries to create it; the same path is
        // returned whether or not mkdirs succeeds.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        provinceCode = province == null ? "" : province.code;
        cityCode = city == null ? "" : city.code;
        countyCode = county == null ? "" : county.code;
        streetCode = street == null ? "" : street.code;

        // For example, a province and city with no county or street give just the two names with
        // nothing between them.
        String address = (province == null ? "" : province.name) +
                (city == null ? "" : city.name) +
                (county == null ? "" : county.name) +
                (street == null ? "" : street.name);
        mProvince = province == null ? "" : province.name;
        mProvinceWithCode = mProvince + "|" + provinceCode;
        mCity = city == null ? "" : city.name;
        mCityWithCode = mCity + "|" + cityCode;
        mArea = county == null ? "" : county.name;
        mAreaWithCode = mArea + "|" + countyCode;


        tvDiqu.setText(address);
        if (dialog != null)
            dialog.dismiss();
    }

}
