/*
 * Zero-argument function that, each time it is invoked, returns the repository DAO's
 * observeAllTickets() result.
 */
package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveAllTicketsLambda extends Lambda implements Function0 {
    public final TicketRepository repository;

    @Override
    public Object invoke() {
        return repository.dao.observeAllTickets();
    }

    public ObserveAllTicketsLambda(TicketRepository ticketRepository) {
        super(0);
        this.repository = ticketRepository;
    }

}
