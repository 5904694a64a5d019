/*
 * Holds one address as parsed from JSON. The fields are private with no setters, so each name must
 * match its JSON key.
 */
package com.eb.ddyg.bean;

/**
 * Address detail answered by addressInfo, shown on the address edit screen.
 */
public class AddressInfoBean {
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Stays 0 when the key is absent, while the string fields stay null.
     */
    private int status;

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
