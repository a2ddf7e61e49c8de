package com.tencent.cos.xml;

import android.content.Context;

/** Stand-in for Tencent COS's service (not served): the store that config points at. */
public class CosXmlService {
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.config = config;
    }

    /** The url of object key in bucket (region may be null). */
    public String getObjectUrl(String bucket, String region, String key) {
        String host = config.hostFormat.replace("${bucket}", bucket).replace("${region}", region == null ? "" : region);
        return (config.https ? "https://" : "http://") + host + "/" + key;
    }
}
