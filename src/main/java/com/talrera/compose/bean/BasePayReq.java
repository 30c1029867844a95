package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * Fields every pay request carries: the session, the app name, its download channel and version,
 * and a unique request id.
 */
public class BasePayReq implements Serializable {
    public String sessionId;
    public String appname;
    public String downFrom;
    public String version;
    public String requestId;
}
