/*
 * Remote data source for ticket calls: it keeps the given ApiService and passes the Gson instance
 * up to BaseRemoteDataSource.
 */
package app.repository;

import app.network.ApiService;
import app.network.BaseRemoteDataSource;

import com.google.gson.Gson;

public final class TicketRemoteDataSource extends BaseRemoteDataSource {

    public final ApiService service;

    public TicketRemoteDataSource(ApiService service, Gson gson) {
        super(gson);
        this.service = service;
    }

}
