/*
 * Bean for a change-cover result that carries a single string value from the response.
 */
package com.jaltelin.baomingba.network.response.authenticate;

public class ChangeCoverResponse {

    String cover;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

}
