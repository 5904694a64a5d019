/*
 * Callback for a chosen spec value, passing its names, group and item positions, bean and list.
 */
package com.eb.ddyg.widget;

import com.eb.ddyg.bean.GoodsSpecBean;

import java.util.List;

/**
 * 选中事件
 */
public interface OnSelectedListener {
    void onSelected(String specName, String valueName, int groupPosition, int position, GoodsSpecBean.ListBean bean, List<GoodsSpecBean.ListBean> listBeans);
}
