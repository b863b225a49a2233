/*
 * Holds a label and a detail string; describe joins them with two spaces, so ("Host", "1.2")
 * yields "Host  1.2".
 */
package com.jaltelin.baomingba.core.debug.data;

public class LabelPair {
    String label;
    String detail;

    public LabelPair(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public String describe() {
        return label + "  " + detail;
    }
}
