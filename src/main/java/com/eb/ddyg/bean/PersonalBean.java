/*
 * Holds the user's personal details as eight text fields with getters only; any field the answer
 * lacks reads as null.
 */
package com.eb.ddyg.bean;

/**
 * Personal information answered by userMsg.
 */
public class PersonalBean {
    private String phone;
    private String username;
    private String realname;
    private String idcode;
    private String province;
    private String city;
    private String area;
    /**
     * An image address string; this class neither loads nor checks it.
     */
    private String portrait;

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcode() {
        return idcode;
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

    public String getPortrait() {
        return portrait;
    }
}
