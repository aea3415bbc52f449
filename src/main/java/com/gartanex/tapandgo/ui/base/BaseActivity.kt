/*
 * Gives shared behaviour to the app's activities: forcing a chosen language onto their context,
 * building a custom action bar, and showing custom long toasts. The language is fixed before the
 * activity is attached. attachBaseContext takes it from TapAndGo.language, saves it under the
 * preference key "langauge" and builds the context from it. applyOverrideConfiguration then copies
 * that configuration while keeping the requested uiMode. On each configuration change,
 * onConfigurationChanged reapplies the night-mode theme through LocaleHelper, then calls
 * applyLocale, which reads the same preference key. Every locale step also calls
 * Locale.setDefault, which changes the default for the whole process.
 */
package com.gartanex.tapandgo.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ids.LocaleHelper
import app.ids.ViewIds
import com.gartanex.tapandgo.R
import com.gartanex.tapandgo.TapAndGo
import java.util.Locale

open class BaseActivity:AppCompatActivity() {

    fun setEdgeToEdgeScreen(view: View) {
        // LAYOUT_HIDE_NAVIGATION only lets the view lay out behind the navigation bar, and
        // LAYOUT_STABLE keeps the insets steady. Neither flag hides the bar.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /**
     * custoum create action bar
     */
    fun createCustomActionBar(isShowBack: Boolean, isShowProfile: Boolean): View {
        val layoutInflater = getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent returns the layout root itself, which becomes the action
        // bar's custom view.
        val view = layoutInflater.inflate(R.layout.custom_action_bar, null)
        val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        supportActionBar!!.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(view, layoutParams)
            elevation = 0F
            customView
        }
        // The custom view's parent is the support Toolbar, and clearing its content insets lets
        // the bar span the full width.
        val parent = view.parent as Toolbar
        parent.setContentInsetsAbsolute(0, 0)

        // The icons are shown only when both flags are true. If either is false, the layout's own
        // visibility stays as it is and back gets no click handler.
        if (isShowBack && isShowProfile) {
            val imgBack = (view.findViewById(R.id.imgBack1) as ImageView)
            val imgProfile = (view.findViewById(R.id.imgProfile) as ImageView)

            imgBack.visibility = View.VISIBLE
            imgProfile.visibility = View.VISIBLE
            imgBack.setOnClickListener{ finish()}



        }
        // The view is returned so callers can find more views inside the bar.
        return view
    }



    /**
     * Applies the saved language to the given context.
     */
    fun applyLocale(context: Context) {
        // An empty stored value becomes "en" and is written back, so after this call the key holds
        // a non-empty language. For example, "" is stored as "en".
        var languagePref: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("langauge", "")!!

        if (languagePref.equals("")) {
            languagePref = "en"

        } else languagePref = PreferenceManager.getDefaultSharedPreferences(context).getString("langauge", "")
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("langauge", languagePref)
        editor.apply()

        // Both branches change the resources' live Configuration object and push it back with
        // updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(languagePref)
            Locale.setDefault(locale)
            val conf = context.resources.configuration
            conf.setLocale(locale)
            // The configured context is not kept, so the resources are updated in place too.
            context.createConfigurationContext(conf)
            context.resources.updateConfiguration(conf, context.resources.displayMetrics)
        }
        else {
            val locale = Locale(languagePref);
            Locale.setDefault(locale);
            val conf = context.getResources().getConfiguration();
            conf.setLocale(locale)
            context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        }
    }
    /**
     * Applies the app language before the base context is attached.
     */
    override fun attachBaseContext(newBase: Context) {
        // The language comes from TapAndGo.language, with empty meaning "en". It is saved under
        // "langauge" so that applyLocale later reads the same value.
        var languagePref: String?  = if(TapAndGo.language == "") "en" else TapAndGo.language
        val editor = PreferenceManager.getDefaultSharedPreferences(newBase).edit()
        editor.putString("langauge", languagePref)
        editor.apply()
        var context: Context? = newBase
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = Locale(languagePref)
            Locale.setDefault(locale)
            val conf = context!!.resources.configuration
            conf.setLocale(locale)
            // On N and above, the activity is attached to a new context built from the
            // locale-adjusted configuration. Below N, the base resources are updated in place and
            // newBase itself is attached.
            context = context.createConfigurationContext(conf)
        }
        else {
            val locale = Locale(languagePref);
            Locale.setDefault(locale);
            val conf = context!!.getResources().getConfiguration();
            conf.setLocale(locale)
            context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        }
        super.attachBaseContext(context)
    }

    /**
     * The override takes the base context's configuration, which carries the locale set in
     * attachBaseContext, but keeps the uiMode it was asked to apply.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Masking leaves only the night bits. YES selects theme 1 and NO selects theme 0, while an
        // undefined night mode matches neither branch and changes no theme.
        when(getResources().getConfiguration().uiMode and
                Configuration.UI_MODE_NIGHT_MASK){
            Configuration.UI_MODE_NIGHT_YES -> {LocaleHelper.INSTANCE.applyTheme(1, this)}
            Configuration.UI_MODE_NIGHT_NO -> {LocaleHelper.INSTANCE.applyTheme(0, this)}
        }
        applyLocale(baseContext)
    }

    /**
     * showToast: from String message
     */
    fun showToast(message: String) {
        // Both toast methods inflate the same layout and put the text in its txtMessage view.
        // showToastResource differs only in resolving resId to a string first.
        val customToast = getLayoutInflater().inflate(R.layout.toast_layout, null)
        val textView = customToast.findViewById<TextView>(ViewIds.txtMessage)
        textView.setText(message)
        val toast = Toast(applicationContext)
        toast.view = customToast
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    /**
     * showToast: from resource id
     */
    fun showToastResource(resId: Int) {
        val customToast = getLayoutInflater().inflate(R.layout.toast_layout, null)
        val textView = customToast.findViewById<TextView>(ViewIds.txtMessage)
        textView.setText(getString(resId))
        val toast = Toast(applicationContext)
        toast.view = customToast
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

}
