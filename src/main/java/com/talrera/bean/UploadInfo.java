/*
 * Builds a report URL from conversion data. Builder collects ids, time, client address and two
 * keys, build copies them into an UploadInfo, and genInfo turns them into finalInfo and finalUrl.
 * genInfo assembles a query string, signs its URL-encoded form with MD5 prefixed by signKey,
 * appends the hex signature and passes the whole text to encrypt. encrypt XORs the text with
 * encryptKey, Base64-encodes the bytes and URL-encodes the result. genInfo must run after build,
 * because it reads every value the Builder set, and finalInfo and finalUrl stay null until it
 * runs.
 */
package com.talrera.bean;

import cn.hutool.core.codec.Base64Encoder;
import cn.hutool.core.net.URLEncoder;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.crypto.SecureUtil;

import java.nio.charset.StandardCharsets;

public class UploadInfo {
    private long appId;
    private long convTime;
    private long customerId;
    private String clientIp;
    private String oaid;
    private String convType;
    public String finalInfo;
    public String finalUrl;
    private String encryptKey;
    private String signKey;
    private String signature;
    private String imei;

    /**
     * Returns null when either argument is empty or any step throws. Otherwise each character of
     * queryString is XORed with the key character at its index modulo key length, so a 5-character
     * input with a 2-character key uses key indices 0,1,0,1,0.
     */
    public static String encrypt(String queryString, String encryptKey) {
        try {
            if (!CharSequenceUtil.isEmpty(queryString) && !CharSequenceUtil.isEmpty(encryptKey)) {
                //  异或运算
                char[] c1 = queryString.toCharArray();
                char[] c2 = encryptKey.toCharArray();
                byte[] b = new byte[c1.length];
                for (int i = 0; i < c1.length; i++) {
                    // Masking with 0xff keeps only the low 8 bits of each XOR; for example 'a'
                    // (0x61) XOR 'b' (0x62) gives 0x03.
                    b[i] = (byte) ((c1[i] ^ c2[i % c2.length]) & 0xff);
                }
                // Base64 turns the raw bytes into printable text, and the URL encoding that
                // follows escapes the +, / and = characters Base64 can produce.
                String base64String = Base64Encoder.encode(b);
                //  url 编码
                return URLEncoder.ALL.encode(base64String, StandardCharsets.UTF_8);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills signature, finalInfo and finalUrl from the built fields and returns this, so a call
     * can be chained after build.
     */
    public UploadInfo genInfo() {
        // When oaid is blank its pair is left out and the string begins with &conv_time=; the same
        // unencoded string is later extended with the signature and encrypted.
        String builder = ((CharSequenceUtil.isNotBlank(oaid) ? "oaid=" + oaid : "") + "&conv_time=" +
                convTime + "&client_ip=" + clientIp);
        try {
            String encoded = URLEncoder.ALL.encode(builder, StandardCharsets.UTF_8);
            System.out.println("encode queryString:" + encoded);
            //  再 md5 签名
            StringBuilder stringBuilder = new StringBuilder(signKey + "&" + encoded);
            // The digest covers signKey, an ampersand and the URL-encoded query, and is kept as a
            // hex string for the sign parameter.
            signature = SecureUtil.md5().digestHex(stringBuilder.toString());
        } catch (Exception e) {
        }
        //  添加签名，并进行加密
        finalInfo = encrypt(builder + "&sign=" + signature, encryptKey);
        // finalInfo has already been URL-encoded by encrypt, so it is inserted as is; appId,
        // conv_type and customer_id travel outside the encrypted part as plain parameters.
        finalUrl = "http://trail.e.mi.com/global/log?appId=" + appId + "&info=" + finalInfo +
                "&conv_type=" + convType + "&customer_id=" + customerId;
        return this;
    }

    /**
     * Each fluent setter stores one value and returns the same Builder; longs that are never set
     * stay 0 and strings stay null in the built object.
     */
    public static class Builder {
        private long appId;
        private long convTime;
        private long customerId;
        private String clientIp;
        private String oaid;
        private String convType;
        private String encryptKey;
        private String signKey;

        /**
         * Creates a new UploadInfo on each call and copies all eight values; signature, finalInfo
         * and finalUrl stay unset until genInfo runs.
         */
        public UploadInfo build() {
            UploadInfo uploadInfo = new UploadInfo();
            uploadInfo.oaid = oaid;
            uploadInfo.convTime = convTime;
            uploadInfo.clientIp = clientIp;
            uploadInfo.customerId = customerId;
            uploadInfo.convType = convType;
            uploadInfo.signKey = signKey;
            uploadInfo.encryptKey = encryptKey;
            uploadInfo.appId = appId;
            return uploadInfo;
        }

        public Builder convType(String convType) {
            this.convType = convType;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder convTime(long convTime) {
            this.convTime = convTime;
            return this;
        }

        public Builder customerId(long customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder clientIp(String clientIp) {
            this.clientIp = clientIp;
            return this;
        }

        public Builder signKey(String signKey) {
            this.signKey = signKey;
            return this;
        }

        public Builder encryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public Builder appId(long appId) {
            this.appId = appId;
            return this;
        }
    }
}
