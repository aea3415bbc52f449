/*
 * Remote endpoints for the account flow (register, verify, log in, SMS resend, password reset),
 * for bus search, booking and tickets, and for cards and card payments. Every result is a
 * ResultsResponse wrapped in a Retrofit Response. Callers therefore check the HTTP status first
 * and then read the body. No call declares a body or form field, so every value, POST or GET,
 * travels in the URL query string or path.
 */
package app.network;

import com.gartanex.tapandgo.api.ResultsResponse;
import com.gartanex.tapandgo.model.Account;
import com.gartanex.tapandgo.model.Bus;
import com.gartanex.tapandgo.model.BusStop;
import com.gartanex.tapandgo.model.Card;
import com.gartanex.tapandgo.model.CardDetail;
import com.gartanex.tapandgo.model.CardHistory;
import com.gartanex.tapandgo.model.CardRegistered;
import com.gartanex.tapandgo.model.CardTransactionStatus;
import com.gartanex.tapandgo.model.PaymentStatus;
import com.gartanex.tapandgo.model.Ticket;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Service calls: paths under POST are sent as posts and those under GET as gets, with Query values; Path
 * fills the {name} path segment. Every call is suspending and receives a continuation as its last
 * argument.
 */
public interface ApiService {
    /**
     * Sends phone and password; the body carries the Account on success.
     */
    @POST("mobile/authenticate")
    Object authenticate(@Query("phone") String phone, @Query("password") String password, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * The three ids are ints and every other booking detail is a string; the server answers with
     * the created Ticket.
     */
    @POST("mobile/booking")
    Object bookTicket(@Query("trip_id") int tripId, @Query("source") String source, @Query("destination") String destination, @Query("company") String company, @Query("phone") String phone, @Query("email") String email, @Query("time") String time, @Query("name") String name, @Query("destination_id") int destinationId, @Query("sub_schedule_id") int subScheduleId, Continuation<? super Response<ResultsResponse<Ticket>>> continuation);

    /**
     * Looks up buses serving a start and end point on a given date and time, returning a list of
     * Bus.
     */
    @POST("mobile/check-destination")
    Object checkDestination(@Query("start_point") String startPoint, @Query("end_point") String endPoint, @Query("travel_date") String travelDate, @Query("travel_time") String travelTime, Continuation<? super Response<ResultsResponse<List<Bus>>>> continuation);

    /**
     * Checks a payment by its code; the answer is the Ticket, not a separate payment object.
     */
    @POST("mobile/api-check-payment-status")
    Object checkPaymentStatus(@Query("code") String code, Continuation<? super Response<ResultsResponse<Ticket>>> continuation);

    /**
     * A card is sent as both its full code and its last code, with a card type id passed as a
     * string.
     */
    @POST("card/cards")
    Object registerCard(@Query("full_code") String fullCode, @Query("last_code") String lastCode, @Query("card_type_id") String cardTypeId, Continuation<? super Response<ResultsResponse<CardRegistered>>> continuation);

    /**
     * Registers an account; the response carries an Account, the same type that verify and
     * authenticate return.
     */
    @POST("mobile/register")
    Object registerAccount(@Query("first_name") String firstName, @Query("last_name") String lastName, @Query("phone") String phone, @Query("email") String email, @Query("password") String password, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * Removal names the card only by its last code.
     */
    @POST("card/remove")
    Object removeCard(@Query("last_code") String lastCode, Continuation<? super Response<ResultsResponse<Card>>> continuation);

    /**
     * Takes only the phone number and returns an Account wrapper.
     */
    @POST("mobile/resend-sms")
    Object resendSms(@Query("phone") String phone, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * Starts a reset from the phone number alone.
     */
    @POST("mobile/reset-password")
    Object resetPassword(@Query("phone") String phone, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * The phone fills the path segment, which Retrofit URL-encodes; the new password and the code
     * go in the query.
     */
    @POST("mobile/new-password/{phone}")
    Object setNewPassword(@Path("phone") String phone, @Query("password") String password, @Query("code") String code, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * The amount and the payment type id are passed as strings and are not checked numerically
     * here.
     */
    @POST("card/card-transaction")
    Object makeCardPayment(@Query("card_transaction_name") String cardTransactionName, @Query("card_number") String cardNumber, @Query("amount") String amount, @Query("phone") String phone, @Query("payment_type_id") String paymentTypeId, Continuation<? super Response<ResultsResponse<PaymentStatus>>> continuation);

    /**
     * Confirms the phone with the code it received.
     */
    @POST("mobile/verify")
    Object verifyAccount(@Query("phone") String phone, @Query("code") String code, Continuation<? super Response<ResultsResponse<Account>>> continuation);

    /**
     * Takes no argument that names a user or a date.
     */
    @GET("mobile/today-ticket")
    Object getTodayTickets(Continuation<? super Response<ResultsResponse<List<Ticket>>>> continuation);

    /**
     * Also takes no arguments; returns the booked tickets as a list.
     */
    @GET("mobile/booked/tickets")
    Object getBookedTickets(Continuation<? super Response<ResultsResponse<List<Ticket>>>> continuation);

    /**
     * Returns the bus stops offered as start points.
     */
    @GET("mobile/start-point")
    Object getStartPoints(Continuation<? super Response<ResultsResponse<List<BusStop>>>> continuation);

    /**
     * The ticket code fills the path segment of the show URL.
     */
    @GET("mobile/ticket/{code}/show")
    Object getTicket(@Path("code") String code, Continuation<? super Response<ResultsResponse<Ticket>>> continuation);

    /**
     * Polls the status of a card transaction by its code.
     */
    @GET("card/card-transaction-status")
    Object getCardTransactionStatus(@Query("code") String code, Continuation<? super Response<ResultsResponse<CardTransactionStatus>>> continuation);

    /**
     * Returns an ArrayList, unlike the List that the other list calls return.
     */
    @GET("card/user-card")
    Object getUserCards(Continuation<? super Response<ResultsResponse<ArrayList<CardDetail>>>> continuation);

    /**
     * Returns the card transaction history as a list of CardHistory.
     */
    @GET("card/card-transaction")
    Object getCardTransactions(Continuation<? super Response<ResultsResponse<List<CardHistory>>>> continuation);
}
