/*
 * Carries one message center item, the single-item form of the list held by the message center
 * holder.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

public class SingleMessageResponse {

    MessageCenterItem message;

    public void setMessage(MessageCenterItem message) {
        this.message = message;
    }

    public MessageCenterItem getMessage() {
        return message;
    }
}
