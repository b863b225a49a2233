/*
 * Checks how ClipboardParseUtils sorts copied text, under Robolectric. Each case puts a plain-text
 * clip on the application's clipboard service and parses it back. The case that clears the
 * clipboard comes last, because every parse overwrites the one shared clip.
 */
package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ClipboardParseUtils reads the clipboard through the running BMBApplication. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardParseUtilsTest {

    /**
     * Replaces the primary clip with copied and then parses it. parseClipboard takes no argument,
     * so it must read the same clipboard service that Robolectric's application returns.
     */
    private static ClipboardResult parse(String copied) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", copied));
        return ClipboardParseUtils.parseClipboard();
    }

    /** As ClipboardHelper reads it: the event code under the key of its kind, nothing for other text. */
    @Test
    public void copiedEventCodesAreFoundAndClearingForgetsThem() {
        // The ten-character code between the two ☆ marks is read as a ticket-grab code and is
        // returned alone under the PATTERN_SNATCH_TICKET_EVENT_ID key.
        ClipboardResult ticket = parse("【报名吧】复制这条消息☆abcdefghij☆打开App抢票");
        assertEquals(ClipboardParseUtils.KeyType.SNATCH_TICKET, ticket.getKeyType());
        assertEquals("abcdefghij", ticket.getParams().get("PATTERN_SNATCH_TICKET_EVENT_ID"));

        // A link on an app host with an /event/ path is classed BMBURL, and only the
        // twelve-character id comes back, without the ☆ or the trailing text.
        ClipboardResult link = parse("☆http://m.eventapp.example/event/abcdefghij12 快来报名");
        assertEquals(ClipboardParseUtils.KeyType.BMBURL, link.getKeyType());
        assertEquals("abcdefghij12", link.getParams().get("PATTERN_BMBURL"));

        // Text with neither form gives OTHER with null params, not an empty map.
        ClipboardResult other = parse("明天见");
        assertEquals(ClipboardParseUtils.KeyType.OTHER, other.getKeyType());
        assertNull(other.getParams());

        // Once handled, the clipboard is cleared so the same code is not offered again.
        parse("☆abcdefghij☆");
        // After the clip set just before is cleared, parseClipboard returns null itself, not an
        // OTHER result as it does for plain text.
        ClipboardParseUtils.clearClipboard();
        assertNull(ClipboardParseUtils.parseClipboard());
    }
}
