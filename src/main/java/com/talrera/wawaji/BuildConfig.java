package com.talrera.wawaji;

/**
 * The build constants Android's Gradle plugin would generate; this Maven build has a single,
 * unnamed product flavor.
 */
public final class BuildConfig {
    public static final String FLAVOR = "";
}
