/*
 * Declares ticket storage calls: suspend-style inserts that take a Continuation and return Object,
 * one yielding a Long, a LiveData list of all tickets, and blocking lookups by code or date
 * string.
 */
package app.account;

import androidx.lifecycle.LiveData;

import com.gartanex.tapandgo.model.Ticket;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketDao {

    Object insertTicket(Ticket ticket, Continuation<? super Unit> continuation);

    Object insertTicketAndGetId(Ticket ticket, Continuation<? super Long> continuation);

    Object insertTickets(List<Ticket> tickets, Continuation<? super Unit> continuation);

    LiveData<List<Ticket>> observeAllTickets();

    List<Ticket> getAllTickets();

    List<Ticket> getUpcomingTickets();

    Ticket getTicketByCode(String ticketCode);

    List<Ticket> getTicketsFromDate(String date);
}
