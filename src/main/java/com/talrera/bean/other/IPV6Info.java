/*
 * Pairs a boolean ipv6 flag with an ip string; neither is validated here.
 */
package com.talrera.bean.other;

public class IPV6Info {
    public boolean ipv6;
    public String  ip;
}
