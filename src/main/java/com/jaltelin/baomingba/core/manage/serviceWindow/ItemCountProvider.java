/*
 * Contract for any object that can report how many items it holds.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

public interface ItemCountProvider {
    int getCount();
}
