package com.example.a13001.kuolaopicao.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * App-wide helpers: the manifest's settings and the stored preferences.
 */
public class MyUtils {

    /** Reads a meta-data value of the manifest's application element ("safetyCode", "companyURL", ...). */
    public static String getMetaValue(Context context, String metaKey) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData == null) {
                return null;
            }
            Object value = ai.metaData.get(metaKey);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Stores a text value in the app's preferences (the store SPUtils reads). */
    public static void putSpuString(String key, String value) {
        SPUtils.put(key, value);
    }

    /** The stored login name ("" if none). */
    public static String getUserName() {
        return (String) SPUtils.get(AppConstants.USER_NAME, "");
    }

    /** The stored login password ("" if none). */
    public static String getUserPwd() {
        return (String) SPUtils.get(AppConstants.USER_PWD, "");
    }

    /** The stored device id, saved under "imei" at start-up ("" if none). */
    public static String getImei() {
        return (String) SPUtils.get(AppConstants.imei, "");
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The system's HTTP user agent ("" if unknown). */
    public static String getUa(Context context) {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /** The Wi-Fi interface's hardware address ("" if unknown). */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces readable
        }
        return "";
    }

    /** The device's first non-loopback IPv4 address ("" if none). */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces readable
        }
        return "";
    }

    /** The file's bytes as Base64 text (null if the file can't be read). */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Fills the banner with one page per image URL, with page dots, turning every 3 seconds. */
    @SuppressWarnings("unchecked")
    public static void setConvenientBannerNetWork(ConvenientBanner convenientBanner, List<String> urls) {
        convenientBanner.setPages(new ConvenientBanner.PageCreator<String>() {
            @Override
            public View createPage(Context context, String url) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.img_default_lunbo)
                                .error(R.drawable.img_default_lunbo))
                        .into(imageView);
                return imageView;
            }
        }, urls)
                .setPageIndicator(new int[]{R.drawable.shape_point_hui, R.drawable.shape_point_h})
                .startTurning(3000);
    }
}
