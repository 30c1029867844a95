/*
 * Creates OnStreamOpenRunner for injection. The factory itself is one shared, lazily created
 * instance, but get() builds a new runner on each call, so any sharing of a runner comes from
 * scoping outside this class.
 */
package com.talrera.net.im;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class OnStreamOpenRunner_Factory implements Factory<OnStreamOpenRunner> {

    /**
     * The holder class creates the shared factory only when create() first touches it.
     */
    private static final class InstanceHolder {

        private static final OnStreamOpenRunner_Factory INSTANCE = new OnStreamOpenRunner_Factory();
    }

    public static OnStreamOpenRunner_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OnStreamOpenRunner newInstance() {
        return new OnStreamOpenRunner();
    }

    @Override
    public OnStreamOpenRunner get() {
        return newInstance();
    }
}
