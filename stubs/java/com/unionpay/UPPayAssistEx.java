package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay payment SDK's entry point (com.unionpay.UPPayAssistEx). Billing:
 * startPay opens the stand-in pay screen {@link UPPayActivity} for a result (request code
 * {@link #REQUEST_CODE}); it answers unpaid, "cancel" under the "pay_result" extra, as the SDK's
 * result reaches the calling activity's onActivityResult. Only a test may make the next payment
 * answer "success" through {@link #setNextResult(String)}; the app never calls it.
 */
public class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String RESULT_CANCEL = "cancel";

    private static String nextResult;

    /**
     * Starts paying the transaction {@code tn} in {@code mode} ("00" production, "01" test).
     * Returns 0 when the pay screen was started.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        // spId and sysProvider are dropped, and UPPayActivity reads neither tn nor mode, so no
        // transaction is paid, unlike with UnionPay's plugin.
        Intent intent = new Intent(activity, UPPayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }

    /** For tests only: the "pay_result" the next payment answers; later ones answer "cancel" again. */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    static synchronized String takeResult() {
        String result = nextResult != null ? nextResult : RESULT_CANCEL;
        nextResult = null;
        return result;
    }
}
