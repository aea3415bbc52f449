/*
 * Remote data source for account calls: it keeps the given ApiService and passes the Gson instance
 * up to BaseRemoteDataSource.
 */
package app.repository;

import app.network.ApiService;
import app.network.BaseRemoteDataSource;

import com.google.gson.Gson;

public final class AccountRemoteDataSource extends BaseRemoteDataSource {
    public final ApiService service;

    public AccountRemoteDataSource(ApiService service, Gson geson) {
        super(geson);
        this.service = service;
    }

}
