/*
 * Hosts a three-step booking screen (trip details, payment, ticket download) whose content is
 * swapped inside R.id.booking_fragment through the activity's supportFragmentManager. A TabLayout
 * shows the current step, but users cannot tap it; only selectTab and showMode move it. Each
 * selection fires a listener that calls setTabBackgrounds, so the left, center or right segment is
 * drawn as selected. The home row sends the user back to MainActivity through notifyMainActivity.
 * While the payment tab is selected, it first asks for confirmation and stops the payment
 * fragment's refresh callback. Both selectTab and showMode use requireView, so they must only be
 * called after onViewCreated has built the tabs.
 */
package com.gartanex.tapandgo.ui.booking

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.busdetails.TripDetailsFragment
import app.ids.ViewIds
import app.payment.PaymentDetailsFragment
import app.payment.PaymentFragment
import app.ui.ticket.TicketDownloadFragment
import app.util.MainAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.ui.main.MainActivity
import timber.log.Timber

class BookingFragment : Fragment() {

    companion object {

        /**
         * Sets closeAppOnBack before asking the activity to show the home screen. If the fragment
         * is not attached (requireActivity throws) or the host is not a MainActivity (the cast
         * throws), the stack trace is printed and the error is swallowed, so callers never see it.
         */
        fun notifyMainActivity(bookingFragment: BookingFragment) {
            try {
                val mainActivity = bookingFragment.requireActivity() as MainActivity
                mainActivity.closeAppOnBack = true
                mainActivity.showUpcountryHome()

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Maps START_BOOKING, PAYMENT and DOWNLOAD to tab indexes 0, 1 and 2; any other action leaves
     * the selection unchanged. Selecting a tab triggers the listener from onViewCreated, which
     * repaints the backgrounds. Unlike showMode, nothing here catches the exception requireView
     * throws when the view does not exist.
     */
    fun selectTab(mainAction: MainAction) {

        val tab = when (mainAction) {
            MainAction.START_BOOKING -> requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(0)
            MainAction.PAYMENT -> requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(1)
            MainAction.DOWNLOAD -> requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(2)
            else -> null
        }
        if (tab != null) {
            tab.select()
        }
    }

    /**
     * Selects the tab first, so the backgrounds update, then replaces the container with the
     * matching fragment under the tag "trip_details", "ticket_summary" or "download". Only PAYMENT
     * and DOWNLOAD pass the bundle on as arguments; a null bundle leaves the fragment without
     * arguments. Actions outside these three do nothing, and any exception is only logged through
     * Timber.
     */
    fun showMode(mainAction: MainAction, bundle: Bundle?) {
        try {
            if (mainAction == MainAction.START_BOOKING) {

                requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(0)?.select()

                val fragment = TripDetailsFragment()
                val fragmentManager = requireActivity().supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                ft.replace(R.id.booking_fragment, fragment, "trip_details")
                // Each switch is pushed on the back stack, so Back restores the previous step's
                // content.
                ft.addToBackStack(null)
                ft.commit()

            } else if (mainAction == MainAction.PAYMENT) {
                requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(1)?.select()
                val fragment = PaymentDetailsFragment()
                fragment.setArguments(bundle)
                val fragmentManager = requireActivity().supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                ft.replace(R.id.booking_fragment, fragment, "ticket_summary")
                ft.addToBackStack(null)
                ft.commit()

            } else if (mainAction == MainAction.DOWNLOAD) {

                requireView().findViewById<TabLayout>(ViewIds.tabs).getTabAt(2)?.select()

                val fragment = TicketDownloadFragment()
                fragment.setArguments(bundle)
                val fragmentManager = requireActivity().supportFragmentManager
                val ft = fragmentManager.beginTransaction()
                ft.replace(R.id.booking_fragment, fragment, "download")
                ft.addToBackStack(null)
                ft.commit()
            }
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The mode is set on the activity's window, so panning instead of resizing for the
        // keyboard applies to the whole activity, not only this fragment.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        val view = inflater.inflate(R.layout.fragment_booking, container, false)

        // Runs every time the view is created, so the screen always starts on trip details and
        // each creation adds a back-stack entry. commit() only schedules the transaction; it
        // executes after this method returns the inflated layout that holds R.id.booking_fragment.
        val fragment = TripDetailsFragment()
        val fragmentManager = requireActivity().supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.booking_fragment, fragment, "trip_details")
        ft.addToBackStack(null)
        ft.commit()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TabLayout>(ViewIds.tabs).newTab()

        val tabOne = requireView().findViewById<TabLayout>(ViewIds.tabs).newTab()
        tabOne.setText(R.string.fragment_booking_label_booking)
        // addTab selects the tab only when the layout is still empty, so tab 0 ends up selected.
        // At this point no listener is registered yet, which is why setTabBackgrounds is called
        // explicitly below.
        requireView().findViewById<TabLayout>(ViewIds.tabs).addTab(
            tabOne,
            requireView().findViewById<TabLayout>(ViewIds.tabs).tabCount == 0
        )
        val tabTwo = requireView().findViewById<TabLayout>(ViewIds.tabs).newTab()
        tabTwo.setText(R.string.fragment_booking_label_payment)
        requireView().findViewById<TabLayout>(ViewIds.tabs).addTab(
            tabTwo,
            requireView().findViewById<TabLayout>(ViewIds.tabs).tabCount == 0
        )
        val tabThree = requireView().findViewById<TabLayout>(ViewIds.tabs).newTab()
        tabThree.setText(R.string.fragment_booking_label_download)
        requireView().findViewById<TabLayout>(ViewIds.tabs).addTab(
            tabThree,
            requireView().findViewById<TabLayout>(ViewIds.tabs).tabCount == 0
        )

        setTabBackgrounds(
            R.drawable.tab_left_select,
            R.drawable.tab_center_unselect,
            R.drawable.tab_right_unselect
        )

        // Position 0 highlights the left segment and 1 the center; every other position, in
        // practice 2, highlights the right one. Unselect and reselect events are ignored, because
        // each selection repaints all three segments.
        requireView().findViewById<TabLayout>(ViewIds.tabs).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val leftBackground: Int
                val rightBackground: Int
                if (tab.position == 0) {
                    leftBackground = R.drawable.tab_left_select
                    val centerBackground = R.drawable.tab_center_unselect
                    rightBackground = R.drawable.tab_right_unselect
                    setTabBackgrounds(leftBackground, centerBackground, rightBackground)
                } else if (tab.position == 1) {
                    leftBackground = R.drawable.tab_left_unselect
                    val centerBackground = R.drawable.tab_center_select
                    rightBackground = R.drawable.tab_right_unselect
                    setTabBackgrounds(leftBackground, centerBackground, rightBackground)
                } else {
                    leftBackground = R.drawable.tab_left_unselect
                    val centerBackground = R.drawable.tab_center_unselect
                    rightBackground = R.drawable.tab_right_select
                    setTabBackgrounds(leftBackground, centerBackground, rightBackground)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The tabs only change from code, so the strip ignores touches
        val strip: LinearLayout
        // The TabLayout's first child is cast to the LinearLayout that holds the tab views; if it
        // were another type, the cast would throw here and stop the setup.
        strip = requireView().findViewById<TabLayout>(ViewIds.tabs).getChildAt(0) as LinearLayout
        strip.setEnabled(false)
        // The child count is read once and each tab view is made unclickable, so only selectTab or
        // showMode can change the selection.
        var i = 0
        val len = strip.getChildCount()
        while (i < len) {
            strip.getChildAt(i).isClickable = false
            i++
        }
        requireView().findViewById<LinearLayout>(ViewIds.lyHome)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Index 1 is the payment step; only there is leaving confirmed by a dialog,
                    // and on other tabs the user goes home at once.
                    val tabPosition = requireView().findViewById<TabLayout>(ViewIds.tabs).selectedTabPosition
                    if (tabPosition == 1) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(
                                R.string.fragment_message_cancel_booking
                            )
                            .setPositiveButton(
                                R.string.all_yes,
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface, which: Int) {
                                        try {
                                            // The lookup uses the activity's manager and
                                            // the tag "payment". If it finds nothing or the wrong
                                            // type, the cast throws; the error is logged and the
                                            // user still goes home.
                                            val paymentFragment =
                                                requireActivity().supportFragmentManager.findFragmentByTag("payment") as PaymentFragment
                                            // Removing refreshCodeTask drops any pending post of
                                            // it from the payment fragment's handler; clearing the
                                            // field afterwards leaves the fragment without a
                                            // handler. If the handler is already null, the safe
                                            // call skips the removal.
                                            val handler = paymentFragment.handler
                                            handler?.removeCallbacks(paymentFragment.refreshCodeTask)
                                            paymentFragment.handler = null
                                        } catch (e: Exception) {
                                            Timber.d(e.toString())
                                        }
                                        // Runs after the try block whether or not the cleanup
                                        // succeeded, so a confirmed cancel always returns home.
                                        notifyMainActivity(this@BookingFragment)
                                    }
                                })
                            .setNegativeButton(R.string.all_no, null)
                            .show()

                    }else {
                        notifyMainActivity(this@BookingFragment)
                    }
                }
            })
    }

    /**
     * Takes drawable resource ids for the first three views in the tab strip; any missing view is
     * skipped, so fewer than three tabs do not cause an error.
     */
    fun setTabBackgrounds(leftBackground: Int, centerBackground: Int, rightBackground: Int) {
        val strip = requireView().findViewById<TabLayout>(ViewIds.tabs).getChildAt(0) as ViewGroup
        val leftTab = strip.getChildAt(0)
        val centerTab = strip.getChildAt(1)
        val rightTab = strip.getChildAt(2)

        if (leftTab != null) {
            // Setting a background drawable can replace the view's padding with the drawable's
            // own, so the padding is saved here and restored after the swap to keep the tab's size
            // and text position.
            val paddingStart = leftTab.paddingStart
            val paddingTop = leftTab.paddingTop
            val paddingEnd = leftTab.paddingEnd
            val paddingBottom = leftTab.paddingBottom
            ViewCompat.setBackground(
                leftTab,
                AppCompatResources.getDrawable(leftTab.context, leftBackground)
            )
            leftTab.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        if (centerTab != null) {
            val paddingStart = centerTab.paddingStart
            val paddingTop = centerTab.paddingTop
            val paddingEnd = centerTab.paddingEnd
            val paddingBottom = centerTab.paddingBottom
            ViewCompat.setBackground(
                centerTab,
                AppCompatResources.getDrawable(centerTab.context, centerBackground)
            )
            centerTab.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        if (rightTab != null) {
            val paddingStart = rightTab.paddingStart
            val paddingTop = rightTab.paddingTop
            val paddingEnd = rightTab.paddingEnd
            val paddingBottom = rightTab.paddingBottom
            ViewCompat.setBackground(
                rightTab,
                AppCompatResources.getDrawable(rightTab.context, rightBackground)
            )
            rightTab.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * Returns null instead of throwing when the view does not exist. Otherwise it returns the
     * TabLayout's selected index, for example 1 on the payment step, or -1 if no tab is selected.
     */
    val selectedTab: Int?
        get() {
            val tabLayout: TabLayout? = view?.findViewById<TabLayout>(ViewIds.tabs)
            return tabLayout?.selectedTabPosition
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
