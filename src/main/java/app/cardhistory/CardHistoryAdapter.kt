/*
 * Backs a RecyclerView list of card history records and lets it be narrowed by date through a
 * Filter. allHistory holds the full set, and the filter rebuilds filteredHistory from it.
 * publishResults then copies that list into historyItems, which is the only list that getItemCount
 * and onBindViewHolder read. context has to be assigned before the first bind, because binding
 * reads shared preferences and colors through it.
 */
package app.cardhistory

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.CardHistory
import java.text.SimpleDateFormat
import java.util.Locale

class CardHistoryAdapter : RecyclerView.Adapter<CardHistoryAdapter.CardHistoryViewHolder>(), Filterable {

    /**
     * Being lateinit, reading this before it is assigned throws, so the owner must set it before
     * any row is bound.
     */
    lateinit var context: Context
    inner class CardHistoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    @JvmField val historyItems = arrayListOf<CardHistory>()
    /**
     * Scratch list written by performFiltering and handed to publishResults as the results value,
     * so both steps share this one instance.
     */
    @JvmField val filteredHistory = arrayListOf<CardHistory>()
    @JvmField val allHistory = arrayListOf<CardHistory>()

    override fun getItemCount(): Int = historyItems.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CardHistoryViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.card_history_item, viewGroup, false)
        return CardHistoryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CardHistoryViewHolder, position: Int) {
        val history = historyItems[position]
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtAmount).text = "${history.amount} Rwf"
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Parsing then formatting with the same pattern cuts createdAt down to minutes, so any
        // extra trailing text such as seconds is dropped; a null createdAt or one that doesn't
        // start in this pattern throws.
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtHistoryDate).text = format.format(format.parse(history.createdAt!!))
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val cardNumber = "${history.cardNumber}"
        // A card may have been given a name, stored under its number
        val cardName = preferences.getString(cardNumber, "My Card")!!
        // The match is case-sensitive and can fall anywhere in details, and every other record
        // shows its raw details text with a red tint; null details throws.
        if (history.details!!.contains("top up")) {
            viewHolder.containerView.findViewById<TextView>(ViewIds.txtTransactionType).text = "Top up"
            if (android.os.Build.VERSION.SDK_INT >= 21)
                viewHolder.containerView.findViewById<TextView>(ViewIds.txtTransactionType).setBackgroundTintList(viewHolder.containerView.context.resources.getColorStateList(R.color.colorBackground2))
        } else {
            viewHolder.containerView.findViewById<TextView>(ViewIds.txtTransactionType).text = history.details
            if (android.os.Build.VERSION.SDK_INT >= 21) viewHolder.containerView.findViewById<TextView>(ViewIds.txtTransactionType).setBackgroundTintList(viewHolder.containerView.context.resources.getColorStateList(R.color.txtColorRed))
        }
        // The literal is lowercased, so only an exact lowercase status gets the yellow color, and
        // an uppercase one takes the other branch.
        if (history.status == "PENDING".lowercase(Locale.ROOT)) {
            if (android.os.Build.VERSION.SDK_INT >= 23)
                viewHolder.containerView.findViewById<TextView>(ViewIds.txtStatus).setTextColor(context.getColor(R.color.txtColorYellow))
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23)
                viewHolder.containerView.findViewById<TextView>(ViewIds.txtStatus).setTextColor(context.getColor(R.color.colorBackground2))
        }
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtStatus).text = history.status
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtPhone).text = history.phone
        // "My Card" is the fallback for an unnamed card, so a card whose stored name is literally
        // "My Card" also shows its number.
        if (cardName == "My Card") viewHolder.containerView.findViewById<TextView>(ViewIds.txtCardNumber).text = "${history.cardNumber}" else viewHolder.containerView.findViewById<TextView>(ViewIds.txtCardNumber).text = cardName
    }

    override fun getFilter(): Filter {
        return CardHistoryFilter()
    }

    inner class CardHistoryFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            // Only the date part (yyyy-MM-dd) of the query is matched
            val filterPattern = constraint.toString().take(10)

            if (filterPattern.isEmpty()) { filteredHistory.clear(); filteredHistory.addAll(allHistory) }
            else {
                filteredHistory.clear()
                // Plain substring match, so a shorter query such as just a year-month prefix
                // matches every record in that month.
                for (item in allHistory) if (item.createdAt!!.contains(filterPattern)) {
                    filteredHistory.add(item)
                }
            }

            return FilterResults().apply {
                this.values = filteredHistory
                this.count = filteredHistory.size
            }
        }

        /**
         * A null results leaves the list untouched, while results with null values resets the view
         * to the full history.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults?) {
            results?.apply {
                if (results.values != null) {
                    historyItems.clear()
                    historyItems.addAll(results.values as List<CardHistory>)
                } else {
                    historyItems.clear();historyItems.addAll(allHistory)
                }
                notifyDataSetChanged()
            }
        }
    }
}
