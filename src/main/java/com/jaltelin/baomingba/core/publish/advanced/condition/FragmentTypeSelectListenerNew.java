/*
 * Does the same as FragmentTypeSelectListener, but for EditConditionFragmentNew. It goes through
 * startForResultWithFlag and passes 1 as the extra flag after the type, the -1 index and both
 * adapters' condition lists.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

class FragmentTypeSelectListenerNew implements TypeSelectListener {
    final EditConditionFragmentNew fragment;

    FragmentTypeSelectListenerNew(EditConditionFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(int type) {
        EditComplexConditionActivity.startForResultWithFlag(fragment.getActivity(),
                type, -1,
                fragment.listAdapter.getConditions(), fragment.gridAdapter.getConditions(), 1);
    }
}
