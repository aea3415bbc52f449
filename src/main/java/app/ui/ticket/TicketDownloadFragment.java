/*
 * Shows a booked ticket taken from the fragment arguments and lets the user save or share an image
 * of its card. onCreateView reads the Ticket parcelable under "ticket". onViewCreated writes the
 * ticket's fields into text views, loads the QR image when the ticket's output has text, and wires
 * the download and share icons to ActionClickListener. Saving needs the write-storage permission:
 * a missing permission is requested with code 200 for a download or 201 for a share, and
 * onRequestPermissionsResult retries the matching action after a grant. ImageSaver passes the
 * saved image's Uri to ImageUriCallback, which moves to the UI thread and either opens a share
 * chooser or shows a download message.
 */
package app.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.util.ImageSaver;
import app.util.ImageSavedListener;

import com.google.android.material.card.MaterialCardView;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Ticket;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class TicketDownloadFragment extends Fragment {

	/**
	 * Set from the arguments in onCreateView. Each read in onViewCreated checks it and throws if
	 * it is still unset.
	 */
	public Ticket ticket;

	public HashMap viewCache;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		Bundle arguments = getArguments();
		Intrinsics.checkNotNull(arguments);

		// A missing arguments bundle or a missing ticket throws here, before any view is inflated.
		Parcelable parcelable = arguments.getParcelable("ticket");
		Intrinsics.checkNotNull(parcelable);

		ticket = (Ticket) parcelable;
		return inflater.inflate(com.gartanex.tapandgo.R.layout.fragment_download, container, false);
	}

	/** Saves the ticket card as an image once the storage permission is granted, then shares it or reports the download. */
	public final void saveTicketImage(boolean share) {
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		boolean hasPermission;
		// Without the permission nothing is saved now. The request goes out with code 200, which
		// makes onRequestPermissionsResult call this method again with share set to false after a
		// grant.
		if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
			hasPermission = false;
		} else {
			hasPermission = true;
		}

		if (hasPermission) {
			MaterialCardView cardView = (MaterialCardView) findCachedView(ViewIds.cardView);
			Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
			// The card view is saved as an image. The callback carries the share flag, so the
			// result can pick the share or the download ending.
			ImageSaver.saveViewAsImage(context, cardView, new ImageUriCallback(this, share));
		}
	}

	/**
	 * Child views by id. With no view, this returns null and caches nothing.
	 */
	public View findCachedView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap cache = viewCache;
		if (cache != null) {
			// Clearing lets a recreated view fill the cache with its own children.
			cache.clear();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");

		// After a grant, a download (200) resumes as a download and a share (201) as a share.
		if ((requestCode == 200 || requestCode == 201) && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 200) {
				saveTicketImage(false);
			} else {
				saveTicketImage(true);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		String output;
		// Each text view is fetched through the cache and checked non-null before its text is set.
		TextView txtDate = (TextView) findCachedView(ViewIds.txtDate);
		Intrinsics.checkNotNullExpressionValue(txtDate, "txtDate");
		Ticket ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		// Only the travel date is formatted, as yyyy-MM-dd in the default locale.
		Date travelDate = ticket.getTravelDate();

		Locale locale = Locale.getDefault();

		Intrinsics.checkNotNullParameter(travelDate, "date");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
		output = sdf.format(travelDate.getTime());
		Intrinsics.checkNotNullExpressionValue(output, "sdf.format(date.time)");

		txtDate.setText(output);
		TextView txtTravelTime = (TextView) findCachedView(ViewIds.txtTravelTime);
		Intrinsics.checkNotNullExpressionValue(txtTravelTime, "txtTravelTime");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		// Departure time, start and end points, company, passenger, plate and ticket id are shown
		// as the ticket returns them, without formatting.
		output = ticket.getDepartureTime();
		txtTravelTime.setText(output);
		TextView txtFrom = (TextView) findCachedView(ViewIds.txtFrom);
		Intrinsics.checkNotNullExpressionValue(txtFrom, "txtFrom");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getStartingPoint();
		txtFrom.setText(output);
		TextView txtTo = (TextView) findCachedView(ViewIds.txtTo);
		Intrinsics.checkNotNullExpressionValue(txtTo, "txtTo");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getEndingPoint();
		txtTo.setText(output);
		TextView txtBusCompany = (TextView) findCachedView(ViewIds.txtBusCompany);
		Intrinsics.checkNotNullExpressionValue(txtBusCompany, "txtBusCompany");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getCompanyName();
		txtBusCompany.setText(output);
		TextView txtPassengerName = (TextView) findCachedView(ViewIds.txtPassengerName);
		Intrinsics.checkNotNullExpressionValue(txtPassengerName, "txtPassengerName");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getClientName();
		txtPassengerName.setText(output);
		TextView txtPlateNo = (TextView) findCachedView(ViewIds.txtPlateNo);
		Intrinsics.checkNotNullExpressionValue(txtPlateNo, "txtPlateNo");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getPlateNumber();
		txtPlateNo.setText(output);
		TextView txtTicketID = (TextView) findCachedView(ViewIds.txtTicketID);
		Intrinsics.checkNotNullExpressionValue(txtTicketID, "txtTicketID");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		output = ticket.getTicketId();
		txtTicketID.setText(output);
		TextView txtPrice = (TextView) findCachedView(ViewIds.txtPrice);
		Intrinsics.checkNotNullExpressionValue(txtPrice, "txtPrice");
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		// The price uses the same all_label_price string resource as the bus list rows, with the
		// price as its format argument.
		output = getResources().getString(R.string.all_label_price, ticket.getPrice());
		txtPrice.setText(output);
		ticket = this.ticket;
		if (ticket == null) {
			Intrinsics.throwUninitializedPropertyAccessException("ticket");
			throw null;
		}

		CharSequence ticketOutput = ticket.getOutput();
		// The QR part runs only when the output has text. Otherwise the progress bar is left as
		// the layout set it and no image is loaded.
		if (ticketOutput != null && ticketOutput.length() != 0) {
			((ContentLoadingProgressBar) findCachedView(ViewIds.progressBar)).hide();

			try {
				ticket = this.ticket;
				if (ticket == null) {
					Intrinsics.throwUninitializedPropertyAccessException("ticket");
					throw null;
				}

				// Any exception thrown while putting the QR into imgTicketQR is caught below. It
				// is reported with a short toast, and the icons are still wired afterwards.
				d.e.a.b.b(ticket.getOutput()).a((ImageView) findCachedView(ViewIds.imgTicketQR));
			} catch (Exception ex) {
				FragmentActivity activity = requireActivity();
				Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
				Toast toast = Toast.makeText(activity, "Error in ticket qr generation", Toast.LENGTH_SHORT);
				toast.show();
				Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
			}
		}

		ImageView imgDownload = (ImageView) findCachedView(ViewIds.imgDownload);
		// Mode 0 downloads and mode 1 shares. Both listeners hold this fragment.
		ActionClickListener downloadListener = new ActionClickListener(0, this);

		imgDownload.setOnClickListener(downloadListener);
		ImageView imgShare = (ImageView) findCachedView(ViewIds.imgShare);

		ActionClickListener shareListener = new ActionClickListener(1, this);

		imgShare.setOnClickListener(shareListener);
	}

	public static final class ImageUriCallback implements ImageSavedListener {

		public final TicketDownloadFragment fragment;

		/**
		 * When true the saved image goes to a share chooser; when false a download message is
		 * shown.
		 */
		public final boolean share;

		public ImageUriCallback(TicketDownloadFragment fragment, boolean share) {
			this.fragment = fragment;
			this.share = share;
		}

		@Override
		public void onImageSaved(Uri uri) {
			Intrinsics.checkNotNullParameter(uri, "uri");

			FragmentActivity activity = fragment.requireActivity();
			ImageShareRunnable runnable = new ImageShareRunnable(this, uri);
			// Posting to the UI thread means the chooser or toast runs on the main thread,
			// whichever thread ImageSaver calls back on.
			activity.runOnUiThread(runnable);
		}

		public static final class ImageShareRunnable implements Runnable {

			public final ImageUriCallback callback;

			public final Uri uri;

			public ImageShareRunnable(ImageUriCallback callback, Uri uri) {
				this.callback = callback;
				this.uri = uri;
			}

			@Override
			public final void run() {
				// The runnable reads the fragment and the share flag from its owning callback
				// rather than keeping its own copies.
				ImageUriCallback owner = callback;
				Fragment fragment = owner.fragment;
				if (owner.share) {
					// The chooser is started from the fragment's context, with the text of
					// R.string.send_to as its title.
					Context context = fragment.requireContext();
					Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
					Uri imageUri = uri;
					Intrinsics.checkNotNullParameter(context, "context");
					Intrinsics.checkNotNullParameter(imageUri, "imageUri");
					Intent shareIntent = new Intent();
					// FLAG_ACTIVITY_NEW_TASK is needed because the chooser may be started from a
					// non-activity context.
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					shareIntent.setAction("android.intent.action.SEND");
					shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
					// EXTRA_STREAM carries the saved image's Uri to the receiving app, and the
					// type is declared as image/jpeg.
					shareIntent.setType("image/jpeg");
					Intent chooser = Intent.createChooser(shareIntent, context.getResources().getText(R.string.send_to));
					context.startActivity(chooser);
				} else {
					FragmentActivity activity = fragment.requireActivity();
					Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
					// Shown only on the download path, once ImageSaver has reported the image's
					// Uri.
					Toast toast = Toast.makeText(activity, R.string.fragment_download_ticket_download_msg, Toast.LENGTH_SHORT);
					toast.show();
					Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
				}
			}
		}
	}

	/** Mode 0 downloads the ticket image, mode 1 shares it. */
	public static final class ActionClickListener implements View.OnClickListener {

		/**
		 * Stored as Object and cast to TicketDownloadFragment on each click.
		 */
		public final Object fragment;

		public final int mode;

		@Override
		public final void onClick(View view) {
			switch (mode) {
				case 0:
					((TicketDownloadFragment) fragment).saveTicketImage(false);
					break;
				case 1:
					TicketDownloadFragment ticketFragment = (TicketDownloadFragment) fragment;
					Context context = ticketFragment.requireContext();
					Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
					FragmentActivity activity = ticketFragment.requireActivity();
					Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
					boolean hasPermission = false;
					// Share mode checks the permission itself and asks for it when missing, with its
					// own request code, so the later grant is handled as a share.
					if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
						ticketFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 201);
					} else {
						hasPermission = true;
					}

					if (hasPermission) {
						ticketFragment.saveTicketImage(true);
					}
					break;
				default:
					throw null;
			}

		}

		public ActionClickListener(int mode, Object fragment) {
			this.mode = mode;
			this.fragment = fragment;
		}

	}
}
