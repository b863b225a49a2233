/*
 * Carries one string in the field card; nothing here checks its content.
 */
package com.jaltelin.baomingba.network.response.events;

public class InvitationCardResponse {
    String card;

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }
}
