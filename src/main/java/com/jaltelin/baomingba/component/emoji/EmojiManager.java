/*
 * Holds the fixed emoji table and turns it into panel entries for EmojPanel. getEmojis builds a
 * new list on every call: one model per string in EMOJIS, in table order, then a single delete
 * entry. The text helpers pass characters through unchanged, so the input holds plain characters
 * rather than images.
 */
package com.jaltelin.baomingba.component.emoji;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.MsgEmojiModel;

/**
 * 表情：面板上的表情（系统 Unicode 表情）与它们插入输入框时的文字。
 */
public class EmojiManager {
    /**
     * Thirty entries, whose order is the order of the grid cells.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04",
            "\uD83D\uDE05", "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B",
            "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE0E", "\uD83D\uDE0F",
            "\uD83D\uDE12", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\uD83C\uDF39", "\uD83C\uDF89", "\u2764\uFE0F", "\uD83D\uDCAA", "\uD83C\uDF7A"};

    private static EmojiManager instance;

    private EmojiManager() {
    }

    /**
     * The context is never read. The first call creates the one shared instance, and synchronized
     * keeps two threads from each creating one.
     */
    public static synchronized EmojiManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    /**
     * The panel's entries: every emoji, then the delete cell (id emoji_face_delete, no character).
     */
    public List<MsgEmojiModel> getEmojis() {
        List<MsgEmojiModel> list = new ArrayList<MsgEmojiModel>();
        for (String emoji : EMOJIS) {
            MsgEmojiModel model = new MsgEmojiModel();
            model.setCharacter(emoji);
            list.add(model);
        }
        MsgEmojiModel delete = new MsgEmojiModel();
        delete.setId(R.drawable.emoji_face_delete);
        list.add(delete);
        return list;
    }

    /**
     * The text an emoji puts into the input: the emoji character itself.
     */
    public String getEmojiText(String character) {
        return character;
    }

    /**
     * Context and id are ignored, and the result is the given text with no spans attached.
     */
    public SpannableString createSpannable(Context context, int id, String text) {
        return new SpannableString(text);
    }
}
