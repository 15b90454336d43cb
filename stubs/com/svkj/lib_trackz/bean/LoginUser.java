// Stand-in for the sign-in SDK com.svkj.lib_trackz (not available): the account signed in through TrackManager.
package com.svkj.lib_trackz.bean;

public class LoginUser {

    private final String nikeName;
    private final String phoneNo;
    private final boolean testUser;

    public LoginUser(String nikeName, String phoneNo, boolean testUser) {
        this.nikeName = nikeName;
        this.phoneNo = phoneNo;
        this.testUser = testUser;
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public boolean isTestUser() {
        return testUser;
    }
}
