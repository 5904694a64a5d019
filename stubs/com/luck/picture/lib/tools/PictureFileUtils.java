// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {

    /**
     * The picker's cache holds its camera shots and compressed copies. This stand-in picker hands
     * back the files it is given and makes no copies, so there is nothing to delete.
     */
    public static void deleteCacheDirFile(Context context) {
    }

    private PictureFileUtils() {
    }
}
