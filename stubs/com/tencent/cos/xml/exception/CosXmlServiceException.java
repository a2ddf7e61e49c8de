package com.tencent.cos.xml.exception;

/** Stand-in for Tencent COS's service failure (not served): the store refused the request. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
