/*
 * Groups server endpoint settings in Info and version details in Version, with toString methods
 * that render both for logging.
 */
package com.talrera.bean.xml;

public class Distributor {

    public Info infoMap;
    public Version versionInfo;

    /**
     * Uses Info.toString for the infoMap part and Version's own toString for versionInfo; a null
     * part prints as null.
     */
    @Override
    public String toString() {
        return "Distributor{" +
                "infoMap=" + infoMap +
                ", versionInfo=" + versionInfo +
                '}';
    }

    public static class Info {
        public String imHost;
        public String phpApi;
        /**
         * An int paired with the imHost string, so an absent value reads as 0.
         */
        public int imPort;
        public String java;
        public String downloadUrl;//下载地址域名
        public String uploadUrl;//上传地址域名
        public String webWxApiUrl;//微信公共号
        public String newWebDomain;//新web域名
        public String logs;
        public String maintain;
        public String rtmpDomain;//流域名
        public String expressUrl;

        /**
         * Lists every Info field in declaration order except rtmpDomain, which is not printed.
         * String fields are quoted, and imPort is not.
         */
        @Override
        public String toString() {
            return "Info{" +
                    "imHost='" + imHost + '\'' +
                    ", phpApi='" + phpApi + '\'' +
                    ", imPort=" + imPort +
                    ", java='" + java + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", uploadUrl='" + uploadUrl + '\'' +
                    ", webWxApiUrl='" + webWxApiUrl + '\'' +
                    ", newWebDomain='" + newWebDomain + '\'' +
                    ", logs='" + logs + '\'' +
                    ", maintain='" + maintain + '\'' +
                    ", expressUrl='" + expressUrl + '\'' +
                    '}';
        }
    }
}
