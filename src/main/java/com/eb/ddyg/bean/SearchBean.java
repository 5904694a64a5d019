/*
 * Stores one search keyword as a greenDAO entity, with an auto-incremented id. The two-argument
 * constructor builds a full row, and the no-argument one allows an empty instance to be filled
 * through the setters.
 */
package com.eb.ddyg.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史: 一个关键词一行, 存在 greenDAO 表 SEARCH_BEAN 中。
 */
@Entity
public class SearchBean {
    /**
     * The boxed Long lets id stay null on a new keyword, and greenDAO assigns the next value on
     * insert; a primitive long would default to 0.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Nothing here enforces uniqueness, so saving the same keyword twice gives two rows.
     */
    private String keyName;

    public SearchBean(Long id, String keyName) {
        this.id = id;
        this.keyName = keyName;
    }

    public SearchBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
