/*
 * Shows a list of tickets as cards in a RecyclerView and reports taps on each card's QR image and
 * menu icon. Each holder caches its child views by id and attaches two TicketClickListener
 * instances once, when it is created. At tap time, those listeners look up the current ticket and
 * this adapter's callbacks through the holder. Tickets appear only after setTickets is called, and
 * both callbacks are optional.
 */
package app.ticket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {
    /**
     * Stays null until setOnDetailsClickListener is called; while it is null, QR taps do nothing.
     */
    public Function1<? super Ticket, Unit> onQrClick;
    public Function3<? super Ticket, ? super View, ? super View, Unit> onMenuClick;
    /**
     * The adapter owns this list: setTickets copies the given elements into it, so later changes
     * to the caller's list are not shown.
     */
    public ArrayList<Ticket> tickets = new ArrayList<Ticket>();

    /**
     * Sets the menu-icon callback; it gets the ticket, the tapped icon and the card view.
     */
    public final void setOnActionClickListener(Function3<? super Ticket, ? super View, ? super View, Unit> listener) {
        this.onMenuClick = listener;
    }

    /**
     * Sets the callback for a tap on a ticket's QR image.
     */
    public final void setOnDetailsClickListener(Function1<? super Ticket, Unit> listener) {
        this.onQrClick = listener;
    }

    /**
     * Replaces the shown tickets with the given list.
     */
    public final void setTickets(List<Ticket> newTickets) {
        this.tickets.clear();
        this.tickets.addAll(newTickets);
        // No per-item difference is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.cardview_ticket_download;
        // With false, the RecyclerView attaches the row itself; parent is passed only so the
        // layout's parameters are resolved against it.
        boolean attachToRoot = false;
        View itemView = inflater.inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou\u2026_download, parent, false)");
        return new TicketViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.tickets.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "tickets[position]");
        Ticket currentTicket = (Ticket) item;
        TextView textView = (TextView) holder.findCachedView(ViewIds.txtDate);
        Intrinsics.checkNotNullExpressionValue(textView, "txtDate");
        Date travelDate = currentTicket.getTravelDate();
        Intrinsics.checkNotNullParameter(travelDate, "date");
        // A new formatter is built on each bind with the default locale, which LocaleHelper sets.
        // The millisecond value from getTime() is accepted because format(Object) takes a Number.
        // The pattern yields a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens.
        String formattedDate = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(travelDate.getTime());
        Intrinsics.checkNotNullExpressionValue(formattedDate, "sdf.format(date.time)");
        textView.setText(formattedDate);
        textView = (TextView) holder.findCachedView(ViewIds.txtTime);
        Intrinsics.checkNotNullExpressionValue(textView, "txtTime");
        textView.setText(currentTicket.getDepartureTime());
        textView = (TextView) holder.findCachedView(ViewIds.txtSource);
        Intrinsics.checkNotNullExpressionValue(textView, "txtSource");
        textView.setText(currentTicket.getStartingPoint());
        textView = (TextView) holder.findCachedView(ViewIds.txtDestination);
        Intrinsics.checkNotNullExpressionValue(textView, "txtDestination");
        textView.setText(currentTicket.getEndingPoint());
        textView = (TextView) holder.findCachedView(ViewIds.txtBusCompany);
        Intrinsics.checkNotNullExpressionValue(textView, "txtBusCompany");
        textView.setText(currentTicket.getCompanyName());
        // When there is no output the QR image is cleared, so a recycled holder does not
        // show the previous ticket's image.
        if (currentTicket.getOutput() != null) {
            d.e.a.b.b(currentTicket.getOutput()).a((ImageView) holder.findCachedView(ViewIds.imgTicketQR));
        } else {
            ((ImageView) holder.findCachedView(ViewIds.imgTicketQR)).setImageDrawable(null);
        }
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created lazily on the first lookup and keyed by view id.
         */
        public HashMap viewCache;
        public final View containerView;

        /**
         * The first call for an id searches the row with findViewById and stores the result; later
         * calls return the stored view. A stored null is searched again, because get returns null.
         * It returns null only when containerView is null.
         */
        public View findCachedView(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View container = this.containerView;
                if (container == null) {
                    return null;
                }

                view = container.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }

        // Lets the click listener reach the adapter that owns this holder.
        TicketAdapter getAdapter() {
            return TicketAdapter.this;
        }

        /**
         * Listeners are attached here, once per holder rather than on every bind, so rebinding a
         * recycled holder never stacks extra listeners.
         */
        public TicketViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkNotNullParameter(containerView, "containerView");
            // Must be assigned before the findCachedView calls below, because they search inside
            // this view.
            this.containerView = containerView;
            ((ImageView) this.findCachedView(ViewIds.imgTicketQR)).setOnClickListener(new TicketClickListener(0, this));
            ((ImageView) this.findCachedView(ViewIds.imgMenu)).setOnClickListener(new TicketClickListener(1, this));
        }
    }
}
