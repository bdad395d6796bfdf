/*
 * Stand-in for ShareSDK's OnekeyShareThemeImpl (cn.sharesdk.onekeyshare): the base of a custom
 * share screen, handed to OnekeyShare.setCallback. Subclasses draw the platform and edit pages;
 * the share outcomes are ignored unless overridden. The share service is not part of this build,
 * so nothing calls them.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public abstract class OnekeyShareThemeImpl implements PlatformActionListener {

    protected abstract void showPlatformPage(Context context);

    protected abstract void showEditPage(Context context, Platform platform, Platform.ShareParams params);

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
