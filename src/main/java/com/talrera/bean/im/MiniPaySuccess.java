package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * Notice that a payment made in the mini program has succeeded; it carries no data.
 */
@Root(strict = false)
public class MiniPaySuccess {
}
