/*
 * Shows a pageable list of templates in one fragment and lets the user pick one and give it a
 * short name. The activity only adds AddTemplateListFragment to its container, and the fragment
 * does the rest. The fragment asks a TemplatePresenter for pages of 10 items and receives them
 * back through the TemplateListView callbacks. Tapping add on a row opens a name dialog for that
 * row's id. onSaveSuccess posts a Marker on the EventBus and then closes the activity.
 */
package com.jaltelin.baomingba.core.publish;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.model.Marker;
import com.jaltelin.baomingba.model.TemplateModel;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddTemplateActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_list);

        AddTemplateListFragment fragment = new AddTemplateListFragment();
        // Puts the list fragment into the container of the generic list layout.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    public static class AddTemplateListFragment extends BMBBaseListFragment
            implements View.OnClickListener,
            OnTemplateAddListener, TemplateListView {

        private TemplateAdapter adapter;
        TemplatePresenter presenter;

        private TextView publishButton;

        public AddTemplateListFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // A ColorDrawable with color 0 is fully transparent, so tapping a row draws no
            // selector highlight.
            mListView.setSelector(new ColorDrawable(0));

            // Inflated without a parent and passed to initEmptyView, so it serves as the empty
            // state; its publish button closes the screen through onClick.
            View headerView = inflater.inflate(R.layout.empty_add_template, null);
            initEmptyView(headerView);
            publishButton = (TextView) headerView.findViewById(R.id.btn_publish);
            publishButton.setOnClickListener(this);

            // The loading state is shown before the first request goes out.
            showInitLoading();

            // The presenter must exist before loadTemplates runs, because every load method calls
            // it.
            presenter = new TemplatePresenter(this);
            setPresenter(presenter);

            loadTemplates();

            return view;
        }

        @Override
        protected void initAdapter() {
            adapter = new TemplateAdapter(getActivity());
            // Routes each row's add action to onTemplateAdd.
            adapter.setOnTemplateAddListener(this);
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            loadTemplates();
        }

        @Override
        protected void doLoadMore() {
            loadMoreTemplates();
        }

        @Override
        protected void doReload() {
            loadTemplates();
        }

        protected void loadMoreTemplates() {
            // Paging is anchor-based: the adapter's last anchor and a page size of 10 go to the
            // presenter, and the reply arrives in showMoreTemplates.
            String lastAnchor = adapter.getLastAnchor();
            presenter.loadRecommendTemplates(lastAnchor, 10);
        }

        protected void loadTemplates() {
            // Initial load, refresh and reload all request the first 10, so their reply replaces
            // the list through showTemplates.
            presenter.loadTemplates(10);
        }

        @Override
        public void onTemplateAdd(int position) {
            // The row position is turned into the template id that the name dialog carries.
            showNameInputDialog(adapter.getItem(position).getId());
        }

        private void showNameInputDialog(final String id) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View contentView = inflater.inflate(R.layout.dialog_edit_input, null);
            EditText et = (EditText) contentView.findViewById(R.id.input);
            et.setHint("最多五个字");
            // LengthFilter(5) caps the name at five characters, matching the hint.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            // The dialog is not cancelable, so it closes only through its buttons; the positive
            // listener receives the input field and the template id.
            new SmartDialogBuilder(getActivity())
                    .setTitle("请输入模板名称").setContentView(contentView, false).setPositiveText("确定").setNegativeText("取消")
                    .setCancelable(false)
                    .setPositiveListener(new TemplateNameDialogListener(this, et, id))
                    .setNegativeListener(new DismissDialogListener(this))
                    .show();
        }

        @Override
        public void showTemplates(List<TemplateModel> templateList) {
            adapter.resetData(templateList);
            adapter.notifyDataSetChanged();

            // A full page is taken to mean more may follow: 10 items pass true, while 7 items or a
            // null list pass false.
            showData(templateList != null
                    && templateList.size() >= 10);
        }

        @Override
        public void showMoreTemplates(List<TemplateModel> templateList) {
            // A null page appends nothing, but load-more is still marked complete with false.
            if (templateList != null) {
                adapter.appendData(templateList);
                adapter.notifyDataSetChanged();
            }
            notifyLoadMoreComplete(templateList != null
                    && templateList.size() >= 10);
        }

        @Override
        public void showLoadError() {
            showError();
        }

        @Override
        public void onSaveSuccess() {
            new MessageDialog(getActivity())
                    .setMessage("模板已添加到首页").show();
            // Posted before finish so that subscribers elsewhere learn a template was added.
            EventBus.getDefault().post(new Marker());
            getActivity().finish();
        }

        @Override
        public void onSaveError() {
            new MessageDialog(getActivity())
                    .setMessage("模板添加失败").show();
        }

        @Override
        public void onClick(View view) {
            if (view == publishButton) {
                getActivity().finish();
            }
        }
    }
}
