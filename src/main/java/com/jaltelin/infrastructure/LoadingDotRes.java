/*
 * Holds one loading-dot constant as an integer literal, not via R.
 */
package com.jaltelin.infrastructure;

/**
 * 加载动画资源索引。
 */
public final class LoadingDotRes {

    public final static int dot_loading_sequence_orange = 2131623940;
}
