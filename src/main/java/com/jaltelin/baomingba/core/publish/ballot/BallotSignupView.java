/*
 * Screen contract for ballot signup: it receives the loaded options with the user's name, option
 * load errors, and the success or failure of a vote.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.BallotSignupModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface BallotSignupView extends BaseView {

    void onSignupSuccess();

    void onSignupFailed(NetworkResponse networkResponse);

    void onOptionsLoadError(String error);

    void showSignupOptions(String userName, BallotSignupModel model);
}
