/*
 * Shows the user's upcoming tickets as a swipeable card stack and links to the booking, my-ticket
 * and card-list screens. onCreateView gets the TicketViewModel and builds the layout manager and
 * adapter before the view exists, then starts observeTickets; onViewCreated configures the stack
 * and wires every click handler. onResume posts a loading result to ticketsResult and calls
 * getUpcomingTicket, while the observer on viewModel.tickets switches the progress bar,
 * empty-state views and adapter data by result status. Each navigation button replaces this
 * fragment in R.id.home_fragment and clears MainActivity.closeAppOnBack, which onResume sets back
 * to true.
 */
package app.home.qr

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.di.InjectionMarker
import app.ids.ViewIds
import app.myticket.MyTicketFragment
import app.ticket.adapter.TicketAdapter
import app.ui.card.payment.CardListFragment
import app.util.TicketMenuListener
import app.viewmodel.TicketViewModel
import app.viewmodel.getUpcomingTicket
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.database.Result
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.ui.main.MainActivity
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import javax.inject.Inject
import timber.log.Timber
import com.gartanex.tapandgo.ui.booking.BookingFragment

class HomeUpCountryFragment : Fragment(), CardStackListener, InjectionMarker {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TicketViewModel

    /**
     * Created in onCreateView with this fragment as its listener, so swipe events arrive in
     * onCardSwiped and the other CardStackListener callbacks.
     */
    lateinit var cardLayoutManager: CardStackLayoutManager
    lateinit var ticketAdapter: TicketAdapter

    companion object {
        /**
         * Runs once when the class is loaded; onCreateView repeats the same call each time a view
         * is created.
         */
        init {
            // enable vector drawables loaded from resources
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(TicketViewModel::class.java)
        cardLayoutManager = CardStackLayoutManager(context, this)
        ticketAdapter = TicketAdapter()
        // Registers the ticket observer from a coroutine tied to this fragment's lifecycle scope;
        // the observer itself is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            observeTickets()
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_qrup_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val txtNextTripDetails = view.findViewById<TextView>(ViewIds.txtNextTripDetails)
        txtNextTripDetails.visibility = View.GONE

        val cardIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tap_go_card)
        view.findViewById<AppCompatImageView>(ViewIds.btnTaPAndGoCard).setImageDrawable(cardIcon)

        // Stack settings: cards stack from the bottom and three are visible, each deeper card
        // offset by 12 and scaled by 0.95. A swipe commits once the drag passes 0.3 of the
        // threshold distance, cards tilt up to 20 degrees, only horizontal directions count, and
        // both programmatic and finger swipes are accepted.
        cardLayoutManager.setStackFrom(StackFrom.Bottom)
        cardLayoutManager.setVisibleCount(3)
        cardLayoutManager.setTranslationInterval(12.0f)
        cardLayoutManager.setScaleInterval(0.95f)
        cardLayoutManager.setSwipeThreshold(0.3f)
        cardLayoutManager.setMaxDegree(20.0f)
        cardLayoutManager.setDirections(Direction.HORIZONTAL)
        cardLayoutManager.setCanScrollHorizontal(true)
        cardLayoutManager.setCanScrollVertical(true)
        cardLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        val customInterpolator = LinearInterpolator()
        cardLayoutManager.setOverlayInterpolator(customInterpolator)

        // The layout manager and adapter created in onCreateView are attached here, so
        // onCreateView must always run first.
        view.findViewById<CardStackView>(ViewIds.cardStackView).layoutManager = cardLayoutManager
        view.findViewById<CardStackView>(ViewIds.cardStackView).adapter = ticketAdapter

        // rewind to the card before the current top one
        view.findViewById<CardStackView>(ViewIds.cardStackView).apply {
            if (layoutManager is CardStackLayoutManager) {
                var pos = (layoutManager as CardStackLayoutManager).topPosition
                pos--
                smoothScrollToPosition(pos)
            }
        }

        (view.findViewById<CardStackView>(ViewIds.cardStackView).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

        // Navigation removes the fragment tagged "upcountry_home" and places the new one in
        // home_fragment on the back stack. If no fragment carries that tag, the !! throws, the
        // exception is logged and no navigation happens.
        view.findViewById<ImageView>(ViewIds.btnBookTicket).setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    remove(requireActivity().supportFragmentManager.findFragmentByTag("upcountry_home")!!)
                    replace(R.id.home_fragment, BookingFragment(), "new_booking")
                    addToBackStack(null)
                    commit()
                }
                (activity as MainActivity).closeAppOnBack = false
            } catch (ex: Exception) {
                Timber.e(ex.toString())
            }
        }
        // Same transaction pattern as the booking button, tagging the new fragment "my_ticket".
        view.findViewById<ImageView>(ViewIds.btnMyTicket).setOnClickListener {
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    remove(requireActivity().supportFragmentManager.findFragmentByTag("upcountry_home")!!)
                    replace(R.id.home_fragment, MyTicketFragment(), "my_ticket")
                    addToBackStack(null)
                    commit()
                }
                (activity as MainActivity).closeAppOnBack = false
            } catch (ex: Exception) {
                Timber.e(ex.toString())
            }
        }
        // Same transaction pattern again, opening CardListFragment under the tag
        // "tap_go_card_home".
        view.findViewById<AppCompatImageView>(ViewIds.btnTaPAndGoCard).setOnClickListener {
            val cardListFragment = CardListFragment()
            try {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    remove(requireActivity().supportFragmentManager.findFragmentByTag("upcountry_home")!!)
                    replace(R.id.home_fragment, cardListFragment, "tap_go_card_home")
                    addToBackStack(null)
                    commit()
                }
                (activity as MainActivity).closeAppOnBack = false
            } catch (ex: Exception) {
                Timber.e(ex.toString())
            }
        }

        // Opens a popup menu anchored on the view that was tapped, and menu choices go to a
        // TicketMenuListener holding the same ticket; the third callback argument is ignored.
        ticketAdapter.setOnActionClickListener() { ticket, view, _ ->
            val context = requireContext()
            val popupMenu = PopupMenu(context, view)
            popupMenu.menuInflater
                .inflate(com.gartanex.tapandgo.R.menu.ticket_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(
                TicketMenuListener(
                    context,
                    ticket
                )
            )
            popupMenu.show()

        }
        // The ticket travels to TicketViewActivity as the "ticket" extra, so its type must match
        // one of the Intent.putExtra overloads, such as Parcelable or Serializable.
        ticketAdapter.setOnDetailsClickListener() {
            val intent = Intent(context, TicketViewActivity::class.java)
            intent.putExtra("ticket", it)
            startActivity(intent)
        }
    }


    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    /**
     * topPosition equals itemCount only after the last card is swiped away; for example, with 3
     * tickets the third swipe makes topPosition 3, and the adapter is told to rebind everything.
     */
    override fun onCardSwiped(direction: Direction?) {
        if (cardLayoutManager.topPosition == ticketAdapter.itemCount)
            ticketAdapter.notifyDataSetChanged()
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onResume() {
        super.onResume()
        // postValue delivers the loading state on the main thread later, not immediately, and
        // getUpcomingTicket is called right after to request fresh data.
        viewModel.ticketsResult.postValue(Result.loading(null))
        viewModel.getUpcomingTicket()
        (requireActivity() as MainActivity).closeAppOnBack = true
    }

    override fun onCardAppeared(view: View?, position: Int) {
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    private fun observeTickets() {
        requireActivity().runOnUiThread {
            viewModel.tickets
                .observe(viewLifecycleOwner) {
                    // Null results are ignored; otherwise the status picks one of three UI states.
                    it?.let { result ->
                        when (result.status) {
                            Status.LOADING -> {
                                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)
                                    .show()
                            }
                            // On error the spinner is hidden, and the message is shown only while
                            // a network is connected, so failures while offline stay silent.
                            Status.ERROR -> {
                                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)
                                    .hide()
                                val connectivityManager =
                                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val isDataConnected: Boolean

                                // From API 23 the check reads NetworkCapabilities of the active
                                // network and counts Wi-Fi, cellular or ethernet transport. A
                                // missing network or missing capabilities gives false, and older
                                // devices fall back to activeNetworkInfo.isConnected.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // network is present and connected
                                    isDataConnected = connectivityManager.run {
                                        activeNetwork?.let { getNetworkCapabilities(it) }?.run {
                                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

                                        }
                                    } ?: false
                                } else {
                                    isDataConnected = connectivityManager
                                        .activeNetworkInfo?.isConnected ?: false
                                }
                                if (isDataConnected)
                                    Toast.makeText(
                                        requireActivity().applicationContext,
                                        result.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                            }
                            // On success data is asserted non-null, so a SUCCESS result without
                            // data throws here. An empty list hides the stack and shows the
                            // no-trip label and bus icon; otherwise the visibility is reversed and
                            // the adapter receives the list.
                            Status.SUCCESS -> {
                                requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)
                                    .hide()
                                result.data!!.let { tickets ->
                                    if (tickets.isEmpty()) {
                                        requireView().findViewById<CardStackView>(ViewIds.cardStackView).visibility =
                                            View.GONE
                                        requireView().findViewById<TextView>(ViewIds.txtLabelNoTrip).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<ImageView>(ViewIds.iconBus).visibility =
                                            View.VISIBLE
                                    } else {
                                        requireView().findViewById<CardStackView>(ViewIds.cardStackView).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<TextView>(ViewIds.txtLabelNoTrip).visibility =
                                            View.GONE
                                        requireView().findViewById<ImageView>(ViewIds.iconBus).visibility =
                                            View.GONE


                                        ticketAdapter.setTickets(result.data)
                                    }

                                }
                            }
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {

        try {
            // Takes the card stack out of lyHomeUpcountry and registers a listener that clears its
            // adapter on detach; any exception along the way, including one from
            // super.onDestroyView, is only logged.
            val cardStackView = requireView().findViewById<CardStackView>(ViewIds.cardStackView)
            requireView().findViewById<ConstraintLayout>(ViewIds.lyHomeUpcountry)
                .removeView(cardStackView)

            cardStackView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        requireView().findViewById<CardStackView>(ViewIds.cardStackView).adapter =
                            null
                    }
                })
            super.onDestroyView()
        } catch (ex: Exception) {
            Timber.e(ex.toString())
        }

    }

}
