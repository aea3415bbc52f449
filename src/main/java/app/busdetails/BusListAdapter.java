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
import h0.o.c.g_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class BusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final ArrayList<Bus> buses;

	public kotlin.jvm.functions.Function1<? super Bus, Unit> onBusClickListener;

	public BusListAdapter() {

		super();

		buses = new ArrayList<>();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BusViewHolder busHolder = (BusViewHolder) holder;
		if (busHolder == null) {
			g_2.a("holder");
			throw null;
		}

		Object item = buses.get(position);
		g_2.a(item, "buses[position]");
		Bus bus = (Bus) item;
		TextView label = (TextView) busHolder.findCachedView(ViewIds.tvBusCompanyName);
		g_2.a(label, "tvBusCompanyName");
		label.setText((CharSequence) bus.getCompany());
		label = (TextView) busHolder.findCachedView(ViewIds.tvPrice);
		g_2.a(label, "tvPrice");
		// Price and seat count are passed as integers into format strings, so those strings must
		// use an integer placeholder.
		label.setText((CharSequence) busHolder.containerView.getContext().getString(R.string.all_label_price, Integer.valueOf(bus.getPrice())));
		label = (TextView) busHolder.findCachedView(ViewIds.tvSeatLeft);
		g_2.a(label, "tvSeatLeft");
		label.setText((CharSequence) busHolder.containerView.getContext().getString(R.string.fragment_bus_details_label_seat_left, Integer.valueOf(bus.getSeatsAvailable())));
		label = (TextView) busHolder.findCachedView(ViewIds.tvTime);
		g_2.a(label, "tvTime");
		label.setText((CharSequence) bus.getTime());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (parent == null) {
			g_2.a("parent");
			throw null;
		}

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.layout_bus_row_v2, parent, false);
		g_2.a(view, "view");
		return new BusViewHolder(view);
	}

	@Override
	public int getItemCount() {
		// The list is filled from outside this class. Callers must notify the adapter after
		// changing it, or the count and the rows will differ.
		return buses.size();
	}

	public final class BusViewHolder extends RecyclerView.ViewHolder {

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

			if (containerView == null) {
				g_2.a("containerView");
				throw null;
			}
			this.containerView = containerView;
			containerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					BusListAdapter adapter = BusListAdapter.this;
					kotlin.jvm.functions.Function1 listener = adapter.onBusClickListener;
					// While the row is being removed its position is -1, and the tap is ignored.
					if (listener != null && BusViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
						// The adapter position is read at click time, so the bus matches the row
						// even after items move.
						Object bus = adapter.buses.get(BusViewHolder.this.getAdapterPosition());
						g_2.a(bus, "buses[adapterPosition]");
						listener.invoke(bus);
					}

				}
			});
		}
	}
}
