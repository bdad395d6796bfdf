package com.example.a13001.kuolaopicao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;

/**
 * The app's one preferences store (login data, first-open flag, chosen goods specifications).
 * The forms without a Context use the application instance.
 */
public class SPUtils {
    /** The one file every helper reads and writes. */
    public static final String FILE_NAME = "shopping_mall";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(ShoppingMallTemplateApplication.getInstance());
    }

    /** Stores a String, Integer, Boolean, Float or Long (anything else as its text). */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** Reads the value of key, of the same type as defaultObject. */
    public static Object get(String key, Object defaultObject) {
        return get(prefs(), key, defaultObject);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(prefs(context), key, defaultObject);
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
