/*
 * Shows and edits the member's profile: real name, birth date, gender, address and avatar. On
 * creation it builds a signature by hashing a meta-data safety code joined with a timestamp, then
 * asks the presenter for the profile; the anonymous userInfoView callback fills the form when the
 * answer arrives. One click handler opens the image picker or a date wheel, or it checks the form
 * and sends an edit request. A cropped image comes back through onActivityResult and is uploaded
 * as Base64. A successful upload reloads the profile, and a successful edit closes the screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.CircleImageView;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.UserInfoView;
import com.example.a13001.kuolaopicao.presenter.UserInfoPredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
       private static final String TAG = "UserInfoActivity";
       /**
        * Built while the activity object is constructed, but its results only reach the screen
        * after onCreate attaches userInfoView.
        */
       private UserInfoPredenter userInfoPredenter=new UserInfoPredenter(this);
       /**
        * Request body for the profile edit; it is kept as a field and reused, so each commit
        * overwrites the same five keys.
        */
       private Map<String, String> map=new HashMap<>();
       /**
        * Signature sent with every presenter call; it is set once in onCreate together with
        * timeStamp and reused for later requests, including the reload after an avatar upload.
        */
       private String code;
        /**
         * Gender code chosen at commit: "0" for private, "1" for male and "2" for female, the same
         * codes the server returns in sex.
         */
        private String mGender;
        private JSONObject jsonObject;
   // 初始化部分 start
   @BindView(R.id.iv_title_back)
   ImageView ivTitleBack;
   @BindView(R.id.tv_title_center)
   TextView tvTitleCenter;
   @BindView(R.id.civ_userinfo_headimg)
   CircleImageView civUserinfoHeadimg;
   @BindView(R.id.et_userinfo_name)
   EditText etUserinfoName;
   @BindView(R.id.tv_userinfo_birthdate)
   TextView tvUserinfoBirthdate;
   @BindView(R.id.rb_userinfo_privacy)
   RadioButton rbUserinfoPrivacy;
   @BindView(R.id.rb_userinfo_man)
   RadioButton rbUserinfoMan;
   @BindView(R.id.rb_userinfo_woman)
   RadioButton rbUserinfoWoman;
   @BindView(R.id.rg_userinfo_gender)
   RadioGroup rgUserinfoGender;
   @BindView(R.id.et_userinfo_address)
   EditText etUserinfoAddress;
   @BindView(R.id.btn_userinfo_commit)
   Button btnUserinfoCommit;
   @BindView(R.id.rl_root)
   RelativeLayout rlRoot;
    // 初始化部分 end
    private String timeStamp;
    private int mYear;
    private int mMonth;
    private int mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding has to follow setContentView because the views are looked up in the decor view;
        // rlRoot and the other bound fields stay null until this call.
        ButterKnife.bind(this);
        //设置背景色
        rlRoot.setBackgroundColor(getResources().getColor(R.color.dac583));
        userInfoPredenter.onCreate();
        // userInfoView is an instance field set up at construction, so it is already non-null
        // here; it is attached before the first request so the reply has a view to reach.
        userInfoPredenter.attachView(userInfoView);
        timeStamp = Utils.getTimeStamp();
        code= MyUtils.getMetaValue(this,"safetyCode")+timeStamp;
        // code becomes md5(safetyCode + timeStamp), and the unhashed timeStamp is sent next to it
        // in each call.
        code= Utils.md5(code);
        // getTimeStamp() is called again here only for the log, so the logged time can differ from
        // the signed one.
        Log.e(TAG, "onCreate:= "+code+"time=="+Utils.getTimeStamp());
        userInfoPredenter.getUserInfo(AppConstants.COMPANY_ID,code,timeStamp);
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("个人资料");
    }

    UserInfoView userInfoView = new UserInfoView() {
        @Override
        public void onSuccessUserInfo(UserInfo userInfo) {
            Log.e(TAG, "onSuccessUserInfo: "+userInfo.toString());
            // A status above zero means the profile came back; otherwise the server message is
            // toasted, and a null message shows as the text "null".
            if (userInfo.getStatus()>0){
                // Any exception while filling the form is caught and dropped, which leaves the
                // fields after the failing step unchanged.
                try {
                    // The stored avatar value only has the "http:" scheme put in front of it
                    // before loading.
                    GlideUtils.setNetImage(UserInfoActivity.this, "http:"+userInfo.getMemberImg(), civUserinfoHeadimg);
                    etUserinfoName.setText(userInfo.getMemberZsname() != null ? userInfo.getMemberZsname() : "");
                    tvUserinfoBirthdate.setText(userInfo.getBirthday() != null ? userInfo.getBirthday() : "");
                   String sex=userInfo.getSex();
                    //性别(0=保密,1=男生,2=女生)
                    if (!TextUtils.isEmpty(sex)) {
                    switch (sex) {
                        case "0":
                            rbUserinfoPrivacy.setChecked(true);
                            break;
                        case "1":
                            rbUserinfoMan.setChecked(true);
                            break;
                        case "2":
                            rbUserinfoWoman.setChecked(true);
                            break;
                        }
                    }
                   etUserinfoAddress.setText(userInfo.getAddress()!=null?userInfo.getAddress():"");
                }catch (Exception e){
                }
            }else {
                Toast.makeText(UserInfoActivity.this,""+userInfo.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessModifyUserInfo(CommonResult commonResult) {
            Log.e(TAG, "onSuccessModifyUserInfo: "+commonResult.toString());
            if (commonResult.getStatus()>0){
                // Success closes the screen through onBackPressed, which also sets the result code
                // for the caller.
                onBackPressed();
            }else {
                Toast.makeText(UserInfoActivity.this,commonResult.getReturnMsg()+"",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessModifyHeadImg(CommonResult commonResult) {
            Log.e(TAG, "onSuccessModifyHeadImg: "+commonResult.toString());
            if (commonResult.getStatus()>0){
           // Reloads the profile with the code and timeStamp from onCreate, so the avatar shown is
           // then the server's copy.
           userInfoPredenter.getUserInfo(AppConstants.COMPANY_ID,code,timeStamp);
            }else {
                Toast.makeText(UserInfoActivity.this,commonResult.getReturnMsg()+"",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String s) {
            // Errors are only logged; the user sees no message.
            Log.e(TAG, "onError: "+s.toString());
        }
    };

    @SuppressLint("NewApi")
    @OnClick({R.id.iv_title_back, R.id.tv_userinfo_changeheadima, R.id.btn_userinfo_commit, R.id.tv_userinfo_birthdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_userinfo_changeheadima:
                // Request code 188 ties this call to the matching branch in onActivityResult; only
                // one image may be chosen, the camera is offered, and the crop frame is circular.
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCamera(true)
                        .enableCrop(true)  // 允许裁剪
                        .circleDimmedLayer(true) // 圆形裁剪
                        .forResult(188);
                break;
            case R.id.tv_userinfo_birthdate:
                //日期选择框
                mDialogAll = new TimePickerDialog.Builder()
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // The chosen time is written in sf's year-month-day pattern, and this
                            // text is later sent unchanged as memberBirthday.
                            tvUserinfoBirthdate.setText(sf.format(new Date(millseconds)));
                        }
                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("出生日期选择")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - 365L*24*60*60*100*1000)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.a2b2a29))
                            .setType(Type.YEAR_MONTH_DAY)
                   .setWheelItemTextNormalColor(getResources().getColor(R.color.a2b2a29))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.dac583))
                    .setWheelItemTextSize(12)
                    .build();
                mDialogAll.show(getSupportFragmentManager(), "year_month_day");
                break;

           case R.id.btn_userinfo_commit://提交信息
               /*真实姓名（memberZsname）、会员地址（memberAddress）、出生日期（memberBirthday）、会员性别（memberSex）*/
              //真实姓名
               String name = etUserinfoName.getText().toString().trim();
               // Checks run in the order name, gender, birth date, address; the first empty one
               // shows a toast and returns without sending anything.
               if (TextUtils.isEmpty(name)){
                   Toast.makeText(UserInfoActivity.this,"请输入真实姓名",Toast.LENGTH_SHORT).show();
                   return;
               }else {
                   //性别的不同选择
                   if (rbUserinfoMan.isChecked()) {
                       mGender="1";
                   } else if (rbUserinfoPrivacy.isChecked()) {
                       mGender="0";
                   }else if (rbUserinfoWoman.isChecked()){
                       mGender="2";
                   }else {
                       Toast.makeText(UserInfoActivity.this,"请选择性别",Toast.LENGTH_SHORT).show();
                       return;
                   }
                   String birthDate = tvUserinfoBirthdate.getText().toString().trim();
                   if (TextUtils.isEmpty(birthDate)){
                       Toast.makeText(UserInfoActivity.this,"请选择出生日期",Toast.LENGTH_SHORT).show();
                       return;
                   }else {
                       String address = etUserinfoAddress.getText().toString().trim();
                       if (TextUtils.isEmpty(address)){
                           Toast.makeText(UserInfoActivity.this,"请填写地址",Toast.LENGTH_SHORT).show();
                           return;
                       }else {
                           // "input" lists the fields carried in this request, and the four
                           // entries below use exactly those keys.
                           map.put("input","memberZsname,memberSex,memberBirthday,memberAddress");
                           map.put("memberZsname",name);
                           map.put("memberSex",mGender);
                           map.put("memberBirthday",birthDate);
                           map.put("memberAddress",address);
                           // The answer arrives in onSuccessModifyUserInfo.
                           userInfoPredenter.modifyUserInfo(AppConstants.COMPANY_ID,code,timeStamp,map);

                       }
                   }
               }
               break;
       }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop comes back with another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) the list holds the single picked item; getCutPath is
                    // the cropped file, and that file is both shown and uploaded.
                    String path = mediaList.get(0).getCutPath();
                    String ossSrc = mediaList.get(0).getPath();
                    // The local crop is shown at once, before the server confirms;
                    // onSuccessModifyHeadImg then reloads the profile.
                    Glide.with(UserInfoActivity.this).load(path).into(civUserinfoHeadimg);
                    // imageToBase64 runs twice, once for this log and once for the upload below.
                    Log.e(TAG, "onActivityResult:=== base64"+ MyUtils.imageToBase64(path));
                    String base64 = MyUtils.imageToBase64(path);
                    userInfoPredenter.modifyHeadImg(AppConstants.COMPANY_ID,code,timeStamp,base64);
                    break;
            }
        }
    }
    private TimePickerDialog mDialogAll;
    /**
     * Used by the date picker callback to turn the chosen milliseconds into the birth-date text.
     */
    SimpleDateFormat sf =new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller gets
        // code 33 after a back press, a tap on the title arrow, or a successful save.
        setResult(33);
        super.onBackPressed();
    }
}
