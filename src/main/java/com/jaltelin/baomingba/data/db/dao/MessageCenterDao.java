package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

public interface MessageCenterDao {

    /**
     * The implementation leaves out types 5 and 6 and lists by createTime, newest first.
     */
    List<MessageCenterItem> listMessages();

    void deleteMessage(int msgId);

    /**
     * Replaces all stored message center items with newMessages.
     *
     * @param newMessages List of new messages.
     * @return always null.
     */
    Void replaceMessages(List<MessageCenterItem> newMessages);

    Void saveMessages(List<MessageCenterItem> newMessages);

    /**
     * Runs asynchronously and returns before the write happens.
     */
    void saveMessage(MessageCenterItem message);
}
