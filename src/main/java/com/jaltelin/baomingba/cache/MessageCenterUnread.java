package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.MessageCenterDao;
import com.jaltelin.baomingba.data.db.dao.MessageCenterDaoImpl;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.data.session.UserPrefs;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * 消息中心的本地缓存与未读数。类型 5（推荐活动）和 6（推荐文章）各自计数，其余消息计入消息中心未读。
 */
public class MessageCenterUnread extends AccountListener {

    private static MessageCenterUnread instance;

    public static synchronized MessageCenterUnread getInstance() {
        if (instance == null) {
            instance = new MessageCenterUnread();
        }
        return instance;
    }

    private MessageCenterUnread() {
    }

    final MessageCenterDao dao = new MessageCenterDaoImpl();

    /**
     * 未读数属于当前账号，退出登录时清零
     */
    @Override
    protected void onLogout() {
        clearCenterUnread();
        clearRecommendEventCount();
        clearRecommendArticleCount();
    }

    public Observable<List<MessageCenterItem>> loadMessages() {
        return Observable.fromCallable(new Callable<List<MessageCenterItem>>() {
            @Override
            public List<MessageCenterItem> call() {
                return dao.listMessages();
            }
        });
    }

    public Observable<Void> saveMessages(final List<MessageCenterItem> messages) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                return dao.saveMessages(messages);
            }
        });
    }

    public Observable<Void> replaceMessages(final List<MessageCenterItem> messages) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                return dao.replaceMessages(messages);
            }
        });
    }

    /**
     * A message not stored yet counts as unread and is announced with a MessagePushEvent; saving a
     * stored one only updates it.
     */
    public void saveMessage(MessageCenterItem message) {
        MessageCenterItem stored = new Select().from(MessageCenterItem.class)
                .where("msgId = ?", message.getMsgId())
                .executeSingle();
        dao.saveMessage(message);
        if (stored == null) {
            increase(keyForType(message.getType()));
            EventBus.getDefault().post(new MessagePushEvent(message.getType(), message.getMsgId()));
        }
    }

    public void deleteMessage(int msgId) {
        dao.deleteMessage(msgId);
    }

    private static String keyForType(int type) {
        if (type == 5) {
            return "KEY_RECOMMEND_EVENT_UNREAD";
        } else if (type == 6) {
            return "KEY_RECOMMEND_ARTICLE_UNREAD";
        }
        return "KEY_MESSAGE_CENTER_UNREAD";
    }

    private void increase(String key) {
        UserPrefs.getInstance().setInt(key, UserPrefs.getInstance().getInt(key) + 1);
    }

    public int getCenterUnreadCount() {
        return UserPrefs.getInstance().getInt("KEY_MESSAGE_CENTER_UNREAD");
    }

    public int getRecommendEventUnreadCount() {
        return UserPrefs.getInstance().getInt("KEY_RECOMMEND_EVENT_UNREAD");
    }

    public int getRecommendArticleUnreadCount() {
        return UserPrefs.getInstance().getInt("KEY_RECOMMEND_ARTICLE_UNREAD");
    }

    public int getTotalUnreadCount() {
        return getCenterUnreadCount() + getRecommendEventUnreadCount() + getRecommendArticleUnreadCount();
    }

    public void clearCenterUnread() {
        UserPrefs.getInstance().setInt("KEY_MESSAGE_CENTER_UNREAD", 0);
    }

    public void clearRecommendEventCount() {
        UserPrefs.getInstance().setInt("KEY_RECOMMEND_EVENT_UNREAD", 0);
    }

    public void clearRecommendArticleCount() {
        UserPrefs.getInstance().setInt("KEY_RECOMMEND_ARTICLE_UNREAD", 0);
    }
}
