/*
 * Splits the raw payment string into its three fields once, in the constructor. Only resultStatus
 * has a getter; toString rebuilds the string from the parsed parts.
 */
package com.jaltelin.baomingba.core.pay.alipay;

/**
 * Reads the string Alipay's PayTask.pay returns, for example
 * resultStatus={9000};memo={};result={...}. 9000 is paid, 8000 waiting for confirmation, anything
 * else failed or cancelled.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * With a null input all three fields stay null, and toString prints them as "null".
     */
    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus", false);
        memo = getValue(rawResult, "memo", false);
        // result comes last and may itself hold braces, so it runs to the last closing brace.
        result = getValue(rawResult, "result", true);
    }

    /**
     * For resultStatus={9000};memo={};result={abc}: "resultStatus" starts the string, so start=0,
     * moves past the 14-char prefix to 14, and ends at the brace at 18, giving "9000". "memo" is
     * found after ";" and gives "" because its brace follows at once.
     */
    private static String getValue(String content, String key, boolean toLastBrace) {
        String prefix = key + "={";
        // A key counts only at the start of the string or right after a ";". Otherwise the result
        // is null.
        int start = content.startsWith(prefix) ? 0 : content.indexOf(";" + prefix);
        if (start < 0) {
            return null;
        }
        start = content.indexOf(prefix, start) + prefix.length();
        // If no closing brace lies at or after start, end is below start and the method returns
        // null.
        int end = toLastBrace ? content.lastIndexOf("}") : content.indexOf("}", start);
        return end >= start ? content.substring(start, end) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
