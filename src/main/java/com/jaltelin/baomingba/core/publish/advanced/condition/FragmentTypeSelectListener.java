/*
 * When a type is picked, starts EditComplexConditionActivity for a result with that type, an index
 * of -1, and the current condition lists of both of the fragment's adapters.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

class FragmentTypeSelectListener implements TypeSelectListener {
    final EditConditionFragment fragment;

    FragmentTypeSelectListener(EditConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int type) {
        EditComplexConditionActivity.startForResult(fragment.getActivity(),
                type, -1,
                fragment.listAdapter.getConditions(), fragment.gridAdapter.getConditions());
    }
}
