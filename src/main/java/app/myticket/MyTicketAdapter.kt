/*
 * Lists ticket cards from allTickets, which setTickets fills, and shows visibleTickets, the list
 * the filter rewrites. A filter query keeps a ticket only when every whitespace-separated word of
 * the query occurs in its starting point. A tap on a card goes to onTicketClick. A tap on the menu
 * icon goes to onMenuClick with the ticket, the icon and the row's card. Both callbacks index
 * visibleTickets by the holder's current position, so they always refer to the row as currently
 * shown.
 */
package app.myticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.google.android.material.card.MaterialCardView
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.Ticket
import java.text.SimpleDateFormat
import java.util.Locale

class MyTicketAdapter : RecyclerView.Adapter<MyTicketAdapter.TicketViewHolder>(), Filterable {

    inner class TicketViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        init {
            containerView.findViewById<MaterialCardView>(ViewIds.cardView).setOnClickListener {
                // The position is read when the click happens, so the callback gets the ticket
                // bound to this holder now, not the one bound when it was created; a row being
                // removed has no position (-1) and the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onTicketClick?.invoke(visibleTickets[adapterPosition])
            }
            containerView.findViewById<ImageView>(ViewIds.imgMenu).setOnClickListener {
                // Passes the ticket, the tapped icon (it) and the card view of this same row.
                if (adapterPosition != RecyclerView.NO_POSITION) onMenuClick?.invoke(visibleTickets[adapterPosition], it, containerView.findViewById<MaterialCardView>(ViewIds.cardView))
            }
        }
    }

    private val visibleTickets = arrayListOf<Ticket>()
    private val allTickets = arrayListOf<Ticket>()

    @JvmField var onMenuClick: ((Ticket, View, View) -> Unit)? = null
    @JvmField var onTicketClick: ((Ticket) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cardview_my_ticket, parent, false)
        return TicketViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyTicketAdapter.TicketViewHolder, position: Int) {
        val ticket = visibleTickets[position]
        holder.containerView.findViewById<TextView>(ViewIds.txtTime).text = ticket.departureTime
        // A new formatter is made on each bind. It prints travelDate as a zero-padded
        // year-month-day in the device's default locale.
        holder.containerView.findViewById<TextView>(ViewIds.txtDate).text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ticket.travelDate)
        holder.containerView.findViewById<TextView>(ViewIds.txtSource).text = ticket.startingPoint
        holder.containerView.findViewById<TextView>(ViewIds.txtBusCompany).text = ticket.companyName
        holder.containerView.findViewById<TextView>(ViewIds.txtDestination).text = ticket.endingPoint
        // The QR image is hidden on every row of this list.
        holder.containerView.findViewById<ImageView>(ViewIds.imgTicketQR).visibility = View.GONE
    }

    override fun getItemCount(): Int = visibleTickets.size

    fun setTickets(tickets: List<Ticket>) {
        // Both lists are cleared and refilled together, so any filter in effect is dropped and
        // every ticket shows.
        visibleTickets.clear();allTickets.clear()
        allTickets.addAll(tickets)
        visibleTickets.addAll(tickets)
        this.notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResult = arrayListOf<Ticket>()
                // Only null or "" takes this branch. A constraint of only spaces goes on to the
                // loop, where its trimmed query is empty and matchesQuery then keeps every ticket.
                if (constraint.isNullOrEmpty()) {
                    filterResult.addAll(allTickets)
                } else {
                    // Lowercased in the default locale and stripped of leading and trailing
                    // characters at or below a space.
                    val query = constraint.toString().toLowerCase().trim { it <= ' ' }
                    for (ticket in allTickets) {
                        // Only the starting point is compared. Destination and company never
                        // affect the filter.
                        if (matchesQuery(ticket.startingPoint, query)) filterResult.add(ticket)
                    }
                }
                return FilterResults().apply {
                    this.values = filterResult
                    this.count = filterResult.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                visibleTickets.clear()
                // A null result restores the full list instead of emptying the view.
                if (results == null) visibleTickets.addAll(allTickets)
                else visibleTickets.addAll(results.values as List<Ticket>)
                notifyDataSetChanged()
            }

            // Every whitespace-separated word of the query has to occur in the label
            fun matchesQuery(label: String, query: String?): Boolean {
                if (query == null || query.isEmpty()) return true
                // Splits on runs of whitespace, so "york  new" gives ["york", "new"].
                val words = query.lowercase(Locale.US).trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (words.size > 1) {
                    // Each word is checked through the single-word path below. With the label "New
                    // York Central", "york new" matches, but "york boston" fails on "boston".
                    for (word in words) if (!matchesQuery(label, word)) return false
                    return true
                }
                // A single word is a case-insensitive substring match under Locale.US, so "cent"
                // matches "New York Central".
                return label.lowercase(Locale.US).contains(query.lowercase(Locale.US).trim { it <= ' ' })
            }
        }
    }
}
