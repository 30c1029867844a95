/*
 * Holds two boolean flags: the constructor sets the shown flag, while the play flag stays false
 * until setPlay is called.
 */
package com.talrera.bean.other;

public class SoftBean {
    private boolean isShow;
    private boolean isPlay;

    public SoftBean(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
