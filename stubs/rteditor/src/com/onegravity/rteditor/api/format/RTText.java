package com.onegravity.rteditor.api.format;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * A text in one RTFormat, converted to the others through android.text spans: HTML is read with
 * Html.fromHtml and written with Html.toHtml (characters stay readable instead of numeric
 * entities); plain text drops the images.
 */
public class RTText {

    private static final Pattern NUMERIC_ENTITY = Pattern.compile("&#(\\d+);");

    /** Stands in for an image while a text is only converted. */
    private static final Html.ImageGetter PLACEHOLDER_IMAGES = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = new ColorDrawable(0xFFE0E0E0);
            drawable.setBounds(0, 0, 1, 1);
            return drawable;
        }
    };

    private final RTFormat format;
    private final CharSequence text;

    public RTText(RTFormat format, CharSequence text) {
        this.format = format;
        this.text = text == null ? "" : text;
    }

    public RTFormat getFormat() {
        return format;
    }

    public CharSequence getText() {
        return text;
    }

    public RTText convertTo(RTFormat target) {
        return convertTo(target, PLACEHOLDER_IMAGES);
    }

    /** Converts to the target format; images read from HTML get their drawables from images. */
    public RTText convertTo(RTFormat target, Html.ImageGetter images) {
        if (target == format) {
            return this;
        }
        Spanned spanned = toSpanned(images);
        switch (target) {
            case SPANNED:
                return new RTText(RTFormat.SPANNED, spanned);
            case HTML:
                return new RTText(RTFormat.HTML, readableHtml(Html.toHtml(spanned)));
            default:
                return new RTText(RTFormat.PLAIN_TEXT, spanned.toString().replace("\uFFFC", ""));
        }
    }

    private Spanned toSpanned(Html.ImageGetter images) {
        if (format == RTFormat.HTML) {
            SpannableStringBuilder spanned = new SpannableStringBuilder(Html.fromHtml(text.toString(), images, null));
            // Html.fromHtml ends every paragraph with blank lines; without them a text read and
            // written again stays the same.
            int end = spanned.length();
            while (end > 0 && spanned.charAt(end - 1) == '\n') {
                end--;
            }
            spanned.delete(end, spanned.length());
            return spanned;
        }
        return text instanceof Spanned ? (Spanned) text : new SpannableString(text);
    }

    /** Html.toHtml writes every non-ASCII character as &#N;, which is put back as the character. */
    private static String readableHtml(String html) {
        Matcher matcher = NUMERIC_ENTITY.matcher(html);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            int codePoint = Integer.parseInt(matcher.group(1));
            String replacement = codePoint >= 0xA0 ? new String(Character.toChars(codePoint)) : matcher.group();
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
