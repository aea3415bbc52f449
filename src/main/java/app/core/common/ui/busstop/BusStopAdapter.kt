/*
 * Keeps every stop from swap in allStops and shows visibleStops, the subset the RecyclerView reads
 * for item count, binding and taps. The filter builds its matches from allStops, and
 * publishResults copies them into visibleStops. A tap therefore resolves to a stop in the filtered
 * list, not the full one.
 */
package app.core.common.ui.busstop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.BusStop
import java.util.Locale

/**
 * The bus-stop list of BusStopActivity: one row per stop, filtered by its name; a tapped row is
 * handed to the cell click listener.
 */
class BusStopAdapter : RecyclerView.Adapter<BusStopAdapter.BusStopViewHolder>(), Filterable {

    inner class BusStopViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        init {
            containerView.setOnClickListener {
                // The position is read at tap time and used as an index into visibleStops. With
                // the list filtered to two stops, tapping the second row passes visibleStops[1],
                // whatever its index in allStops.
                onCellClick?.invoke(visibleStops[adapterPosition])
            }
        }
    }

    private val visibleStops = arrayListOf<BusStop>()
    private val allStops = arrayListOf<BusStop>()
    /**
     * Null until setOnCellClickListener runs; the safe call makes earlier taps do nothing.
     */
    private var onCellClick: ((BusStop) -> Unit)? = null

    fun setOnCellClickListener(listener: (BusStop) -> Unit) {
        onCellClick = listener
    }

    /** Replaces the stops; any filter text typed so far is dropped. */
    fun swap(stops: List<BusStop>) {
        // Both lists get the same contents, so the rows show every new stop until the filter runs
        // again.
        allStops.clear()
        allStops.addAll(stops)
        visibleStops.clear()
        visibleStops.addAll(stops)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusStopViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bus_stop_item, parent, false)
        return BusStopViewHolder(view)
    }

    override fun onBindViewHolder(holder: BusStopViewHolder, position: Int) {
        holder.containerView.findViewById<TextView>(ViewIds.txtBusStopName).text = visibleStops[position].fromName
    }

    override fun getItemCount(): Int = visibleStops.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Case-insensitive substring match on the stop name; empty text keeps every stop.
                val query = constraint?.toString()?.trim()?.lowercase(Locale.getDefault()) ?: ""
                // Both sides are lowercased in the default locale. For example, "  Main " trims to
                // "main" and keeps "Main Street" and "Old Mainway". An empty query keeps every
                // name, because contains("") is true.
                val found = allStops.filter { it.fromName.lowercase(Locale.getDefault()).contains(query) }
                return FilterResults().apply {
                    values = found
                    count = found.size
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                visibleStops.clear()
                // The values are the List<BusStop> built in performFiltering. Per the Filter
                // contract, that runs on a worker thread, and this method runs on the UI thread.
                visibleStops.addAll(results.values as List<BusStop>)
                notifyDataSetChanged()
            }
        }
    }
}
