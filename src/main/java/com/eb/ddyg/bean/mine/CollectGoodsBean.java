/*
 * Holds only two boolean flags, isSelect and playManager, both false until set; there is no other
 * data or behavior.
 */
package com.eb.ddyg.bean.mine;

public class CollectGoodsBean {
    private boolean isSelect;
    private boolean playManager;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isPlayManager() {
        return playManager;
    }

    public void setPlayManager(boolean playManager) {
        this.playManager = playManager;
    }
}
