/*
 * Lists the buses for a trip and hands the chosen one on to payment. onCreateView reads the
 * "temp_ticket" argument, starts observing busesLive with a BusDetailsObserver and requests buses
 * for the ticket's source, destination, date and time. onViewCreated connects the list to the
 * injected adapter; a bus click writes that bus's details into the same TempTicket and sends it to
 * the BookingFragment tagged "new_booking" in PAYMENT mode. The injected fields must be set before
 * onCreateView runs.
 */
package app.busdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartanex.tapandgo.R
import app.di.InjectionMarker
import com.gartanex.tapandgo.model.Bus
import com.gartanex.tapandgo.model.TempTicket
import com.gartanex.tapandgo.ui.booking.BookingFragment
import app.util.MainAction
import app.viewmodel.BusViewModel
import app.viewmodel.getBusDetails
import javax.inject.Inject

class BusDetailsFragment : Fragment(), InjectionMarker {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var busDetailsAdapter: BusListAdapter

    private lateinit var viewModel: BusViewModel
    private lateinit var tempTicket: TempTicket
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(BusViewModel::class.java)
        // The !! calls mean a missing argument bundle or a missing "temp_ticket" entry throws
        // right away.
        tempTicket = arguments!!.getParcelable<TempTicket>("temp_ticket")!!
        viewModel.busesLive.observe(
            viewLifecycleOwner,
            BusDetailsObserver(this)
        )
        val source: String = tempTicket.source
        val destination: String = tempTicket.destination
        val dateOfTravel: String = tempTicket.travelDate
        val timeOfTravel: String = tempTicket.travelTime
        // The request runs on every view creation, so a recreated view asks for the bus list
        // again.
        viewModel.getBusDetails(
            source,
            destination,
            dateOfTravel,
            timeOfTravel
        )
        return inflater.inflate(R.layout.fragment_bus_details, container, false)
    }

    override fun onDestroyView() {
        // detach adapters
        val rvBuses: RecyclerView = requireView().findViewById<RecyclerView>(R.id.rvBusDetails)
        // The adapter is not cleared at once; it is cleared only when the list later leaves the
        // window.
        rvBuses.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // This runs after onDestroyView, when the fragment may no longer have a view, so the
                // detached list itself is used.
                val rvBuses: RecyclerView = v as RecyclerView
                // Clearing the adapter drops the list's reference to it, because the injected
                // adapter can outlive this view.
                rvBuses.adapter = null
            }
        })
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvBuses: RecyclerView = requireView().findViewById<RecyclerView>(R.id.rvBusDetails)
        rvBuses.setHasFixedSize(true)
        rvBuses.layoutManager =
            LinearLayoutManager(requireContext())
        rvBuses.adapter = busDetailsAdapter
        // listener for a bus being clicked
        busDetailsAdapter.onBusClickListener =  object : (Bus) -> Unit {
            override operator fun invoke(bus: Bus) {
                getTempTicket().busCompany = bus.company
                getTempTicket().tripId = bus.tripId
                getTempTicket().travelTime = bus.time
                getTempTicket().price = bus.price

                val bundle = Bundle()
                bundle.putParcelable("temp_ticket", getTempTicket())

                // A BookingFragment tagged "new_booking" must be present in the activity's
                // fragment manager, or this cast throws.
                val bookingFragment = activity!!.supportFragmentManager.findFragmentByTag("new_booking") as BookingFragment

                bookingFragment.showMode(MainAction.PAYMENT, bundle)
            }
        }
    }

    /**
     * Returns the instance read in onCreateView, so any change made through it is seen here as
     * well.
     */
    fun getTempTicket() : TempTicket {
        return  tempTicket
    }

    /** Looks a view up in this fragment's layout (used by BusDetailsObserver); null without a view. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
