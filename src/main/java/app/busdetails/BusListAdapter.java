/*
 * Shows a list of buses in a RecyclerView and hands a tapped row's bus to a function supplied by
 * the caller. getItemCount reads the size of the public buses list. onCreateViewHolder inflates a
 * row and wraps it in a BusViewHolder, and onBindViewHolder writes the company, price, seats left
 * and time into that row. Each holder keeps its child views in a map keyed by view id, so
 * rebinding a recycled row does not search its views again. The click handler reads
 * onBusClickListener at tap time, so setting the listener after rows exist still takes effect.
 */
package app.busdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.model.Bus;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class BusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Row n shows buses.get(n). The adapter never adds to or removes from this list, so its
	 * contents come from outside.
	 */
	public final ArrayList<Bus> buses;

	/**
	 * Receives the tapped row's bus. While this is null, taps do nothing.
	 */
	public kotlin.jvm.functions.Function1<? super Bus, Unit> onBusClickListener;

	public BusListAdapter() {

		super();

		buses = new ArrayList<>();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder creates only BusViewHolder instances.
		BusViewHolder busHolder = (BusViewHolder) holder;
		Intrinsics.checkNotNullParameter(holder, "holder");

		Object item = buses.get(position);
		Intrinsics.checkNotNullExpressionValue(item, "buses[position]");
		Bus bus = (Bus) item;
		TextView label = (TextView) busHolder.findCachedView(ViewIds.tvBusCompanyName);
		Intrinsics.checkNotNullExpressionValue(label, "tvBusCompanyName");
		label.setText(bus.getCompany());
		label = (TextView) busHolder.findCachedView(ViewIds.tvPrice);
		Intrinsics.checkNotNullExpressionValue(label, "tvPrice");
		// The price and the seat count are format arguments to string resources, and those
		// resources decide the wording. The context comes from the row's own view.
		label.setText(busHolder.containerView.getContext().getString(R.string.all_label_price, Integer.valueOf(bus.getPrice())));
		label = (TextView) busHolder.findCachedView(ViewIds.tvSeatLeft);
		Intrinsics.checkNotNullExpressionValue(label, "tvSeatLeft");
		label.setText(busHolder.containerView.getContext().getString(R.string.fragment_bus_details_label_seat_left, Integer.valueOf(bus.getSeatsAvailable())));
		label = (TextView) busHolder.findCachedView(ViewIds.tvTime);
		Intrinsics.checkNotNullExpressionValue(label, "tvTime");
		label.setText(bus.getTime());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.layout_bus_row_v2, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new BusViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return buses.size();
	}

	public final class BusViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Filled lazily on the first lookup. A null returned by findViewById is stored too, but
		 * get then returns null, so that id is searched again on the next call.
		 */
		public HashMap viewCache;

		public final View containerView;

		public View findCachedView(int id) {
			if (viewCache == null) {
				viewCache = new HashMap();
			}

			View view = (View) viewCache.get(id);
			if (view == null) {
				View root = containerView;
				if (root == null) {
					return null;
				}

				view = root.findViewById(id);
				viewCache.put(id, view);
			}

			return view;
		}

		public BusViewHolder(View containerView) {

			super(containerView);

			Intrinsics.checkNotNullParameter(containerView, "containerView");
			this.containerView = containerView;
			// The listener is set once, when the holder is made, not on each bind. The row's bus
			// is found only when the row is tapped.
			containerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					BusListAdapter adapter = BusListAdapter.this;
					kotlin.jvm.functions.Function1 listener = adapter.onBusClickListener;
					// While the row is being removed its position is -1, and the tap is ignored.
					if (listener != null && BusViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
						// The adapter position is read at click time, so the bus matches the row
						// even after items move.
						Object bus = adapter.buses.get(BusViewHolder.this.getAdapterPosition());
						Intrinsics.checkNotNullExpressionValue(bus, "buses[adapterPosition]");
						listener.invoke(bus);
					}

				}
			});
		}
	}
}
