/*
 * Holds one model's doll list with its model id and type, each behind a private field with
 * accessors, plus a public more flag that callers set and read directly.
 */
package com.talrera.bean.main;

import java.util.List;

public class MainBaseDolls {
    /**
     * dolls : [{"doll_id":"3","doll_name":"金色侦探熊","price":"280.00","amount":"280"},{"doll_id":"240","doll_name":"難波爺爺","price":"250.00","amount":"280"},{"doll_id":"239","doll_name":"輝夜僧僧","price":"200.00","amount":"280"}]
     * model_id : 0
     * model_type : 1
     */

    private int modelId;
    private String modelType;
    private List<MainDolls> dolls;
    /**
     * Has no accessor and stays false until assigned.
     */
    public boolean more;

    /**
     * Returns null unless dolls has been assigned.
     */
    public List<MainDolls> getDolls() {
        return dolls;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelType() {
        return modelType;
    }

    public void setDolls(List<MainDolls> dolls) {
        this.dolls = dolls;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

}
