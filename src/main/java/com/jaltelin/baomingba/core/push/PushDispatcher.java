/*
 * Routes push payloads to a handler chosen by the payload's integer "category" field. A single
 * process-wide instance keeps one handler per category, built on first use and reused for every
 * later message of that category. Categories without a case each get their own DebugPushHandler.
 * Both GetuiIntentService and PushBroadcastReceiver feed decoded payload strings into dispatch.
 */
package com.jaltelin.baomingba.core.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.push.handler.CertificationMessageHandler;
import com.jaltelin.baomingba.core.push.handler.CommentReplyHandler;
import com.jaltelin.baomingba.core.push.handler.CouponMessageHandler;
import com.jaltelin.baomingba.core.push.handler.DebugPushHandler;
import com.jaltelin.baomingba.core.push.handler.EventActivityMessageHandler;
import com.jaltelin.baomingba.core.push.handler.EventFollowHandler;
import com.jaltelin.baomingba.core.push.handler.FanAddedPushHandler;
import com.jaltelin.baomingba.core.push.handler.MessageCenterPushHandler;
import com.jaltelin.baomingba.core.push.handler.PayPushHandler;
import com.jaltelin.baomingba.core.push.handler.PushHandler;
import com.jaltelin.baomingba.core.push.handler.UserGuidePushHandler;

import java.util.HashMap;
import java.util.Map;

public class PushDispatcher {
    private static PushDispatcher instance;
    private Context context;

    private Map<Integer, PushHandler> handlers = new HashMap<Integer, PushHandler>();

    /**
     * Creates the singleton lazily under the class lock. The context given on the first call is
     * kept, and contexts passed on later calls are ignored.
     */
    public static synchronized PushDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new PushDispatcher();
            instance.context = context;
        }
        return instance;
    }

    private PushHandler getHandler(int category) {
        // A stored handler is reused; for example, the first category 12 message creates a
        // PayPushHandler and the next category 12 message gets that same object.
        if (!handlers.containsKey(category)) {
            PushHandler handler;
            switch (category) {
                case 1: // activity
                    handler = new EventActivityMessageHandler();
                    break;

                case 5:
                    // 关注者有提醒
                    handler = new EventFollowHandler();
                    break;

                case 9:
                    // 加粉丝了
                    handler = new FanAddedPushHandler();
                    break;

                case 10:
                    // reply on your event
                    handler = new CommentReplyHandler();
                    break;

                case 12:
                    // pay for an event
                    handler = new PayPushHandler();
                    break;

                case 13:
                    handler = new UserGuidePushHandler();
                    break;

                case 14:
                    handler = new CertificationMessageHandler();
                    break;

                case 16:
                    handler = new MessageCenterPushHandler();
                    break;

                case 20:
                    // coupon related
                    handler = new CouponMessageHandler();
                    break;

                // Any unlisted category, including 0, lands here, and its DebugPushHandler is
                // cached under that category number.
                default:
                    handler = new DebugPushHandler();
                    break;
            }
            handlers.put(category, handler);
        }
        return handlers.get(category);
    }

    public void dispatch(String payload) {
        JSONObject data = JSON.parseObject(payload);
        // fastjson's getIntValue yields 0 when "category" is absent, so such a payload reaches the
        // default handler. The whole parsed object, not just its category, is passed on.
        PushHandler handler = getHandler(data.getIntValue("category"));
        handler.handlePushMessage(data);
    }

}
