/*
 * Builds the app's object graph in Dagger's style. One AppComponent takes AppModule, GsonModule
 * and the Application, then creates providers for the database, DAOs, API service, Gson, remote
 * data sources, repositories and view models. Providers are chained in the constructor so that
 * each one receives the providers it depends on, and DoubleCheck wraps those that must yield one
 * shared instance. Per-screen factories reject a null target and return a small injector whose
 * inject method writes the shared ViewModelFactory, and for some screens a new adapter, into the
 * target's fields. MainActivity instead gets a nested component that owns the fragment factories
 * and installs a DispatchingAndroidInjector keyed by activity and fragment class.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.account.AccountDao;
import app.account.BusStopDao;
import app.account.CardDao;
import app.account.TicketDao;
import app.di.AppModule;
import app.di.BusDetailsFragmentSubcomponent;
import app.di.BusStopActivitySubcomponent;
import app.di.CardListFragmentSubcomponent;
import app.di.CardLoadBalanceActivitySubcomponent;
import app.di.GsonModule;
import app.di.HomeUpCountryFragmentSubcomponent;
import app.di.LoginActivitySubcomponent;
import app.di.MainActivitySubcomponent;
import app.di.MyTicketFragmentSubcomponent;
import app.di.PaymentFragmentSubcomponent;
import app.di.PaymentMoMOActivitySubcomponent;
import app.di.PinVerificationCodeActivitySubcomponent;
import app.di.ProfileActivitySubcomponent;
import app.di.ProvidesCardDaoFactory;
import app.di.ProvidesAccountRemoteDataSourceFactory;
import app.di.ApiServiceProvider;
import app.di.ProvidesAppDatabaseFactory;
import app.di.ProvidesBusStopDaoFactory;
import app.di.ProvidesAccountDaoFactory;
import app.di.ProvidesCardRemoteDataSourceFactory;
import app.di.ProvidesIoScopeFactory;
import app.di.ProvidesGsonFactory;
import app.di.ProvidesTicketDaoFactory;
import app.di.ProvidesTicketRemoteDataSourceFactory;
import app.di.CardHistoryFragmentSubcomponent;
import app.di.RegisterCardActivitySubcomponent;
import app.di.ResetPinActivitySubcomponent;
import app.di.SetNewPinActivitySubcomponent;
import app.di.SignUpActivitySubcomponent;
import app.di.SignUpSetPinActivitySubcomponent;
import app.di.SingUpSuccessActivitySubcomponent;
import app.di.SplashActivitySubcomponent;
import app.di.TicketViewActivitySubcomponent;
import app.di.ViewModelFactory;
import app.di.ViewModelFactoryProvider;
import app.network.ApiService;
import app.repository.AccountRemoteDataSource;
import app.repository.AccountRepository;
import app.repository.TicketRepositoryFactory;
import app.repository.CardRemoteDataSource;
import app.repository.CardRepository;
import app.repository.AccountRepositoryFactory;
import app.repository.TicketRemoteDataSource;
import app.repository.TicketRepository;
import app.repository.CardRepositoryFactory;
import app.busdetails.BusDetailsFragment;
import app.busdetails.BusListAdapter;
import app.payment.PaymentFragment;
import app.core.common.ui.busstop.BusStopAdapter;
import app.ui.card.payment.CardListFragment;
import app.home.qr.HomeUpCountryFragment;
import app.myticket.MyTicketFragment;
import app.myticket.MyTicketAdapter;
import app.cardhistory.CardHistoryAdapter;
import app.cardhistory.CardHistoryFragment;
import app.viewmodel.BusStopViewModel;
import app.viewmodel.BusStopViewModelFactory;
import app.viewmodel.BusViewModel;
import app.viewmodel.BusViewModelFactory;
import app.viewmodel.CardViewModel;
import app.viewmodel.CardViewModelFactory;
import app.viewmodel.MyTicketViewModel;
import app.viewmodel.MyTicketViewModelFactory;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentViewModelFactory;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ProfileViewModelFactory;
import app.viewmodel.RegistrationViewModel;
import app.viewmodel.RegistrationViewModelFactory;
import app.viewmodel.TicketViewModel;
import app.viewmodel.TicketViewModelFactory;

import com.gartanex.tapandgo.database.AppDatabase;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Each DoubleCheck-wrapped binding caches its value inside this object, so the single-instance
 * guarantee holds per AppComponent. Building a second AppComponent yields a second database, a
 * second API service and a second repository of each kind, and nothing here shares them between
 * the two.
 */
public final class AppComponent {
    /**
     * Set once, at the start of the constructor, from the Application argument. The database
     * factory reads it, so it has to be the first binding assigned.
     */
    public Provider<Application> application;

    /**
     * Cached by DoubleCheck. The account, ticket, bus stop and card DAO providers all draw from
     * this one database provider, so they share the same database object.
     */
    public Provider<AppDatabase> appDatabase;

    public Provider<AccountDao> accountDaoProvider;

    /**
     * One API service per component, shared by the account, ticket and card remote data sources.
     */
    public Provider<ApiService> apiServiceProvider;

    /**
     * Gson from GsonModule, handed to the same three remote data sources that take the API
     * service.
     */
    public Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Built from the module together with the cached API service and Gson providers.
     */
    public Provider<AccountRemoteDataSource> accountRemoteDataSourceProvider;

    /**
     * Cached. Three providers take this one: the ticket repository, the registration view model
     * and the profile view model.
     */
    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<kotlinx.coroutines.CoroutineScope> ioScopeProvider;

    /**
     * View model providers are never wrapped in DoubleCheck, so this class does not cache the view
     * models they return.
     */
    public Provider<RegistrationViewModel> registrationViewModelProvider;

    public Provider<TicketDao> ticketDaoProvider;

    public Provider<BusStopDao> busStopDaoProvider;

    public Provider<TicketRemoteDataSource> ticketRemoteDataSourceProvider;

    /**
     * Cached. It feeds five view model providers: bus stop, bus, payment, my ticket and ticket.
     */
    public Provider<TicketRepository> ticketRepositoryProvider;

    public Provider<BusStopViewModel> busStopViewModelProvider;

    public Provider<ProfileViewModel> profileViewModelProvider;

    public Provider<BusViewModel> busViewModelProvider;

    public Provider<PaymentViewModel> paymentViewModelProvider;

    public Provider<MyTicketViewModel> myTicketViewModelProvider;

    public Provider<TicketViewModel> ticketViewModelProvider;

    public Provider<CardDao> cardDaoProvider;

    public Provider<CardRemoteDataSource> cardRemoteDataSourceProvider;

    /**
     * Cached. Only the card view model provider reads it.
     */
    public Provider<CardRepository> cardRepositoryProvider;

    public Provider<CardViewModel> cardViewModelProvider;

    /**
     * Maps each view model class to that view model's provider. The values stay providers, so a
     * view model is built only when something calls get on its entry.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;

    /**
     * The ViewModelFactory that every injector below hands out, except MainActivity's, which
     * receives the dispatching injector instead. Because of DoubleCheck, each inject call receives
     * the same instance.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * These are field initializers, so they run before the constructor body and the fifteen
     * activity factory providers exist before any binding is assigned. Each one is given only this
     * component reference.
     */
    public Provider<SplashActivitySubcomponent.Factory> splashActivityFactory = new SplashActivityFactoryProvider(this);

    public Provider<LoginActivitySubcomponent.Factory> loginActivityFactory = new LoginActivityFactoryProvider(this);

    public Provider<SignUpActivitySubcomponent.Factory> signUpActivityFactory = new SignUpActivityFactoryProvider(this);

    public Provider<PinVerificationCodeActivitySubcomponent.Factory> pinVerificationCodeActivityFactory = new PinVerificationCodeActivityFactoryProvider(this);

    public Provider<SignUpSetPinActivitySubcomponent.Factory> signUpSetPinActivityFactory = new SignUpSetPinActivityFactoryProvider(this);

    public Provider<SetNewPinActivitySubcomponent.Factory> setNewPinActivityFactory = new SetNewPinActivityFactoryProvider(this);

    public Provider<SingUpSuccessActivitySubcomponent.Factory> singUpSuccessActivityFactory = new SingUpSuccessActivityFactoryProvider(this);

    public Provider<BusStopActivitySubcomponent.Factory> busStopActivityFactory = new BusStopActivityFactoryProvider(this);

    public Provider<ProfileActivitySubcomponent.Factory> profileActivityFactory = new ProfileActivityFactoryProvider(this);

    public Provider<ResetPinActivitySubcomponent.Factory> resetPinActivityFactory = new ResetPinActivityFactoryProvider(this);

    public Provider<TicketViewActivitySubcomponent.Factory> ticketViewActivityFactory = new TicketViewActivityFactoryProvider(this);

    public Provider<CardLoadBalanceActivitySubcomponent.Factory> cardLoadBalanceActivityFactory = new CardLoadBalanceActivityFactoryProvider(this);

    /**
     * Serves MainActivity. Its factory builds the nested component that owns the six fragment
     * factory providers.
     */
    public Provider<MainActivitySubcomponent.Factory> mainActivityFactory = new MainActivityFactoryProvider(this);

    public Provider<PaymentMoMOActivitySubcomponent.Factory> paymentMoMOActivityFactory = new PaymentMoMOActivityFactoryProvider(this);

    public Provider<RegisterCardActivitySubcomponent.Factory> registerCardActivityFactory = new RegisterCardActivityFactoryProvider(this);

    // The last parameter is unused; it only marks this constructor.
    @SuppressWarnings("unchecked")
    public AppComponent(AppModule appModule,
                        GsonModule gsonModule,
                        Application instance,
                        SplashActivityFactoryProvider splashActivityFactoryProvider) {

        // InstanceFactory wraps the given Application so it can be passed wherever a Provider is
        // expected. Dagger's InstanceFactory.create rejects a null instance, so a null Application
        // fails here.
        this.application = InstanceFactory.create(instance);

        // Order matters from here on. Each factory keeps the provider references it is handed when
        // it is constructed, so passing a field before that field is assigned would hand the
        // factory null. DoubleCheck makes the first get build the database, and every later get
        // returns that same object.
        this.appDatabase = DoubleCheck.provider(new ProvidesAppDatabaseFactory(appModule, this.application));

        // Needs appDatabase already assigned, because the factory captures it now and not at get
        // time.
        this.accountDaoProvider = DoubleCheck.provider(new ProvidesAccountDaoFactory(appModule, this.appDatabase));

        // Takes only the module, so its one ordering constraint is that it comes before the three
        // remote data sources that capture it.
        this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(appModule));

        // Also independent of the other bindings. It only has to precede the remote data sources
        // that take Gson.
        this.gsonProvider = DoubleCheck.provider(new ProvidesGsonFactory(gsonModule));

        // Captures both the API service and Gson providers, so both must already be set.
        this.accountRemoteDataSourceProvider = DoubleCheck.provider(new ProvidesAccountRemoteDataSourceFactory(appModule, this.apiServiceProvider, this.gsonProvider));

        // A worked case of the required order: the account DAO and account remote data source
        // providers are assigned above. Moving this line above either of them would give the
        // repository factory a null provider, and the failure would only show up at the first get.
        this.accountRepositoryProvider = DoubleCheck.provider(new AccountRepositoryFactory(this.accountDaoProvider, this.accountRemoteDataSourceProvider));

        // Not wrapped in DoubleCheck, so every get asks the module again; nothing here makes the
        // scope a single shared instance.
        this.ioScopeProvider = new ProvidesIoScopeFactory(appModule);

        // Combines the cached account repository with the io scope provider. It must follow both,
        // and it must come before the view model map that reads it.
        this.registrationViewModelProvider = new RegistrationViewModelFactory(this.accountRepositoryProvider, this.ioScopeProvider);

        // The ticket DAO comes from the same cached database as the account DAO.
        this.ticketDaoProvider = DoubleCheck.provider(new ProvidesTicketDaoFactory(appModule, this.appDatabase));

        // The bus stop DAO likewise reads the shared appDatabase provider.
        this.busStopDaoProvider = DoubleCheck.provider(new ProvidesBusStopDaoFactory(appModule, this.appDatabase));

        // Same pattern as the account remote data source: module, API service and Gson.
        this.ticketRemoteDataSourceProvider = DoubleCheck.provider(new ProvidesTicketRemoteDataSourceFactory(appModule, this.apiServiceProvider, this.gsonProvider));

        // Takes four providers, including the account repository. It must therefore follow the
        // whole account chain as well as the two DAOs and the ticket remote data source.
        this.ticketRepositoryProvider = DoubleCheck.provider(new TicketRepositoryFactory(this.ticketDaoProvider, this.busStopDaoProvider, this.accountRepositoryProvider,
                this.ticketRemoteDataSourceProvider));

        // The ticket-backed view models differ only in whether they also receive the io scope. Bus
        // stop, bus and ticket do not; payment and my ticket do.
        this.busStopViewModelProvider = new BusStopViewModelFactory(this.ticketRepositoryProvider);

        this.profileViewModelProvider = new ProfileViewModelFactory(this.accountRepositoryProvider, this.ioScopeProvider);

        this.busViewModelProvider = new BusViewModelFactory(this.ticketRepositoryProvider);

        // Payment view model: ticket repository plus io scope.
        this.paymentViewModelProvider = new PaymentViewModelFactory(this.ticketRepositoryProvider, this.ioScopeProvider);

        this.myTicketViewModelProvider = new MyTicketViewModelFactory(this.ticketRepositoryProvider, this.ioScopeProvider);

        this.ticketViewModelProvider = new TicketViewModelFactory(this.ticketRepositoryProvider);

        // The card chain repeats the account pattern: a DAO from the shared database, a remote
        // source from the API service and Gson, then a cached repository over both.
        this.cardDaoProvider = DoubleCheck.provider(new ProvidesCardDaoFactory(appModule, this.appDatabase));

        this.cardRemoteDataSourceProvider = DoubleCheck.provider(new ProvidesCardRemoteDataSourceFactory(appModule, this.apiServiceProvider, this.gsonProvider));

        // Must follow both card providers above.
        this.cardRepositoryProvider = DoubleCheck.provider(new CardRepositoryFactory(this.cardDaoProvider, this.cardRemoteDataSourceProvider));

        // The last view model provider. It must exist before the map below reads it.
        this.cardViewModelProvider = new CardViewModelFactory(this.cardRepositoryProvider, this.ioScopeProvider);

        // Capacity 8 matches the eight entries put below. The key type Class<? extends ViewModel>
        // only accepts ViewModel subclasses, so each raw cast of a specific provider to the map's
        // value type only widens it, and @SuppressWarnings covers the unchecked warning. A view
        // model left out of this map cannot be looked up by the ViewModelFactory.
        this.viewModelFactoryMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
                .put(RegistrationViewModel.class, (Provider) this.registrationViewModelProvider)
                .put(BusStopViewModel.class, (Provider) this.busStopViewModelProvider)
                .put(ProfileViewModel.class, (Provider) this.profileViewModelProvider)
                .put(BusViewModel.class, (Provider) this.busViewModelProvider)
                .put(PaymentViewModel.class, (Provider) this.paymentViewModelProvider)
                .put(MyTicketViewModel.class, (Provider) this.myTicketViewModelProvider)
                .put(TicketViewModel.class, (Provider) this.ticketViewModelProvider)
                .put(CardViewModel.class, (Provider) this.cardViewModelProvider)
                .build();

        // Built last because it needs the complete map. DoubleCheck means the ViewModelFactory is
        // created on the first inject that asks for it and reused after that.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(this.viewModelFactoryMap));
    }

    /**
     * Injector for SplashActivity. It holds no fields and reaches the component's providers
     * through the enclosing AppComponent instance.
     */
    public final class SplashActivityMembersInjector implements SplashActivitySubcomponent {

        public SplashActivityMembersInjector(SplashActivity activity) {
        }

        @Override
        public void inject(SplashActivity instance) {
            // Reads through the DoubleCheck provider, so every screen ends up holding one and the
            // same ViewModelFactory.
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    /**
     * Factory for the splash injector. The other plain activity factories and injectors below
     * follow the same pair pattern.
     */
    public final class SplashActivityFactory implements SplashActivitySubcomponent.Factory {

        public SplashActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public SplashActivitySubcomponent create(SplashActivity instance) {
            // Rejects a null activity before building an injector, so a missing target fails here
            // with a NullPointerException and not later inside inject.
            if (instance == null) {
                throw new NullPointerException();
            }
            // A new injector on each create call. It keeps no state, so creating one per call
            // costs little.
            return new SplashActivityMembersInjector(instance);
        }
    }

    /**
     * Like the splash injector, this one sets only viewModelFactory.
     */
    public final class LoginActivityMembersInjector implements LoginActivitySubcomponent {

        public LoginActivityMembersInjector(LoginActivity activity) {
        }

        @Override
        public void inject(LoginActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    /**
     * Same null check and one-injector-per-call result as the splash factory.
     */
    public final class LoginActivityFactory implements LoginActivitySubcomponent.Factory {

        public LoginActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public LoginActivitySubcomponent create(LoginActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new LoginActivityMembersInjector(instance);
        }
    }

    public final class SignUpActivityMembersInjector implements SignUpActivitySubcomponent {

        public SignUpActivityMembersInjector(SignUpActivity activity) {
        }

        @Override
        public void inject(SignUpActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class SignUpActivityFactory implements SignUpActivitySubcomponent.Factory {

        public SignUpActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public SignUpActivitySubcomponent create(SignUpActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SignUpActivityMembersInjector(instance);
        }
    }

    /**
     * The PIN verification, sign-up PIN, new PIN and sign-up success injectors each set only the
     * ViewModelFactory field.
     */
    public final class PinVerificationCodeActivityMembersInjector implements PinVerificationCodeActivitySubcomponent {

        public PinVerificationCodeActivityMembersInjector(PinVerificationCodeActivity activity) {
        }

        @Override
        public void inject(PinVerificationCodeActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class PinVerificationCodeActivityFactory implements PinVerificationCodeActivitySubcomponent.Factory {

        public PinVerificationCodeActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public PinVerificationCodeActivitySubcomponent create(PinVerificationCodeActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new PinVerificationCodeActivityMembersInjector(instance);
        }
    }

    public final class SignUpSetPinActivityMembersInjector implements SignUpSetPinActivitySubcomponent {

        public SignUpSetPinActivityMembersInjector(SignUpSetPinActivity activity) {}

        @Override
        public void inject(SignUpSetPinActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class SignUpSetPinActivityFactory implements SignUpSetPinActivitySubcomponent.Factory {

        public SignUpSetPinActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public SignUpSetPinActivitySubcomponent create(SignUpSetPinActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SignUpSetPinActivityMembersInjector(instance);
        }
    }

    public final class SetNewPinActivityMembersInjector implements SetNewPinActivitySubcomponent {

        public SetNewPinActivityMembersInjector(SetNewPinActivity activity) {}

        @Override
        public void inject(SetNewPinActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class SetNewPinActivityFactory implements SetNewPinActivitySubcomponent.Factory {

        public SetNewPinActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public SetNewPinActivitySubcomponent create(SetNewPinActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SetNewPinActivityMembersInjector(instance);
        }
    }

    public final class SingUpSuccessActivityMembersInjector implements SingUpSuccessActivitySubcomponent {

        public SingUpSuccessActivityMembersInjector(SingUpSuccessActivity activity) {}

        @Override
        public void inject(SingUpSuccessActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class SingUpSuccessActivityFactory implements SingUpSuccessActivitySubcomponent.Factory {

        public SingUpSuccessActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public SingUpSuccessActivitySubcomponent create(SingUpSuccessActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SingUpSuccessActivityMembersInjector(instance);
        }
    }

    /**
     * The only activity injector that writes a second field: besides the ViewModelFactory it
     * assigns an adapter.
     */
    public final class BusStopActivityMembersInjector implements BusStopActivitySubcomponent {

        public BusStopActivityMembersInjector(BusStopActivity activity) {}

        @Override
        public void inject(BusStopActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new BusStopAdapter on every inject call. If the same activity is injected twice,
            // it gets a replacement adapter and does not keep the old one.
            instance.busStopAdapter = new BusStopAdapter();
        }
    }

    public final class BusStopActivityFactory implements BusStopActivitySubcomponent.Factory {

        public BusStopActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public BusStopActivitySubcomponent create(BusStopActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new BusStopActivityMembersInjector(instance);
        }
    }

    /**
     * Profile, reset PIN and ticket view injectors follow the plain pattern: only
     * viewModelFactory.
     */
    public final class ProfileActivityMembersInjector implements ProfileActivitySubcomponent {

        public ProfileActivityMembersInjector(ProfileActivity activity) {}

        @Override
        public void inject(ProfileActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class ProfileActivityFactory implements ProfileActivitySubcomponent.Factory {

        public ProfileActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public ProfileActivitySubcomponent create(ProfileActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProfileActivityMembersInjector(instance);
        }
    }

    public final class ResetPinActivityMembersInjector implements ResetPinActivitySubcomponent {

        public ResetPinActivityMembersInjector(ResetPinActivity activity) {}

        @Override
        public void inject(ResetPinActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class ResetPinActivityFactory implements ResetPinActivitySubcomponent.Factory {

        public ResetPinActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

        @Override
        public ResetPinActivitySubcomponent create(ResetPinActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ResetPinActivityMembersInjector(instance);
        }
    }

    public final class TicketViewActivityMembersInjector implements TicketViewActivitySubcomponent {

        public TicketViewActivityMembersInjector(TicketViewActivity activity) {}

        @Override
        public void inject(TicketViewActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class TicketViewActivityFactory implements TicketViewActivitySubcomponent.Factory {

        public TicketViewActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public TicketViewActivitySubcomponent create(TicketViewActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new TicketViewActivityMembersInjector(instance);
        }
    }

    /**
     * The card balance, card registration and PaymentMoMOActivity injectors likewise set only
     * viewModelFactory.
     */
    public final class CardLoadBalanceActivityMembersInjector implements CardLoadBalanceActivitySubcomponent {

        public CardLoadBalanceActivityMembersInjector(CardLoadBalanceActivity activity) {}

        @Override
        public void inject(CardLoadBalanceActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class CardLoadBalanceActivityFactory implements CardLoadBalanceActivitySubcomponent.Factory {

        public CardLoadBalanceActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public CardLoadBalanceActivitySubcomponent create(CardLoadBalanceActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CardLoadBalanceActivityMembersInjector(instance);
        }
    }

    public final class RegisterCardActivityMembersInjector implements RegisterCardActivitySubcomponent {

        public RegisterCardActivityMembersInjector(RegisterCardActivity activity) {}

        @Override
        public void inject(RegisterCardActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class RegisterCardActivityFactory implements RegisterCardActivitySubcomponent.Factory {

        public RegisterCardActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public RegisterCardActivitySubcomponent create(RegisterCardActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new RegisterCardActivityMembersInjector(instance);
        }
    }

    public final class PaymentMoMOActivityMembersInjector implements PaymentMoMOActivitySubcomponent {

        public PaymentMoMOActivityMembersInjector(PaymentMoMOActivity activity) {}

        @Override
        public void inject(PaymentMoMOActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class PaymentMoMOActivityFactory implements PaymentMoMOActivitySubcomponent.Factory {

        public PaymentMoMOActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public PaymentMoMOActivitySubcomponent create(PaymentMoMOActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new PaymentMoMOActivityMembersInjector(instance);
        }
    }

    /**
     * Unlike the other activity factories, this one returns a full nested component and not a
     * plain injector.
     */
    public final class MainActivityFactory implements MainActivitySubcomponent.Factory {

        public MainActivityFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {
        }

        @Override
        public MainActivitySubcomponent create(MainActivity instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            // Each create builds a new MainActivityComponentImpl. Its six fragment factory
            // providers therefore belong to that one component and are not shared with other
            // MainActivity instances.
            return new MainActivityComponentImpl(instance, null);
        }
    }

    /**
     * Nested component for MainActivity. As an inner class of AppComponent, its fragment injectors
     * can read the root's viewModelFactoryProvider, while the fragment factory providers live
     * here.
     */
    public final class MainActivityComponentImpl implements MainActivitySubcomponent {

        /**
         * The six fragment factory providers are each initialised with this nested component. The
         * inject method below places them in the dispatching map beside the root's fifteen
         * activity factory providers.
         */
        public Provider<HomeUpCountryFragmentSubcomponent.Factory> homeUpCountryFragmentProvider = new HomeUpCountryFragmentFactoryProvider(this);

        public Provider<BusDetailsFragmentSubcomponent.Factory> busDetailsFragmentProvider = new BusDetailsFragmentFactoryProvider(this);

        public Provider<PaymentFragmentSubcomponent.Factory> paymentFragmentProvider = new PaymentFragmentFactoryProvider(this);

        public Provider<MyTicketFragmentSubcomponent.Factory> myTicketFragmentProvider = new MyTicketFragmentFactoryProvider(this);

        public Provider<CardListFragmentSubcomponent.Factory> cardListFragmentProvider = new CardListFragmentFactoryProvider(this);

        public Provider<CardHistoryFragmentSubcomponent.Factory> cardHistoryFragmentProvider = new CardHistoryFragmentFactoryProvider(this);

        public MainActivityComponentImpl(MainActivity activity, SplashActivityFactoryProvider splashActivityFactoryProvider) {

        }

        /**
         * Gives MainActivity a dispatching injector instead of a ViewModelFactory. The map pairs
         * each activity and fragment class with the provider of its factory, and raw casts fit the
         * specific provider types under the shared value type, with the unchecked warning
         * suppressed.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void inject(MainActivity instance) {
            // Capacity 21 equals the 15 activity entries plus the 6 fragment entries
            // added below; add or remove entries and this number should follow. The map is rebuilt
            // on every inject call.
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap =
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
                    .put(SplashActivity.class, (Provider) AppComponent.this.splashActivityFactory)
                    .put(LoginActivity.class, (Provider) AppComponent.this.loginActivityFactory)
                    .put(SignUpActivity.class, (Provider) AppComponent.this.signUpActivityFactory)
                    .put(PinVerificationCodeActivity.class, (Provider) AppComponent.this.pinVerificationCodeActivityFactory)
                    .put(SignUpSetPinActivity.class, (Provider) AppComponent.this.signUpSetPinActivityFactory)
                    .put(SetNewPinActivity.class, (Provider) AppComponent.this.setNewPinActivityFactory)
                    .put(SingUpSuccessActivity.class, (Provider) AppComponent.this.singUpSuccessActivityFactory)
                    .put(BusStopActivity.class, (Provider) AppComponent.this.busStopActivityFactory)
                    .put(ProfileActivity.class, (Provider) AppComponent.this.profileActivityFactory)
                    .put(ResetPinActivity.class, (Provider) AppComponent.this.resetPinActivityFactory)
                    .put(TicketViewActivity.class, (Provider) AppComponent.this.ticketViewActivityFactory)
                    .put(CardLoadBalanceActivity.class, (Provider) AppComponent.this.cardLoadBalanceActivityFactory)
                    .put(MainActivity.class, (Provider) AppComponent.this.mainActivityFactory)
                    .put(PaymentMoMOActivity.class, (Provider) AppComponent.this.paymentMoMOActivityFactory)
                    .put(RegisterCardActivity.class, (Provider) AppComponent.this.registerCardActivityFactory)
                    .put(HomeUpCountryFragment.class, (Provider) homeUpCountryFragmentProvider)
                    .put(BusDetailsFragment.class, (Provider) busDetailsFragmentProvider)
                    .put(PaymentFragment.class, (Provider) paymentFragmentProvider)
                    .put(MyTicketFragment.class, (Provider) myTicketFragmentProvider)
                    .put(CardListFragment.class, (Provider) cardListFragmentProvider)
                    .put(CardHistoryFragment.class, (Provider) cardHistoryFragmentProvider)
                    .build();
            // The second argument is the string-keyed map, left empty, so lookups go only by
            // Class. A class missing from the first map has no factory for this injector to
            // dispatch to.
            instance.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap,
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Fragment injectors mirror the activity ones but sit one level deeper, reaching the
         * root's provider through AppComponent.this.
         */
        public final class HomeUpCountryFragmentMembersInjector implements HomeUpCountryFragmentSubcomponent {

            public HomeUpCountryFragmentMembersInjector(HomeUpCountryFragment fragment) {

            }

            @Override
            public void inject(HomeUpCountryFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        public final class HomeUpCountryFragmentFactory implements HomeUpCountryFragmentSubcomponent.Factory {

            public HomeUpCountryFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}


            @Override
            public HomeUpCountryFragmentSubcomponent create(HomeUpCountryFragment instance) {
                // Same null guard as the activity factories.
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new HomeUpCountryFragmentMembersInjector(instance);
            }
        }

        /**
         * Like the bus stop activity, the bus details fragment also receives a new adapter.
         */
        public final class BusDetailsFragmentMembersInjector implements BusDetailsFragmentSubcomponent {

            public BusDetailsFragmentMembersInjector(BusDetailsFragment fragment) {

            }

            @Override
            public void inject(BusDetailsFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
                // A new BusListAdapter on each inject, not shared with any other fragment or with
                // the bus stop activity.
                instance.busDetailsAdapter = new BusListAdapter();
            }
        }

        public final class BusDetailsFragmentFactory implements BusDetailsFragmentSubcomponent.Factory {

            public BusDetailsFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}


            @Override
            public BusDetailsFragmentSubcomponent create(BusDetailsFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new BusDetailsFragmentMembersInjector(instance);
            }
        }

        public final class PaymentFragmentMembersInjector implements PaymentFragmentSubcomponent {

            public PaymentFragmentMembersInjector(PaymentFragment fragment) {

            }

            @Override
            public void inject(PaymentFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * The payment fragment factory yields an injector that sets only viewModelFactory.
         */
        public final class PaymentFragmentFactory implements PaymentFragmentSubcomponent.Factory {

            public PaymentFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}


            @Override
            public PaymentFragmentSubcomponent create(PaymentFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new PaymentFragmentMembersInjector(instance);
            }
        }

        /**
         * Installs a new MyTicketAdapter on each inject besides the ViewModelFactory.
         */
        public final class MyTicketFragmentMembersInjector implements MyTicketFragmentSubcomponent {

            public MyTicketFragmentMembersInjector(MyTicketFragment fragment) {

            }

            @Override
            public void inject(MyTicketFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
                instance.ticketAdapter = new MyTicketAdapter();
            }
        }

        public final class MyTicketFragmentFactory implements MyTicketFragmentSubcomponent.Factory {

            public MyTicketFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

            @Override
            public MyTicketFragmentSubcomponent create(MyTicketFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new MyTicketFragmentMembersInjector(instance);
            }
        }

        /**
         * The card list fragment gets only the ViewModelFactory.
         */
        public final class CardListFragmentMembersInjector implements CardListFragmentSubcomponent {

            public CardListFragmentMembersInjector(CardListFragment fragment) {

            }

            @Override
            public void inject(CardListFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        public final class CardListFragmentFactory implements CardListFragmentSubcomponent.Factory {

            public CardListFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

            @Override
            public CardListFragmentSubcomponent create(CardListFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                return new CardListFragmentMembersInjector(instance);
            }
        }

        public final class CardHistoryFragmentMembersInjector implements CardHistoryFragmentSubcomponent {

            public CardHistoryFragmentMembersInjector(CardHistoryFragment fragment) {

            }

            /**
             * Besides the view model factory, the card history fragment gets a new helper on every
             * inject.
             */
            @Override
            public void inject(CardHistoryFragment instance) {
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
                instance.cardHistoryAdapter = new CardHistoryAdapter();
            }
        }

        public final class CardHistoryFragmentFactory implements CardHistoryFragmentSubcomponent.Factory {

            public CardHistoryFragmentFactory(SplashActivityFactoryProvider splashActivityFactoryProvider) {}

            @Override
            public CardHistoryFragmentSubcomponent create(CardHistoryFragment instance) {
                if (instance == null) {
                    throw new NullPointerException();
                }
                // The last of the six fragment factories: same null check and one new injector per
                // call as the others.
                return new CardHistoryFragmentMembersInjector(instance);
            }
        }
    }
}
