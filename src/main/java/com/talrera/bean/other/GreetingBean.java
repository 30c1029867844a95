/*
 * Plain mutable record of a greeting with its id, tenant id, text, text type and two timestamps,
 * exposed only through paired getters and setters that do no checks.
 */
package com.talrera.bean.other;

public class GreetingBean {

    /**
     * The int fields default to 0 and the String fields to null until a setter or deserializer
     * fills them.
     */
    private int id ;
    private int tenantId ;

    private String greetingId ;
    private String greetingText ;
    private int greetingTextType ;
    /**
     * Both timestamps are longs stored as given; no unit is fixed and no order between created and
     * last-updated is checked.
     */
    private long createdTime;
    private long lastUpdatedTime;

    public long getCreatedTime() {
        return createdTime;
    }

    public String getGreetingId() {
        return greetingId;
    }

    public String getGreetingText() {
        return greetingText;
    }

    public int getGreetingTextType() {
        return greetingTextType;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setGreetingId(String greetingId) {
        this.greetingId = greetingId;
    }

    public void setGreetingText(String greetingText) {
        this.greetingText = greetingText;
    }

    public void setGreetingTextType(int greetingTextType) {
        this.greetingTextType = greetingTextType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdatedTime(long lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }
}
