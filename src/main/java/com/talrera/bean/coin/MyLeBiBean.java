package com.talrera.bean.coin;

/**
 * The user's balances, answered with its own code (200 success): coins, silver coins and the
 * point card.
 */
public class MyLeBiBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int coin;
        private int pointcard;
        public String silverCoin;

        public int getCoin() {
            return coin;
        }

        public int getPointcard() {
            return pointcard;
        }
    }
}
