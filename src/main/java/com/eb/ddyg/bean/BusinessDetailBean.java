/*
 * Holds one store application as flat string fields plus a list. No setters exist, so only JSON
 * parsing that matches field names to keys fills them, and absent keys leave null.
 */
package com.eb.ddyg.bean;

import java.util.List;

/**
 * Store application detail answered by businessDtail.
 */
public class BusinessDetailBean {
    private String username;
    private String idcode;
    private String name;
    private String phone;
    private String product;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * license and image are single strings, while othersDup below is a list of strings, so any
     * further entries come only through that list.
     */
    private String license;
    private String image;
    private List<String> othersDup;
    private String statusDup;
    private String createdAtDup;
    /**
     * Null when the response carries no reply.
     */
    private String reply;

    public String getUsername() {
        return username;
    }

    public String getIdcode() {
        return idcode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProduct() {
        return product;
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

    public String getLicense() {
        return license;
    }

    public String getImage() {
        return image;
    }

    public List<String> getOthersDup() {
        return othersDup;
    }

    public String getStatusDup() {
        return statusDup;
    }

    public String getCreatedAtDup() {
        return createdAtDup;
    }

    public String getReply() {
        return reply;
    }
}
