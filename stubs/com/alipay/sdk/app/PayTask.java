package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the Alipay SDK's PayTask (not served): the billing stand-in. Nothing pays here, so
 * every payment answers as the SDK does when the user leaves unpaid (resultStatus 6001).
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The SDK's answer to [orderInfo]: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Always answers 6001 without paying; the Alipay SDK runs the payment first.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "用户中途取消");
        return answer;
    }
}
