package com.talrera.bean.wawajiLive;

import org.simpleframework.xml.Root;

/**
 * 头像挂件 修改
 */
@Root(strict = false)
public class UserPendantChangeIq {
}
