/*
 * Keeps recommended covers in a local ActiveAndroid table and refreshes them from the server.
 * getCachedCovers must run before a fetch completes: it loads every row, clears each row's synced
 * flag and indexes the rows by cover id, and syncCovers reads that index. A fetched list is merged
 * into the table, cached rows still unsynced are deleted, and the fetched list goes to the
 * listener.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.model.RecommendCoverModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoverRepositoryImpl implements CoverRepository {
    CoverLoadListener callback;
    private List<RecommendCoverModel> covers;
    private HashMap<Integer,RecommendCoverModel> cachedCoversById;

    @Override
    public List<RecommendCoverModel> getCachedCovers() {
        //init cache
        covers = new Select().from(RecommendCoverModel.class).execute();
        cachedCoversById = new HashMap<>();

        for (RecommendCoverModel coverModel: covers) {
            coverModel.setSynced(false);
            cachedCoversById.put(coverModel.getCoverId(),coverModel);
        }
        return covers;
    }

    @Override
    public void fetchCovers() {
        // The request runs on an IO thread and results arrive on the main thread, so the listener
        // can update views directly.
        HttpClient.getService()
                .getPictures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendCoverCallback(this));
    }

    final void handleFetchedCovers(List<RecommendCoverModel> fetchedCovers) {
        covers = fetchedCovers;
        syncCovers(covers);
        if (callback != null)
            callback.onCoversLoaded(covers);

    }

    /**
     * With cached ids 1 and 2 and fetched ids 2 and 3, cover 2 is merged into its cached row and 3
     * is saved as new. Cover 1 is never merged, so it keeps the false flag set by getCachedCovers
     * and is deleted.
     */
    void syncCovers(List<RecommendCoverModel> fetchedCovers) {
        //merge cache and fetched list
        for(RecommendCoverModel coverModel: fetchedCovers) {
            if (cachedCoversById.containsKey(coverModel.getCoverId())) {
                RecommendCoverModel.mergeCoverAndSave(cachedCoversById.get(coverModel.getCoverId()),coverModel);
            }
            else {
                coverModel.save();
            }
        }
        //delete cached covers that were not synced
        for (Map.Entry<Integer, RecommendCoverModel> entry: cachedCoversById.entrySet()) {
            if (entry.getValue().isSynced() == false) {
                new Delete().from(RecommendCoverModel.class).where("coverId = '" + entry.getKey()+"'").execute();
            }
        }
    }

    @Override
    public void setCallback(CoverLoadListener callback){
        this.callback = callback;
    }
}
