package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay SDK's pay screen, opened by {@link UPPayAssistEx#startPay}. No payment
 * can be made here: it returns at once with the "pay_result" extra ("cancel" unless a test set
 * another answer) and closes. It shows no view.
 */
public class UPPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra(UPPayAssistEx.EXTRA_PAY_RESULT, UPPayAssistEx.takeResult());
        setResult(RESULT_OK, data);
        finish();
    }
}
