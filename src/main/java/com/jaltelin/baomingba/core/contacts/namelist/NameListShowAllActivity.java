/*
 * Shows a member list passed in the intent as a sticky-header list with a side index, either for
 * browsing or for choosing members to remove. The INTENT_ACTION_TYPE extra picks the adapter. In
 * removal mode, MemberDeleteAdapter reports each selection change back through
 * SelectionChangeListener, which redraws the strip of selected avatars and the count on the remove
 * button. Pressing that button returns the selection as INTENT_SELECTED_MEMBERS with RESULT_OK and
 * closes the screen.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.SideSelectorView;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
public class NameListShowAllActivity extends BMBBaseActivity implements View.OnClickListener, SelectionChangeListener {
    @Bind(R.id.member_list)
    StickyListHeadersListView mMemberList;
    @Bind(R.id.selected_items)
    LinearLayout mSeletctedItemsLinearLayout;
    @Bind(R.id.selected_layout)
    HorizontalScrollView mSelectedWrapper;
    @Bind(R.id.menu_remove)
    TextView mMenuRemove;
    @Bind(R.id.content)
    RelativeLayout mContent;
    @Bind(R.id.title)
    TextView mTitle;

    /**
     * Taken from the intent and handed unchanged to the adapter in onCreate.
     */
    private ArrayList<MemberModel> members;
    int extraCount;
    private int actionType;
    /**
     * Created only in setupIndexer and added over the right edge of mContent.
     */
    private SideSelectorView indexer;

    /**
     * Set in onCreate for action types 1 and 2; removal-mode code casts it to MemberDeleteAdapter.
     */
    StickyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nam_list_show_all);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("INTENT_TITLE");
        mTitle.setText(title);
        // The unchecked cast requires the extra to be an ArrayList of MemberModel.
        members = (ArrayList<MemberModel>) getIntent().getSerializableExtra("INTENT_SHOW_ALL_MEMBERS");
        // Defaults to 0 when the extra is missing; in that case no adapter or indexer is set up.
        actionType = getIntent().getIntExtra("INTENT_ACTION_TYPE", 0);
        // 1: browse the members, 2: pick members to remove
        if (actionType == 1) {
            adapter = new NameListShowAllActivity.MemberAdapter(this, this);
            // Browsing keeps no selection, so the strip of selected avatars is hidden.
            mSelectedWrapper.setVisibility(View.GONE);
        }

        if (actionType == 2) {
            // The listener is set right after construction, so the avatar strip and the remove
            // count follow each change in selection.
            adapter = new NameListShowAllActivity.MemberDeleteAdapter(this, this);
            ((NameListShowAllActivity.MemberDeleteAdapter) adapter).setListener(this);
            mSelectedWrapper.setVisibility(View.VISIBLE);
            mMenuRemove.setVisibility(View.VISIBLE);
            mMenuRemove.setOnClickListener(this);
        }

        // Items are set and the adapter attached in one place for both modes, and only then is the
        // side index added.
        if (actionType != 0) {
            adapter.setItems(members);
            mMemberList.setAdapter(adapter);
            setupIndexer();
        }
    }

    private void setupIndexer() {
        // Section picks on the indexer are delivered to a SectionSelectListener built on this
        // activity.
        indexer = new SideSelectorView(this, new SectionSelectListener(this));
        // Width comes from the contact_indexer_width dimension and height fills the parent; the
        // ALIGN_PARENT_RIGHT rule pins the indexer to the right edge.
        RelativeLayout.LayoutParams plp = new RelativeLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.contact_indexer_width),
                RelativeLayout.LayoutParams.FILL_PARENT);
        plp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mContent.addView(indexer, plp);
    }

    @Override
    public void onSelectionChanged() {
        updateSelectedView();
    }

    /**
     * The cast requires the removal adapter, which is the only adapter given this activity as its
     * listener.
     */
    private void updateSelectedView() {
        List<MemberModel> members = ((NameListShowAllActivity.MemberDeleteAdapter) adapter).getSelectedMembers();
        // The strip is rebuilt from scratch on every change instead of adding or removing a single
        // avatar.
        mSeletctedItemsLinearLayout.removeAllViews();
        for (int i = 0; i < members.size(); i++) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params; addView attaches it below.
            LinearLayout selectedItem = (LinearLayout) getLayoutInflater().inflate(R.layout.name_list_selected_avatar, mSeletctedItemsLinearLayout, false);
            ImageView avatar = (ImageView) selectedItem.findViewById(R.id.avatar);
            // Walks the selection backwards, so the member at the end of the list appears first:
            // with 3 selected, i = 0, 1, 2 gives pos = 2, 1, 0.
            int pos = members.size() - i - 1;
            ImageLoader.getInstance().displayImage(members.get(pos).getBmbAvatar(), avatar, ImageUtils.headOptions());
            mSeletctedItemsLinearLayout.addView(selectedItem);
        }
        // The remove label is the format string filled with the selection size, for example 2
        // after two picks.
        mMenuRemove.setText(String.format(getString(R.string.name_list_menu_remove1), members.size()));
    }

    @Override
    public void onClick(View v) {
        // Only the remove button is wired to this listener, and it is wired only in removal mode.
        switch (v.getId()) {
            case R.id.menu_remove:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        // An empty selection still returns RESULT_OK with an empty list.
        ArrayList<MemberModel> removeMembers = ((NameListShowAllActivity.MemberDeleteAdapter) adapter).getSelectedMembers();
        Intent data = new Intent();
        data.putExtra("INTENT_SELECTED_MEMBERS", removeMembers);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Browsing adapter: each row holds a MemberViewHolder that is bound to the member at that
     * position.
     */
    static class MemberAdapter extends StickyListAdapter<MemberModel> {
        final NameListShowAllActivity activity;

        public MemberAdapter(NameListShowAllActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MemberViewHolder viewHolder;
            // Rows are recycled: a new row inflates the layout and stores its holder in the tag,
            // and a reused row gets its holder back from the tag.
            if (convertView == null) {
                viewHolder = new MemberViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_nam_list_show_all_item, parent, false);
                viewHolder.bindViews(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MemberViewHolder) convertView.getTag();
            }
            // Binding runs on every call, so a recycled row shows this position's member instead
            // of its previous one.
            viewHolder.bind(convertView, items.get(position));
            return convertView;
        }
    }

    /**
     * Removal adapter: it keeps the selection list that getSelectedMembers exposes and the
     * listener set through setListener.
     */
    static class MemberDeleteAdapter extends StickyListAdapter<MemberModel> {
        public MemberDeleteAdapter(NameListShowAllActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        final NameListShowAllActivity activity;
        /**
         * Starts empty and is returned as the same list object by getSelectedMembers, so callers
         * see later changes to it.
         */
        ArrayList<MemberModel> selectedMembers = new ArrayList<MemberModel>();
        /**
         * Null until setListener is called; onCreate calls it right after constructing the
         * adapter.
         */
        SelectionChangeListener listener;

        public void setListener(SelectionChangeListener listener) {
            this.listener = listener;
        }

        public ArrayList<MemberModel> getSelectedMembers() {
            return this.selectedMembers;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MemberDeleteViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new MemberDeleteViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_nam_list_show_all_item_delete, parent, false);
                viewHolder.bindViews(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MemberDeleteViewHolder) convertView.getTag();
            }
            // MemberDeleteViewHolder.bind takes the item first and the row second, the reverse of
            // MemberViewHolder.bind.
            viewHolder.bind(items.get(position), convertView);
            return convertView;
        }
    }
}
