package com.jaltelin.baomingba.core.moments;

/**
 * Listener a host can hand to MomentsListAdapter for changes of the moments data.
 */
public interface MomentDataListener {
}
