package com.talrera.bean.xml;

import java.io.Serializable;

/**
 * The newest app version the distributor offers: its number, the download addresses (several
 * joined by "#"), the release notes, and mustUpdate (2 forces the update).
 */
public class Version implements Serializable {
    public String newestVersion;
    public String downloadAddr;
    public String verIntro;
    public int mustUpdate;
}
