package com.talrera.bean;

import java.util.List;

/**
 * The dolls of orders that may get after-sales service.
 */
public class AfterSaleBean {
    public List<SaleInfo> list;

    /**
     * One doll: afterSalesStatus 0 has no service, 1 may apply (by orderId), higher values have a
     * service under way (afterSalesOrderSn).
     */
    public static class SaleInfo {
        public String name;
        public String image;
        public String orderId;
        public int afterSalesStatus;
        public String afterSalesOrderSn;
    }
}
