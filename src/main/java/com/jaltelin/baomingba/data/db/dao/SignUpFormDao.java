/*
 * Contract for finding and saving an event's sign-up form.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.model.SignUpForm;

public interface SignUpFormDao {
    SignUpForm findSignUpForm(String eventUid);
    void saveSignUpForm(SignUpForm form);
}
