/*
 * List screen for org VIP entries that also acts as the IJoinOrgVipView of a JoinOrgVipPresenter.
 * onCreateView creates the presenter, shows the initial loading state and starts the list fetch
 * with type "1". doRefresh repeats that fetch, while doLoadMore and doReload are empty. A
 * successful fetch fills the adapter and reports the count to the Delegate. Export takes two
 * steps: a confirmation dialog calls the presenter, and the completion callback then offers to
 * copy the URLs or shows a toast. The detail, save, review and verification callbacks are empty.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.OrgVipModel;

import java.util.List;

public class OrgVipListFragment extends BMBBaseListFragment implements IJoinOrgVipView {
    View emptyView;
    OrgVipListAdapter mAdapter;
    JoinOrgVipPresenter mPresenter;

    private Delegate mDelegate;

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The empty-state layout is inflated without a parent and handed to the base list fragment
        // through initEmptyView.
        emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.empty_org_vip_list, null);

        initEmptyView(emptyView);

        // The presenter is created and registered before the first fetch, because every one of its
        // results is delivered back to this fragment.
        mPresenter = new JoinOrgVipPresenter(this);
        setPresenter(mPresenter);
        showInitLoading();
        mPresenter.fetchOrgVipInfo(null, null, "1");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new OrgVipListAdapter(getContext());
        setAdapter(mAdapter);
    }

    @Override
    protected void doRefresh() {
        mPresenter.fetchOrgVipInfo(null, null, "1");
    }

    @Override
    protected void doLoadMore() {

    }

    @Override
    protected void doReload() {

    }

    /**
     * Called by the activity after its count check. Confirming runs the export request through the
     * presenter, and cancelling dismisses the dialog.
     */
    public void doExportList() {
        new SmartDialogBuilder(getContext())
                .title("导出名单")
                .positiveText("确定")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, DialogAction which) {
                        mPresenter.doExportList();
                    }
                })
                .onNegative(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onFetchMessageListSucc(List<OrgVipModel> orgVips) {
        // The count goes to the delegate only when the list is not empty, so an empty result
        // leaves the label unchanged. The adapter is reset with the full list each time.
        if (orgVips.size() > 0 && mDelegate != null){
            mDelegate.resetListNum(orgVips.size());
        }

        mAdapter.resetData(orgVips);
        mAdapter.notifyDataSetChanged();
        showData(false);
    }

    @Override
    public void onFetchMessageListFail(String errorMsg) {
        ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
        showData(false);
    }

    @Override
    public void onFetchMessageDetailSucc(OrgVipModel orgVip) {

    }

    @Override
    public void onFetchMessageDetailFail(String errorMsg) {

    }

    @Override
    public void onSaveMessageSucc() {

    }

    @Override
    public void onSaveMessageFail(String errorMsg) {

    }

    @Override
    public void onValidateMsgSent() {

    }


    @Override
    public void OnDoExportToEmailCompleted(final String urls, boolean success, String errorMsg) {
        if (success){
            new SmartDialogBuilder(getContext())
                    .title(errorMsg)
                    .cancelable(false)
                    .content("点击确定复制链接，然后去浏览器下载哦")
                    .positiveText("确认")
                    .onPositive(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog dialog, DialogAction which) {
                            // Confirming puts the URL text on the system clipboard as a plain-text
                            // ClipData and then shows a short confirmation dialog.
                            android.content.ClipboardManager cmb = (android.content.ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                            android.content.ClipData clipData = android.content.ClipData.newPlainText("kkk", urls);
                            cmb.setPrimaryClip(clipData);
                            new MessageDialog(getContext()).setMessage("已复制").show();
                        }
                    })
                    .show();
        }
        else {
            ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onValidateMsgSentFail(String errorMsg) {

    }

    @Override
    public void onReviewMessageSucc() {

    }

    @Override
    public void onReviewMessageFail(String errorMsg) {

    }

    /**
     * Implemented by the hosting activity so it can show the number of entries after a list fetch.
     */
    interface Delegate {
        void resetListNum(int listNum);
    }
}
