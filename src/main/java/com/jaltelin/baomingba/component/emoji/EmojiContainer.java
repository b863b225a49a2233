/*
 * Turns taps on emoji grid cells into editing callbacks. The tapped MsgEmojiModel is fetched from
 * the adapter of the page set by setCurrentPage. A delete cell triggers onDeleteClicked. A cell
 * with a character is turned into a SpannableString by EmojiManager and sent to onEmojiSelected.
 * The nested pager adapter serves a fixed list of prebuilt page views.
 */
package com.jaltelin.baomingba.component.emoji;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.MsgEmojiModel;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

public class EmojiContainer implements AdapterView.OnItemClickListener{
    private static final String TAG = EmojiContainer.class.getSimpleName();

    private Context context;
    /**
     * Index into adapters for the page on screen. It starts at 0 and must be updated through
     * setCurrentPage whenever the pager changes page, or clicks are looked up in the wrong page's
     * adapter.
     */
    private int currentPage;
    private EmojiSelectListener listener;
    private List<EmojiFaceAdapter> adapters;

    public EmojiContainer(Context context, List<EmojiFaceAdapter> adapters, EmojiSelectListener listener) {
        this.context = context;
        this.adapters = adapters;
        this.listener = listener;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void onItemClick(AdapterView<?> v, View view, int position, long id) {
        // The grid position only has meaning within one page, so it is resolved against the
        // current page's adapter.
        MsgEmojiModel emojiModel = (MsgEmojiModel) adapters.get(currentPage).getItem(position);
        if (emojiModel.getId() == R.drawable.emoji_face_delete && listener != null) {
            listener.onDeleteClicked();
        }
        if (emojiModel.getCharacter() != null) {
            String emojiText = EmojiManager.getInstance(context).getEmojiText(emojiModel.getCharacter());
            SpannableString emojiString = EmojiManager.getInstance(context).createSpannable(context, emojiModel.getId(), emojiText);
            DebugLog.logDebug(TAG, emojiString.toString());
            if (listener != null) {
                listener.onEmojiSelected(emojiString);
            }
        }
    }

    /**
     * ViewPager Adapter for Emoji
     */
    public static class ViewPagerAdapter extends PagerAdapter {
        private List<View> pageViews;

        public ViewPagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by their own view, which matches the object returned from
            // instantiateItem, so identity comparison is enough.
            return arg0==arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);

        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(pageViews.get(position));
        }
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager)container).addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }
}
