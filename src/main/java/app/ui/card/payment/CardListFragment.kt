/*
 * Shows the user's cards as pages of a ViewPager, together with a dismissable tips panel and
 * buttons to load balance, open card history and refresh the list. Card data arrives through the
 * view model's cardDetailsLive, which CardListObserver watches. createCardView builds one page per
 * CardDetail: either a real card with long-press actions, or an "Add card" page. A long press
 * stores a CardActionsBottomSheet in modalBottomSheet, and each sheet handler reads it back
 * through getModalBottomSheet to dismiss it, so the sheet is assigned before any of its handlers
 * can run.
 */
package app.ui.card.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.cardhistory.CardHistoryFragment
import app.di.InjectionMarker
import app.ids.ViewIds
import app.ui.pager.TicketPagerAdapter
import app.viewmodel.CardViewModel

import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.CardDetail
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity
import com.gartanex.tapandgo.ui.main.MainActivity
import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

import timber.log.Timber

class CardListFragment : Fragment(), InjectionMarker {

    /**
     * Must be assigned before onCreateView runs, or the ViewModelProvider call there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: CardViewModel

    lateinit var wormDotsIndicator: WormDotsIndicator

    @JvmField val cardViews: ArrayList<View> = ArrayList()
    lateinit var pagerAdapter: PagerAdapter


    override fun onResume() {
        super.onResume()

        // onResume follows onViewCreated, so requireView and pagerAdapter are already set. On
        // first display the cards are therefore requested twice: once in onViewCreated and once
        // here.
        refreshCards()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardViewModel::class.java)
        return inflater.inflate(R.layout.fragment_home_tap_and_go_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val settings = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The default of 1 keeps the tips visible until the close icon stores 0.
        val showTips = settings.getInt("show_tip", 1)
        if (showTips == 1) {
            requireView().findViewById<ConstraintLayout>(ViewIds.lytQuickTips).visibility =
                View.VISIBLE
        }

        requireView().findViewById<ImageView>(ViewIds.imgClose).setOnClickListener {
            val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val editor = pref.edit()
            // commit writes synchronously; its boolean result is ignored.
            editor.putInt("show_tip", 0).commit()
            requireView().findViewById<ConstraintLayout>(ViewIds.lytQuickTips).visibility =
                View.GONE
        }
        wormDotsIndicator = view.findViewById(R.id.worm_dots_indicator)

        requireView().findViewById<ImageView>(ViewIds.btnLoadCard).setOnClickListener {
            startActivity(Intent(activity, CardLoadBalanceActivity::class.java))
        }
        requireView().findViewById<ImageView>(ViewIds.btnCardHistory).setOnClickListener {
            try {
                val fragmentTransaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                // If no fragment carries this tag, !! throws, the catch below logs it, and no
                // navigation happens.
                val cardListFragment =
                    requireActivity().supportFragmentManager.findFragmentByTag(
                        "tap_go_card_home"
                    )!!
                fragmentTransaction.remove(cardListFragment)

                // The removal and the replacement go into one transaction. addToBackStack(null)
                // lets Back undo both together.
                fragmentTransaction.replace(
                    R.id.home_fragment,
                    CardHistoryFragment(),
                    "card_history"
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
                (activity as MainActivity).closeAppOnBack = false
            } catch (e: Exception) {
                // The MainActivity cast runs after commit, so if that cast fails, the transaction
                // still stands and only the flag is left unchanged.
                Timber.e(e.toString())
            }
        }
        requireView().findViewById<ImageView>(ViewIds.btnUpdateCard).setOnClickListener {
            refreshCards()
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment lives on.
        viewModel.cardDetailsLive.observe(
            viewLifecycleOwner, CardListObserver<Any>(this)
        )
        viewModel.getMyCards()
        // The adapter wraps cardViews, so its pages come from whatever that list holds when the
        // ViewPager asks.
        pagerAdapter = TicketPagerAdapter(cardViews, requireContext())
        requireView().findViewById<ViewPager>(ViewIds.mViewPager).adapter = pagerAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks a view up in this fragment's view; null before the view exists.
     */
    fun findCachedView(viewId: Int): View? = view?.findViewById(viewId)


    /**
     * Needs a live view and an initialised pagerAdapter. Calling it before onViewCreated throws.
     */
    fun refreshCards() {

        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progressBar2).hide()
        // After hide(), the bar is made visible directly instead of through show(), so the spinner
        // appears at once rather than after ContentLoadingProgressBar's delay.
        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.progressBar2).visibility =
            ProgressBar.VISIBLE


        viewModel.getMyCards()
        // This redraws from the current cardViews right away; it does not wait for the getMyCards
        // result.
        pagerAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NewApi")
    fun createCardView(cardDetail: CardDetail): View {

        // The ViewPager is passed only for layout params. attachToRoot is false, so the adapter
        // attaches the page.
        var cardView =
            LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.card_item,
                    view?.findViewById<ViewPager>(ViewIds.mViewPager),
                    false
                )
        var amount = cardView.findViewById<TextView>(R.id.txtCardAmount)
        var statusImage = cardView.findViewById<ImageView>(R.id.imgStatus)
        var statusLabel = cardView.findViewById<TextView>(R.id.txtCardStatus)
        var name = cardView.findViewById<TextView>(R.id.txtName)
        // A lastCode of exactly "Add card" selects the add-card page. A null lastCode throws here.
        if (cardDetail.card.lastCode!!.equals("Add card").not()) {

            val cardNo = cardView.findViewById<TextView>(R.id.txtCurrentCardNo)

            amount.text = cardDetail.amount
            cardNo.text = cardDetail.card.lastCode
            statusLabel.text = cardDetail.status
            val status = cardDetail.status
            // Custom card names are kept in default preferences, keyed by card code; unnamed cards
            // show "My Card".
            name.text = PreferenceManager.getDefaultSharedPreferences(
                requireContext()
            ).getString(cardDetail.card.lastCode, "My Card")!!
            // Only the exact string "active" gets the green icon; any other status, including
            // "Active", gets the notice icon.
            if (status == "active") {
                statusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        cardView.context,
                        R.drawable.ic_online_green_24dp
                    )
                )
            } else {
                statusImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        cardView.context,
                        R.drawable.notice_icon
                    )
                )
            }

            // A long press opens the sheet with the delete, rename and payment actions
            cardView.setOnLongClickListener {

                // The same listener gets both Yes and No. The card view is disabled as soon as the
                // dialog opens, and No enables it again.
                val deleteCard = View.OnClickListener {
                    val context = cardView.context
                    val confirmListener = DeleteCardConfirmListener(
                        this@CardListFragment,
                        cardDetail.card.lastCode!!
                    )
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(context.getString(R.string.delete_card_confirmation))
                        .setPositiveButton(context.getString(R.string.all_yes), confirmListener)
                        .setNegativeButton(context.getString(R.string.all_no)) { dialog, which ->
                            cardView.isEnabled = true
                            // confirmListener also receives which, so it can tell the negative
                            // button apart from the positive one.
                            confirmListener.onClick(dialog, which)
                        }
                        .show()
                    // The dialog cannot be cancelled, so the view only comes back enabled through
                    // the No button or the listener.
                    cardView.isEnabled = false
                    // Reads modalBottomSheet, which was set by the enclosing long press before the
                    // sheet was shown.
                    getModalBottomSheet(this@CardListFragment).dismiss()
                }
                val edit = View.OnClickListener {
                    // Inside these lambdas, this is the fragment. name is passed so that a saved
                    // name can update the visible label.
                    showEditCardNameDialog(
                        this,
                        R.layout.edit_card_name_layout,
                        cardView.context,
                        cardDetail.card.lastCode!!,
                        name
                    )
                    getModalBottomSheet(this@CardListFragment).dismiss()
                }
                val loadBalance = View.OnClickListener {

                    // The card code goes in the "card_no" extra for the payment screen.
                    Intent(requireActivity(), PaymentMoMOActivity::class.java)
                        .putExtra(
                            "card_no",
                            cardDetail.card.lastCode
                        ).apply {
                            startActivity(this)
                        }
                    getModalBottomSheet(this@CardListFragment).dismiss()
                }


                // Each long press builds a new sheet and overwrites the previous reference.
                modalBottomSheet = CardActionsBottomSheet(
                    deleteCard,
                    edit,
                    loadBalance
                )
                // activity!! throws if the fragment is detached when the long press fires.
                getModalBottomSheet(this).show(
                    activity!!.supportFragmentManager,
                    "ModalBottomSheet"
                )
                // Returning true consumes the long press.
                true
            }
        } else {
            // Clears any click listener, leaving the add button as the only target on this page.
            cardView.setOnClickListener(null)
            var addImg = cardView.findViewById<ImageView>(R.id.imgAddCardButton)
            var addLabel = cardView.findViewById<TextView>(R.id.txtAddLabel)

            val imgLogo = cardView.findViewById<ImageView>(R.id.imgLogo)
            val txCurrencyType = cardView.findViewById<TextView>(R.id.txtCurrencyType)
            // Hides the balance, name and status fields so that only the add image and label show.
            imgLogo.visibility = View.INVISIBLE
            txCurrencyType.visibility = View.INVISIBLE
            amount.visibility = View.INVISIBLE
            val txName = cardView.findViewById<TextView>(R.id.txtName)
            txName.visibility = View.INVISIBLE
            addImg.visibility = View.VISIBLE
            addLabel.visibility = View.VISIBLE
            statusImage.visibility = View.INVISIBLE
            statusLabel.visibility = View.INVISIBLE
            addImg.setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        RegisterCardActivity::class.java
                    )
                )
            }
        }

        return cardView
    }

    /**
     * Static helpers that take the fragment explicitly; they can reach its private
     * modalBottomSheet.
     */
    companion object {
        fun getModalBottomSheet(
            fragment: CardListFragment
        ): CardActionsBottomSheet {
            // Throws UninitializedPropertyAccessException if no long press has assigned a sheet
            // yet.
            return fragment.modalBottomSheet
        }

        fun showEditCardNameDialog(
            fragment: CardListFragment,
            layout: Int,
            context: Context,
            cardNo: String,
            txtName: TextView
        ): Unit {
            // Every failure while building the dialog is caught and printed, so the user may
            // simply see no dialog.
            try {
                val dialog = Dialog(context)
                dialog.setContentView(layout)
                var btnSaveName = dialog.findViewById<Button>(R.id.btnSave)
                var btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
                var txtCardNo = dialog.findViewById<TextView>(R.id.txtCardNo)
                var edtCardName = dialog.findViewById<EditText>(R.id.textInputCardName)
                dialog.findViewById<ImageView>(R.id.imgClosing).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setCancelable(false)
                // window!! assumes the Dialog has a window. A transparent background lets the
                // layout's own shape show, and MATCH_PARENT widens the dialog to full width.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                txtCardNo.text = cardNo
                // The dialog is shown before the buttons are wired, but all wiring happens on this
                // thread before any tap can arrive.
                dialog.show()
                btnCancel.setOnClickListener { dialog.dismiss() }
                // The save listener gets the field, card code, target label and dialog.
                btnSaveName.setOnClickListener(
                    CardNameSaveListener(
                        fragment,
                        edtCardName,
                        context,
                        cardNo,
                        txtName,
                        dialog
                    )
                )
            } catch (e: Exception) {
                // Failures are only printed to stderr, not logged through Timber as elsewhere in
                // this class.
                e.printStackTrace()
            }
        }
    }

    /**
     * Private, but the companion object can still read it, because companion objects may access
     * their class's private members.
     */
    private lateinit var modalBottomSheet: CardActionsBottomSheet
}
