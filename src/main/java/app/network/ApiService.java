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

import h0.m.c;

import l0.d0_2;
import l0.l0.d_2;
import l0.l0.k;
import l0.l0.o;
import l0.l0.p;

/**
 * Service calls: paths under k are sent as form posts with p fields, those under d_2 as gets; o
 * fills the {name} path segment. Every call is suspending and receives a continuation as its last
 * argument.
 */
public interface ApiService {
    @k("mobile/authenticate")
    Object authenticate(@p("phone") String phone, @p("password") String password, c<? super d0_2<ResultsResponse<Account>>> continuation);

    @k("mobile/booking")
    Object bookTicket(@p("trip_id") int tripId, @p("source") String source, @p("destination") String destination, @p("company") String company, @p("phone") String phone, @p("email") String email, @p("time") String time, @p("name") String name, @p("destination_id") int destinationId, @p("sub_schedule_id") int subScheduleId, c<? super d0_2<ResultsResponse<Ticket>>> continuation);

    @k("mobile/check-destination")
    Object checkDestination(@p("start_point") String startPoint, @p("end_point") String endPoint, @p("travel_date") String travelDate, @p("travel_time") String travelTime, c<? super d0_2<ResultsResponse<List<Bus>>>> continuation);

    @k("mobile/api-check-payment-status")
    Object checkPaymentStatus(@p("code") String code, c<? super d0_2<ResultsResponse<Ticket>>> continuation);

    @k("card/cards")
    Object registerCard(@p("full_code") String fullCode, @p("last_code") String lastCode, @p("card_type_id") String cardTypeId, c<? super d0_2<ResultsResponse<CardRegistered>>> continuation);

    @k("mobile/register")
    Object registerAccount(@p("first_name") String firstName, @p("last_name") String lastName, @p("phone") String phone, @p("email") String email, @p("password") String password, c<? super d0_2<ResultsResponse<Account>>> continuation);

    @k("card/remove")
    Object removeCard(@p("last_code") String lastCode, c<? super d0_2<ResultsResponse<Card>>> continuation);

    @k("mobile/resend-sms")
    Object resendSms(@p("phone") String phone, c<? super d0_2<ResultsResponse<Account>>> continuation);

    @k("mobile/reset-password")
    Object resetPassword(@p("phone") String phone, c<? super d0_2<ResultsResponse<Account>>> continuation);

    /**
     * The phone goes in the path, not the form body.
     */
    @k("mobile/new-password/{phone}")
    Object setNewPassword(@o("phone") String phone, @p("password") String password, @p("code") String code, c<? super d0_2<ResultsResponse<Account>>> continuation);

    @k("card/card-transaction")
    Object makeCardPayment(@p("card_transaction_name") String cardTransactionName, @p("card_number") String cardNumber, @p("amount") String amount, @p("phone") String phone, @p("payment_type_id") String paymentTypeId, c<? super d0_2<ResultsResponse<PaymentStatus>>> continuation);

    @k("mobile/verify")
    Object verifyAccount(@p("phone") String phone, @p("code") String code, c<? super d0_2<ResultsResponse<Account>>> continuation);

    @d_2("mobile/today-ticket")
    Object getTodayTickets(c<? super d0_2<ResultsResponse<List<Ticket>>>> continuation);

    @d_2("mobile/booked/tickets")
    Object getBookedTickets(c<? super d0_2<ResultsResponse<List<Ticket>>>> continuation);

    @d_2("mobile/start-point")
    Object getStartPoints(c<? super d0_2<ResultsResponse<List<BusStop>>>> continuation);

    @d_2("mobile/ticket/{code}/show")
    Object getTicket(@o("code") String code, c<? super d0_2<ResultsResponse<Ticket>>> continuation);

    /**
     * Unlike the other gets, this one sends a code field.
     */
    @d_2("card/card-transaction-status")
    Object getCardTransactionStatus(@p("code") String code, c<? super d0_2<ResultsResponse<CardTransactionStatus>>> continuation);

    @d_2("card/user-card")
    Object getUserCards(c<? super d0_2<ResultsResponse<ArrayList<CardDetail>>>> continuation);

    @d_2("card/card-transaction")
    Object getCardTransactions(c<? super d0_2<ResultsResponse<List<CardHistory>>>> continuation);
}
