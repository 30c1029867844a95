package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * Notice that a task has been finished, so the task dots are refreshed.
 */
@Root(strict = false)
public class TaskFinishIq extends Iq {
}
