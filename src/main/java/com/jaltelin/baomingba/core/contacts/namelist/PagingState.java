/*
 * Holds a fans list fragment's paging flags: whether more pages exist and the current page,
 * starting at false and zero.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

class PagingState {
	boolean hasMore;
	int page;

	final FansPickerActivity.FansListFragment fragment;

	PagingState(FansPickerActivity.FansListFragment fragment) {
		this.fragment = fragment;
		this.hasMore = false;
		this.page = 0;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public int getPage() {
		return page;
	}
}
