/*
 * Shows the terms-and-conditions layout under a custom action bar, 80 pixels tall, whose back
 * image closes the screen.
 */
package com.gartanex.tapandgo.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import app.ids.ViewIds
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.ui.base.BaseActivity

class TermsCondition : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_contidition)

        val layoutInflater = getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val actionBarView = layoutInflater.inflate(R.layout.action_bar_with_back, null)
        // The height 80 is in raw pixels, not dp, so the bar's on-screen height changes with
        // screen density.
        val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 80)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setCustomView(actionBarView, layoutParams)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.customView
        // The custom view's parent is the support Toolbar, and zeroing its content insets lets the
        // inflated bar reach both edges.
        val parent = actionBarView.parent as Toolbar
        parent.setContentInsetsAbsolute(0, 0)

        val imgBack = findViewById<ImageView>(ViewIds.imgBack)
        // Finishing returns to whichever screen started this one.
        imgBack.setOnClickListener {
            finish()
        }
    }
}
