package com.talrera.bean.dolls;

/**
 * Answer to an exchange: count is what is left in the order after it (0 closes the order).
 */
public class DollsExchangeInfo {
    public int count;
}
