package com.talrera.bean.im;

/**
 * Maps IM stanzas to the classes they are parsed into.
 */
public class XMPPMapping {

    /**
     * One stanza class and the query namespace it binds, read from its NameSpace annotation
     * (null for a class without one).
     */
    public static class Mapping {
        public final String nameSpace;
        public final Class<?> type;

        public Mapping(Class<?> type) {
            NameSpace ns = type.getAnnotation(NameSpace.class);
            this.nameSpace = ns == null ? null : ns.desc();
            this.type = type;
        }
    }
}
