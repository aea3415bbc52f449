/*
 * Runs the main screen after login: it hosts the home fragment container, a profile shortcut,
 * custom Back handling and Play in-app updates. onCreate places HomeUpCountryFragment in
 * home_fragment on a fresh start and wires the profile image to ProfileActivity. Back checks the
 * booking fragment's selected tab, then goes home, switches the booking tab, or finishes or pops
 * depending on closeAppOnBack. The update manager is built lazily through the replaceable static
 * factory on first use. onCreate registers AppUpdateSuccessListener, onResume shows the restart
 * snackbar or resumes an in-progress update under request code 1991, and onActivityResult reports
 * a failed result.
 */
package com.gartanex.tapandgo.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.gartanex.tapandgo.R;
import com.gartanex.tapandgo.ui.base.BaseActivity;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;

import app.ids.ViewIds;
import app.home.qr.HomeUpCountryFragment;
import app.busdetails.TripDetailsFragment;
import app.payment.PaymentDetailsFragment;
import app.util.MainAction;
import app.main.listeners.AppUpdateSuccessListener;
import app.main.listeners.InstallStateListener;
import app.main.listeners.MainUpdateClickListener;
import com.gartanex.tapandgo.ui.booking.BookingFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class MainActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Makes the in-app update manager for an activity; tests replace it to hand out the library's
     * FakeAppUpdateManager, since the host has no Play Store.
     */
    public static Function<Context, AppUpdateManager> appUpdateManagerFactory = AppUpdateManagerFactory::create;

    /**
     * Holds views by boxed id; here it serves only the profile image lookup in onCreate.
     */
    public HashMap viewCache;

    /**
     * Set by dependency injection; supportFragmentInjector hands it to fragments.
     */
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    /**
     * Created in the constructor, but the manager is built only on the first getAppUpdateManager
     * call, which onCreate makes; a test factory must therefore be installed before onCreate.
     */
    public final Lazy appUpdateManagerLazy;
    /**
     * Yields an InstallStateListener bound to this activity the first time its value is read.
     */
    public final Lazy appUpdatedListenerLazy;
    /**
     * Filled by the static initializer: index 0 describes appUpdateManager and index 1 describes
     * appUpdatedListener.
     */
    public static final KProperty[] properties;
    /**
     * Starts true, so unless onBackPressed returns earlier, Back calls finishAffinity; when false,
     * Back uses the default behaviour and pops the back stack.
     */
    public boolean closeAppOnBack = true;

    /**
     * Raw type: dagger-android-support 2.23.2 declares it for the pre-androidx Fragment class.
     */
    @Override
    public AndroidInjector supportFragmentInjector() {
        // If injection has not happened, this throws an uninitialized-property error instead of
        // returning null.
        DispatchingAndroidInjector<Fragment> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        throw null;
    }

    /**
     * Swaps the home container for a new HomeUpCountryFragment tagged "upcountry_home" and records
     * the swap on the back stack, so a later default Back returns to the fragment shown before.
     */
    public final void showUpcountryHome() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // replace removes every fragment currently in the home_fragment container before adding
        // the new one.
        transaction.replace(R.id.home_fragment, new HomeUpCountryFragment(), "upcountry_home");
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        try {
            // Back depends on the tab of the fragment tagged "new_booking". Tab 2 goes straight
            // home, and tab 0 goes home only when a TripDetailsFragment is attached. Tab 1 calls
            // selectTab(MainAction.START_BOOKING) for an attached PaymentDetailsFragment. Every
            // case that does not return early, including tab 1 and a null tab, reaches the
            // closeAppOnBack check below.
            Fragment newBooking = getSupportFragmentManager().findFragmentByTag("new_booking");
            if (newBooking != null) {
                // A fragment with that tag that is not a BookingFragment throws
                // ClassCastException, which the catch below logs.
                BookingFragment bookingFragment = (BookingFragment) newBooking;
                if (bookingFragment.getSelectedTab() != null) {
                    Integer selectedTab = bookingFragment.getSelectedTab();
                    if (selectedTab == null || selectedTab.intValue() != 2) {
                        if (selectedTab == null || selectedTab.intValue() != 1) {
                            if (selectedTab != null && selectedTab.intValue() == 0) {
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                                Iterable fragments = fragmentManager.getFragments();
                                Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
                                // Scans every attached fragment; the first TripDetailsFragment
                                // found sends the user home and ends Back handling.
                                for (Fragment fragment : (Iterable<Fragment>) fragments) {
                                    if ((fragment instanceof TripDetailsFragment)) {
                                        // Back has taken the user home: the home page is not popped again below.
                                        showUpcountryHome();
                                        return;
                                    }
                                }
                            }
                        } else {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                            Iterable fragments = fragmentManager.getFragments();
                            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
                            // selectTab runs once for each PaymentDetailsFragment found, and
                            // control still continues to the closeAppOnBack check.
                            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                                if ((fragment instanceof PaymentDetailsFragment))
                                    bookingFragment.selectTab(MainAction.START_BOOKING);
                            }
                        }

                    } else {

                        showUpcountryHome();
                        return;
                    }
                }

            }

            // Reached when the tab handling did not go home: on the home page closeAppOnBack is
            // set and Back closes the app.
            if (closeAppOnBack)
                finishAffinity();
            else
                super.onBackPressed();
        } catch (Exception e) {
            // Any exception is logged and swallowed, so that Back press ends without finishing or
            // popping anything.
            Timber.e(e.toString());
        }
    }

    /**
     * Only the lazy holders are made here; neither the manager nor the listener exists until its
     * value is first read.
     */
    public MainActivity() {
        this.appUpdateManagerLazy = LazyKt.lazy(new AppUpdateManagerProvider());
        this.appUpdatedListenerLazy = LazyKt.lazy(new AppUpdatedListenerProvider());
    }


    /**
     * Supplies the update manager to its lazy holder; Kotlin's default lazy is synchronized, so
     * invoke runs at most once per activity.
     */
    final class AppUpdateManagerProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // Reads the static factory when it is called, so the factory installed at that moment
            // decides which manager is built.
            return appUpdateManagerFactory.apply(MainActivity.this);
        }

        AppUpdateManagerProvider() {
            // 0 is the function's arity: invoke takes no arguments.
            super(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the fragment transaction and the view lookups, which need
        // home_fragment and imgProfile to exist.
        setContentView(R.layout.activity_main_v1);

        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        createCustomActionBar(false, false);

        // On recreation the fragment manager restores the existing home fragment, so adding one
        // only on a fresh start avoids two copies.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                throw null;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Unlike showUpcountryHome, this first placement is not put on the back stack, so Back
            // cannot pop to an empty container.
            transaction.replace(R.id.home_fragment, new HomeUpCountryFragment(), "upcountry_home");
            transaction.commit();
        }

        int imgProfile = ViewIds.imgProfile;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Uses the same miss-then-store pattern as LoginActivity.findCachedViewById, written out
        // here for this one view.
        View profileView = (View) viewCache.get(imgProfile);
        if (profileView == null) {
            profileView = findViewById(imgProfile);
            viewCache.put(imgProfile, profileView);
        }
        ((ImageView) profileView).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this.getBaseContext(), ProfileActivity.class));
            }
        });
        // This is the first read of the update manager, so it is built here through
        // appUpdateManagerFactory; the info query then completes asynchronously into
        // AppUpdateSuccessListener.
        Task<AppUpdateInfo> appUpdateInfoTask = getAppUpdateManager().getAppUpdateInfo();
        AppUpdateSuccessListener successListener = new AppUpdateSuccessListener(this);
        if (appUpdateInfoTask == null) {
            throw null;
        }
        appUpdateInfoTask.addOnSuccessListener(successListener);
    }



    final class AppUpdatedListenerProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new InstallStateListener(MainActivity.this);
        }

        AppUpdatedListenerProvider() {
            super(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an update that finished downloading or is in progress while
        // the app was in the background is handled when the user returns.
        Task<AppUpdateInfo> appUpdateInfoTask = getAppUpdateManager().getAppUpdateInfo();
        OnSuccessListener<AppUpdateInfo> successListener = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // A downloaded update triggers the restart snackbar.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar(MainActivity.this);
                }
                try {
                    // An update already in progress resumes as an immediate flow under request code
                    // 1991, which onActivityResult checks.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                        obtainAppUpdateManager(MainActivity.this).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this,
                                1991);
                } catch(IntentSender.SendIntentException e) {
                    // A failed launch of the update flow is only printed, and the activity carries
                    // on.
                    e.printStackTrace();
                }
            }
        };
        if (appUpdateInfoTask == null) {
            throw null;
        }
        appUpdateInfoTask.addOnSuccessListener(successListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 1991 counts as a failed update.
        if (requestCode == 1991 && resultCode != RESULT_OK) {
            Toast.makeText(this, "App Update failed, please try again on the next app launch.", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    public static final void showUpdateSnackbar(MainActivity mainActivity) {
        // Anchored to root_layout in the given activity's current layout.
        View rootLayout = mainActivity.findViewById(R.id.root_layout);
        // The snackbar stays until the user taps RESTART.
        Snackbar snackbar = Snackbar.make(rootLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(\n         \u2026ackbar.LENGTH_INDEFINITE)");
        // A tap on RESTART is handled by MainUpdateClickListener for the same activity, and the
        // action text uses the accent colour.
        MainUpdateClickListener restartListener = new MainUpdateClickListener(mainActivity);
        snackbar.setAction("RESTART", restartListener);
        int accentColor = ContextCompat.getColor(mainActivity, R.color.colorAccent);
        snackbar.setActionTextColor(accentColor);
        snackbar.show();
    }

    static {

        // Property metadata for the two lazy delegates.
        KProperty[] delegated = new KProperty[2];
        // Each entry pairs the property name with its JVM getter signature.
        PropertyReference1Impl appUpdateManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class),
                        "appUpdateManager",
                        "getAppUpdateManager()Lcom/google/android/play/core/appupdate/AppUpdateManager;");
        Reflection.property1(appUpdateManagerProperty);
        delegated[0] = appUpdateManagerProperty;
        PropertyReference1Impl appUpdatedListenerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class),
                        "appUpdatedListener",
                        "getAppUpdatedListener()Lcom/google/android/play/core/install/InstallStateUpdatedListener;");
        Reflection.property1(appUpdatedListenerProperty);
        delegated[1] = appUpdatedListenerProperty;
        properties = delegated;
    }

    /**
     * Static accessor that returns the same lazily built manager as getAppUpdateManager; the
     * onResume listener calls it.
     */
    public static final AppUpdateManager obtainAppUpdateManager(MainActivity activity) {
        return activity.getAppUpdateManager();
    }

    public final AppUpdateManager getAppUpdateManager() {
        // The first call runs AppUpdateManagerProvider, and later calls return the stored
        // instance.
        Lazy getter = appUpdateManagerLazy;
        return (AppUpdateManager) getter.getValue();
    }

}
