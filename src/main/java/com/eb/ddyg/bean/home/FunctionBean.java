/*
 * Holds one function entry: a label and an icon fixed at construction, plus badge text in num that
 * stays null until setNum is called and can be replaced later.
 */
package com.eb.ddyg.bean.home;

import android.graphics.drawable.Drawable;

/**
 * 我的页面的一个功能入口：名称、图标和角标数量（订单数，"0" 时不显示）。
 */
public class FunctionBean {

    private String type;
    private Drawable drawable;
    private String num;

    public FunctionBean(String type, Drawable drawable) {
        this.type = type;
        this.drawable = drawable;
    }

    public String getType() {
        return type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
