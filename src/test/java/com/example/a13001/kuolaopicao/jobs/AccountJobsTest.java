/*
 * Drives the app's account screens under Robolectric through the AppDriver, which taps, types,
 * picks, goes back and restarts, against a ShopServer started fresh before each test. Each test
 * checks the app's outcome by reading the last toast, the current screen name, view text and
 * values saved through SPUtils. It checks the server's side through member(), which reads the
 * profile for the app's current session. Every test begins on the My tab, and the tests that reach
 * settings, profile or phone screens log in first through logInAsTheMember.
 */
package com.example.a13001.kuolaopicao.jobs;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.CodeUtils;
import com.example.a13001.kuolaopicao.utils.SPUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

import static com.example.a13001.kuolaopicao.jobs.Shop.PHONE;
import static com.example.a13001.kuolaopicao.jobs.Shop.PWD;
import static com.example.a13001.kuolaopicao.jobs.Shop.server;
import static com.example.a13001.kuolaopicao.jobs.Shop.sign;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs, run as a user does: tapping and typing on the app's screens against the
 * replacement server (register, log in, sign-in services, reset, log out, passwords, phone,
 * profile, avatar, user name, cache and update).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AccountJobsTest {
    /**
     * The tests treat this as the seeded member's current safe password: the bind-phone checks
     * accept it until changeTheSafePassword replaces it.
     */
    private static final String SAFE_PWD = "246810";

    /**
     * Rebuilt in freshShop for each test and shared by every helper, so a helper always acts on
     * the screen the test last reached.
     */
    private AppDriver app;

    @Before
    public void freshShop() {
        // The tests rely on the server's starting data, such as PHONE registered with PWD and the
        // seeded profile values, so it has to be reset before the app is opened.
        ShopServer.startFresh();
        // Opening the My tab first is what lets a test's first tap find labels such as "登录/注册",
        // "设置" or "个人资料".
        app = Shop.home().tap("我的");
    }

    // ---- register ----

    @Test
    public void registerCreatesTheAccountAndLogsIn() {
        // A number the seeded server does not hold, unlike PHONE, which registration refuses as
        // already registered.
        String phone = "13912345678";
        // The picture code comes from the CodeUtils singleton, so the typed value matches the one
        // the register screen drew.
        app.tap("登录/注册").tap("login_register_tv").type("login_phone_et", phone)
                .type("et_register_pwd", "abc12345").type("请输入确认密码", "abc12345")
                .type("et_register_piccode", CodeUtils.getInstance().getCode())
                .tap("获取验证码");
        assertEquals("发送成功，请查看您的手机短信获取校验码", app.lastToast());
        // smsCode reads the code the server issued to this phone, so the test can type it as the
        // user would read it from a text message.
        String sent = ShopServer.smsCode(phone);
        app.tap("tv_register_yzm");
        // A second tap on the send control must not replace the code, so the earlier code is still
        // the one to type.
        assertEquals(sent, ShopServer.smsCode(phone));
        app.type("et_register_code", sent).tap("btn_register_commit");

        assertEquals("MainActivity", app.screenName());
        // A registration counts as a phone login: logintype is saved as "phone", the same key that
        // logout later empties.
        assertEquals("phone", SPUtils.get("logintype", ""));
        app.tap("我的");
        assertEquals(phone, app.text("tv_minef_username"));
        assertEquals(phone, member().getMemberName());
    }

    @Test
    public void registerRefusesEmptyFieldsAWrongPictureCodeAndATakenPhone() {
        // Each field is filled only after its empty-field toast appears, so the sequence below
        // pins the order in which the screen validates its fields.
        app.tap("登录/注册").tap("login_register_tv");
        commitRegister("请输入手机号");
        app.type("login_phone_et", PHONE);
        commitRegister("请输入验证码");
        app.type("et_register_code", "123456");
        commitRegister("请输入密码");
        app.type("et_register_pwd", "abc12345");
        commitRegister("请输入确认密码");
        app.type("请输入确认密码", "abc12345");
        commitRegister("请输入图形验证码");
        // The screen rejects this picture code, so the refusal comes before any check against the
        // server.
        app.type("et_register_piccode", "@@@@");
        commitRegister("图形验证码错误，请重新输入");

        // With PHONE already registered, both requesting an SMS code and committing are refused,
        // and the screen stays on RegisterActivity.
        app.tap("获取验证码");
        assertEquals("该手机号已注册", app.lastToast());
        app.type("et_register_piccode", CodeUtils.getInstance().getCode());
        commitRegister("该手机号已注册");
        assertEquals("RegisterActivity", app.screenName());
    }

    private void commitRegister(String toast) {
        app.tap("btn_register_commit");
        assertEquals(toast, app.lastToast());
    }

    // ---- log in ----

    @Test
    public void logInFromTheMyTabAnswersAfterVisitingRegisterAndForgetPassword() {
        // The user-info row opens the login screen while no one is logged in.
        app.tap("usv_my_userinfo");
        app.tap("btn_login_commit");
        assertEquals("请输入用户名", app.lastToast());
        app.type("login_phone_et", PHONE).tap("btn_login_commit");
        assertEquals("请输入密码", app.lastToast());
        app.type("login_pw_et", "wrong123").tap("btn_login_commit");
        assertEquals("密码错误", app.lastToast());

        // Only the password is typed after the round trip, so the phone typed earlier must survive
        // opening and leaving the register and forgot-password screens.
        app.tap("login_register_tv").back().tap("login_forget_tv").back();
        app.type("login_pw_et", PWD).tap("btn_login_commit");

        // A login started from the My tab lands on the profile screen and saves the password under
        // user_pwd.
        assertEquals("UserInfoActivity", app.screenName());
        assertEquals(PWD, SPUtils.get("user_pwd", ""));
        app.back();
        assertEquals(PHONE, app.text("tv_minef_username"));
    }

    @Test
    public void logInFromRegistersLinkOpensTheMainScreen() {
        app.tap("登录/注册").tap("login_register_tv").tap("tv_register_haveaccount");
        logIn(PHONE, PWD);

        assertEquals("MainActivity", app.screenName());
        assertTrue(((CompoundButton) app.view("rb_main_homepage")).isChecked());
        // The tests treat a positive status as an open session on the server and a status of zero
        // or less as none.
        assertTrue(member().getStatus() > 0);
    }

    @Test
    public void logInFromTheCartAndTheGoodsDetail() {
        // Checking out from the cart while logged out sends the user to the login screen.
        app.tap("购物车").tap("tv_shopcar_closeaccount");
        assertEquals("LoginActivity", app.screenName());
        logIn(PHONE, PWD);
        assertEquals("MainActivity", app.screenName());
        assertTrue(member().getStatus() > 0);

        app.tap("我的").tap("设置").tap("退出登录").tap("确定");
        // Picking the first goods under "更多" opens its detail screen, and paying from there while
        // logged out opens the login screen again.
        app.tap("首页").tap("更多").pick(1);
        assertEquals("NewGoodsDetailActivity", app.screenName());
        app.tap("tv_pay");
        assertEquals("LoginActivity", app.screenName());
        logIn(PHONE, PWD);
        // After this login the app continues the interrupted purchase on the order screen instead
        // of returning to the main screen.
        assertEquals("AffirmOrderActivity", app.screenName());
    }

    /**
     * Fills both fields and submits, and nothing more; each caller asserts the outcome itself.
     */
    private void logIn(String phone, String pwd) {
        app.type("login_phone_et", phone).type("login_pw_et", pwd).tap("btn_login_commit");
    }

    @Test
    public void signInServicesAnswerNotSignedInAndTheLogInScreenStays() {
        app.tap("登录/注册");
        // Each sign-in service is tapped in turn. None of them opens a dialog, and each answers
        // with the same failure toast.
        for (String service : new String[]{"login_qq", "login_wx", "login_sina"}) {
            app.tap(service);
            assertTrue(app.dialogs().isEmpty());
            assertEquals("登录失败", app.lastToast());
        }
        assertEquals("LoginActivity", app.screenName());
        // A refused service saves no login type and opens no session on the server.
        assertEquals("", SPUtils.get("logintype", ""));
        assertTrue(member().getStatus() <= 0);
    }

    @Test
    public void aRestartWhoseSilentLogInFindsNoNetworkOpensTheMainScreen() {
        logInAsTheMember();
        ProxySelector normal = ProxySelector.getDefault();
        // Routes every URI through an HTTP proxy at localhost port 1 instead of the replacement
        // server. connectFailed is left empty, so connection failures are not reported to the
        // selector.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // The finally block puts the default selector back even if the restart throws, so later
        // tests in the same JVM connect normally.
        try {
            app.restart();
        } finally {
            ProxySelector.setDefault(normal);
        }
        assertEquals("MainActivity", app.screenName());
    }

    @Test
    public void aRestartAfterASignInServiceLogInOpensTheMainScreenWhenTheServiceRefuses() {
        // Saving logintype directly imitates an earlier WeChat login. The restart then attempts
        // that login silently, and the service refuses it, as the sign-in test shows.
        SPUtils.put("logintype", "wechat");
        app.restart();
        assertEquals("MainActivity", app.screenName());
    }

    // ---- forgotten password, log out ----

    @Test
    public void resetAForgottenPassword() {
        app.tap("登录/注册").tap("login_forget_tv").type("login_phone_et", "13900000000")
                .type("et_forgetpwd_newpwd", "reset456").type("请输入确认密码", "reset456")
                .type("et_register_piccode", CodeUtils.getInstance().getCode())
                .tap("获取验证码");
        // The send button keeps its label, so no countdown starts for an unregistered number.
        assertEquals("该手机号未注册", app.lastToast());
        assertEquals("获取验证码", app.text("btn_forgetpwd_sendcode"));
        app.type("login_phone_et", PHONE).tap("获取验证码");
        assertEquals("发送成功，请查看您的手机短信获取校验码", app.lastToast());
        app.type("et_forgetpwd_phonecode", ShopServer.smsCode(PHONE)).tap("重置密码");
        assertEquals("密码重置成功，请使用新密码登陆", app.lastToast());
        assertEquals("LoginActivity", app.screenName());

        // The old password is refused and the new one accepted, which shows the reset was stored
        // on the server.
        logIn(PHONE, PWD);
        assertEquals("密码错误", app.lastToast());
        logIn(PHONE, "reset456");
        assertEquals(PHONE, app.text("tv_minef_username"));
    }

    @Test
    public void resetAForgottenPasswordRefusesEmptyFields() {
        app.tap("登录/注册").tap("login_forget_tv");
        // Fields are filled one at a time to pin the validation order: SMS code, new password,
        // confirmation, picture code.
        resetPassword("请输入验证码");
        app.type("et_forgetpwd_phonecode", "123456");
        resetPassword("请输入新密码");
        app.type("et_forgetpwd_newpwd", "reset456");
        resetPassword("请输入确认密码");
        app.type("请输入确认密码", "reset456");
        resetPassword("请输入图形验证码");
        app.type("et_register_piccode", CodeUtils.getInstance().getCode());
        // Even with every field filled, a typed SMS code is refused until a code has actually been
        // requested for this form.
        resetPassword("请先获取短信验证码");
    }

    private void resetPassword(String toast) {
        app.tap("重置密码");
        assertEquals(toast, app.lastToast());
    }

    @Test
    public void logOutEndsTheSession() {
        logInAsTheMember();
        app.tap("设置").tap("退出登录");
        // Logging out first asks for confirmation, and nothing changes until "确定" is tapped.
        assertEquals("是否退出登录", app.text("tv_dialog_self_title"));
        app.tap("确定");

        assertEquals("MainActivity", app.screenName());
        assertEquals("登录/注册", app.text("tv_minef_username"));
        // Logging out empties all three saved keys and closes the session on the server.
        assertEquals("", SPUtils.get("user_name", ""));
        assertEquals("", SPUtils.get("user_pwd", ""));
        assertEquals("", SPUtils.get("logintype", ""));
        assertTrue(member().getStatus() <= 0);
    }

    // ---- passwords ----

    @Test
    public void changeTheLogInPassword() {
        logInAsTheMember();
        app.tap("设置").tap("修改登录密码")
                .type("et_modifypwd_oldpwd", PWD).type("et_modifypwd_newpwd", "changed789")
                .type("et_modifypwd_surenewpwd", "changed789").tap("保存");
        assertEquals("密码修改成功", app.lastToast());
        // A successful change also updates the saved password in preferences.
        assertEquals("changed789", SPUtils.get("user_pwd", ""));

        // Tapping "退出登录" straight after saving shows that a successful save returns to the
        // settings screen.
        app.tap("退出登录").tap("确定").tap("登录/注册");
        logIn(PHONE, PWD);
        assertEquals("密码错误", app.lastToast());
        logIn(PHONE, "changed789");
        assertEquals(PHONE, app.text("tv_minef_username"));
    }

    @Test
    public void changeTheLogInPasswordRefusesEmptyFieldsAndAWrongOldPassword() {
        logInAsTheMember();
        app.tap("设置").tap("修改登录密码");
        // The fields are checked for emptiness in the order old, new, confirmation. The wrong old
        // password is reported only once all three are filled.
        savePassword("更新失败，旧密码不能为空");
        app.type("et_modifypwd_oldpwd", "wrong123");
        savePassword("更新失败，新密码不能为空");
        app.type("et_modifypwd_newpwd", "changed789");
        savePassword("更新失败，确认新密码不能为空");
        app.type("et_modifypwd_surenewpwd", "changed789");
        savePassword("原密码错误");
        assertEquals("ModifyPwdActivity", app.screenName());
    }

    private void savePassword(String toast) {
        app.tap("保存");
        assertEquals(toast, app.lastToast());
    }

    @Test
    public void changeTheSafePassword() {
        logInAsTheMember();
        app.tap("设置").tap("设置安全密码");
        // The old-password field is visible, which the screen does only when the member already
        // has a safe password.
        assertTrue(app.view("et_safepwd_oldpwd").isShown());
        app.type("et_safepwd_oldpwd", "000000").type("et_safepwd_newpwd", "135790")
                .type("tv_safepwd_newpwdagin", "135790").tap("tv_safepwd_commit");
        // A wrong old safe password keeps the user on SafePwdActivity.
        assertEquals("SafePwdActivity", app.screenName());
        // Only the old field is retyped, so the two new-password fields must keep "135790" from
        // the first attempt.
        app.type("et_safepwd_oldpwd", SAFE_PWD).tap("tv_safepwd_commit");
        assertEquals("成功", app.lastToast());
        assertEquals("SettingActivity", app.screenName());

        app.tap("绑定手机号").type("et_bindphone_phone", "13700001111")
                .type("et_bindphone_pwd", SAFE_PWD).tap("tv_bindphone_sendcode");
        // The bind-phone screen now refuses SAFE_PWD and accepts "135790", so the change reached
        // the server. The other tests still use SAFE_PWD, relying on a fresh server before each
        // test.
        assertEquals("安全密码错误", app.lastToast());
        app.type("et_bindphone_pwd", "135790").tap("tv_bindphone_sendcode");
        assertEquals("验证码已发送", app.lastToast());
    }

    // ---- phone ----

    @Test
    public void bindAPhone() {
        String phone = "13700001111";
        logInAsTheMember();
        app.tap("设置").tap("绑定手机号")
                .type("et_bindphone_phone", phone).type("et_bindphone_pwd", SAFE_PWD)
                .tap("tv_bindphone_sendcode");
        assertEquals("验证码已发送", app.lastToast());
        // After a send, the button shows the countdown's remaining seconds as plain digits instead
        // of its label.
        assertTrue(app.text("tv_bindphone_sendcode").matches("\\d+"));
        app.type("et_bindphone_code", ShopServer.smsCode(phone)).tap("tv_bindphone_commit");
        assertEquals("绑定成功", app.lastToast());
        assertEquals("SettingActivity", app.screenName());
        // Binding replaces the member name with the new phone. The check after restart shows the
        // change is kept on the server and the session survives the restart.
        assertEquals(phone, member().getMemberName());
        app.restart();
        assertEquals(phone, member().getMemberName());
    }

    @Test
    public void bindAPhoneRefusesEmptyFieldsAWrongSafePasswordAndAWrongCode() {
        logInAsTheMember();
        app.tap("设置").tap("绑定手机号").tap("tv_bindphone_sendcode");
        // Sending needs the phone and then the safe password. Committing checks the SMS code
        // before the safe password.
        assertEquals("请输入手机号", app.lastToast());
        app.type("et_bindphone_phone", "13700001111").tap("tv_bindphone_sendcode");
        assertEquals("请输入安全密码", app.lastToast());
        app.tap("tv_bindphone_commit");
        assertEquals("请输入验证码", app.lastToast());
        app.type("et_bindphone_code", "000000").tap("tv_bindphone_commit");
        assertEquals("请输入安全密码", app.lastToast());
        app.type("et_bindphone_pwd", "999999").tap("tv_bindphone_sendcode");
        assertEquals("安全密码错误", app.lastToast());
        app.type("et_bindphone_pwd", SAFE_PWD).tap("tv_bindphone_commit");
        // With the correct safe password, a code the server never issued is refused, and the
        // member name stays PHONE.
        assertEquals("短信验证码错误或已过期", app.lastToast());
        assertEquals(PHONE, member().getMemberName());
    }

    @Test
    public void changeTheBoundPhoneOffersTheSendCodeCountdown() {
        logInAsTheMember();
        app.tap("设置").tap("更改绑定手机");
        assertEquals("换绑手机", app.text("tv_title_center"));
        app.tap("tv_changephone_sendcode");
        assertTrue(app.text("tv_changephone_sendcode").matches("\\d+"));
        // During the countdown the send control is not clickable, so a tap cannot trigger a second
        // send.
        assertFalse(app.view("tv_changephone_sendcode").isClickable());
    }

    // ---- profile, avatar, user name ----

    @Test
    public void editTheProfile() {
        logInAsTheMember();
        app.tap("个人资料");
        // The seeded profile's name, read back into the form when it opens.
        assertEquals("王小明", app.text("et_userinfo_name"));
        app.type("et_userinfo_name", "王晓明").tap("rb_userinfo_woman")
                .tap("tv_userinfo_birthdate").type("numberpicker_input", "1995").tap("确定")
                .type("et_userinfo_address", "上海市浦东新区");
        // Only the year is typed in the picker, so the month and day stay at today's values,
        // written in the screen's "MM月dd日" form after "1995年".
        String birthday = "1995年" + new SimpleDateFormat("MM月dd日").format(new Date());
        assertEquals(birthday, app.text("tv_userinfo_birthdate"));
        app.tap("提交");
        assertEquals("MainActivity", app.screenName());

        app.tap("个人资料");
        assertEquals("王晓明", app.text("et_userinfo_name"));
        assertTrue(((CompoundButton) app.view("rb_userinfo_woman")).isChecked());
        assertEquals(birthday, app.text("tv_userinfo_birthdate"));
        assertEquals("上海市浦东新区", app.text("et_userinfo_address"));
        // Reopening the profile must show every edited value, and the address is also checked on
        // the server.
        assertEquals("上海市浦东新区", member().getAddress());
    }

    @Test
    public void editTheProfileRefusesEmptyFields() {
        logInAsTheMember();
        // Emptying the address alone gives the address message. With both fields empty, the name
        // message wins, so the name is checked first. Nothing reaches the server: the seeded
        // address remains.
        app.tap("个人资料").type("et_userinfo_address", "").tap("提交");
        assertEquals("请填写地址", app.lastToast());
        app.type("et_userinfo_name", "").tap("提交");
        assertEquals("请输入真实姓名", app.lastToast());
        assertEquals("UserInfoActivity", app.screenName());
        assertEquals("北京市朝阳区", member().getAddress());
    }

    @Test
    public void changeTheAvatarFromTheMyTabAndTheProfile() {
        logInAsTheMember();
        String before = member().getMemberImg();
        // Picking the second option in the avatar chooser uploads an image, and the server then
        // stores a path under /uploads/avatar/.
        app.tap("civ_minef_headimg").pick(2);
        String fromMyTab = member().getMemberImg();
        assertNotEquals(before, fromMyTab);
        assertTrue(fromMyTab.contains("/uploads/avatar/"));

        Drawable shown = ((ImageView) app.view("civ_minef_headimg")).getDrawable();
        app.tap("个人资料").tap("更换头像").pick(3);
        assertEquals("UserInfoActivity", app.screenName());
        assertNotEquals(fromMyTab, member().getMemberImg());
        app.back();
        // assertNotSame compares object identity, so the My tab must have loaded a new drawable
        // after the profile change.
        assertNotSame(shown, ((ImageView) app.view("civ_minef_headimg")).getDrawable());
    }

    @Test
    public void theUserNameScreenOffersOnlyItsForm() {
        // Opened while logged out. Saving leaves the user on the same screen, and the My tab still
        // shows the logged-out label.
        app.tap("iv_minef_edit");
        assertEquals("修改用户名称", app.text("tv_title_center"));
        app.type("et_modofyusername", "新名字").tap("保存");
        assertEquals("ModifyUserNameActivity", app.screenName());
        app.back();
        assertEquals("登录/注册", app.text("tv_minef_username"));
    }

    // ---- settings: cache, update ----

    @Test
    public void clearTheCacheAndCheckForAnUpdate() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.jpg");
        // createNewFile returns true only if the file did not exist, so the test starts with a
        // known cache entry.
        assertTrue(cached.createNewFile());
        logInAsTheMember();
        app.tap("设置");
        assertEquals("已是最新版本", app.text("tv_setting_new"));

        app.tap("清理缓存").tap("确定");
        // After clearing, the size label reads zero and the file is gone from the cache directory.
        assertEquals("0.0KB", app.text("tv_setting_cache"));
        assertFalse(cached.exists());

        app.tap("版本升级");
        // With the app already at the latest version, the update check opens no dialog and stays
        // on settings.
        assertTrue(app.dialogs().isEmpty());
        assertEquals("SettingActivity", app.screenName());
    }

    // ---- helpers ----

    private void logInAsTheMember() {
        // Assumes the logged-out My tab, where "登录/注册" opens the login screen.
        app.tap("登录/注册");
        logIn(PHONE, PWD);
    }

    /** What the server holds for the app's session now (the app's own client and cookie). */
    private static UserInfo member() {
        // toBlocking().first() waits for the Observable's first item, so the result is ready
        // before the caller's assertions run.
        return server().getUserInfo("536", sign(), Utils.getTimeStamp()).toBlocking().first();
    }
}
