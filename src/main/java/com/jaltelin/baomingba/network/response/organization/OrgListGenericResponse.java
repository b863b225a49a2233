/*
 * Generic wrapper for a reply whose orgs list holds elements of type T; the caller supplies T
 * where the reply is parsed.
 */
package com.jaltelin.baomingba.network.response.organization;

import java.util.List;

public class OrgListGenericResponse<T> {
    List<T> orgs;

    public void setOrgs(List<T> orgs) {
        this.orgs = orgs;
    }

    public List<T> getOrgs() {
        return orgs;
    }
}
