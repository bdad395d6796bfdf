/*
 * createBitmap picks the characters, stores them in code, then paints each one in its own slot
 * before drawing noise lines over the text. getInstance hands every caller the same object, so
 * code is shared: it holds the newest code made by any screen, and is "" before the first picture.
 */
package com.example.a13001.kuolaopicao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * The picture code of the register and reset-password screens: 4 random characters drawn into a
 * Bitmap with a few noise lines. getCode() gives the text of the last picture made.
 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int TEXT_SIZE = 48;
    private static final int LINE_COUNT = 4;

    private static CodeUtils instance;
    private final Random random = new Random();
    private String code = "";

    public static synchronized CodeUtils getInstance() {
        if (instance == null) {
            instance = new CodeUtils();
        }
        return instance;
    }

    /** Makes a new code and returns its picture. */
    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        paint.setFakeBoldText(true);
        // step = 200 / 5 = 40. x then spans 40i+20 to 40i+39, so the last character starts between
        // 140 and 159.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // 40 + 16 + nextInt(16) - 8 puts the baseline between 48 and 63.
            float y = HEIGHT / 2f + TEXT_SIZE / 3f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
            canvas.save();
            // The rotation is -15 to 15 degrees about the baseline point. save and restore confine
            // it to this one character.
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            // The lines are drawn after the text, so they cross the characters.
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
                    random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /** The text of the last picture made. */
    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel is 0 to 159, always darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
