// Stand-in for PictureSelector (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked or previewed picture: its path. This picker makes no compressed copies.
 */
public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }
}
