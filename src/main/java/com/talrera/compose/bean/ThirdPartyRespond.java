/*
 * Holds the result of a third-party request: a public code with four named code constants, plus
 * type, platform and user fields.
 */
package com.talrera.compose.bean;

/**
 * 请求第三方之后返回的数据
 */
public class ThirdPartyRespond {

    public static final int CODE_SUCCESS = 1; // 成功
    public static final int CODE_FAIL = 2; // 失败
    public static final int CODE_NOT_INSTALL = 3; // 未安装应用
    public static final int CODE_CANCEL = 4; // 取消

    public int code;

    public String type;

    public String platform;

    public ThirdPartyUser user;

}
