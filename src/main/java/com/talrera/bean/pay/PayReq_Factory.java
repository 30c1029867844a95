/*
 * Supplies PayReq objects to Dagger. get() and newInstance() each build a new PayReq with its
 * no-argument constructor, while create() hands out one shared factory.
 */
package com.talrera.bean.pay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayReq_Factory implements Factory<PayReq> {
    @Override
    public PayReq get() {
        return newInstance();
    }

    public static PayReq_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PayReq newInstance() {
        return new PayReq();
    }

    /**
     * This holder class is loaded only on the first call to create(), so the single factory is
     * built lazily, and JVM class initialization makes that step thread-safe.
     */
    private static final class InstanceHolder {
        private static final PayReq_Factory INSTANCE = new PayReq_Factory();
    }
}
