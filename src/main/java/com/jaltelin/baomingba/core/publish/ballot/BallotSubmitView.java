package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

/**
 * Receives the option list with the ballot's title, description, visibility and location.
 */
public interface BallotSubmitView extends BaseView {
    void submit(List<BallotOptionModel> list, String title, String description, int visibility, String location);
}
