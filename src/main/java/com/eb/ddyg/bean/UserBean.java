package com.eb.ddyg.bean;

/**
 * Login answer of login, otherlogin, otherRegister and register.
 */
public class UserBean {
    private String token;

    public String getToken() {
        return token;
    }
}
