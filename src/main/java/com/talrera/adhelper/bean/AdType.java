package com.talrera.adhelper.bean;

/**
 * Ad position types that AdHelperManager.getAd accepts; AD_ALL loads the data of every position.
 */
public enum AdType {
    AD_ALL
}
