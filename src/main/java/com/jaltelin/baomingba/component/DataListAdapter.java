/*
 * Abstract BaseAdapter that keeps its rows in one list, mData, which the count, lookup, remove,
 * reset and append methods read or change. None of them calls notifyDataSetChanged, so callers
 * must do that after changing the data.
 */
package com.jaltelin.baomingba.component;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的数据列表适配器.<br/>
 * 维护一个数据列表
 */
public abstract class DataListAdapter<T> extends BaseAdapter {

    public static final String ANCHOR_DEFAULT = "";
    public Context mContext;
    public List<T> mData;

    public DataListAdapter(Context context) {
        this.mContext = context;
        this.mData = new ArrayList<>();
    }

    /**
     * 获取上次刷新到最底部的锚点，默认返回空串
     */
    public String getLastAnchor() {
        return ANCHOR_DEFAULT;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {

        // Returns null instead of throwing when the position is at or past the end of the list.
        return mData != null && position < mData.size() ? mData.get
                (position) : null;
    }

    public boolean removeItem(int position) {
        boolean result = false;
        if (mData != null && mData.size() > position) {
            mData.remove(position);
            result = true;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so the ids of later rows shift after removeItem.
        return position;
    }

    public void resetData(List<T> data) {
        // Stores the caller's list itself, not a copy, so later appendData and removeItem calls
        // modify that list.
        this.mData = data;
    }

    public void appendData(List<T> appendData) {
        this.mData.addAll(appendData);
    }
}
