/*
 * Carries a group assist info object and an int signin value; signin reads 0 when never set, and
 * groupProps reads null.
 */
package com.jaltelin.baomingba.network.response.signup;

import com.jaltelin.baomingba.model.GroupAssistInfo;

public class SignupResponse {
    GroupAssistInfo groupProps;
    int signin;

    public void setGroupProps(GroupAssistInfo groupProps) {
        this.groupProps = groupProps;
    }

    public void setSignin(int signin) {
        this.signin = signin;
    }

    public int getSignin() {
        return signin;
    }

    public GroupAssistInfo getGroupProps() {
        return groupProps;
    }
}
