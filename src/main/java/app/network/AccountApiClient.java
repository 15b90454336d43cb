/*
 * Eagerly created shared client whose base builds a Retrofit AccountApi.
 */
package app.network;

import app.network.base.GenericApiBase;

/**
 * 账户 API 客户端
 */
public class AccountApiClient extends GenericApiBase<AccountApi> {

    public static AccountApiClient instance = new AccountApiClient();
}
