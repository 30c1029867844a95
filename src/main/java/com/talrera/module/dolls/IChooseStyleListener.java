/*
 * Callback receiving the StyleDollWrap.Bean produced by a successful style choice.
 */
package com.talrera.module.dolls;

import com.talrera.bean.other.StyleDollWrap;

public interface IChooseStyleListener {
    void success(StyleDollWrap.Bean bean);
}
