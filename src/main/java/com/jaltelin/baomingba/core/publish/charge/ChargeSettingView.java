/*
 * Marker view interface for the charge settings screen; it adds nothing to BaseView.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface ChargeSettingView extends BaseView {

}
