/*
 * Edit text that treats clipboard text starting with "BMBIMG" specially. Such a paste has every
 * "BMBIMG" removed and is then inserted at the selection. Any field text that starts with "BMBIMG"
 * is wiped as it changes. Other context menu items and ordinary pastes use the default handling.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义的EditText，过滤掉粘贴过来的BMBIMG内容
 */
public class BMBPasteEditText extends EditText {

    private Context context;

    public BMBPasteEditText(Context context) {
        super(context);
        this.context = context;
    }

    public BMBPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public BMBPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            // With no clipboard or no clipboard text, the paste is reported as not handled and
            // nothing is inserted.
            if (clipboard == null || clipboard.getText() == null) return false;
            String content = clipboard.getText().toString();
            if (content.startsWith("BMBIMG")) {
                // String.replace removes every occurrence, not only the prefix.
                content=content.replace("BMBIMG","");
                // The selection ends are put in order and clamped at 0, because a missing
                // selection reports -1; with no selection the text is inserted at 0.
                int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
                getText().replace(start, end, content);
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        //清空粘贴过来的BMBIMG
        if(!TextUtils.isEmpty(text)&&text.toString().startsWith("BMBIMG")){
            // setText re-enters this method with empty text, which fails the check, so the nesting
            // stops after one round.
            setText("");
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

}
