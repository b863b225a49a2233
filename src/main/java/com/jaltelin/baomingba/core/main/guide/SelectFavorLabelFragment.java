/*
 * Lets the user pick favor labels from five fixed group buttons and reports the outcome to the
 * hosting activity. presenter.loadMyTags starts the load, and the GuideView callback
 * showLabelGroups puts the groups into sortedLabels so that index i matches button i+1. Taps
 * toggle entries in selectedLabels and update the complete button. Submitting sends the chosen ids
 * and names to the presenter, and the showLabels callback passes the count to the activity's
 * onStepChanged. The skip and close buttons also call onStepChanged, with 0.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectFavorLabelFragment extends BMBBaseFragment implements View.OnClickListener, GuideView {

    private LabelPresenter presenter;
    private static final String ARGUMENT_FROM_FLAG = "ARGUMENT_FROM_FLAG";

    @Bind(R.id.top_wrapper) View vTopWrapper;

    @Bind(R.id.space_holder_wrapper_0) View vSpaceHolderWrapper0;
    @Bind(R.id.btn_complete) TextView btnComplete;

    @Bind(R.id.btn_top_close) TextView btnTopClose;
    @Bind(R.id.btn_top_skip) TextView btnTopSkip;
    @Bind(R.id.txt_top_sign_up_tips) View vSignUpTips;

    @Bind(R.id.space_holder_wrapper_1) View vSpaceHolderWrapper1;
    @Bind(R.id.item_label_text1) TextView btnLabel1;
    @Bind(R.id.item_label_text2) TextView btnLabel2;
    @Bind(R.id.item_label_text3) TextView btnLabel3;
    @Bind(R.id.item_label_text4) TextView btnLabel4;
    @Bind(R.id.item_label_text5) TextView btnLabel5;

    /**
     * Read from the arguments and used to pick the top button: skip for 0, 1 and 3, close for 2.
     * It stays 0 when no arguments are set.
     */
    private int fromFlag;
    /**
     * The hosting activity, cast in onAttach; it receives the final label count.
     */
    private GuideStepListener delegate;

    private List<LabelModel> allLabels = new ArrayList<>();
    /**
     * Labels currently toggled on; the size of this set drives the complete button's state.
     */
    Set<LabelModel> selectedLabels = new HashSet<>();
    /**
     * showLabelGroups appends five entries here in button order.
     */
    List<LabelModel> sortedLabels = new ArrayList<>();

    /**
     * The count captured in submitSelection and read in showLabels.
     */
    private int selectedCount;

    /**
     * Use this factory rather than the constructor so that fromFlag travels in the arguments
     * bundle, which onCreate reads.
     */
    public static SelectFavorLabelFragment newInstance(int fromFlag) {
        SelectFavorLabelFragment fragment = new SelectFavorLabelFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_FROM_FLAG, fromFlag);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectFavorLabelFragment() {}

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // Fails fast with a ClassCastException if the host activity does not implement
            // GuideStepListener, since every exit path calls delegate.
            delegate = (GuideStepListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()+" must implement selectFavorLabelFragmentDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromFlag = getArguments().getInt(ARGUMENT_FROM_FLAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_favor_label, container, false);
        // Views are bound before setupButtons touches them, and the presenter is created before
        // loadMyTags, whose results come back through the GuideView methods below.
        ButterKnife.bind(this, rootView);
        setupButtons();
        presenter = new LabelPresenter(this);
        setPresenter(presenter);
        presenter.loadMyTags();
        return rootView;
    }

    /**
     * set top buttons UI as per from flag
     */
    private void setupButtons() {
        if (SharedState.screenHeight == 0) {
            Point screenSize = new Point();
            getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(screenSize);
            int screenHeight = screenSize.y;
        }

        // Only one of skip or close is made visible and clickable; any other flag value shows
        // neither.
        switch (fromFlag) {
            case 0:
                btnTopSkip.setVisibility(View.VISIBLE);
                btnTopSkip.setOnClickListener(this);
                break;
            case 1:
            case 3:
                btnTopSkip.setVisibility(View.VISIBLE);
                btnTopSkip.setOnClickListener(this);
                break;
            case 2:
                btnTopClose.setVisibility(View.VISIBLE);
                btnTopClose.setOnClickListener(this);
                break;
        }

        // An alpha of 77 out of 255 dims the text to about 30 percent, the same look
        // updateCompleteButton gives for zero selections.
        btnComplete.setTextColor(Color.argb(77, 255, 255, 255));
        btnComplete.setOnClickListener(this);

        btnLabel1.setOnClickListener(this);
        btnLabel2.setOnClickListener(this);
        btnLabel3.setOnClickListener(this);
        btnLabel4.setOnClickListener(this);
        btnLabel5.setOnClickListener(this);
    }

    /**
     * Any count above zero gives full white text and enables the button; zero dims the text and
     * disables the button.
     */
    public void updateCompleteButton(int selectedCount) {
        if (selectedCount > 0) {
            btnComplete.setTextColor(Color.argb(255, 255, 255, 255));
            btnComplete.setEnabled(true);
        } else {
            btnComplete.setTextColor(Color.argb(77, 255, 255, 255));
            btnComplete.setEnabled(false);
        }
    }

    public void submitSelection() {
        // Ids and names are collected in the set's iteration order, so the two lists stay aligned
        // index by index but follow no fixed order.
        Set<LabelModel> selectedLabels = this.selectedLabels;
        ArrayList<Integer> idList = new ArrayList<>();
        ArrayList<String> labelNameList = new ArrayList<>();
        DebugLog.logInfo("ROWANKLOGTAG", "AttributeGuideInActivity select size = " + selectedLabels.size());
        for (LabelModel label : selectedLabels) {
            idList.add(label.getId());
            labelNameList.add(label.getName());
        }
        this.selectedCount = idList.size();
        presenter.saveTagsAndMark(idList, labelNameList);
    }

    public void toggleLabel(int positionInArray) {
        // The new TextView is only a placeholder, replaced for positions 0 to 4. The index guard
        // below makes a tap on an empty slot do nothing: for example, with no school group, slot 1
        // is null and tapping btnLabel2 has no effect.
        TextView labelText = new TextView(this.getContext());
        switch (positionInArray) {
            case 0:
                labelText = btnLabel1;
                break;
            case 1:
                labelText = btnLabel2;
                break;
            case 2:
                labelText = btnLabel3;
                break;
            case 3:
                labelText = btnLabel4;
                break;
            case 4:
                labelText = btnLabel5;
                break;
        }
        if (positionInArray < sortedLabels.size() && sortedLabels.get(positionInArray) != null) {
            LabelModel label = sortedLabels.get(positionInArray);
            boolean isChecked = label.isChecked();
            label.setChecked(!isChecked);
            // Background drawable level 15 with white text marks a checked label; level 0 with the
            // subhead color restores the unchecked look.
            if (!isChecked) {
                labelText.getBackground().setLevel(15);
                labelText.setTextColor(getResources().getColor(R.color.white));
                selectedLabels.add(label);
            } else {
                labelText.getBackground().setLevel(0);
                labelText.setTextColor(getResources().getColor(R.color.spec_subhead));
                selectedLabels.remove(label);
            }
            updateCompleteButton(selectedLabels.size());
        }
    }

//---------------------------------------------------------
// MARK: implement GuideView

    // 社区 -> 校园 -> 商圈 -> 职场 -> 公共

    @Override
    public void showLabelGroups(List<LabelModel> result, List<LabelModel> response) {
        // Each name is tested for the group characters in the fixed order below; the first match
        // decides its slot and renames the label to that group's name. A label matching no group
        // is dropped, and a later label in the same group overwrites an earlier one in its slot.
        LabelModel[] slots = new LabelModel[5];
        for (LabelModel label : response) {
            String name = label.getName();
            int positionInArray = -1;
            if (name.contains("社")) {
                label.setName("社区");
                positionInArray = 0;
            } else if (name.contains("校")) {
                label.setName("校园");
                positionInArray = 1;
            } else if (name.contains("商")) {
                label.setName("商圈");
                positionInArray = 2;
            } else if (name.contains("职")) {
                label.setName("职场");
                positionInArray = 3;
            } else if (name.contains("公")) {
                label.setName("公共");
                positionInArray = 4;
            }
            if (positionInArray != -1) {
                // Each group is kept in its slot and added to the list in slot order below. A
                // missing group leaves its slot null, so index i still belongs to btnLabel(i+1).
                slots[positionInArray] = label;
            }
        }
        // Appends to sortedLabels without clearing it, adding five entries per call.
        for (LabelModel slot : slots) {
            sortedLabels.add(slot);
        }
    }

    @Override
    public void showLoading() {
        ToastUtil.show(getActivity(), "网络错误,请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void showLabels(List<String> response) {
        delegate.onStepChanged(selectedCount);
    }

    @Override
    public void showError() {
        ToastUtil.show(getActivity(), "网络错误,请稍后重试", Toast.LENGTH_SHORT);
    }

//---------------------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_close:
            case R.id.btn_top_skip:
                // Skipping or closing reports 0, which stores a label mark of 0, so
                // GuideInActivity offers the label page again the next time routeAfterGuide runs
                // for a logged-in user.
                delegate.onStepChanged(0);
                break;
            case R.id.item_label_text1:
                toggleLabel(0);
                break;
            case R.id.item_label_text2:
                toggleLabel(1);
                break;
            case R.id.item_label_text3:
                toggleLabel(2);
                break;
            case R.id.item_label_text4:
                toggleLabel(3);
                break;
            case R.id.item_label_text5:
                toggleLabel(4);
                break;
            case R.id.btn_complete:
                submitSelection();
                break;
        }
    }
}
