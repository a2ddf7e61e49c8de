package com.tencent.cos.xml.model;

/** Stand-in for Tencent COS's request (not served): the request a result or failure is for. */
public class CosXmlRequest {
}
