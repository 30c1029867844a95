package com.talrera.net;

/**
 * A claimed task reward (ServerApi.reward by session, TaskHomeActivity): the server's message and
 * the player's coin balance after the claim.
 */
public class Reward {
    public String msg;
    public Data data;

    public static class Data {
        public int amount;
    }
}
