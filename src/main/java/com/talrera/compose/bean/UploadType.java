package com.talrera.compose.bean;

/**
 * A file upload: the local file, the key it is stored under (a random key when none is given), the
 * upload service address and servlet, the file extension or page (extra) and the bucket.
 */
public class UploadType {
    public String key;
    public String uploadUrl;
    public String servletName;
    public String extra;
    public String bucket;
    public String filePath;

    public UploadType(String uploadUrl, String servletName, String extra, String bucket, String filePath) {
        this(null, uploadUrl, servletName, extra, bucket, filePath);
    }

    public UploadType(String key, String uploadUrl, String servletName, String extra, String bucket,
                      String filePath) {
        this.key = key;
        this.uploadUrl = uploadUrl;
        this.servletName = servletName;
        this.extra = extra;
        this.bucket = bucket;
        this.filePath = filePath;
    }
}
