// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of a gallery pick started by forResult without its own code. */
    public static final int CHOOSE_REQUEST = 188;

    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;

    private PictureConfig() {
    }
}
