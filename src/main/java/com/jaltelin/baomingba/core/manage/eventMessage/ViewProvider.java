/*
 * Single-method contract for anything that supplies an Android View.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.view.View;

public interface ViewProvider {
    View getView();
}
