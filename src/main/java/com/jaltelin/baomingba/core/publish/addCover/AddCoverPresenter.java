/*
 * Loads recommended covers for an AddCoverView. Each load first reads the cached covers through
 * the repository and clears their selection flags. It then fetches from the server when there is
 * no cache or the per-user sync is due; otherwise it shows the cache at once. Server results and
 * failures return through the CoverLoadListener methods.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.RecommendCoverModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.PhoneUtils;

import java.util.List;

public class AddCoverPresenter extends BasePresenter<AddCoverView> implements CoverLoadListener {
    private CoverRepository repository;
    private List<RecommendCoverModel> covers;

    public AddCoverPresenter(AddCoverView baseView) {
        super(baseView);
        repository = new CoverRepositoryImpl();
    }

    public void loadData() {
        int uid = PhoneUtils.getUserId(getActiveView().getHostActivity());
        clearSelection();
        if (covers == null || UserPrefs.getInstance().isRecommendCoverSyncDue(uid)) {
            fetchCoversFromServer();
            // The sync is recorded as soon as the request starts, not when it succeeds.
            UserPrefs.getInstance().markRecommendCoverSynced();
        } else {
            if (getActiveView() != null) {
                getActiveView().showCovers(covers);
            }
        }
    }

    public void clearSelection() {
        // load the cached covers and reset their selection
        covers = repository.getCachedCovers();
        if (covers == null)
            return;
        // Resetting matters because the view re-marks selection from the current photos, and the
        // adapter counts every selected flag.
        for (RecommendCoverModel cover : covers) {
            if (cover.isSelected())
                cover.setSelected(false);
        }
    }

    public void fetchCoversFromServer() {
        DebugLog.logInfo("9527++", "need load from bmb");
        repository.setCallback(this);
        repository.fetchCovers();
    }

    @Override
    public void onCoversLoaded(List<RecommendCoverModel> newCovers) {
        if (getActiveView() != null) {
            getActiveView().showCovers(newCovers);
        }
    }

    @Override
    public void onLoadFailed() {
        // On failure, the covers read by the last clearSelection are shown, if any were loaded.
        if (getActiveView() != null && covers != null) {
            getActiveView().showCachedCovers(covers);
        }
    }

}
