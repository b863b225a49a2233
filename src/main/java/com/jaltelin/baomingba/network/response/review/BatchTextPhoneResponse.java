/*
 * Holds one response payload: applicant ids, phone strings and an over-limit flag, each stored by
 * its setter and returned as is by its getter.
 */
package com.jaltelin.baomingba.network.response.review;

import java.util.List;

public class BatchTextPhoneResponse {
    List<Integer> applicantIds;
    boolean overLimit;

    public void setApplicantIds(List<Integer> applicantIds) {
        this.applicantIds = applicantIds;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    /**
     * Declared after the setters; where a field sits in the class has no effect on its setter or
     * getter.
     */
    List<String> phones;

    public boolean isOverLimit() {
        return overLimit;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<Integer> getApplicantIds() {
        return applicantIds;
    }
}
