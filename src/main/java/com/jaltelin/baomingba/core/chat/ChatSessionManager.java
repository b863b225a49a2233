/*
 * Extends the chat manager with a session marker for the chat currently open and a list of
 * activities, newest first. getSdkModel and getHxModel both return the inherited sdkModel cast to
 * BMBHXSDKModel.
 */
package com.jaltelin.baomingba.core.chat;

import android.app.Activity;

import com.easemob.EMEventListener;
import com.jaltelin.baomingba.model.BMBHXSDKModel;
import com.jaltelin.baomingba.model.HXSDKModel;

import java.util.ArrayList;
import java.util.List;

public class ChatSessionManager extends HXChatManager {

  private boolean isSessionActive;
  private String sessionId;

  private List<Activity> activityStack = new ArrayList<>();


  protected EMEventListener eventListener = null;

  @Override
  public HXSDKModel getSdkModel() {
    return getHxModel();
  }

  public void pushActivity(Activity activity) {
    // Inserts at index 0 and ignores an activity already present, so each appears once.
    if (!activityStack.contains(activity)) {
      activityStack.add(0, activity);
    }
  }

  public void popActivity(Activity activity) {
    activityStack.remove(activity);
  }

  public void startSession(String chatId) {
    isSessionActive = true;
    sessionId = chatId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void endSession() {
    // Clears only the flag; sessionId keeps the last chat id.
    isSessionActive = false;
  }

  public BMBHXSDKModel getHxModel() {
    return (BMBHXSDKModel) sdkModel;
  }
}
