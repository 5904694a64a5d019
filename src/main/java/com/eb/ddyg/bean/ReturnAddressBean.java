package com.eb.ddyg.bean;

/**
 * Address the goods of an after-sale go back to, answered by getReturnAddress.
 */
public class ReturnAddressBean {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
