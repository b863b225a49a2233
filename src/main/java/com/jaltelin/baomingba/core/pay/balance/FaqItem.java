/*
 * Immutable question and answer pair; both strings are set once in the constructor.
 */
package com.jaltelin.baomingba.core.pay.balance;

/**
 * One fixed question and its answer on the wallet FAQ screen.
 */
class FaqItem {
    private final String title;
    private final String content;

    FaqItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
