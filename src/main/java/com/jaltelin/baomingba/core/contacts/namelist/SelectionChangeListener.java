/*
 * Callback fired after a member selection toggles, as MemberDeleteClickListener does.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

public interface SelectionChangeListener {
    void onSelectionChanged();
}
