package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

/**
 * Receives a ballot's result: options in rank order, title, photo prefix, vote total and share
 * text.
 */
public interface BallotResultView extends BaseView {
    void showResults(List<BallotOptionModel> options, String title, String qiniuPhotoPrefix, int totalCount, String shareText);
}
