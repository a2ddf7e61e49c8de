package com.tencent.cos.xml.model;

/** Stand-in for Tencent COS's result (not served): the store's HTTP answer and the object's url. */
public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
}
