/*
 * Grid adapter for emoji that shows each model's character as text. The exception is the last
 * item, when it is also at specialPosition, which is shown as an image cell instead. Both kinds
 * inflate the same layout and differ only in which child views they touch.
 */
package com.jaltelin.baomingba.component.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.MsgEmojiModel;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {

	private int count = 0;
	private final int specialPosition;// 特殊位置

	/**
	 * 上下文对象
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * 表情列表
	 */
	private List<MsgEmojiModel> emojis;

	public EmojiGridAdapter(Context context, List<MsgEmojiModel> emojis,
				int specialPosition) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.emojis = emojis;
		this.count = emojis.size();
		this.specialPosition = specialPosition;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 needs both conditions. With 21 items and specialPosition 20, position 20 is type
		// 1. With specialPosition 5, every position is type 0.
		if (position == count - 1 && position == specialPosition)
			return 1;
		else
			return 0;
	}

	@Override
	public int getViewTypeCount() {
		// With two types the list only hands back a recycled view of the same type. The text view
		// hidden by bindImageItem is therefore never reused by bindTextItem, which does not reset
		// visibility.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int curType = getItemViewType(position);
		if (curType == 0) {
			return bindTextItem(position, convertView, parent);
		} else {
			return bindImageItem(position, convertView, parent);
		}
	}

	private View bindImageItem(int position, View convertView, ViewGroup parent) {
		MsgEmojiModel emoji = emojis.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.emoji_face_item_android,
					parent, false);
		}

		ImageView emjo_img = (ImageView) convertView.findViewById(R.id.emoj_img);
		TextView emjo_text = (TextView) convertView.findViewById(R.id.emoj_text);
		emjo_text.setVisibility(View.GONE);
		emjo_img.setVisibility(View.VISIBLE);

		return convertView;
	}

	/**
	 * Only the text is set here; visibility comes from the inflated layout.
	 */
	private View bindTextItem(int position, View convertView, ViewGroup parent) {
		MsgEmojiModel emoji = emojis.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.emoji_face_item_android,
					parent, false);
		}
		TextView emjo_text = (TextView) convertView.findViewById(R.id.emoj_text);
		emjo_text.setText(emoji.getCharacter());
		return convertView;
	}
}
