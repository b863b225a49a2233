/*
 * Callback that receives the account's PersonInfo1 after personal info has been fetched and saved.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.PersonInfo1;

public interface PersonInfoCallback {

    public void onPersonInfo(PersonInfo1 info);
}
