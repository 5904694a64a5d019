/*
 * Declares the string tags used as EventBus event keys. Interface fields are implicitly public
 * static final, so each is a constant any class can read. A post and a receiver match on the
 * string value, not the field name, and every value here is distinct.
 */
package com.eb.ddyg.app;

/**
 * @描述： EventBus用的TAG
 */
public interface EventBusTags {

    String V_1 = "main_1";
    String FINISH_VIEW = "finish_view";

    String SELECT_COUPON = "select_coupon";

    String REFRESH_INGERAL = "refresh_ingteral";
    String SORCE = "sorce";
    String STOP_TIME = "stop_time";

    String REFRESH_DATA = "refresh_data";
    String PHONE = "phone";
    String JUMP_CAR = "jump_car";
    String CHANGE = "change";
    String HOME = "home";
    String WXPAY = "wx_pay";

    /**
     * The field name and its value differ here, so code matching the raw string must use
     * "refresh_order_data".
     */
    String ORDER_LIST = "refresh_order_data";
    String UP_DATA = "up_data";
    String ORDER_TYPE = "order_type";
    String RE_LIST = "re_list";
    String SALE_ORDER = "sale_order";
    String SALE_ORDER2 = "sale_order2";
    String REFRESH_MINE_DATA = "refresh_mine_data";
    String REFRESH_APPLY_LIST = "refresh_apply_list";
    String REFRESH_ADDRESS_LIST = "refresh_address_list";
    String SELECT_ADDRESS = "select_address";
    String SELECT_COUPON_INDEX = "select_coupon_index";
    String CONFIRM_ORDER_INFO = "confirm_order_info";
    String REFRESH_CAR_DATA = "refresh_car_data";
    String DH = "dh";
    String CHANGE_RUSH_SUCCESS = "change_rush_goods";
    String RUSH_ORDER_INFO = "rush_order_info";

}
