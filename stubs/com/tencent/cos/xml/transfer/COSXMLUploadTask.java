package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Tencent COS's upload task (not served): on its own thread, PUTs the file's bytes to
 * the object's url; the result goes to the listener, when both the result and the listener exist.
 */
public class COSXMLUploadTask {
    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;

    COSXMLUploadTask(String url, String srcPath) {
        request = new CosXmlRequest();
        new Thread(() -> upload(url, srcPath), "cos-upload").start();
    }

    private void upload(String url, String srcPath) {
        CosXmlResult ok = null;
        CosXmlClientException client = null;
        CosXmlServiceException service = null;
        try {
            // In this stub the whole file is read into memory and sent in one PUT with no
            // signature or credentials, while the library signs its requests and can split large
            // files into parts.
            byte[] bytes = Files.readAllBytes(Paths.get(srcPath));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2) {
                ok = new CosXmlResult();
                ok.httpCode = code;
                ok.httpMessage = connection.getResponseMessage();
                ok.accessUrl = url;
            } else {
                service = new CosXmlServiceException("HTTP " + code + " " + connection.getResponseMessage());
            }
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            client = new CosXmlClientException(String.valueOf(e.getMessage()), e);
        }
        synchronized (this) {
            result = ok;
            clientException = client;
            serviceException = service;
            done = true;
        }
        deliver();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener target;
        synchronized (this) {
            if (!done || listener == null) return;
            target = listener;
            listener = null;
        }
        if (result != null) target.onSuccess(request, result);
        else target.onFail(request, clientException, serviceException);
    }
}
