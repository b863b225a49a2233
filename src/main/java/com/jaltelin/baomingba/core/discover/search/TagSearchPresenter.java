/*
 * Runs tag-based event searches and tag vote changes through the shared HTTP service. Each method
 * builds one request, runs the network call on the IO scheduler and delivers the result on the
 * Android main thread. The result goes to a callback object constructed with this presenter. The
 * view passed to the constructor is handed straight to BasePresenter.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.TagModel;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagSearchPresenter extends BasePresenter<HotTagView> {

    public TagSearchPresenter(HotTagView hotTagView) {
        super(hotTagView);
    }

  /**
   * tagModel must be non-null because its id is read before the request exists. key and page pass
   * through unchanged, and each call subscribes a fresh callback.
   */
  public void searchEvents(TagModel tagModel, String key, int page) {
    HttpClient.getService().searchEventsByTag(tagModel.getTagId(), key, page).
      subscribeOn(Schedulers.io()).
      observeOn(AndroidSchedulers.mainThread())
      .subscribe(new HotTagSearchSuccessCallback(this));
  }

    // Same request as searchEvents; the result goes to a different callback.
  public void searchEventsPaged(TagModel tagModel, String key, int page) {
    HttpClient.getService().searchEventsByTag(tagModel.getTagId(), key, page).
      subscribeOn(Schedulers.io()).
      observeOn(AndroidSchedulers.mainThread())
      .subscribe(new HotTagLoadMoreCallback(this));
  }

    // Sends one of two requests depending on the flag.
  public void updateVote(String tagId, boolean isVote) {
    // The flag picks voteTag or cancelVoteTag, each with its own callback class, and the same flag
    // is also passed to that callback's constructor.
    if (isVote) {
      HttpClient.getService().voteTag(tagId).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HotTagFlagCallback(this, isVote));
    } else {
      HttpClient.getService().cancelVoteTag(tagId).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HotTagToggleCallback(this, isVote));
    }
  }
}
