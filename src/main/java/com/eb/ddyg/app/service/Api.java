/*
 * Holds the base address that the app's network requests are sent to.
 */
package com.eb.ddyg.app.service;

/**
 * 存放关于接口的常量
 */

public interface Api {
    String APP_DOMAIN = "https://api.shop.example";
}
