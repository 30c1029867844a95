package com.talrera.compose.bean;

/**
 * Result of checking a paid order: the new coin balance, the egg won with it (eggIcon), and for a
 * machine hold its status (0 still pending) and seconds left. submitIds names the orders a
 * zero-price purchase settled.
 */
public class QueryOrderResp {
    public String coin;
    public String eggIcon;
    public int status;
    public int leftTime;
    public String submitIds;
}
