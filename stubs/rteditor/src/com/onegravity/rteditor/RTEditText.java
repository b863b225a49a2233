package com.onegravity.rteditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.EditText;

import com.onegravity.rteditor.api.format.RTFormat;
import com.onegravity.rteditor.api.format.RTText;

import java.util.ArrayList;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * An EditText whose content is rich text over android.text spans: bold, italic, underline,
 * images (ImageSpan, source = file path or URL) and video links (URLSpan). A tap on an image or
 * link goes to the media handler set on the RTManager it is registered with; any other tap also
 * goes to the fork's extra click listener. Inflated from layouts by its class name.
 */
public class RTEditText extends EditText {

    RTManager manager;
    private boolean richTextEditing;
    private OnClickListener extraOnClickListener;
    private final GestureDetector tapDetector;

    private final Html.ImageGetter images = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            return loadImage(source);
        }
    };

    public RTEditText(Context context) {
        this(context, null);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e);
            }
        });
    }

    /** Turns rich text formatting on or off and sets the content (HTML when on, plain when off). */
    public void setRichTextEditing(boolean useRichTextEditing, String content) {
        richTextEditing = useRichTextEditing;
        setText(new RTText(useRichTextEditing ? RTFormat.HTML : RTFormat.PLAIN_TEXT, content));
    }

    boolean isRichTextEditing() {
        return richTextEditing;
    }

    void setRichTextEditing(boolean useRichTextEditing) {
        richTextEditing = useRichTextEditing;
    }

    public void setText(RTText text) {
        setText(text.convertTo(RTFormat.SPANNED, images).getText());
    }

    public String getText(RTFormat format) {
        return getRichText(format).getText().toString();
    }

    public RTText getRichText(RTFormat format) {
        return new RTText(RTFormat.SPANNED, new SpannableStringBuilder(getText())).convertTo(format, images);
    }

    /** Fork-only: called on every tap that does not hit an image or a video link. */
    public void setExtraOnclickListener(OnClickListener listener) {
        extraOnClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tapDetector.onTouchEvent(event)) {
            // The tap was taken: EditText ends its own gesture without acting on it.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onTap(MotionEvent event) {
        int offset = getOffsetForPosition(event.getX(), event.getY());
        Editable text = getText();
        MediaClickHandler handler = manager == null ? null : manager.mediaHandler;
        if (handler != null && offset >= 0) {
            for (ImageSpan tapped : text.getSpans(offset, offset, ImageSpan.class)) {
                if (hits(tapped, event.getX(), event.getY())) {
                    ArrayList<String> sources = new ArrayList<String>();
                    for (ImageSpan image : text.getSpans(0, text.length(), ImageSpan.class)) {
                        sources.add(image.getSource());
                    }
                    handler.onImageClick(sources, tapped.getSource());
                    return true;
                }
            }
            URLSpan[] links = text.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                handler.onVideoClick(links[0].getURL());
                return true;
            }
        }
        if (extraOnClickListener != null) {
            extraOnClickListener.onClick(this);
        }
        return false;
    }

    /** Whether the point lies on the image's drawable (not merely next to it). */
    private boolean hits(ImageSpan image, float x, float y) {
        Layout layout = getLayout();
        int start = getText().getSpanStart(image);
        if (layout == null || start < 0) {
            return false;
        }
        float left = layout.getPrimaryHorizontal(start);
        float localX = x - getTotalPaddingLeft() + getScrollX();
        int line = layout.getLineForVertical((int) (y - getTotalPaddingTop() + getScrollY()));
        return line == layout.getLineForOffset(start) && localX >= left
                && localX <= left + image.getDrawable().getBounds().width();
    }

    /** Turns the effect on for the selection, or off where the selection already has it. */
    void toggleEffect(int effect) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (!richTextEditing || start < 0 || start == end) {
            return;
        }
        if (start > end) {
            int swap = start;
            start = end;
            end = swap;
        }
        Editable text = getText();
        boolean removed = false;
        Class<?> kind = effect == RTToolbar.UNDERLINE ? UnderlineSpan.class : StyleSpan.class;
        for (Object span : text.getSpans(start, end, kind)) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != (effect == RTToolbar.BOLD ? Typeface.BOLD : Typeface.ITALIC)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            removed = true;
            if (spanStart < start) {
                text.setSpan(newEffect(effect), spanStart, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(newEffect(effect), end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (!removed) {
            text.setSpan(newEffect(effect), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private static Object newEffect(int effect) {
        switch (effect) {
            case RTToolbar.BOLD:
                return new StyleSpan(Typeface.BOLD);
            case RTToolbar.ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            default:
                return new UnderlineSpan();
        }
    }

    /** Puts the image at the selection, replacing any selected text. */
    void insertImage(String path, int start, int end) {
        SpannableString image = new SpannableString("\uFFFC");
        image.setSpan(new ImageSpan(loadImage(path), path), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        replaceRange(image, start, end);
    }

    /** Puts a link to the video at the selection, showing its title (or its address). */
    void insertVideoLink(String url, String title, int start, int end) {
        SpannableString link = new SpannableString(title == null || title.trim().length() == 0 ? url : title);
        link.setSpan(new URLSpan(url), 0, link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        replaceRange(link, start, end);
    }

    private void replaceRange(CharSequence insert, int start, int end) {
        Editable text = getText();
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        text.replace(start, end, insert);
        setSelection(start + insert.length());
    }

    /** A local image scaled to the editor's width; other sources get a grey box of that width. */
    private Drawable loadImage(String source) {
        int maxWidth = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels)
                - getPaddingLeft() - getPaddingRight();
        String path = source != null && source.startsWith("file://") ? source.substring(7) : source;
        Bitmap bitmap = null;
        if (path != null && path.startsWith("/")) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        Drawable drawable;
        if (bitmap != null) {
            drawable = new BitmapDrawable(getResources(), bitmap);
            int width = Math.min(maxWidth, bitmap.getWidth());
            drawable.setBounds(0, 0, width, bitmap.getHeight() * width / bitmap.getWidth());
        } else {
            drawable = new ColorDrawable(0xFFE0E0E0);
            drawable.setBounds(0, 0, maxWidth, maxWidth / 2);
        }
        return drawable;
    }

    /** The images are not kept by EditText's own state, so the text is kept as HTML too. */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("rte_super", super.onSaveInstanceState());
        state.putString("rte_html", getText(RTFormat.HTML));
        state.putBoolean("rte_rich", richTextEditing);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle) || !((Bundle) state).containsKey("rte_html")) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("rte_super"));
        int start = getSelectionStart();
        int end = getSelectionEnd();
        richTextEditing = bundle.getBoolean("rte_rich");
        setText(new RTText(RTFormat.HTML, bundle.getString("rte_html")));
        if (start >= 0) {
            setSelection(Math.min(start, length()), Math.min(end, length()));
        }
    }
}
