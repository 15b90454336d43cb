/*
 * A second eagerly created shared client, also built over AccountApi.
 */
package app.network;

import app.network.base.GenericApiBase;

public class LoginApiClient extends GenericApiBase<AccountApi> {

    public static LoginApiClient instance = new LoginApiClient();
}
