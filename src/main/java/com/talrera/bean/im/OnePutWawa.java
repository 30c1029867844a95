package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * Notice that a doll was put into the machine's outlet; it carries no data.
 */
@Root(strict = false)
public class OnePutWawa extends Iq {
}
