/*
 * Maps a maintain XML element whose only attribute, a url string, is optional.
 */
package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "maintain")
public class Maintain implements Serializable {
    @Attribute(required=false)
    public String url;
}
