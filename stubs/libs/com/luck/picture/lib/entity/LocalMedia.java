/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked item. The path is a local
 * file (a content: pick is copied into the app's cache first); the cut path is the cropped file
 * when a crop was asked for, else null.
 */
package com.luck.picture.lib.entity;

import android.net.Uri;

public class LocalMedia {

    private final String path;
    private final String cutPath;
    private final String pictureType;
    private final Uri sourceUri;

    public LocalMedia(String path, String cutPath, String pictureType, Uri sourceUri) {
        this.path = path;
        this.cutPath = cutPath;
        this.pictureType = pictureType;
        this.sourceUri = sourceUri;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    /** The address the chooser answered with; used to show the item in a viewer. */
    public Uri getSourceUri() {
        return sourceUri;
    }
}
