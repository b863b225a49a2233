/*
 * Caches one picker row's views and draws a FansInfoModel in the adapter's current selection
 * state. bind records the row position, and FansPickerAdapter.onClick reads it back from the view
 * tag to find the clicked fan. The check icon's image level and enabled flag come from the
 * selected, at-limit and disabled cases, checked in that order.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;

class FansViewHolder {
	ImageView checkIcon;
	ImageView headPhoto;
	TextView nameText;
	View followEachOther;
	ImageView genderIcon;

	/**
	 * Overwritten on every bind, because recycled rows move between positions.
	 */
	int position;

	final FansPickerAdapter adapter;

	public FansViewHolder(FansPickerAdapter adapter, View root) {
		this.adapter = adapter;
		findViews(root);
	}

	void findViews(View root) {
		checkIcon = (ImageView) root.findViewById(R.id.check_icon);
		headPhoto = (ImageView) root.findViewById(R.id.head_photo);
		nameText = (TextView) root.findViewById(R.id.name);
		genderIcon = (ImageView) root.findViewById(R.id.gender);
		followEachOther = root.findViewById(R.id.follow_each_other);
	}

	void bind(View root, FansInfoModel fans, int position) {
		this.position = position;

		// Once the limit is reached, only unselected rows are disabled, so selected ones can still
		// be tapped to deselect. For example, with a limit of 2 and two fans selected, a third row
		// gets level 25 and a disabled root.
		if (adapter.selectedFans.size() >= adapter.fragment.memberLimit && !adapter.selectedFans.contains(fans)) {
			checkIcon.setEnabled(false);
			checkIcon.setImageLevel(25);
			root.setEnabled(false);
		} else {
			root.setEnabled(true);
			checkIcon.setEnabled(true);
			if (adapter.selectedFans.contains(fans)) {
				checkIcon.setSelected(true);
				checkIcon.setImageLevel(15);
			} else {
				checkIcon.setSelected(false);
				checkIcon.setImageLevel(5);
			}
		}

		// disabled overrides all
		if (adapter.disabledFans != null && adapter.disabledFans.contains(fans)) {
			// This runs after the selection branch, so a listed fan ends disabled even when
			// selected. A null disabledFans skips the check.
			checkIcon.setEnabled(false);
			checkIcon.setImageLevel(35);
			root.setEnabled(false);
		}

		ImageLoader.getInstance().displayImage(fans.getHeadPhoto(), headPhoto);
		nameText.setText(fans.getUsername());
		// Sex values 1 and 2 map to levels 15 and 25; any other value maps to 0.
		if (fans.getSex() == 1) {
			genderIcon.setImageLevel(15);
		} else if (fans.getSex() == 2) {
			genderIcon.setImageLevel(25);
		} else {
			genderIcon.setImageLevel(0);
		}

		// Both branches set visibility, because a recycled row keeps whatever the previous fan
		// left.
		if (fans.isFansOfEachOther()) {
			followEachOther.setVisibility(View.VISIBLE);
		}else{
			followEachOther.setVisibility(View.GONE);
		}
		// The adapter handles clicks itself and finds this holder through the root's tag.
		root.setOnClickListener(adapter);
	}
}
