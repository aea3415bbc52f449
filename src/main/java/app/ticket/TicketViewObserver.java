/*
 * LiveData observer that updates the ticket view screen from a ticket Result. A loading status
 * hides the QR image and shows the progress bar. An error hides the bar and shows the message in a
 * toast. Success shows the QR and copies the fetched output into the activity's ticket before
 * redrawing the details.
 */
package app.ticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.gartanex.tapandgo.database.Result;
import com.gartanex.tapandgo.model.Ticket;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

import app.ids.ViewIds;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TicketViewObserver implements Observer<Result<? extends Ticket>> {
    public final TicketViewActivity activity;

    public TicketViewObserver(TicketViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<? extends Ticket> result) {
        // A null result is ignored.
        if (result != null) {
            // Status ordinal 0 shows the QR code, 1 reports an error, 2 shows the loading state
            int ordinal = result.getStatus().ordinal();
            // The branches depend on the declaration order of the status enum, so reordering that
            // enum changes which branch each status takes.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                    // Shown with LENGTH_LONG on the activity's base context.
                    Toast.makeText(this.activity.getBaseContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                } else if (ordinal == 2) {
                    // The activity looks views up by id through its own cache.
                    ImageView qrImage = (ImageView) this.activity.findCachedView(ViewIds.imgTicketQR);
                    Intrinsics.checkNotNullExpressionValue(qrImage, "imgTicketQR");
                    // INVISIBLE, so the QR keeps its layout space while loading.
                    qrImage.setVisibility(View.INVISIBLE);
                    ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).show();
                }
            } else {
                ((ContentLoadingProgressBar) this.activity.findCachedView(ViewIds.progressBar)).hide();
                // A success result makes the QR image visible again after loading hid it.
                ImageView qrImage = (ImageView) this.activity.findCachedView(ViewIds.imgTicketQR);
                Intrinsics.checkNotNullExpressionValue(qrImage, "imgTicketQR");
                qrImage.setVisibility(View.VISIBLE);
                // The activity's ticket must already be set; if it is not, the code below throws
                // UninitializedPropertyAccessException.
                Ticket ticket = this.activity.ticket;
                if (ticket != null) {
                    Object data = result.getData();
                    // A success result with null data throws NullPointerException.
                    if (data != null) {
                        // Only output is copied from the fetched ticket; all other fields of the
                        // activity's ticket stay as they were before showTicketDetails redraws.
                        ticket.setOutput(((Ticket) data).getOutput());
                        this.activity.showTicketDetails();
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ticket");
                throw null;
            }
        }
    }
}
