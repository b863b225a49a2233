/*
 * Starts the homepage's network requests and routes each reply to a matching callback object that
 * updates the view. Every method gets the service from HttpClient, subscribes on the IO scheduler,
 * observes on the main thread and hands the result to a new callback holding this presenter, so
 * calls are independent and may overlap. Event pages are requested 20 at a time.
 */
package com.jaltelin.baomingba.core.friends;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomepagePresenter extends BasePresenter<HomepageView> {

  public HomepagePresenter(HomepageView view) {
    super(view);
  }

  /**
   * Work runs on the IO scheduler and results arrive on the main thread, so callbacks can update
   * views directly. An empty anchor is passed here.
   */
  public void loadEvents(String userId) {
    HttpClient.getService().getPersonMainEvents(userId, "", 20)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new EventsRefreshCallback(this));
  }

  /**
   * Requests the next 20 events after the given anchor. The reply goes to showMoreEvents rather
   * than showEvents, so the view can tell a further page from a refresh.
   */
  public void loadMoreEvents(String userId, String anchor) {
    HttpClient.getService().getPersonMainEvents(userId, anchor, 20)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new EventsMoreCallback(this));
  }

  /**
   * Fetches the user's homepage profile; ProfileCallback hands the model to showProfile.
   */
  public void loadProfile(String userId) {
    HttpClient.getService().getPersonMain(userId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ProfileCallback(this));
  }

  public void updateCover(String coverUrl) {
    // The request body is a JSON object whose only key is cover.
    JSONObject json = new JSONObject();
    json.put("cover", coverUrl);
    HttpClient.getService().changePersonCover(json)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new CoverCallback(this));
  }

  /**
   * Follow and unfollow take only the target user id and report a bare success flag.
   */
  public void follow(String userId) {
    HttpClient.getService().followUser(userId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new FollowCallback(this));
  }

  public void unfollow(String userId) {
    HttpClient.getService().unfollowUser(userId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new UnfollowCallback(this));
  }

  public void updateAuthentication(String authIntro, String authTelephone, String authAddress) {

    // All three fields travel in one JSON body under these key names.
    JSONObject json = new JSONObject();
    json.put("authIntro", authIntro);
    json.put("authTelephone", authTelephone);
    json.put("authAddress", authAddress);

    HttpClient.getService().addUserIntro(json)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new AuthenticationCallback(this));
  }
}
