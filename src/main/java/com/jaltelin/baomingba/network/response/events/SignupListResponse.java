/*
 * Holds a list of signup models in signUps; while unset, the getter returns null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.SignupModel;

import java.util.List;

public class SignupListResponse {

    List<SignupModel> signUps;

    public void setSignUps(List<SignupModel> signUps) {
        this.signUps = signUps;
    }

    public List<SignupModel> getSignUps() {
        return signUps;
    }
}
