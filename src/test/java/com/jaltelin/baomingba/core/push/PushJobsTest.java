/*
 * Tests push handling. loginWithPush logs in through the Me tab's gate and hands the login's
 * result back to MainActivity; the push tests need this before they deliver anything. deliver
 * passes a JSON payload to PushManager, then runs each service the app started as
 * GetuiIntentService until none is left, and notifications lists what was posted. The tests check
 * that a message-centre push makes a notification opening MessageCenterActivity and raises the
 * unread count, that the other categories only move the fans counter, and what count the launcher
 * badge broadcast carries.
 */
package com.jaltelin.baomingba.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.FansStatusManager;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/** A push opens the screen it names; the unread count on the launcher icon. */
public class PushJobsTest extends StandInTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The push stand-in hands the payload to the registered intent service, which then runs. */
    private void deliver(String payload) {
        // The assertion requires deliverMessage to accept the payload, so a rejected payload fails
        // here rather than as a timeout in a later wait.
        assertTrue(PushManager.getInstance().deliverMessage(app, "appid", "task", payload.getBytes(StandardCharsets.UTF_8)));
        Intent intent;
        // getNextStartedService takes each intent off the queue, so the loop ends once every
        // started service, including any started while handling another, has been run.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(GetuiIntentService.class, intent).create().startCommand(0, 1);
        }
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Logs in through the Me tab's gate; the login's result back on the main screen starts the push. */
    private MainActivity loginWithPush() throws Exception {
        MainActivity main = launchToMain();
        tapTab(main, 3);
        // Peeking leaves the login intent queued for next, and the same intent is needed later to
        // match the result to its request.
        Intent loginIntent = shadowOf(main).peekNextStartedActivity();
        final LoginActivity login = next(main, LoginActivity.class);
        typeLogin(login, "13800000000", "123456");
        waitFinishing(login);
        // The login's result code and intent are handed to main as the answer to loginIntent,
        // since a finished activity's result does not reach its caller here by itself.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return main;
    }

    @Test
    public void messageCentrePushIsStoredAndItsNotificationOpensTheMessageCentre() throws Exception {
        loginWithPush();
        deliver("{\"category\":16,\"messageCenterVO\":{\"msgId\":701,\"type\":10,\"title\":\"优惠券到账\","
                + "\"message\":\"您获得一张满100减20的优惠券\",\"createTime\":1751990000000}}");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !notifications().isEmpty();
            }
        });

        Notification notification = notifications().get(0);
        assertEquals("消息中心", shadowOf(notification).getContentTitle());
        // The notification's pending intent holds more than one intent; the one at index 1 is the
        // screen checked as the one opened.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntents()[1];
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The stored message raises the message-centre unread count from 0 to 1.
        assertEquals(1, MessageCenterUnread.getInstance().getCenterUnreadCount());
        // The cid bound on the server after login must be the client id the push manager reports.
        assertEquals(PushManager.getInstance().getClientid(app), server.posted("getui/bind").getString("cid"));
    }

    @Test
    public void silentPushesRaiseTheirSpotsWithoutANotification() throws Exception {
        loginWithPush();
        // The count is read first so the check is relative: of the three pushes, only category 9
        // may raise it, by exactly one.
        int fans = FansStatusManager.getInstance().getFansStatusChange();
        deliver("{\"category\":9}");
        // Category 99 is unknown, and category 16 comes without a messageCenterVO; neither may
        // post a notification or raise the unread count.
        deliver("{\"category\":99,\"message\":\"未知类型\"}");
        deliver("{\"category\":16}");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FansStatusManager.getInstance().getFansStatusChange() == fans + 1;
            }
        });
        // Queued work from the later pushes runs before the negative checks, since waiting on the
        // fans count alone would not cover them.
        idleMain();

        assertTrue(notifications().isEmpty());
        assertEquals(0, MessageCenterUnread.getInstance().getCenterUnreadCount());
    }

    @Test
    public void launcherBadgeShowsTheUnreadMessagesOfTheManagedEvents() throws Exception {
        launchLoggedIn();
        final Callable<Intent> badge = new Callable<Intent>() {
            @Override
            public Intent call() {
                Intent last = null;
                // All broadcasts are scanned and the last one with the badge action is kept,
                // because the count can be broadcast several times and only the latest holds.
                for (Intent intent : shadowOf(app).getBroadcastIntents()) {
                    if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                        last = intent;
                    }
                }
                return last;
            }
        };
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Waiting for a count above 0 skips any earlier broadcast of 0 that went out
                // before the unread counts loaded.
                return badge.call() != null && badge.call().getIntExtra("badge_count", 0) > 0;
            }
        });

        Intent intent = badge.call();
        assertNotNull(intent);
        // 3 is the unread total for the managed events in the server's default data.
        assertEquals(3, intent.getIntExtra("badge_count", 0));
        assertEquals(app.getPackageName(), intent.getStringExtra("badge_count_package_name"));
    }
}
