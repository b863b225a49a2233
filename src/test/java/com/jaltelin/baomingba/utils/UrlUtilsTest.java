/*
 * Checks how UrlUtils.parseQrCode sorts a scanned string: the page kind, the id taken from it, and
 * two flags. isAppLink marks a recognised app page, and isCompletelyCorrect marks any link on one
 * of the app's hosts. The hosts come from a resource array, so the test runs under Robolectric to
 * have the application's resources. Every call passes null as the second argument.
 */
package com.jaltelin.baomingba.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UrlUtils reads its domains from R.array.domains through the running BMBApplication. */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    /** As NavigationUtils and the scanner read a scanned code: app page, its id, and whether the host is ours. */
    @Test
    public void scannedLinksOnTheAppDomainsOpenTheirPage() {
        // The query string is left out of the id, and the /event/ path on this host is a detail
        // page.
        QrParseResult detail = UrlUtils.parseQrCode("http://m.eventapp.example/event/abcdefghij12?from=qr", null);
        assertEquals(UrlUtils.QRType.DETAIL, detail.getType());
        assertEquals("abcdefghij12", detail.getContent());
        assertTrue(detail.isAppLink());

        // Either scheme is accepted, and a /signin suffix after the id turns the same path into a
        // sign-in page.
        QrParseResult signin = UrlUtils.parseQrCode("https://m.signup.example/event/abcdefghij12/signin", null);
        assertEquals(UrlUtils.QRType.SIGNIN, signin.getType());
        assertEquals("abcdefghij12", signin.getContent());

        QrParseResult person = UrlUtils.parseQrCode("http://www.share-host.example/person/u42/home", null);
        assertEquals(UrlUtils.QRType.PERSON, person.getType());
        assertEquals("u42", person.getContent());

        // Plain text with a ☆-delimited code is a ticket grab even with no link around it.
        QrParseResult ticket = UrlUtils.parseQrCode("快来抢票☆abcdefghij☆", null);
        assertEquals(UrlUtils.QRType.GRAB_TICKET, ticket.getType());
        assertEquals("abcdefghij", ticket.getContent());

        // Another page on our host opens without a warning; a foreign host does not.
        QrParseResult ownPage = UrlUtils.parseQrCode("http://m.eventapp.example/about", null);
        // A path that matches no page kind is not an app link, yet its host still makes it
        // completely correct.
        assertFalse(ownPage.isAppLink());
        assertTrue(ownPage.isCompletelyCorrect());
        // The same event path on a host outside the list is OTHER and fails both flags.
        QrParseResult foreign = UrlUtils.parseQrCode("http://other.example/event/abcdefghij12", null);
        assertEquals(UrlUtils.QRType.OTHER, foreign.getType());
        assertFalse(foreign.isAppLink());
        assertFalse(foreign.isCompletelyCorrect());
    }
}
