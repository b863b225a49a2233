/*
 * Shows a paged list of people for one user. FansActivity opens it as type 1 and the follow-list
 * pager as type 0, and the type is passed to every presenter query. Each load asks for 10 items:
 * refresh and reload start from an empty anchor and replace the data, while load-more continues
 * from the adapter's last anchor and appends. The presenter answers through showFigures or
 * showFigureListError. Tapping a row opens that person's home page; for types 0 and 1 the returned
 * result updates or removes the row in place.
 */
package com.jaltelin.baomingba.core.fans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.model.FigureListItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class FigureListFragment extends BMBBaseListFragment implements FigureListView {

    private FigureListAdapter adapter;
    /**
     * Defaults to 0 when no arguments were set. It selects both the query and the request code
     * used when opening a profile.
     */
    private int listType = 0;

    private FigureListPresenter presenter;
    private String userId;

    public static FigureListFragment newInstance(int type, String userId) {
        Bundle args = new Bundle();
        args.putInt("LIST_TYPE", type);
        args.putString("USER_ID", userId);
        FigureListFragment fragment = new FigureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt("LIST_TYPE");
            userId = getArguments().getString("USER_ID");
        }

        // The presenter is created and registered with the base fragment before any view exists,
        // so it is in place for the first load in onViewCreated.
        presenter = new FigureListPresenter(this);
        setPresenter(presenter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null parent, so the root layout params from its XML are not applied.
        View emptyView = inflater.inflate(R.layout.empty_follow_list,null);
        initEmptyView(emptyView);

        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInitLoading();
        // First page: empty anchor, page size 10, and true so the result replaces any existing
        // rows.
        presenter.loadFigures(listType, userId, "", 10, true);
    }


    @Override
    protected void initAdapter() {
        adapter = new FigureListAdapter(getActivity());
        setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        IFigureListItem item = adapter.getItem(position);

        if (null != item) {
            Intent intent = new Intent(getContext(), HomePageActivity.class);
            intent.putExtra("INTENT_CONTENT_USER_ID", item.getId());
            // The position travels with the request so the result can say which row to update.
            intent.putExtra("INTENT_DATA_LIST_POSITION",position);

            // Type 0 uses request code 100, whose result may remove the row. Type 1 uses 102,
            // whose result updates the mutual-follow flag. Other types expect no result.
            if (listType == 0) {
                startActivityForResult(intent,100);
            } else if (listType == 1) {
                startActivityForResult(intent,102);
            }else{
                startActivity(intent);
            }
        }

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean handled = false;
        // Long clicks are consumed only for types 0 and 1, even when the item is null, so other
        // types fall back to normal handling.
        if (listType == 1 || listType == 0) {
            IFigureListItem item = adapter.getItem(position);
            if (null != item) {
                new SmartDialogBuilder(getContext())
                        .setItems(new String[]{""})
                        .setOnItemClickListener(new FigureOptionListener(this,position, item))
                        .show();
            }
            handled = true;

        }
        return handled;
    }


    @Override
    protected void doRefresh() {
        presenter.loadFigures(listType, userId, "", 10, true);
    }

    @Override
    protected void doLoadMore() {
        // Skipped when the adapter is not yet created. Otherwise the last item's anchor continues
        // the list, and false makes the result append.
        if (null != adapter) {
            presenter.loadFigures(listType, userId, adapter.getLastAnchor(), 10, false);
        }

    }

    @Override
    protected void doReload() {
        presenter.loadFigures(listType, userId, "", 10, true);
    }


    /**
     * Returning false keeps the pull-to-refresh frame from starting a refresh by gesture.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }


    @Override
    public void showFigures(List<? extends IFigureListItem> figureList, boolean resetAdapter) {
        // A null list leaves the current rows untouched but still reaches showData below.
        if (null != figureList) {
            if (resetAdapter) {
                adapter.resetData((List<IFigureListItem>)figureList);
            }else{
                adapter.appendData((List<IFigureListItem>)figureList);
            }
            adapter.notifyDataSetChanged();
        }
        // Passes true only when a full page came back: 10 items give true, 7 give false, and null
        // gives false.
        showData(null != figureList && figureList.size() >= 10);
    }

    @Override
    public void showFigureListError(String errorMsg, boolean resetAdapter) {
        showData(false);
        ToastUtil.show(getContext(), errorMsg, 0);
    }

    /**
     * Only type 1 clears the presenter cache. FansActivity calls this on back press.
     */
    public void refreshFollowers(){
        if(listType == 1){
            presenter.clearCache();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results go to the base handler unchanged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 100:
                int position = data.getIntExtra("INTENT_DATA_LIST_POSITION",-1);
                // A missing flag counts as still following, so the row is removed only when the
                // result explicitly reports false. removeItemAt ignores the -1 default.
                boolean isFollow = data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS",true);
                if(!isFollow){
                    adapter.removeItemAt(position);
                    adapter.notifyDataSetChanged();
                    showData();
                }
                break;
            case 101:
                int index = data.getIntExtra("INTENT_USER_POSITION", -1);
                // The bounds check guards against the -1 default and against a list that has
                // shrunk since the profile was opened.
                if (index >= 0 && index < adapter.getCount()) {
                    FigureListItem item = (FigureListItem) adapter.getItem(index);
                    if (item != null) {
                        String newRemark = data.getStringExtra("INTENT_USER_REMARK");
                        item.setUsername(newRemark);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 102:
                // Reuses the position variable declared in case 100. The follow flag defaults to
                // true when missing.
                position = data.getIntExtra("INTENT_DATA_LIST_POSITION",-1);
                if(position >= 0  && position < adapter.getCount()){
                    FigureListItem item = (FigureListItem) adapter.getItem(position);
                    item.setFansOfEachOther(data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS",true));
                    adapter.notifyDataSetChanged();
                }
               break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

        }

    }
}
