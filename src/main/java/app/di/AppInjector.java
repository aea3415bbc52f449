/*
 * Builds the dependency graph for a TapAndGo application and sets up activity injection. configure
 * creates an AppComponent and maps each of fifteen activity classes to the factory field the
 * component holds for it. It wraps that map in a DispatchingAndroidInjector stored on the
 * application, then registers ActivityInjectorCallbacks. Only activities created after the
 * registration are injected, so configure must run before the first activity that needs injection
 * is created.
 */
package app.di;

import android.app.Application;

import com.gartanex.tapandgo.TapAndGo;
import com.gartanex.tapandgo.ui.bus_stop.BusStopActivity;
import com.gartanex.tapandgo.ui.home.card.PaymentMoMOActivity;
import com.gartanex.tapandgo.ui.loading_card.CardLoadBalanceActivity;
import com.gartanex.tapandgo.ui.login.LoginActivity;
import com.gartanex.tapandgo.ui.main.MainActivity;
import com.gartanex.tapandgo.ui.profile.ProfileActivity;
import com.gartanex.tapandgo.ui.register_card.RegisterCardActivity;
import com.gartanex.tapandgo.ui.reset_pin.PinVerificationCodeActivity;
import com.gartanex.tapandgo.ui.reset_pin.ResetPinActivity;
import com.gartanex.tapandgo.ui.reset_pin.SetNewPinActivity;
import com.gartanex.tapandgo.ui.signup.SignUpActivity;
import com.gartanex.tapandgo.ui.signup.SignUpSetPinActivity;
import com.gartanex.tapandgo.ui.signup.SingUpSuccessActivity;
import com.gartanex.tapandgo.ui.splash.SplashActivity;
import com.gartanex.tapandgo.ui.ticket_view.TicketViewActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;

import unnamed.AppComponent;

import java.util.Collections;
import java.util.Map;

public final class AppInjector {
	public final void configure(TapAndGo application) {
		// A null application fails fast with IllegalStateException naming the Application class,
		// before any component is built.
		if (application == null) {
			throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
		}
		// AppModule and GsonModule declare no members, so these new instances carry no
		// configuration; the application itself is handed to the component.
		AppComponent applicationComponent = new AppComponent(new AppModule(), new GsonModule(), application, null);
		// Activity class -> provider of its injector factory
		Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(15);
		injectorFactories.put(SplashActivity.class, applicationComponent.splashActivityFactory);
		injectorFactories.put(LoginActivity.class, applicationComponent.loginActivityFactory);
		injectorFactories.put(SignUpActivity.class, applicationComponent.signUpActivityFactory);
		injectorFactories.put(PinVerificationCodeActivity.class, applicationComponent.pinVerificationCodeActivityFactory);
		injectorFactories.put(SignUpSetPinActivity.class, applicationComponent.signUpSetPinActivityFactory);
		injectorFactories.put(SetNewPinActivity.class, applicationComponent.setNewPinActivityFactory);
		injectorFactories.put(SingUpSuccessActivity.class, applicationComponent.singUpSuccessActivityFactory);
		injectorFactories.put(BusStopActivity.class, applicationComponent.busStopActivityFactory);
		injectorFactories.put(ProfileActivity.class, applicationComponent.profileActivityFactory);
		injectorFactories.put(ResetPinActivity.class, applicationComponent.resetPinActivityFactory);
		injectorFactories.put(TicketViewActivity.class, applicationComponent.ticketViewActivityFactory);
		injectorFactories.put(CardLoadBalanceActivity.class, applicationComponent.cardLoadBalanceActivityFactory);
		injectorFactories.put(MainActivity.class, applicationComponent.mainActivityFactory);
		injectorFactories.put(PaymentMoMOActivity.class, applicationComponent.paymentMoMOActivityFactory);
		injectorFactories.put(RegisterCardActivity.class, applicationComponent.registerCardActivityFactory);
		// The size check falls back to Collections.emptyMap for an empty map. With fifteen entries
		// put above, it always takes the unmodifiable-view branch, so the dispatcher cannot change
		// the map through this reference.
		Map classKeyFactories = injectorFactories.size() != 0 ? Collections.unmodifiableMap(injectorFactories) : Collections.emptyMap();
		// No activities are keyed by class name, so lookups rest only on the class-keyed map.
		Map stringKeyFactories = Collections.emptyMap();
		// The dispatcher looks up an activity's class in these maps to choose the factory that
		// builds its injector. An activity class missing from the map gets no factory and cannot
		// be injected through this dispatcher.
		application.dispatchingAndroidInjectorActivity = DispatchingAndroidInjector_Factory.newInstance(classKeyFactories, stringKeyFactories);
		// Registered after dispatchingAndroidInjectorActivity is set, so activities created later
		// find the injector already present.
		application.registerActivityLifecycleCallbacks(new ActivityInjectorCallbacks());
	}
	
	/**
	 * Shared entry point. The class keeps no fields, so everything configure does lives in the
	 * application and the component it builds.
	 */
	public static final AppInjector INSTANCE = new AppInjector();
}
