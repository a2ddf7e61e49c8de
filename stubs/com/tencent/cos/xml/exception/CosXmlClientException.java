package com.tencent.cos.xml.exception;

/** Stand-in for Tencent COS's client failure (not served): the request failed here (file, network). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
