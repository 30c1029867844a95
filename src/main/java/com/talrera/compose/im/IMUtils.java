package com.talrera.compose.im;

import android.util.Log;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;

/**
 * XML stanzas of the IM socket to and from their simple-xml beans.
 */
public class IMUtils {
    private static final Serializer SERIALIZER = new Persister();

    /**
     * The stanza read as type, unknown elements and attributes skipped; null when it can't be read.
     */
    public static <T> T parseXml(String xml, Class<T> type) {
        if (xml == null) return null;
        try {
            return SERIALIZER.read(type, xml, false);
        } catch (Exception e) {
            Log.w("IMUtils", "unreadable stanza: " + xml, e);
            return null;
        }
    }

    /**
     * The bean written as a stanza; null when it can't be written.
     */
    public static String toXml(Object bean) {
        StringWriter out = new StringWriter();
        try {
            SERIALIZER.write(bean, out);
            return out.toString();
        } catch (Exception e) {
            Log.w("IMUtils", "unwritable stanza: " + bean, e);
            return null;
        }
    }
}
