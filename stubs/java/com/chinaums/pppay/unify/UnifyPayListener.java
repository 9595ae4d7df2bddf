package com.chinaums.pppay.unify;

/**
 * Stand-in for the chinaums unified-pay callback (com.chinaums.pppay.unify.UnifyPayListener): the
 * result code and its text for the last request.
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
