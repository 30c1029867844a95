/*
 * Wraps a single SignRewardResult, which is null until it is set. IMainMVP uses the
 * com.talrera.bean.main class of the same name.
 */
package com.talrera.module.main;

public class SignResultInfo {
    private SignRewardResult rewardResult;

    public SignRewardResult getRewardResult() {
        return rewardResult;
    }

    public void setRewardResult(SignRewardResult rewardResult) {
        this.rewardResult = rewardResult;
    }


}
