/*
 * Lets a search screen clear, extend and count its keyword history.
 */
package com.jaltelin.baomingba.core.discover.search;

public interface SearchInputView {

    public void clearHistory();

    public void addHistory(String keyword);

    public int getHistorySize();

}
