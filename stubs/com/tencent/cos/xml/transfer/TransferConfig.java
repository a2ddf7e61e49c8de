package com.tencent.cos.xml.transfer;

/** Stand-in for Tencent COS's transfer settings (not served): the defaults (whole-file uploads). */
public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
