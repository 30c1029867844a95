/*
 * Creates one VerifyImp lazily and returns that same instance on every call, so setVerifyImpBase
 * configures the object HmsHelper later uses for verification.
 */
package com.talrera.compose.huawei;

import retrofit2.Retrofit;

public class VerifyFactoryImp implements VerifyInterface.Factory {
    public VerifyImp verifyImp;

    @Override
    public VerifyInterface getVerifyInterface() {
        if(verifyImp==null) verifyImp = new VerifyImp();
        return verifyImp;
    }

    /**
     * getVerifyInterface() creates the instance if needed, so verifyImp is set before setBase is
     * called on it.
     */
    public void setVerifyImpBase(String userID,Retrofit retrofit) {
        if(getVerifyInterface()!=null){
            verifyImp.setBase(userID,retrofit);
        }
    }
}
