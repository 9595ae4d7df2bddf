/*
 * Splits the raw pay result on ";" and keeps the values of the resultStatus and result parts, so a
 * value that itself holds ";" is cut at that point. A later part with the same key overwrites an
 * earlier one. Null or empty text leaves both fields null.
 */
package com.fenvavex.mall.utils;

import android.text.TextUtils;

/**
 * The result text of a pay call, made of key={value} parts joined by ";", e.g.
 * resultStatus={9000};memo={};result={...}. A part that is not present reads as null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result={")) {
                result = getValue(part, "result");
            }
        }
    }

    /**
     * The text between "key={" and the last "}" of the part.
     */
    private String getValue(String part, String key) {
        // Skips the key plus "={". For "resultStatus={9000}", start is 12 + 2 = 14 and the last
        // "}" is at 18, giving "9000". "result={}" gives "", and only a part with no "}" gives
        // null.
        int start = key.length() + 2;
        int end = part.lastIndexOf("}");
        return end < start ? null : part.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
