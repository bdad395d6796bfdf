/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): the kinds of media. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int IMAGE = 1;
    private static final int VIDEO = 2;
    private static final int AUDIO = 3;

    private PictureMimeType() {
    }

    /** The kind to pass to openGallery for images. */
    public static int ofImage() {
        return IMAGE;
    }

    /** The kind of a picked item's MIME type ("image/jpeg" etc.): 1 image, 2 video, 3 audio. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return AUDIO;
        }
        return IMAGE;
    }
}
