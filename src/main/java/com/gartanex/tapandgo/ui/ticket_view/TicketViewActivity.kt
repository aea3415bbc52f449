/*
 * Shows a ticket passed in the "ticket" extra and lets the user save or share an image of the
 * ticket layout. onCreate attaches TicketViewObserver to the view model's ticketResult and
 * requests the QR code when the ticket has no stored output. It then fills the labels and click
 * listeners through showTicketDetails. Download and Share go through TicketClickListener: a
 * missing WRITE_EXTERNAL_STORAGE grant is requested with code 200 for save or 201 for share, and
 * onRequestPermissionsResult resumes the matching action. checkStoragePermissionAndSave hands the
 * ticket layout to ImageSaver, and ImageSaveCallback then opens a share chooser or shows a toast
 * on the UI thread.
 */
package com.gartanex.tapandgo.ui.ticket_view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.model.Ticket
import com.gartanex.tapandgo.ui.base.BaseActivity
import app.ticket.TicketViewObserver
import app.util.ImageSaver
import app.util.ImageSavedListener
import app.viewmodel.MyTicketViewModel
import app.viewmodel.getTicketQRCode
import d.e.a.b
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class TicketViewActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MyTicketViewModel
    /**
     * Set from the "ticket" extra in onCreate; showTicketDetails reads every displayed value from
     * it.
     */
    lateinit var ticket: Ticket

    /**
     * Mode 0 downloads, mode 1 shares and mode 2 closes the screen; any other value does nothing.
     */
    class TicketClickListener(private val mode: Int, private val activity: TicketViewActivity) : View.OnClickListener {
        override fun onClick(view: View?) {

            when(mode){

                0 -> {
                    // Stays true unless a permission request is launched; in that case the save
                    // waits for onRequestPermissionsResult instead of running now.
                    var hasPermission = true
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Request code 200 marks a plain save, so a grant resumes without sharing.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 200)
                        hasPermission = false
                    }

                    if (hasPermission) {
                        activity.checkStoragePermissionAndSave(false)
                    }
                }

                1 -> {
                    var hasPermission = true
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Share asks with its own request code, so the answer resumes as a share.
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 201)
                        hasPermission = false
                    }

                    if (hasPermission) {
                        activity.checkStoragePermissionAndSave(true)
                    }
                }

                // Back simply finishes this activity.
                2 -> {
                    activity.finish()
                }
            }
        }
    }

    /**
     * The share flag fixed at construction decides whether the saved image is shared or only
     * announced with a toast.
     */
    inner class ImageSaveCallback(private val share: Boolean) : ImageSavedListener {
        override fun onImageSaved(uri: Uri) {
            // runOnUiThread puts the chooser or toast on the main thread, whichever thread
            // ImageSaver calls back on.
            runOnUiThread(ShareOrToastRunnable(uri))
        }

        inner class ShareOrToastRunnable(private val uri: Uri) : Runnable {
            override fun run() {
                if (share) {
                    val shareIntent = Intent()
                    // The saved image URI goes out as EXTRA_STREAM, typed image/jpeg, through a
                    // chooser titled with the send_to string.
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = "image/jpeg"
                    startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.send_to)))
                } else {
                    Toast.makeText(
                        this@TicketViewActivity,
                        R.string.fragment_download_ticket_download_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the view model factory
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_view)
        setEdgeToEdgeScreen(findViewById(R.id.lyTicketMain))
        // The cast throws if the "ticket" extra is missing.
        ticket = intent.getParcelableExtra<Ticket>("ticket") as Ticket

        viewModel = ViewModelProvider(this, viewModelFactory)[MyTicketViewModel::class.java]

        // TicketViewObserver receives the QR result from ticketResult and uses findCachedView to
        // reach this screen's views.
        viewModel.ticketResult.observe(this, TicketViewObserver(this))

        // With null or empty output, the progress bar is shown and the QR code is fetched by
        // ticket.code. Otherwise the bar is hidden and showTicketDetails loads the stored output.
        if (ticket.output.isNullOrEmpty()) {
            findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
            viewModel.getTicketQRCode(ticket.code)
        } else {
            findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
        }
        showTicketDetails()
    }

    /**
     * Denied or cancelled requests (an empty grantResults) and any other request code do nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // A granted request resumes as a plain save (200) or, when it began from Share, as a
        // share (201).
        if ((requestCode == 200 || requestCode == 201) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 200) {
                checkStoragePermissionAndSave(false)

            } else {
                checkStoragePermissionAndSave(true)
            }
        }
    }

    /**
     * Checks the grant again because it is also reached from onRequestPermissionsResult; while the
     * permission is still missing it asks again and saves nothing.
     */
    private fun checkStoragePermissionAndSave(share: Boolean) {
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(this@TicketViewActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this@TicketViewActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this@TicketViewActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 200)
            hasPermission = false
        }

        if (hasPermission) {
            // Only the lyTicket layout is rendered into the saved image, not the whole screen.
            val view: View = findViewById<ConstraintLayout>(R.id.lyTicket)
            ImageSaver.saveViewAsImage(this@TicketViewActivity, view, ImageSaveCallback(share))
        }
    }

    /** Looks a view up in this screen's layout (used by TicketViewObserver). */
    fun findCachedView(id: Int): View? = findViewById(id)

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun showTicketDetails() {
        findViewById<TextView>(R.id.txtSource).text = ticket.startingPoint
        findViewById<TextView>(R.id.txtDestination).text = ticket.endingPoint
        findViewById<TextView>(R.id.txtTicketID).text = ticket.ticketId
        findViewById<TextView>(R.id.txtPassengerName).text = ticket.clientName
        findViewById<TextView>(R.id.txtTravelTime).text = ticket.departureTime
        // travelDate is formatted as year-month-day in the device's default locale.
        findViewById<TextView>(R.id.txtDate).text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ticket.travelDate)
        findViewById<TextView>(R.id.txtTo).text = ticket.endingPoint
        findViewById<TextView>(R.id.txtFrom).text = ticket.startingPoint
        findViewById<TextView>(R.id.txtBusCompany).text = ticket.companyName
        // The price is inserted into the all_label_price format string rather than shown raw.
        findViewById<TextView>(R.id.txtPrice).text = getString(R.string.all_label_price, ticket.price)
        findViewById<TextView>(R.id.txtPlateNo).text = ticket.plateNumber

        // The QR image is loaded only when output is non-null and non-empty.
        if (ticket.output != null && ticket.output!!.isNotEmpty()) {
            try {
                b.b(ticket.output).a(findViewById<ImageView>(R.id.imgTicketQR))
            } catch (e: Exception) {
                // A QR image that fails to load is left empty
            }
        }

        findViewById<ImageView>(R.id.imgDownload).setOnClickListener(TicketClickListener(0, this))
        findViewById<ImageView>(R.id.imgShare).setOnClickListener(TicketClickListener(1, this))
        findViewById<ImageView>(R.id.imgBack).setOnClickListener(TicketClickListener(2, this))
    }
}
