package com.talrera.bean.im;

import com.talrera.bean.live.GameResultIq;

/**
 * The last game result a room has handled: its flow and the hit it carried.
 */
public class GameResult {
    public String flow;
    public GameResultIq.Hit hit;
}
