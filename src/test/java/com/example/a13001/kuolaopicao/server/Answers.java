package com.example.a13001.kuolaopicao.server;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's views were handed, by callback name. Presenters answer on the main looper, which
 * Robolectric holds paused: take() idles it until the answer is there (or an onError, or 10 s).
 */
final class Answers {
    private final Map<String, Object> got = new HashMap<>();

    void put(String name, Object value) {
        got.put(name, value);
    }

    @SuppressWarnings("unchecked")
    <T> T take(String name) {
        long end = System.currentTimeMillis() + 10000;
        while (!got.containsKey(name) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (got.containsKey("error")) {
                fail(name + ": " + got.remove("error"));
            }
            if (!got.containsKey(name)) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (!got.containsKey(name)) {
            fail("no answer for " + name);
        }
        return (T) got.remove(name);
    }
}
