/*
 * Holds the paging state of a GoodsOrderListFragment: a loading flag and a page number, starting
 * at false and 0, that package code sets directly.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

class PageState {
    PageState(GoodsOrderListActivity.GoodsOrderListFragment owner) {
        this.owner = owner;
        this.loading = false;
        this.page = 0;
    }

    final GoodsOrderListActivity.GoodsOrderListFragment owner;

    boolean loading;
    int page;

    public boolean isLoading() {
        return loading;
    }

    public int getPage() {
        return page;
    }
}
