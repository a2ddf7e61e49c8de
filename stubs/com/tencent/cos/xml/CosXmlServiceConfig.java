package com.tencent.cos.xml;

/**
 * Stand-in for Tencent COS's service settings (not served): where objects go, as
 * http(s)://&lt;hostFormat&gt;/&lt;key&gt; ("${bucket}" and "${region}" in hostFormat are replaced).
 */
public class CosXmlServiceConfig {
    final boolean https;
    final String hostFormat;

    private CosXmlServiceConfig(Builder builder) {
        https = builder.https;
        hostFormat = builder.hostFormat;
    }

    public static class Builder {
        private boolean https = true;
        private String hostFormat = "${bucket}.cos.${region}.myqcloud.com";

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setHostFormat(String hostFormat) {
            this.hostFormat = hostFormat;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
