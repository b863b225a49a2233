/*
 * Pairs an applicant profile with a sign-in uid string; both are filled either through the setters
 * or through the two-argument constructor.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.SignInKeyProfileModel;

public class SignInKeyResponse {

    SignInKeyProfileModel applicant;
    String signInUid;

    public void setApplicant(SignInKeyProfileModel applicant) {
        this.applicant = applicant;
    }

    public void setSignInUid(String signInUid) {
        this.signInUid = signInUid;
    }

    public SignInKeyResponse(SignInKeyProfileModel applicant, String signInUid) {
        this.applicant = applicant;
        this.signInUid = signInUid;
    }

    /**
     * The empty constructor leaves both fields null until the setters run.
     */
    public SignInKeyResponse() {
    }

    public SignInKeyProfileModel getApplicant() {
        return applicant;
    }

    public String getSignInUid() {
        return signInUid;
    }
}
