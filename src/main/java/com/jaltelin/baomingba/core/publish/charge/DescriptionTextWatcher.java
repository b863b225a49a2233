/*
 * Copies every edit of a tier's description field straight into its ChargeRationModel, with no
 * trimming or validation; an empty field stores an empty string.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;

import com.jaltelin.baomingba.model.ChargeRationModel;

class DescriptionTextWatcher extends EditableTextWatcher {

    final ChargeRationAdapter adapter;
    final ChargeRationModel model;

    DescriptionTextWatcher(ChargeRationAdapter adapter, ChargeRationModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onTextEdited(Editable s) {
        model.setDescription(s.toString());
    }
}
