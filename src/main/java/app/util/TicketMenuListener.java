/*
 * Popup menu handler for a single ticket. When the view-ticket item is chosen, it opens
 * TicketViewActivity with the ticket placed in the intent under the key "ticket".
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Ticket;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

import androidx.appcompat.widget.PopupMenu;

public final class TicketMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final Context context;
    public final Ticket ticket;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_view_ticket) {
            Intent intent = new Intent(this.context, TicketViewActivity.class);
            // The receiving activity must read the extra back under this same key.
            intent.putExtra("ticket", ticket);
            context.startActivity(intent);
        }

        // The method returns true for any item, so every click counts as handled, including ids
        // that start nothing.
        return true;
    }


    public TicketMenuListener(Context context, Ticket ticket) {
        this.context = context;
        this.ticket = ticket;
    }



}
