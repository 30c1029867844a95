/*
 * Maps an XML message whose optional query element holds a reverseMsg text element; absent parts
 * stay null.
 */
package com.talrera.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MachineErrorIq extends Iq
{
    @Element(required = false)
    public Query query;

    /**
     * Serializable nested element read from the query child.
     */
    public static class Query implements Serializable
    {
        @Element(required = false)
        public String reverseMsg;

    }
}
