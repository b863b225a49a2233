/*
 * Wraps one parsed clipboard model in a field named info, stored and returned by the same
 * reference.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.ClipboardParsedModel;

public class ClipboardResponse {
    ClipboardParsedModel info;

    public void setInfo(ClipboardParsedModel info) {
        this.info = info;
    }

    public ClipboardParsedModel getInfo() {
        return info;
    }
}
