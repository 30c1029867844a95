package com.talrera.module.chipCompose;

/**
 * Called when the chip fly-in animation after a chip win has finished.
 */
public interface IChipComposeListener {
    void finished();
}
