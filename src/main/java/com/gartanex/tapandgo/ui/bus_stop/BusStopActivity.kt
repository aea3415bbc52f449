/*
 * Lets the user pick a bus stop from a searchable list and hands its fromName back to the calling
 * screen as an activity result. Dependencies are injected first, and the view model is taken from
 * the injected factory. The activity observes the view model's busStopResult and switches the
 * progress bar and list by status. Loading is started on the IO dispatcher in the view model's
 * scope. Search text filters the injected adapter, and tapping a row sets RESULT_OK and closes the
 * screen.
 */
package com.gartanex.tapandgo.ui.bus_stop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.core.common.ui.busstop.BusStopAdapter
import app.viewmodel.BusStopViewModel
import app.viewmodel.getAllBusStopsCoroutine
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.database.Status
import com.gartanex.tapandgo.ui.base.BaseActivity
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class BusStopActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: BusStopViewModel
    @Inject
    lateinit var busStopAdapter: BusStopAdapter

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the factory is used on the next line and before
        // super.onCreate, because the lateinit fields are still unset until then.
        AndroidInjection.inject(this)
        viewModel = ViewModelProvider(this,viewModelFactory).get(BusStopViewModel::class.java)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bus_stop)
        supportActionBar?.apply {
            setTitle("")
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.profile_bg_bus_stop, null))
            setDisplayHomeAsUpEnabled(true)
        }
        val recyclerView = findViewById<RecyclerView>(ViewIds.rvBusStop).apply {
            // Fixed size tells RecyclerView that changes to the adapter's contents don't change
            // the list's own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BusStopActivity)
            adapter = busStopAdapter
        }

        // The observer is bound to this activity's lifecycle. LOADING shows the progress bar,
        // while SUCCESS hides it and reveals the list. ERROR hides the bar and shows the message,
        // or a fallback string if the message is null.
        viewModel.busStopResult.observe(this, Observer {
             when (it.status) {
                Status.SUCCESS -> {
                    findViewById<ContentLoadingProgressBar>(ViewIds.progressBar).hide()
                    findViewById<RecyclerView>(ViewIds.rvBusStop).visibility = View.VISIBLE
                    // Null data leaves the adapter's current rows unchanged.
                    it.data?.let { busStops -> busStopAdapter.swap(busStops) }
                }
                Status.ERROR -> {
                    findViewById<ContentLoadingProgressBar>(ViewIds.progressBar).hide()
                    showToast(it.message ?: getString(R.string.activity_password_msg_error))
                }
                Status.LOADING -> {
                    findViewById<ContentLoadingProgressBar>(ViewIds.progressBar).show()
                }
            }
        })
        // Loads the bus stops in the view model's coroutine scope
        viewModel.viewModelScope.launch(Dispatchers.IO) { getAllBusStopsCoroutine(viewModel) }
        // The chosen row's fromName is returned under the extra key "result", which the caller
        // must read with that same key.
        busStopAdapter.setOnCellClickListener {
            val resultIntent = Intent().apply {
                putExtra("result", it.fromName)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow goes through onBackPressed, so it closes the screen the same way as system
        // back.
        onBackPressed()
        return true
    }
    override fun onCreateOptionsMenu(menu: Menu):Boolean {
        menuInflater.inflate(R.menu.activity_bus_stop,menu)
        val actionMenuItem =menu.findItem(R.id.menu_search)
        val searchView =actionMenuItem.actionView as SearchView
        searchView.run {
            // The search field starts expanded and may take the full toolbar width.
            setIconifiedByDefault(false)
            maxWidth = Integer.MAX_VALUE
            queryHint = getString(R.string.search_hint)
            setOnQueryTextListener(object :SearchView.OnQueryTextListener{
                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke refilters the adapter, and an empty query is passed to the
                    // filter like any other text.
                    busStopAdapter.filter.filter(newText)
                    return true
                }
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false lets SearchView carry out its default submit action.
                    return false
                }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }
}
