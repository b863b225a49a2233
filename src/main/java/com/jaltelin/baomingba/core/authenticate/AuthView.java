/*
 * View contract for the person-info load, with one method for the loaded PersonInfo and one for an
 * error message.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.PersonInfo;

public interface AuthView extends BaseView {
    void onLoadError(String error);
    void onInfoLoaded(PersonInfo info);
}
