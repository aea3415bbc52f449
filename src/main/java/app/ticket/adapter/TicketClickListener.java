package app.ticket.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ids.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class handles both ticket taps, chosen by which.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final int which;
    public final Object holder;

    @Override
    public final void onClick(View v) {
        // 0 is a tap on the QR image, 1 a tap on the menu icon
        switch (which) {
            case 0: {
                TicketAdapter.TicketViewHolder viewHolder = (TicketAdapter.TicketViewHolder) holder;
                TicketAdapter adapter = viewHolder.getAdapter();
                Function1 qrClick = adapter.onQrClick;
                // A missing callback makes the tap do nothing, and so does a holder not bound to a
                // position (-1), such as a row being removed.
                if (qrClick != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Reads the position at click time so taps follow moved items.
                    Object ticket = adapter.tickets.get(viewHolder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(ticket, "tickets[adapterPosition]");
                    qrClick.invoke(ticket);
                }
                return;
            }
            case 1: {
                TicketAdapter.TicketViewHolder viewHolder = (TicketAdapter.TicketViewHolder) holder;
                TicketAdapter adapter = viewHolder.getAdapter();
                Function3 menuClick = adapter.onMenuClick;
                if (menuClick != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Object ticket = adapter.tickets.get(viewHolder.getAdapterPosition());
                    Intrinsics.checkNotNullExpressionValue(ticket, "tickets[adapterPosition]");
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    // The card view is passed along with the tapped icon so the callback can
                    // anchor its menu or effects to either.
                    MaterialCardView cardView = (MaterialCardView) viewHolder.findCachedView(ViewIds.cardView);
                    Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
                    menuClick.invoke(ticket, v, cardView);
                }
                return;
            }
            default:
                // Any which other than 0 or 1 throws a NullPointerException on click.
                throw null;
        }
    }

    public TicketClickListener(int which, Object holder) {
        this.which = which;
        this.holder = holder;
    }
}
