/*
 * Bean that wraps a PersonInfo model under the field user, read through getUser.
 */
package com.jaltelin.baomingba.network.response.authenticate;

import com.jaltelin.baomingba.model.PersonInfo;

public class PersonInfoResponse {

    PersonInfo user;

    public void setUser(PersonInfo user) {
        this.user = user;
    }

    public PersonInfo getUser() {
        return user;
    }
}
