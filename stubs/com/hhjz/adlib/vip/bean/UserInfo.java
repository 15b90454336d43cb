// Stand-in for the ad SDK com.hhjz.adlib (not available): the device's SDK user, kept by HHADSDK.
package com.hhjz.adlib.vip.bean;

public class UserInfo {
    private final String userUuid;
    private final boolean visitor;
    private final String nikeName;
    private final String phoneNo;
    private final boolean testUser;

    public UserInfo(String userUuid, boolean visitor, String nikeName, String phoneNo, boolean testUser) {
        this.userUuid = userUuid;
        this.visitor = visitor;
        this.nikeName = nikeName;
        this.phoneNo = phoneNo;
        this.testUser = testUser;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public boolean isVisitor() {
        return visitor;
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
