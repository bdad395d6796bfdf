package com.example.a13001.kuolaopicao.jobs;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.start.AppDriver;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * What the jobs tests share: the app opened past its guide, the seeded member's log-in, and the
 * server asked as the app asks it (its own client and session cookie).
 */
final class Shop {
    static final String PHONE = "13800138000";
    static final String PWD = "kuolao123";

    private Shop() {
    }

    /** A fresh install opened past its guide: the main screen, logged out. */
    static AppDriver home() {
        return AppDriver.launch().pick(3, "vp_guide").tap("立即体验");
    }

    /** On the log-in screen, the seeded member's phone and password are typed and sent. */
    static AppDriver logIn(AppDriver app) {
        return app.type("login_phone_et", PHONE).type("login_pw_et", PWD).tap("btn_login_commit");
    }

    /** The app's DataManager: its requests go out with the app's own client and session cookie. */
    static DataManager server() {
        return new DataManager(RuntimeEnvironment.getApplication());
    }

    /** The request signature the app sends. */
    static String sign() {
        return Utils.md5(MyUtils.getMetaValue(RuntimeEnvironment.getApplication(), "safetyCode") + Utils.getTimeStamp());
    }
}
