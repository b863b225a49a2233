/*
 * ListView adapter over a list of ReleaseNoteModel entries shared by the release note and guidance
 * screens. Each row shows the note's title and a "new" badge, and gets a
 * ReleaseNoteItemClickListener. That listener reads this adapter's notes and context fields
 * directly, so it always acts on the list the adapter holds when the row is tapped.
 */
package com.jaltelin.baomingba.core.account.introduction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ReleaseNoteModel;
import com.jaltelin.baomingba.utils.AppUtil;

import java.util.List;

class ReleaseNoteAdapter extends BaseAdapter {

    final Context context;
    /**
     * Package-private so the click listener can look up a note's id; stays null until setNotes is
     * called.
     */
    List<ReleaseNoteModel> notes;

    public ReleaseNoteAdapter(Context context) {
        this.context = context;
    }

    public void setNotes(List<ReleaseNoteModel> notes) {
        this.notes = notes;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which is the state before the server responds.
        return notes != null ? notes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return notes != null ? notes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater  = LayoutInflater.from(context);
        // A new row is inflated on every call, so no state carries over between rows.
        convertView = inflater.inflate(R.layout.activity_release_note_item, parent, false);
        //------ VIEW 初始化 --------
        final ImageView newText = (ImageView) convertView.findViewById(R.id.new_text);
        final TextView label = (TextView) convertView.findViewById(R.id.label);
        final String text = notes.get(position).getTitle();
        final String url = notes.get(position).getUrl();
        label.setText(text);
        // The badge shows only when this url has not yet been marked as read in UserPrefs and the
        // note's version, turned into text, equals the app's version name. For example, with app
        // version "2.3.0", a note for "2.3.0" is badged until it is tapped, while a note for
        // "2.2.0" never is.
        if(!(UserPrefs.getInstance().getUserIntroBoolean(url)) && AppUtil.getVersionName(context).equals(String.valueOf(notes.get(position).getVersion()))){
            newText.setVisibility(View.VISIBLE);
        }else{
            newText.setVisibility(View.GONE);
        }
        //------ CLICK EVENT --------
        convertView.setOnClickListener(new ReleaseNoteItemClickListener(this,position, newText, url, text));
        return convertView;
    }


}
