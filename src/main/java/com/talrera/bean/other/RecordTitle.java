/*
 * Keeps a doll count and a title string in private fields, exposed through plain getters and
 * setters with no checks.
 */
package com.talrera.bean.other;

public class RecordTitle {
    //私有的属性
    private int dollNumber;
    private String recordTitle;

    //get和set方法  get方法获取该参数   set方法设置该参数
    public int getDollNumber() {
        return  dollNumber;
    }

    public String getRecordTitle(){
        return recordTitle;
    }

    /**
     * Stores the value as given, so zero or negative counts are accepted.
     */
    public void setDollNumber(int dollNumber1) {
        dollNumber = dollNumber1;
    }

    public void setRecordTitle(String recordTitle1){
        recordTitle = recordTitle1;
    }
}
