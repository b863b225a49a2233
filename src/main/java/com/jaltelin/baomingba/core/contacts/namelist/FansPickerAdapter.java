/*
 * Supplies rows for a fans picker list. It fills the inherited mData either from fansList plus any
 * selected fans missing from it, or from filteredFans. Each row is drawn by a FansViewHolder
 * stored in the view's tag, which reads selectedFans, disabledFans and fragment.memberLimit. Row
 * clicks return to onClick, which toggles the selection, reports the count to fragment.picker and
 * redraws when the limit is reached or left.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FansPickerAdapter extends DataListAdapter<FansInfoModel> implements View.OnClickListener {

	private List<FansInfoModel> fansList = new ArrayList<>();
	private List<FansInfoModel> filteredFans = new ArrayList<>();
	/**
	 * Set by showFansList and showFilteredFans; getLastAnchor reads it to pick the list the
	 * visible rows came from.
	 */
	private boolean filterActive;

	Set<FansInfoModel> selectedFans = new HashSet<>();
	Set<FansInfoModel> disabledFans = new HashSet<>();

	final FansPickerActivity.FansListFragment fragment;

	public FansPickerAdapter(FansPickerActivity.FansListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	public List<FansInfoModel> getFansList() {
		return fansList;
	}

	public void setFansList(List<FansInfoModel> fansList) {
		this.fansList = fansList;
	}

	public List<FansInfoModel> getFilteredFans() {
		return filteredFans;
	}

	public void setFilteredFans(List<FansInfoModel> filteredFans) {
		this.filteredFans = filteredFans;
	}

	public Set<FansInfoModel> getSelectedFans() {
		return selectedFans;
	}

	public void setDisabledFans(Set<FansInfoModel> disabledFans) {
		this.disabledFans = disabledFans;
	}

	public void showFansList() {
		filterActive = false;
		if (mData == null) {
			mData = new ArrayList<FansInfoModel>();
		} else {
			mData.clear();
		}
		mData.addAll(fansList);
		// Selected fans absent from fansList are appended so they stay visible. With fansList A,B
		// and selected B,C, mData becomes A,B,C. Appended entries come in HashSet order.
		Set<FansInfoModel> addFans = new HashSet<>();
		addFans.addAll(selectedFans);
		addFans.removeAll(fansList);
		mData.addAll(addFans);

		fragment.adapter.notifyDataSetChanged();
	}

	public void showFilteredFans() {
		filterActive = true;
		if (mData == null) {
			mData = new ArrayList<FansInfoModel>();
		} else {
			mData.clear();
		}
		mData.addAll(filteredFans);
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fans_list_picker_item, parent, false);
			holder = new FansViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FansViewHolder) convertView.getTag();
		}
		holder.bind(convertView, mData.get(position), position);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		FansViewHolder holder = (FansViewHolder) v.getTag();
		// The position is the one last bound to this row. The size check drops a click whose
		// position no longer fits mData.
		if (holder != null && holder.position < mData.size()) {
			FansInfoModel fans = mData.get(holder.position);
			if (selectedFans.contains(fans)) {
				selectedFans.remove(fans);
				holder.checkIcon.setSelected(false);
				holder.checkIcon.setImageLevel(5);
				fragment.picker.updateSelectedCount(selectedFans.size());

				// Size plus one equal to the limit means the set was full before this removal.
				// Rows disabled at the limit must then be redrawn enabled. For example, with a
				// limit of 3, the size drops from 3 to 2.
				if (selectedFans.size() + 1 == fragment.memberLimit) {
					// if this is last un-selected becomes active
					notifyDataSetChanged();
				}
			} else {
				selectedFans.add(fans);
				holder.checkIcon.setSelected(true);
				holder.checkIcon.setImageLevel(15);
				fragment.picker.updateSelectedCount(selectedFans.size());

				// At or above the limit, every unselected row must be redrawn as disabled.
				if (selectedFans.size() >= fragment.memberLimit) {
					// if this is last selected becomes inactive
					notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public String getLastAnchor() {
		// Returns the anchor of the last item in the shown list, which is used to fetch the next
		// page. That list must not be empty, or get(-1) throws.
		return filterActive ? filteredFans.get(filteredFans.size() - 1).getAnchor() : fansList.get(fansList.size() - 1).getAnchor();
	}
}
