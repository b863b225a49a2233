package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * Conversations live in memory. Nobody else is online and there is no chat server: a message
 * sent lands in its local conversation and its callback reports success (on a worker thread, as
 * the SDK's asynchronous send does); nothing is ever received. No user has logged in to the chat
 * service (the app never does), so the current user is "".
 */
public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new ConcurrentHashMap<String, EMConversation>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public String getCurrentUser() {
        return "";
    }

    /** The conversation with this user or group, created empty on first use. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                getConversation(message.getTo()).addMessage(message);
                if (callback != null && message.getBody() instanceof FileMessageBody) {
                    callback.onProgress(100, "100%");
                }
                message.error = 0;
                message.status = EMMessage.Status.SUCCESS;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Marks the received message as read. */
    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        EMMessage message = getConversation(from).getMessageById(msgId);
        if (message == null) {
            throw new EaseMobException("message not found: " + msgId);
        }
        // Only the local flag changes here. The SDK also sends a read receipt to the message's
        // sender.
        message.isAcked = true;
    }

    /** Fetching a received message again needs the chat server; the message stays as it is. */
    public void asyncFetchMessage(EMMessage message) {
    }

    /**
     * Copies the file to localPath when remotePath names a file on this device; anything else
     * would need the chat server and fails.
     */
    public void downloadFile(final String remotePath, final String localPath, Map<String, String> headers,
                             final EMCallBack callback) {
        // The headers are never read here. The SDK sends them with its download request to the
        // chat server.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                File source = new File(remotePath.startsWith("file://") ? remotePath.substring(7) : remotePath);
                if (!source.isFile()) {
                    callback.onError(-1, "no chat server to download " + remotePath);
                    return;
                }
                try {
                    copy(source, new File(localPath));
                } catch (IOException e) {
                    callback.onError(-1, e.getMessage());
                    return;
                }
                callback.onProgress(100, "100%");
                callback.onSuccess();
            }
        });
    }

    private static void copy(File source, File target) throws IOException {
        target.getParentFile().mkdirs();
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
