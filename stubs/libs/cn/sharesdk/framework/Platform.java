/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a sign-in/share stand-in that answers
 * not signed in. The sign-in service is not part of this build, so a user-info request ends in the
 * listener's onError, on the main thread; no account is ever authorised and the PlatformDb is
 * empty.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** Action code of a user-info request (showUser). */
    public static final int ACTION_USER_INFOR = 8;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No account is ever authorised here. */
    public boolean isAuthValid() {
        return false;
    }

    /** There is no stored account to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    /** Asks for a user's info: ends in onError, as the sign-in service isn't available here. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_USER_INFOR,
                        new UnsupportedOperationException(name + " sign-in service isn't available here"));
            }
        });
    }

    /** The values of a share; only used as a parameter type. */
    public static class ShareParams {
    }
}
