package com.eb.ddyg.base;

import java.io.Serializable;

/**
 * 服务器每个接口返回的外层数据: {"code":200,"msg":"...","data":{...}}
 * code 为 200 时成功, data 为接口数据; 否则 msg 为错误信息
 */
public class BaseResponse<T> implements Serializable {
    /**
     * 请求成功时的 code
     */
    public static final int SUCCESS = 200;
    /**
     * 未登录或 token 失效时的 code
     */
    public static final int NO_LOGIN = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 请求是否成功
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
