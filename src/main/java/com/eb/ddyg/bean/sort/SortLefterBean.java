/*
 * Holds the category list under cate; each CateBean adds a local select flag with a getter and
 * setter, false after parsing unless the response sends a select key.
 */
package com.eb.ddyg.bean.sort;

import java.util.List;

/**
 * Categories answered by cate.
 */
public class SortLefterBean {
    private List<CateBean> cate;

    public List<CateBean> getCate() {
        return cate;
    }

    public static class CateBean {
        private String id;
        private String name;
        private String image;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
