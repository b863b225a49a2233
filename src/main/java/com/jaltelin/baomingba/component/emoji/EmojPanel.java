/*
 * Shows the panel entries from EmojiManager in a seven-column grid and edits a delegate EditText
 * when a cell is tapped. The panel keeps the same list it handed to the adapter, so a tapped
 * position indexes straight into it. With the 30 emoji plus the delete cell, that is 31 cells:
 * four full rows and a fifth row of three. Taps do nothing until setDelegateEditText has been
 * called.
 */
package com.jaltelin.baomingba.component.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.List;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.MsgEmojiModel;

/**
 * 表情面板：点表情插入到输入框光标处，点最后的删除格删掉光标前一个字符。
 */
public class EmojPanel extends LinearLayout implements AdapterView.OnItemClickListener {
    private final List<MsgEmojiModel> emojis;
    private EditText delegateEditText;

    public EmojPanel(Context context) {
        this(context, null);
    }

    public EmojPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        emojis = EmojiManager.getInstance(context).getEmojis();
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        // The third argument is the index of the last entry, which getEmojis always makes the
        // delete cell.
        grid.setAdapter(new EmojiGridAdapter(context, emojis, emojis.size() - 1));
        grid.setOnItemClickListener(this);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegateEditText(EditText editText) {
        this.delegateEditText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (delegateEditText == null) {
            return;
        }
        MsgEmojiModel emoji = emojis.get(position);
        // The delete cell is told apart by its id, since it is the one entry built without a
        // character.
        if (emoji.getId() == R.drawable.emoji_face_delete) {
            delegateEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else if (emoji.getCharacter() != null) {
            String text = EmojiManager.getInstance(getContext()).getEmojiText(emoji.getCharacter());
            // getSelectionStart gives -1 when the field has no cursor, and clamping puts the emoji
            // at the start instead.
            int start = Math.max(delegateEditText.getSelectionStart(), 0);
            delegateEditText.getText().insert(start, text);
        }
    }
}
