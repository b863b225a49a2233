/*
 * Passes a condition type picked in a type picker to EditConditionNewFragment, which opens the
 * editor for that type.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

class ComplexTypeSelectListener implements TypeSelectListener {
    final EditConditionNewFragment fragment;

    ComplexTypeSelectListener(EditConditionNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int type) {
        fragment.openEditor(type);
    }
}
