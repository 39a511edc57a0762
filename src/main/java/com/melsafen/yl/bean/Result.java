package com.melsafen.yl.bean;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}", read into its
 * status: 9000 paid, 8000 waiting for confirmation, 6001 cancelled, anything else failed.
 */
public class Result {
    public String resultStatus;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = valueOf(part, "resultStatus=");
            }
        }
    }

    /** The text between the braces that follow the key, as in resultStatus={9000}. */
    private static String valueOf(String part, String key) {
        String value = part.substring(key.length());
        if (value.startsWith("{") && value.endsWith("}")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }
}
