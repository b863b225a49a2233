/*
 * Input filter that strips slashes, colons, asterisks, question marks, angle brackets, pipes,
 * double quotes, spaces, newlines and tabs from entered text.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class IdentityInputFilter implements InputFilter {
    final SelectIdentityFragment fragment;
    IdentityInputFilter(SelectIdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In the regex, the backslash only escapes the colon, so backslashes themselves are kept.
        String speChat = "[/\\:*?<>|\" \n\t]";// 定义正则表达式
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(source);
        // Always returns a new string, even when nothing matched.
        return matcher.replaceAll("");
    }
}
