/*
 * Lets the user change their password. onCreate binds the views and prepares a timestamp and a
 * code derived from it. The title-bar save button checks the three fields before modifyPwd sends
 * them through DataManager. The request runs on the io scheduler and reports back on the main
 * thread, where onNext stores the CommonResult and onCompleted acts on it. A positive status
 * stores the new password under "user_pwd" and closes the screen; otherwise the server's message
 * is shown, and onDestroy cancels any request still running.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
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
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyPwdActivity extends BaseActivity {

    private static final String TAG = "ModifyPwdActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_modifypwd_oldpwd)
    EditText etModifypwdOldpwd;
    @BindView(R.id.et_modifypwd_newpwd)
    EditText etModifypwdNewpwd;
    @BindView(R.id.et_modifypwd_surenewpwd)
    EditText etModifypwdSurenewpwd;
    private RelativeLayout mRlBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private EditText mEtOldPwd;
    private EditText mEtNewPwd;
    private EditText mEtSureNewPwd;
    /**
     * Holds each password request so onDestroy can cancel those still running when the screen goes
     * away.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by onNext and read by onCompleted once the request stream ends.
     */
    private CommonResult mCommonResult;
    private DataManager manager;
    /**
     * Both code and timestamp are computed once in initData and reused for every save tap on this
     * screen.
     */
    private String code;
    private String timestamp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding has to come before initData, which writes to the bound title views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("修改密码");
        tvTitleRight.setText("保存");
        tvTitleRight.setVisibility(View.VISIBLE);
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        // code is the Utils.md5 hash of the value MyUtils.getMetaValue gives for "safetyCode",
        // followed directly by this timestamp.
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                // Values are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                String oldPwd = etModifypwdOldpwd.getText().toString().trim();
                String newPwd = etModifypwdNewpwd.getText().toString().trim();
                String surePwd = etModifypwdSurenewpwd.getText().toString().trim();
                // Checks run in field order (old, new, confirm); the first empty field shows its
                // toast and returns without any request being sent.
                if (TextUtils.isEmpty(oldPwd)) {
                    Toast.makeText(this, "更新失败，旧密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    Toast.makeText(this, "更新失败，新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(surePwd)) {
                    Toast.makeText(this, "更新失败，确认新密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                modifyPwd(AppConstants.COMPANY_ID, code, timestamp, oldPwd, newPwd, surePwd);
                break;
        }
    }

    /**
     * 更新密码
     */
    public void modifyPwd(String companyId, String code, String timestamp, String oldPwd, String newPwd, String surePwd) {
        // subscribeOn moves the DataManager call onto the io scheduler; observeOn brings the
        // results back to the main thread, where the toasts and finish have to run.
        mCompositeSubscription.add(manager.modifyPwd(companyId, code, timestamp, oldPwd, newPwd, surePwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        // A status above zero counts as success; zero or below shows the server's
                        // message and leaves the screen open for another try.
                        if (mCommonResult.getStatus()>0){
                            // The saved "user_pwd" value is replaced only on success, and with the
                            // trimmed new password.
                            MyUtils.putSpuString("user_pwd", newPwd);
                            Toast.makeText(ModifyPwdActivity.this, ""+mCommonResult.getReturnMsg(),Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(ModifyPwdActivity.this, ""+mCommonResult.getReturnMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged: no toast is shown and the screen stays
                        // open.
                        Log.e(TAG, "onError: 请求失败"+e.toString() );
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // Stored rather than handled here, so onCompleted can act on the result; a
                        // later value would replace an earlier one.
                        mCommonResult = commonResult;
                    }
                })
        );
    }
}
