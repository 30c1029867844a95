package com.talrera.bean.wawajiLive;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Error of a refused game start: code (for example "506" for too few coins) and its message.
 */
@Root(name = "error", strict = false)
public class GameStartError {
    @Attribute(required = false)
    public String code;
    @Attribute(required = false)
    public String msg;

    @Override
    public String toString() {
        return "GameStartError{code='" + code + "', msg='" + msg + "'}";
    }
}
