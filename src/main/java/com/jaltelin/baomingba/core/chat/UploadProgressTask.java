/*
 * Runs on the Timer it was given and cancels that Timer itself, so the Timer must serve only this
 * task. The check runs on the timer's thread.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls a sending image every half second; once the upload is no longer in progress the timer
 * stops and the row is redrawn with the final status.
 */
class UploadProgressTask extends TimerTask {
    final MessageListAdapter adapter;
    final ViewHolder holder;
    final EMMessage message;
    final Timer timer;

    UploadProgressTask(MessageListAdapter adapter, ViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Any status other than INPROGRESS ends the polling, whether it is SUCCESS, FAIL or
        // CREATE.
        if (message.status != EMMessage.Status.INPROGRESS) {
            timer.cancel();
            adapter.postStatusUpdate(message, holder);
        }
    }
}
