/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): picks images through the system's
 * chooser (ACTION_GET_CONTENT, started for result from the activity or fragment) and turns the
 * chooser's answer into LocalMedia: a file: pick keeps its path, a content: pick is copied into the
 * app's cache; when a crop was asked for, a centred square of each new pick is written as a JPEG
 * (its cut path). Previews open the system's viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** Longest side of a crop, in pixels. */
    private static final int CROP_SIZE = 800;

    /** The options of the last pick started, read back when its answer arrives. */
    private static PictureSelectionModel pending;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The answer goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The style of the library's own preview screen; the system's viewer has its own. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the picked image at that position in the system's viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        Uri uri = media.getSourceUri() != null ? media.getSourceUri() : Uri.fromFile(new File(media.getPath()));
        view(uri, media.getPictureType());
    }

    /** Plays the video at that path in the system's player. */
    public void externalPictureVideo(String path) {
        view(Uri.fromFile(new File(path)), "video/*");
    }

    /**
     * The items of the last pick: those it was given through selectionMedia, then the chooser's
     * new ones, at most the count it asked for. Items that can't be read are left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = pending;
        if (request == null) {
            return result;
        }
        int max = request.maxCount();
        for (LocalMedia media : request.selected()) {
            if (result.size() < max) {
                result.add(media);
            }
        }
        for (Uri uri : pickedUris(data)) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toLocalMedia(request.context(), uri, request.cropAsked());
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    void startForResult(PictureSelectionModel model, Intent intent, int requestCode) {
        pending = model;
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以选择图片的应用", Toast.LENGTH_SHORT).show();
        }
    }

    Context context() {
        return activity.getApplicationContext();
    }

    private void view(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // No viewer, or a file: address the system won't let the app hand on.
            Log.w(TAG, "view: " + e);
            Toast.makeText(activity, "无法预览", Toast.LENGTH_SHORT).show();
        }
    }

    /** The chooser's answer: the data Uri and/or the ClipData items, each once. */
    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    private static LocalMedia toLocalMedia(Context context, Uri uri, boolean crop) {
        File dir = new File(context.getCacheDir(), PictureFileUtils.CACHE_DIR);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("can't make " + dir);
            }
            String path;
            String type;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
                type = mimeTypeOf(path);
            } else {
                type = context.getContentResolver().getType(uri);
                String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                File copy = File.createTempFile("IMG_", "." + (ext == null ? "jpg" : ext), dir);
                try {
                    copy(context, uri, copy);
                } catch (IOException | SecurityException e) {
                    copy.delete();
                    throw e;
                }
                path = copy.getAbsolutePath();
            }
            if (type == null) {
                type = mimeTypeOf(path);
            }
            String cutPath = crop ? cropSquare(path, dir) : null;
            return new LocalMedia(path, cutPath, type, uri);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "can't read " + uri + ": " + e);
            return null;
        }
    }

    /** The MIME type for a file name's extension; an image picker's default is JPEG. */
    private static String mimeTypeOf(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return type == null ? "image/jpeg" : type;
    }

    private static void copy(Context context, Uri uri, File to) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Writes the centred square of the image, upright and at most CROP_SIZE pixels a side, as a
     * JPEG in dir. An image that can't be decoded keeps its own path.
     */
    private static String cropSquare(String path, File dir) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= CROP_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap source = decode(path, options);
        if (source == null) {
            return path;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Matrix matrix = new Matrix();
        if (side > CROP_SIZE) {
            float scale = CROP_SIZE / (float) side;
            matrix.postScale(scale, scale);
        }
        matrix.postRotate(rotationOf(path));
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side, matrix, true);
        File out = File.createTempFile("CROP_", ".jpg", dir);
        OutputStream stream = new FileOutputStream(out);
        try {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            stream.close();
        }
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return out.getAbsolutePath();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** The rotation a photo's EXIF orientation asks for, in degrees. */
    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
