/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): selection modes and the usual request code. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** selectionMode: one item at most. */
    public static final int SINGLE = 1;
    /** selectionMode: up to maxSelectNum items. */
    public static final int MULTIPLE = 2;
    /** The request code the picker is usually started with. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
