/*
 * Remote data source for card calls: it holds the ApiService and hands the Gson instance to
 * BaseRemoteDataSource.
 */
package app.repository;

import app.network.ApiService;
import app.network.BaseRemoteDataSource;

import com.google.gson.Gson;

public final class CardRemoteDataSource extends BaseRemoteDataSource {

    public final ApiService service;

    public CardRemoteDataSource(ApiService service, Gson gson) {
        super(gson);
        this.service = service;
    }

}
