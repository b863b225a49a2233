/*
 * Marker view contract for the chat group screen; it adds nothing to BaseView.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface ChatGroupView extends BaseView {
}
