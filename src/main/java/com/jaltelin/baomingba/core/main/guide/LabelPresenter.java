/*
 * Loads and saves the user's interest tags for the guide screens. loadMyTags and loadAllTags fetch
 * from different endpoints, and only AllTagsSubscriber merges the lists through mergeTags.
 * saveTags and saveTagsAndMark both send the selected ids under "tags" to different endpoints.
 * Only saveTagsAndMark first writes the count to KEY_USER_LABEL_MARK, which shouldShowLabelGuide
 * reads and rewrites. Every request runs on the io scheduler and reports on the main thread.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.okhttp.BaomingbaApi;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LabelPresenter extends BasePresenter<GuideView> {

    public LabelPresenter(GuideView view) {
        super(view);
    }

    public void loadMyTags() {
        BaomingbaApi api = HttpClient.getService();
        api.getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyTagsSubscriber(this));

    }

    public void loadAllTags() {
        BaomingbaApi api = HttpClient.getService();
        api.getNewTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllTagsSubscriber(this));
    }

    /**
     * 将Tags都放到一个list中，已选的在前，其余的随机排列在后
     */
    List<LabelModel> mergeTags(List<LabelModel> labels, List<LabelModel> myLabels) {
        // Changes labels in place: it is shuffled, then loses every entry equal to one in
        // myLabels. Example: labels [A, B, C, D] and myLabels [C] give [C] followed by A, B and D
        // in random order. A tag found only in myLabels still appears first.
        Collections.shuffle(labels);
        List<LabelModel> result = new ArrayList<LabelModel>();
        labels.removeAll(myLabels);
        result.addAll(myLabels);
        result.addAll(labels);
        return result;
    }

    public void saveTags(ArrayList<Integer> labelIds, final ArrayList<String> selectedNames) {
        BaomingbaApi api = HttpClient.getService();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tags", labelIds);
        api.postTags(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagSaveSubscriber(this, selectedNames));

    }

    public void saveTagsAndMark(ArrayList<Integer> labelIds, final ArrayList<String> selectedNames) {
        // The count is stored before the request, so it holds even if the post fails.
        UserSettingsModel.setValue("KEY_USER_LABEL_MARK", labelIds.size());
        BaomingbaApi api = HttpClient.getService();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tags", labelIds);
        api.postNewTag(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LabelsCallback(this, selectedNames));
    }

    public static boolean shouldShowLabelGuide(PersonInfo info, boolean fromActivity) {
        // Null info or null tags return false and leave the mark untouched. Otherwise the mark is
        // overwritten with the current tag count. From an activity, the guide shows only when the
        // previous mark was -1 and there are no tags, so after one true result the mark is 0 and
        // the next call returns false.
        if (null != info && null != info.getNewTags()) {
            List<String> userTags = info.getNewTags();
            int last = UserSettingsModel.queryValueInteger("KEY_USER_LABEL_MARK");
            UserSettingsModel.setValue("KEY_USER_LABEL_MARK", userTags == null ? 0 : userTags.size());
            if (fromActivity) {
                if (-1 == last && (userTags == null ? 0 : userTags.size()) == 0) {
                    return true;
                }
            } else {
                if (userTags.size() == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
