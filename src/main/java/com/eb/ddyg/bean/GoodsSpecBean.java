/*
 * Lists the spec groups of one goods, each with a name and its selectable values. Only
 * ValuesBean's select flag has a setter, so it is the one piece of state code can change after
 * parsing, for example to mark the value a user picked in each group.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Spec groups of one goods answered by goodsSpec.
 */
public class GoodsSpecBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        /**
         * Null when the answer has no values for this group.
         */
        private List<ValuesBean> values;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {
            private String id;
            private String value;
            /**
             * A primitive boolean that starts false unless the answer sets it; nothing here stops
             * more than one value in a group from being marked.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
