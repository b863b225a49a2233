package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * A chat message. It is Parcelable because ShowBigImage receives a list of them in its intent
 * (the attributes stay behind).
 */
public class EMMessage implements Parcelable {

    /**
     * This enum has only three of the SDK's message types. The SDK also has LOCATION, VOICE, FILE
     * and CMD.
     */
    public enum Type {
        TXT, IMAGE, VIDEO
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;

    Type type;
    ChatType chatType = ChatType.Chat;
    MessageBody body;
    String msgId;
    String from;
    String to;
    long msgTime;
    int error;
    final Map<String, Object> attributes = new HashMap<String, Object>();

    EMMessage(Type type) {
        this.type = type;
    }

    /** A new outgoing message from the current user, stamped now. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.msgId = UUID.randomUUID().toString();
        message.from = EMChatManager.getInstance().getCurrentUser();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    /** The user or group the message goes to. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public MessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other side: the receiver of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The error code of a failed send, 0 otherwise. */
    public int getError() {
        return error;
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type.name());
        out.writeString(chatType.name());
        out.writeString(direct == null ? null : direct.name());
        out.writeString(status.name());
        out.writeInt(isAcked ? 1 : 0);
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeInt(error);
        if (body instanceof TextMessageBody) {
            out.writeInt(1);
            out.writeString(((TextMessageBody) body).message);
        } else if (body instanceof ImageMessageBody) {
            ImageMessageBody image = (ImageMessageBody) body;
            out.writeInt(2);
            out.writeString(image.localUrl);
            out.writeString(image.remoteUrl);
            out.writeString(image.secret);
            out.writeString(image.thumbnailUrl);
        } else {
            out.writeInt(0);
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(Type.valueOf(in.readString()));
            message.chatType = ChatType.valueOf(in.readString());
            String direct = in.readString();
            message.direct = direct == null ? null : Direct.valueOf(direct);
            message.status = Status.valueOf(in.readString());
            message.isAcked = in.readInt() == 1;
            message.msgId = in.readString();
            message.from = in.readString();
            message.to = in.readString();
            message.msgTime = in.readLong();
            message.error = in.readInt();
            int bodyKind = in.readInt();
            if (bodyKind == 1) {
                message.body = new TextMessageBody(in.readString());
            } else if (bodyKind == 2) {
                ImageMessageBody image = new ImageMessageBody();
                image.localUrl = in.readString();
                image.remoteUrl = in.readString();
                image.secret = in.readString();
                image.thumbnailUrl = in.readString();
                message.body = image;
            }
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
