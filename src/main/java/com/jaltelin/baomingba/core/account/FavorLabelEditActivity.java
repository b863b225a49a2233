/*
 * Lets the user change their favourite labels and sends the saved tag names back to the calling
 * activity. LabelPresenter is given this activity as its GuideView. showLabelGroups fills the
 * adapter and records which labels start out checked. onCheckedCountChanged compares the current
 * selection with that record to set the save button and labelsChanged, and saveLabels sends the
 * checked ids and names. showLabels ends the screen with RESULT_OK, while onBackPressed asks
 * before leaving whenever labelsChanged is true.
 */
package com.jaltelin.baomingba.core.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.LabelAdapter;
import com.jaltelin.baomingba.component.LabelSelectionListener;
import com.jaltelin.baomingba.component.customView.BMBFavorLabelView;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.main.guide.GuideView;
import com.jaltelin.baomingba.core.main.guide.LabelPresenter;
import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FavorLabelEditActivity extends BMBBaseActivity implements
        View.OnClickListener,
        LabelSelectionListener,
        GuideView {
    ProgressDialog loadingDialog;
    @Bind(R.id.container)
    View vContainer;
    @Bind(R.id.favor_label_view_wrapper)
    View vFavorLabelWrapper;
    @Bind(R.id.favor_label_view)
    BMBFavorLabelView vFavorLabelView;
    @Bind(R.id.btn_change_labels_wrapper)
    View btnChangeLabels;
    @Bind(R.id.btn_save)
    TextView btnSave;
    private float widthRatio = 540f / 2000;
    private LabelAdapter labelAdapter;
    LabelPresenter presenter;

    /*
    the activity start function
     */
    public static void start(Activity context, int requestCode) {
        // The screen is started for a result, so the caller receives INTENT_TAGS from showLabels
        // in onActivityResult under the given requestCode.
        context.startActivityForResult(new Intent(context, FavorLabelEditActivity.class), requestCode);
    }

    /**
     * The labels that were checked when the groups were first shown; onCheckedCountChanged
     * compares against this list.
     */
    private List<LabelModel> selectedLabels = new ArrayList<>();
    /**
     * True while the checked set differs from the initial labels, or after a failed save;
     * onBackPressed prompts only when it is true.
     */
    private boolean labelsChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_label_edit);

        ButterKnife.bind(this);

        /*
        Initialize the views and also RelativeLayout.LayoutParams for screen adaptation render
         */
        initViews();

        presenter = new LabelPresenter(this);
        setPresenter(presenter);

        // The loading view over the container stays up until showLabelGroups dismisses it.
        showLoadingView(R.id.container);
    }

    private void initViews() {
        int width = (int) (SharedState.secondValue * widthRatio);

        // This cast requires the wrapper's parent to be a RelativeLayout. The 34dp bottom margin
        // is converted to pixels for the screen density.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) vFavorLabelWrapper.getLayoutParams();
        layoutParams2.bottomMargin = DensityUtils.dp2px(this, 34.0F);
        vFavorLabelWrapper.setLayoutParams(layoutParams2);
        labelAdapter = new LabelAdapter(this, 2);

        labelAdapter.setListener(this);
        vFavorLabelView.setAdapter(labelAdapter);
        // Posting to the wrapper's queue makes the runnable run on the UI thread after this setup
        // has finished.
        vFavorLabelWrapper.post(new FavorLabelEditRefreshRunnable(this));

        btnChangeLabels.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_labels_wrapper:
                labelAdapter.selectNext();
                break;
            case R.id.btn_save:
                saveLabels();
                break;
            default:
                break;
        }
    }

    final void saveLabels() {
        // The ids and names are collected in the same loop, so index i of both lists always refers
        // to the same label.
        Set<LabelModel> set = labelAdapter.getCheckedLabels();

        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        DebugLog.logInfo("LABELLOGTAG", "FavorLabelEditActivity select size = " + set.size());
        for (LabelModel mModel : set) {
            ids.add(mModel.getId());
            tags.add(mModel.getName());
        }
        presenter.saveTags(ids, tags);

        // The flag is cleared before the response arrives, so pressing back during the save skips
        // the prompt. showError sets it again if the dialog is still up.
        labelsChanged = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ProgressDialogBuilder(this).setMessage("正在保存").show();
    }

    @Override
    public void showLabelGroups(List<LabelModel> firstSelectLabels, List<LabelModel> labels) {
        dismissLoadingView();

        selectedLabels.clear();

        for (LabelModel label : labels) {
            DebugLog.logInfo("9527++", "label.getName() is:" + label.getName());
            for (LabelModel firstLabel : firstSelectLabels) {
                if (label.equals(firstLabel)) {
                    label.setChecked(true);
                    selectedLabels.add(label);
                }
            }
        }

        // The row count is half the label count, rounded up: 5 labels give 3 rows and 4 labels
        // give 2.
        vFavorLabelView.setMaxRows(divideRoundUp(labels.size(), 2));
        labelAdapter.setLabels(labels);
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * The save prompt was dismissed without a button: leave the screen and keep the old labels.
     */
    static void discardLabels(FavorLabelEditActivity activity) {
        activity.labelsChanged = false;
        activity.finish();
    }

    // 所有符合条件的行数进1
    private int divideRoundUp(int divisor, int divisee) {
        // Works out a rounded-up quotient. For 5 and 2, 2.5 is above the integer result 2, so 3 is
        // returned; for 4 and 2, 2.0 is not above 2, so 2 is returned.
        double temp = (double) divisor / (double) divisee;
        if (temp > divisor / divisee) {
            return divisor / divisee + 1;
        } else {
            return divisor / divisee;
        }

    }

    @Override
    public void showLoading() {
        dismissLoadingView();
        ToastUtil.show(this, "网络错误,请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void showLabels(List<String> labels) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent();
        // This cast requires the list passed in to be an ArrayList.
        intent.putStringArrayListExtra("INTENT_TAGS", (ArrayList<String>) labels);
        setResult(RESULT_OK, intent);
        // Calling super.onBackPressed skips this class's override, so the unsaved-changes prompt
        // never appears after a successful save.
        super.onBackPressed();
    }

    @Override
    public void showError() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // labelsChanged is set again only when the save dialog was showing, so the next back
            // press asks about the unsaved labels.
            labelsChanged = true;
        }
        ToastUtil.show(this, "网络错误,请稍后重试", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCheckedCountChanged(int size) {
        // A different count always means a change. With equal counts, holding every initial label
        // means the same set. Initial {A,B} with {B,A} checked disables save, but {A,C} lacks B,
        // so save stays enabled.
        if (size != selectedLabels.size()) {
            btnSave.setEnabled(true);
            labelsChanged = true;
        } else if (labelAdapter.getCheckedLabels().containsAll(selectedLabels)) {
            btnSave.setEnabled(false);
            labelsChanged = false;
        } else {
            btnSave.setEnabled(true);
            labelsChanged = true;
        }
    }

    @Override
    public void onSelectionChanged(int index, int itemStatus, int total) {
        if (index == 0) {
            if (itemStatus == total - 1) {
                btnChangeLabels.setVisibility(View.GONE);
            } else {
                btnChangeLabels.setVisibility(View.GONE);
            }
        } else {
            btnChangeLabels.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // FavorLabelEditSaveListener handles the prompt's buttons, and
        // FavorLabelEditDiscardListener handles a dismissal that uses no button.
        if (!labelsChanged) {
            super.onBackPressed();
        } else {
            new SmartDialogBuilder(this)
                    .setTitle("保存此次编辑?")
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setOnButtonClickListener(new FavorLabelEditSaveListener(this))
                    .setOnCancelListener(new FavorLabelEditDiscardListener(this))
                    .build()
                    .show();
        }
    }
}
