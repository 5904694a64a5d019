/*
 * Holds the address list as list.data, one DataBean per address, with the region split into
 * province, city and area beside the street address.
 */
package com.eb.ddyg.bean.mine;

import java.util.List;

/**
 * The user's addresses answered by allAddress; status 1 marks the default one.
 */
public class AddressListBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * Null when the response lacks the data key, while an empty array gives an empty list.
     */
    public static class ListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;
            /**
             * An int, so an address with no status key parses as 0, which is not the default
             * marker.
             */
            private int status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
