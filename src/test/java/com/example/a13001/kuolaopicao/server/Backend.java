/*
 * Gathers the helpers the server tests share: resetting the in-JVM shop server, the app context,
 * the signed request fields, the seeded member's log-in, and presenters wired to views that file
 * each callback into an Answers map. A test resets with startFresh, logs in through logIn, makes
 * requests through a presenter or through call, and reads each answer with Answers.take. take runs
 * the paused main looper until the named answer appears. Every view's onError and call's onError
 * file under "error", so a failed request surfaces as a test failure for the name being awaited
 * rather than as a timeout.
 */
package com.example.a13001.kuolaopicao.server;

import android.content.Context;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.OrderNum;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.GoodsDetailView;
import com.example.a13001.kuolaopicao.mvpview.MyView;
import com.example.a13001.kuolaopicao.mvpview.ShopCarView;
import com.example.a13001.kuolaopicao.presenter.GoodsDetailPredenter;
import com.example.a13001.kuolaopicao.presenter.MyPredenter;
import com.example.a13001.kuolaopicao.presenter.ShopCarPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shopserver.ShopServer;

/**
 * The replacement server (stubs/server), started in this JVM and put back to its seed, and what
 * the tests share: the app context, the request signature, the seeded member, log-in as
 * LoginActivity does it, and the presenters of MyFragment, the goods detail and the cart.
 */
final class Backend {
    /**
     * The company code passed as the first argument of every request in these tests.
     */
    static final String COMPANY = "536";
    /**
     * The seeded member's log-in; FailureAnswersTest also relies on this phone being already
     * registered.
     */
    static final String MEMBER_PHONE = "13800138000";
    static final String MEMBER_PWD = "kuolao123";

    private Backend() {
    }

    static void startFresh() {
        ShopServer.startFresh();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Read on every call, so each request gets the current time stamp from the app's Utils.
     */
    static String timestamp() {
        return Utils.getTimeStamp();
    }

    static String sign() {
        // MD5 of the app's safetyCode meta-data value followed by a fresh time stamp from the
        // app's Utils.
        return Utils.md5(MyUtils.getMetaValue(app(), "safetyCode") + Utils.getTimeStamp());
    }

    /** DataManager.doLogin, subscribed as LoginActivity does; the User answer goes to "login". */
    static void logIn(Answers answers, String phone, String pwd) {
        // Passes "mobile" as the last argument, where the register presenter's doLogin in
        // AccountFlowTest passes "app".
        call(answers, "login", new DataManager(app()).doLogin(COMPANY, sign(), timestamp(), phone, pwd, "mobile"));
    }

    /** A DataManager call subscribed as the screens that call it directly do; its answer goes to name. */
    static <T> void call(Answers answers, String name, Observable<T> request) {
        // The request runs on the io scheduler and delivers on the Android main thread, so nothing
        // reaches answers until Answers.take idles the paused main looper.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    // Completion files nothing; only onNext values are kept, and a later onNext
                    // under the same name would overwrite an earlier one not yet taken.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Files the throwable's text as "error"; the next take reports it as a
                        // failure of whichever name it is waiting for.
                        answers.put("error", e.toString());
                    }

                    @Override
                    public void onNext(T answer) {
                        answers.put(name, answer);
                    }
                });
    }

    /** MyFragment's presenter, reporting to answers ("loginStatus", "userInfo", "signIn", ...). */
    static MyPredenter myPresenter(Answers answers) {
        // All MyView callbacks share this test's Answers, so a "userInfo" or "loginStatus" left
        // untaken would be returned by the next take of that name.
        MyPredenter presenter = new MyPredenter(app());
        presenter.onCreate();
        presenter.attachView(new MyView() {
            @Override
            public void onSuccessLoginStatus(LoginStatus result) {
                answers.put("loginStatus", result);
            }

            @Override
            public void onSuccessUserInfo(UserInfo result) {
                answers.put("userInfo", result);
            }

            @Override
            public void onSuccessModifyHeadImg(CommonResult result) {
                answers.put("headImg", result);
            }

            @Override
            public void onError(String result) {
                answers.put("error", result);
            }

            @Override
            public void onSuccessGetOrderNum(OrderNum result) {
                answers.put("orderNum", result);
            }

            @Override
            public void onSuccessDoSignIn(SignIn result) {
                answers.put("signIn", result);
            }
        });
        return presenter;
    }

    static int loginStatus(Answers answers) {
        // Builds a new MyFragment presenter on each call and returns the status number; the tests
        // read 1 as logged in and 0 as logged out.
        myPresenter(answers).getLoginStatus(COMPANY, sign(), timestamp(), "app");
        return answers.<LoginStatus>take("loginStatus").getStatus();
    }

    /** The goods detail screen's presenter ("parameters", "addShopCar", "ifCollect", ...). */
    static GoodsDetailPredenter goodsDetailPresenter(Answers answers) {
        GoodsDetailPredenter presenter = new GoodsDetailPredenter(app());
        presenter.onCreate();
        presenter.attachView(new GoodsDetailView() {
            @Override
            public void onSuccess(GoodsParameters result) {
                answers.put("parameters", result);
            }

            @Override
            public void onError(String errorInfo) {
                answers.put("error", errorInfo);
            }

            @Override
            public void onSuccessLoginStatus(LoginStatus result) {
                // Files under the same "loginStatus" name as the MyFragment presenter, so only one
                // such answer should be pending at a time.
                answers.put("loginStatus", result);
            }

            @Override
            public void onSuccessGoodsDetail(DetailGoods result) {
                answers.put("detail", result);
            }

            @Override
            public void onSuccessGetShopCarGoods(ShopCarGoods result) {
                // Uses the same "cart" name as the cart presenter's onSuccess; a test reads
                // whichever was filed last.
                answers.put("cart", result);
            }

            @Override
            public void onSuccessAddShopCar(Result result) {
                answers.put("addShopCar", result);
            }

            @Override
            public void onSuccessGetGoodList(GoodsList result) {
                answers.put("goodsList", result);
            }

            @Override
            public void onSuccessSetCollect(CommonResult result) {
                answers.put("setCollect", result);
            }

            @Override
            public void onSuccessIfCollect(CommonResult result) {
                answers.put("ifCollect", result);
            }
        });
        return presenter;
    }

    /** The cart screen's presenter ("cart", "delete", ...). */
    static ShopCarPredenter cartPresenter(Answers answers) {
        ShopCarPredenter presenter = new ShopCarPredenter(app());
        presenter.onCreate();
        presenter.attachView(new ShopCarView() {
            @Override
            public void onSuccess(ShopCarGoods result) {
                answers.put("cart", result);
            }

            @Override
            public void onError(String errorInfo) {
                answers.put("error", errorInfo);
            }

            @Override
            public void onSuccessDeleteShopCar(CommonResult result) {
                answers.put("delete", result);
            }

            @Override
            public void onSuccessGetAppConfig(AppConfig result) {
                answers.put("appConfig", result);
            }

            @Override
            public void onSuccessLoginStatus(LoginStatus result) {
                answers.put("loginStatus", result);
            }

            @Override
            public void onSuccessDoCloaseAccount(CloaseAccount result) {
                // Files under "settle", the same name the checkout presenter in OrderFlowTest uses
                // for its own settle answer.
                answers.put("settle", result);
            }

            @Override
            public void onSuccessUpdateShopCarNum(CommonResult result) {
                answers.put("quantity", result);
            }
        });
        return presenter;
    }

    /** The stock of a goods' SKU, as the goods detail screen reads it. */
    static GoodsParameters.ShopAttributeBean.ShopAttributeDataBean sku(Answers answers, int goodsId, String code) {
        // Fetches the goods' parameters again on every call, so a stock read after an order or a
        // cancel shows the server's current stock.
        goodsDetailPresenter(answers).getGoodsParameters(COMPANY, goodsId);
        GoodsParameters parameters = answers.take("parameters");
        // Searches every attribute group's data entries and returns the first whose
        // getShop_attribute_hh equals code; for example, code "1001-3" with goods 1001 returns
        // that SKU's entry.
        for (GoodsParameters.ShopAttributeBean group : parameters.getShop_attribute()) {
            for (GoodsParameters.ShopAttributeBean.ShopAttributeDataBean data : group.getShop_attribute_data()) {
                if (data.getShop_attribute_hh().equals(code)) {
                    return data;
                }
            }
        }
        // Thrown when no group holds the code, which fails the calling test with the missing code
        // in its message.
        throw new AssertionError("no SKU " + code);
    }
}
