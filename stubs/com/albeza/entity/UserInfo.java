/*
 * Stand-in for the AlbeZa aggregator SDK's user record: plain data.
 */
package com.albeza.entity;

public class UserInfo {
    private String UID;
    private String token;
    private String userName;
    private long platformUid;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPlatformUid(long platformUid) {
        this.platformUid = platformUid;
    }

    @Override
    public String toString() {
        return "UserInfo[UID=" + UID + ", userName=" + userName + ", token=" + token + ", platformUid=" + platformUid + "]";
    }
}
