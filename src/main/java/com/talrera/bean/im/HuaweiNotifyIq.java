/*
 * Empty non-strict XML root bean; any content parses into it and is ignored.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class HuaweiNotifyIq
{
}
