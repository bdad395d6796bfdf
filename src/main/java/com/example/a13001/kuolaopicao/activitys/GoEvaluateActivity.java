/*
 * Lets a buyer review one purchased item: it shows the item passed in through the launching Intent
 * and collects a star rating, a label, review text and up to nine pictures. On commit it uploads
 * each picture, and once every upload has answered with success it submits the review with the
 * returned picture references joined by '|'. initData must run after ButterKnife.bind, because it
 * fills the bound views and creates the subscription container that upFile, commitEvaluate and
 * onDestroy use. selectList is shared by the grid adapter, the picker and the submit loop, while
 * mListImage, buf and zProgressHUD carry state from onViewClicked into the asynchronous upload
 * callbacks.
 */
package com.example.a13001.kuolaopicao.activitys;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UpFile;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 去评价页面
 */
public class GoEvaluateActivity extends BaseActivity {
    private static final String TAG = "GoEvaluateActivity";

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;//返回键
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;//标题
    @BindView(R.id.recycler_goevaluate)
    RecyclerView recyclerGoevaluate;//选择图片列表
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.drb_goevaluate_level)
    DrawableRatingBar drbGoevaluateLevel;//评分星级
    @BindView(R.id.et_goevaluate_lable)
    EditText etGoevaluateLable;//标签
    @BindView(R.id.et_goevaluate_xinde)
    EditText etGoevaluateXinde;//评论心得
    @BindView(R.id.tv_goevaluate_commit)
    TextView tvGoevaluateCommit;//确定
    /**
     * 选择图片的容器列表
     */
    private GridImageAdapter adapter;
    /**
     * 选择的图片的集合
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Issues the upload and review requests; the grid layout manager created in initData is a
     * separate local of the same name and does not replace this field.
     */
    private DataManager manager;
    /**
     * Signature sent with every request, computed once in initData together with timeStamp, so all
     * uploads and the commit made from one screen share the same pair.
     */
    private String code;
    private String timeStamp;
    //选择的图片
    StringBuffer buf;
    /**
     * Server references of the pictures uploaded successfully in the current submission, in the
     * order their uploads finished; it is cleared at each commit tap and compared against
     * selectList.size() to detect the last upload.
     */
    private List<String> mListImage = new ArrayList<>();
    private List<String> mListImg = new ArrayList<>();
    /**
     * Cart entry and item ids from the Intent extras, 0 when an extra is absent, sent unchanged
     * with the review.
     */
    private int mCartId;
    private int mCommodityId;//商品ID
    /**
     * Last reply of commitEvaluate, written in onNext and read in onCompleted.
     */
    private CommonResult mCommonResult;
    /**
     * Created anew on each commit tap; a failed upload, the commit reply or a commit error
     * dismisses it.
     */
    private ZProgressHUD zProgressHUD;
    @BindView(R.id.iv_goevaluate_logo)
    ImageView ivGoevaluateLogo;
    @BindView(R.id.tv_goevaluate_price)
    TextView tvGoevaluatePrice;//价格
    @BindView(R.id.iv_goevaluate_number)
    TextView ivGoevaluateNumber;//数量x
    @BindView(R.id.tv_goevaluate_goodsname)
    TextView tvGoevaluateGoodsname;//名称
    @BindView(R.id.iv_goevaluate_guige)
    TextView ivGoevaluateGuige;//规格


    /**
     * Item details read from the Intent in initData and used only for display.
     */
    private int mNumber;
    private Double mPrice;
    private String mCartimg;
    private String mProperty;
    private String mGoodsName;
    /**
     * Holds every upload and commit subscription so onDestroy can cancel those still running.
     */
    private CompositeSubscription mCompositeSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_evaluate);
        ButterKnife.bind(this);
        // Binding has to come first, because initData writes text and images into the bound views.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending uploads and the commit so their callbacks do not touch the views or HUD
        // of a destroyed screen; the container always exists here because initData creates it from
        // onCreate.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initData() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        // The signature is md5 of the safetyCode meta-data joined with timeStamp.
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        tvTitleCenter.setText("商品评价");
        // Numeric extras fall back to 0 and string extras to null when the launcher leaves them
        // out.
        if (getIntent() != null) {
            mCartId = getIntent().getIntExtra("cartid", 0);
            mCommodityId = getIntent().getIntExtra("commodityId", 0);  //商品信息
            mNumber = getIntent().getIntExtra("number", 0);  //商品信息
            mPrice = getIntent().getDoubleExtra("price", 0);  //商品信息
            mCartimg = getIntent().getStringExtra("cartimg");  //商品信息
            mProperty = getIntent().getStringExtra("property");  //商品信息
            mGoodsName = getIntent().getStringExtra("name");  //商品信息
        }
        // The stored image path gets 'http:' prefixed; a missing cartimg extra gives the text
        // 'http:null'.
        GlideUtils.setNetImage(this, "http:" + mCartimg, ivGoevaluateLogo);
        // mPrice is a boxed Double, so a price of 12 displays as 价格：¥12.0 and 12.5 as 价格：¥12.5.
        tvGoevaluatePrice.setText("价格：¥" + mPrice);
        ivGoevaluateNumber.setText("数量X" + mNumber);
        tvGoevaluateGoodsname.setText(mGoodsName);
        ivGoevaluateGuige.setText(mProperty);
        // Four columns per row, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerGoevaluate.setLayoutManager(manager);
        //显示照片的容器列表以及点击添加图片集合的监听
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter is given the same list object as selectList and a cap of nine, matching
        // maxSelectNum in the picker.
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        recyclerGoevaluate.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tapped thumbnail opens a full preview: pictures through the external previewer
                // starting at the tapped index, videos by their path; any other media type does
                // nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(GoEvaluateActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(GoEvaluateActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for external storage write access; when granted, the picker's cache folder is
        // cleared so files from an earlier compression are not shown, otherwise a toast explains
        // the missing permission. Errors and completion are ignored.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //压缩前需调用此方法删除缓存，避免出现上一次循环的图片
                            PictureFileUtils.deleteCacheDirFile(GoEvaluateActivity.this);
                        } else {
                            Toast.makeText(GoEvaluateActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.iv_title_back, R.id.tv_goevaluate_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                //返回
                onBackPressed();
                break;
            case R.id.tv_goevaluate_commit:
                //发布
                String xinde = etGoevaluateXinde.getText().toString().trim();
                String lable = etGoevaluateLable.getText().toString().trim();
                // The rating is sent unchanged as an int; only the review text, the label and the
                // presence of at least one picture are checked before uploading.
                int level = drbGoevaluateLevel.getRating();
                if (TextUtils.isEmpty(xinde)) {
                    Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(lable)) {
                    Toast.makeText(this, "标签不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectList == null || selectList.size() <= 0) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap starts a fresh join buffer and result list, so a retry after a failed
                // attempt does not mix in references from the earlier one.
                buf = new StringBuffer();
                mListImage.clear();
                // One HUD for the whole submission, dismissed by the commit or by a failed upload.
                zProgressHUD = new ZProgressHUD(this);
                zProgressHUD.show();
                // Every picture is uploaded right away as a multipart part named filePath with
                // type image/jpeg whatever its real format; the review itself is sent later, from
                // the callback of the last successful upload.
                for (LocalMedia localmedia : selectList) {
                    File file;
                    String picturePath = localmedia.getPath();
                    file = new File(picturePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("filePath", file.getName(), requestFile);
                    // code and timeStamp are the values computed in initData.
                    upFile(AppConstants.COMPANY_ID, code, timeStamp, body, xinde, lable, level);
                }
                break;
        }
    }

    //添加图片集合点击监听
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, selecting 1 to 9, compressing pictures of 100 KB and
        // more, with the current selection pre-checked; the chosen list comes back in
        // onActivityResult under CHOOSE_REQUEST.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(GoEvaluateActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开啟点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x01:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST changes the selection; a cancelled picker leaves
        // selectList and the grid as they were.
        switch (resultCode) {
            case RESULT_OK:
                //返回图片集合
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // The returned list replaces selectList, and the adapter is handed that same
                    // object so the grid and the submit loop see the same pictures.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localmedia : selectList) {
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    /**
     * Sends the review on an io thread and handles the reply on the main thread: onNext stores it,
     * and onCompleted dismisses the HUD and, only for a status above 0, shows a success toast and
     * closes the screen. A status of 0 or below leaves the form open for another try, and an error
     * closes the HUD with the failure look.
     */
    public void commitEvaluate(final String companyId, final String code, final String timeStamp, final int cartId, final int commodityId, final String content, final int level, final String lable, final String images) {
        mCompositeSubscription.add(manager.commitEvaluate(companyId, code, timeStamp, cartId, commodityId, content, level, lable, images)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " + mCommonResult.toString());
                        zProgressHUD.dismiss();
                        if (mCommonResult.getStatus() > 0) {
                            Toast.makeText(GoEvaluateActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: 请求失败" + e.toString());
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    /**
     * Runs once per picture. A status of 0 or below, or an error, adds nothing to mListImage, so
     * the count never reaches selectList.size() and the review is not submitted; the HUD then
     * closes showing the failure.
     */
    public void upFile(final String companyId, final String code, final String timeStamp, final MultipartBody.Part body, final String content, final String lable, final int level) {
        // The request runs on an io thread while these callbacks run on the main thread, so
        // mListImage and buf are only touched from one thread.
        mCompositeSubscription.add(manager.upFile(companyId, code, timeStamp, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<UpFile>() {
                    // This upload's own answer: uploads run side by side, so one field for all of
                    // them would hand one answer to another upload's onCompleted.
                    private UpFile mUpFile;

                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " + mUpFile.toString());
                        if (mUpFile.getStatus() > 0) {
                            mListImage.add(mUpFile.getData());
                            Log.e(TAG, "onCompleted: " + mListImage.toString());
                            // Checked after each success: with three pictures, the first two
                            // completions only add their reference, and the third brings the count
                            // to 3 and sends the review.
                            if (selectList.size() == mListImage.size()) {
                                Log.e(TAG, "onViewClicked: " + mListImage.toString());
                                // References are joined in finishing order, each followed by '|',
                                // so 'a' then 'b' give 'a|b|'; the trailing bar stays in the value
                                // sent.
                                for (int i = 0; i < mListImage.size(); i++) {
                                    buf.append(mListImage.get(i)).append("|");
                                }
                                // Only the printed copy has the last bar removed.
                                if (buf.length() > 0) {
                                    System.out.println(buf.substring(0, buf.length() - 1));
                                }
                                Log.e(TAG, "onActivityResult: 图片--buf---》" + buf.toString());
                                // Uses the activity's timeStamp, the same value that was passed
                                // in, so it still matches code.
                                commitEvaluate(AppConstants.COMPANY_ID, code, GoEvaluateActivity.this.timeStamp, mCartId, mCommodityId, content, level, lable, buf.toString());
                            }

                        } else {
                            zProgressHUD.dismissWithFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: 请求失败" + e.toString());
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onNext(UpFile upFile) {
                        mUpFile = upFile;
                    }
                }));
    }
}
