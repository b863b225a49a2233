/*
 * Grid adapter for one page of emoji faces that shows each model's drawable, with the delete cell
 * and characterless cells handled apart. Views are reused through an EmojiFaceHolder kept in each
 * view's tag.
 */
package com.jaltelin.baomingba.component.emoji;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.MsgEmojiModel;

import java.util.List;

public class EmojiFaceAdapter extends BaseAdapter {

	/**
	 * Size is taken once in the constructor, so items added to the list later are not counted.
	 */
	private int count=0;
	private LayoutInflater inflater;

	private List<MsgEmojiModel> emojis;
	public EmojiFaceAdapter(List<MsgEmojiModel> emojis){
		this.emojis=emojis;
		this.count=emojis.size();
	}
	public int getCount() {
		return count;
	}
	public Object getItem(int position) {
		return emojis.get(position);
	}
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		EmojiFaceHolder holder=null;
		MsgEmojiModel emoji=emojis.get(position);
		if(convertView==null){
			holder=new EmojiFaceHolder(this);
			if(inflater==null){
				inflater=LayoutInflater.from(parent.getContext());
			}
			convertView=inflater.inflate(R.layout.emoji_face_item, null);
			holder.image=(ImageView)convertView.findViewById(R.id.face_img);
			convertView.setTag(holder);
		}else{
			holder=(EmojiFaceHolder)convertView.getTag();
		}
		// There are three cases. The delete cell shows its drawable with no background. A cell
		// with a null or empty character is left blank. Any other cell shows its drawable and
		// carries its model in the image tag.
		if(emoji.getId() == R.drawable.emoji_face_delete){
			convertView.setBackgroundDrawable(null);
			holder.image.setImageResource(emoji.getId());
		}else{
			if(TextUtils.isEmpty(emoji.getCharacter())){
				convertView.setBackgroundDrawable(null);
				holder.image.setImageDrawable(null);
			}else{
				holder.image.setTag(emoji);
				holder.image.setImageResource(emoji.getId());
			}
		}
		return convertView;
	}
}
