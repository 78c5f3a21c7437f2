/*
 * Builds and holds the application's object graph: one root component made from an application
 * context module, and child components for retained activity state, activities, fragments, views,
 * services and view models, all of which reach back to the root for shared objects. Most shared
 * objects live in the root behind lazily created, cached providers, and each provider is backed by
 * one numbered case of a switch. Asking for one object first builds its dependencies through the
 * same cached providers, so every consumer of a given root sees one instance. Children are made
 * through small builders that refuse to build until their required input is set. Receivers,
 * services, the main activity and the application get their fields filled from these providers,
 * while view models are looked up by class name and built anew on each request.
 */
package com.example.hybridconnect;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.hybridconnect.data.di.AppModule_ProvideAgentDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideAppOfferDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideAuthRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideConnectedAppDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideConnectedAppRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideDatabaseFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideFeaturePassRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideFeatureRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideHybridOfferDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideHybridOfferRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideOfferDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideOfferRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvidePrefsRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideSettingDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideSharedPrefsManagerFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideSubscriptionDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideSubscriptionRepositoryFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideTransactionDaoFactory;
import com.example.hybridconnect.data.di.AppModule_ProvideTransactionRepositoryFactory;
import com.example.hybridconnect.data.di.NetworkModule_ProvideApiServiceFactory;
import com.example.hybridconnect.data.di.NetworkModule_ProvideAppUpdateRepositoryFactory;
import com.example.hybridconnect.data.di.NetworkModule_ProvideOkHttpClientFactory;
import com.example.hybridconnect.data.di.NetworkModule_ProvideRetrofitFactory;
import com.example.hybridconnect.data.di.NetworkModule_ProvideSocketServiceFactory;
import com.example.hybridconnect.data.di.SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory;
import com.example.hybridconnect.data.di.SocketRelayModule_BindAppRelayAsSocketRelayFactory;
import com.example.hybridconnect.data.di.SocketRelayModule_ProvideAirtimeRelayFactory;
import com.example.hybridconnect.data.di.SocketRelayModule_ProvideAppRelayFactory;
import com.example.hybridconnect.data.local.dao.AgentDao;
import com.example.hybridconnect.data.local.dao.AppOfferDao;
import com.example.hybridconnect.data.local.dao.ConnectedAppDao;
import com.example.hybridconnect.data.local.dao.HybridOfferDao;
import com.example.hybridconnect.data.local.dao.OfferDao;
import com.example.hybridconnect.data.local.dao.PrefsDao;
import com.example.hybridconnect.data.local.dao.SubscriptionDao;
import com.example.hybridconnect.data.local.dao.TransactionDao;
import com.example.hybridconnect.data.local.database.AppDatabase;
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager;
import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.di.CoordinatorModule_ProvideLoginCoordinatorFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideAddSubscriptionUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideAppControlFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideAppLifecycleManagerFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideCreateTransactionUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideDialUssdUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideExtractMessageDetailsUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideForwardTransactionUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideGetAppForTransactionUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideLoginUserUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideLogoutUserUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideMessageExtractorFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvidePaymentRepositoryFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvidePermissionHandlerUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideReadMpesaMessagesUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideSiteLinkMessageExtractorFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideSmsProcessorFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideTillMessageExtractorFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideUpdateAgentUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideUpdateTransactionStatusUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideValidateMessageUseCaseFactory;
import com.example.hybridconnect.domain.di.DomainModule_ProvideVerifyOtpUseCaseFactory;
import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase;
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase;
import com.example.hybridconnect.domain.messages.PendingMessagesReceiver;
import com.example.hybridconnect.domain.messages.PendingMessagesReceiver_MembersInjector;
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.repository.AppUpdateRepository;
import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.HybridOfferRepository;
import com.example.hybridconnect.domain.repository.OfferRepository;
import com.example.hybridconnect.domain.repository.PaymentRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository;
import com.example.hybridconnect.domain.repository.features.FeatureRepository;
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;
import com.example.hybridconnect.domain.services.MessageForwardingService;
import com.example.hybridconnect.domain.services.MessageForwardingService_MembersInjector;
import com.example.hybridconnect.domain.services.SmsBroadcastReceiver;
import com.example.hybridconnect.domain.services.SmsBroadcastReceiver_MembersInjector;
import com.example.hybridconnect.domain.services.SmsProcessingService;
import com.example.hybridconnect.domain.services.SmsProcessingService_MembersInjector;
import com.example.hybridconnect.domain.services.SmsProcessor;
import com.example.hybridconnect.domain.services.SocketService;
import com.example.hybridconnect.domain.services.app_lifecyle.AppLifecycleManager;
import com.example.hybridconnect.domain.services.interfaces.AppControl;
import com.example.hybridconnect.domain.services.interfaces.MessageExtractor;
import com.example.hybridconnect.domain.services.socket.SocketForegroundService;
import com.example.hybridconnect.domain.services.socket.SocketForegroundService_MembersInjector;
import com.example.hybridconnect.domain.sockets.AirtimeRelay;
import com.example.hybridconnect.domain.sockets.AppRelay;
import com.example.hybridconnect.domain.sockets.SocketRelay;
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase;
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase;
import com.example.hybridconnect.domain.usecase.AddOfferUseCase;
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase;
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase;
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase;
import com.example.hybridconnect.domain.usecase.LoginCoordinator;
import com.example.hybridconnect.domain.usecase.LoginUserUseCase;
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase;
import com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase;
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase;
import com.example.hybridconnect.domain.usecase.RegisterUserUseCase;
import com.example.hybridconnect.domain.usecase.UpdateAgentUseCase;
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase;
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase;
import com.example.hybridconnect.domain.usecase.VerifyOtpUseCase;
import com.example.hybridconnect.domain.ussd.DialUssdUseCase;
import com.example.hybridconnect.domain.ussd.FormatUssdUseCase;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel_HiltModules;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel;
import com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel;
import com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel;
import com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel;
import com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel;
import com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel;
import com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel;
import com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel;
import com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel;
import com.example.hybridconnect.presentation.viewmodel.HomeViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel;
import com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel;
import com.example.hybridconnect.presentation.viewmodel.OffersViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel;
import com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel;
import com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel;
import com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel;
import com.example.hybridconnect.presentation.viewmodel.RegisterViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel;
import com.example.hybridconnect.presentation.viewmodel.SettingsViewModel_HiltModules;
import com.example.hybridconnect.presentation.viewmodel.SharedOffersRepository;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static entry point for building a root component; nothing here is shared between
 * roots, since all state lives in the objects that builder() eventually creates.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new builder on each call, so two callers never share a half-configured builder;
   * sharing starts only inside the root that build() returns.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root component needs. The root cannot exist without it, because the
   * database, preferences, dialing, permission and several other bindings read their Context or
   * Application from this module.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() checks it before doing
     * anything else.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is reported at the
     * call that passed it and not later during some unrelated lookup. Calling this again simply
     * replaces the earlier module, and the last one set wins.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws an IllegalStateException if the module was never set. Otherwise each call creates a
     * separate root with its own provider caches, so two builds from one builder yield two
     * independent graphs that share no instances, not even the database.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component. It owns one cached provider for each application-wide binding, and the child
   * components keep a reference to it and read these provider fields directly when they build
   * their own objects or fill fields.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Source of both the plain Context and the Application object that several switch cases pass
     * to module methods; set once in the constructor and never replaced.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider, so that a case can read the provider
     * fields of this same root at the moment its get() runs rather than when it was created.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field here is assigned once in initialize() and afterwards only read. Each
     * wraps a SwitchingProvider in DoubleCheck, so the first get() builds the object, which is
     * thread-safe, and later calls, from any thread, return that same object for the life of the
     * root.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<OfferRepository> provideOfferRepositoryProvider;

    private Provider<TransactionRepository> provideTransactionRepositoryProvider;

    private Provider<SharedPrefsManager> provideSharedPrefsManagerProvider;

    /**
     * Holds the SettingsRepository binding, even though its name says prefs. It is the most widely
     * read dependency in the root: the HTTP client, connected-app, subscription, auth, payment,
     * app control, validation and several view models all receive this one instance.
     */
    private Provider<SettingsRepository> providePrefsRepositoryProvider;

    /**
     * Start of the network chain: the OkHttpClient feeds Retrofit, which feeds the ApiService;
     * each link is cached, so one client and one Retrofit object serve every repository that talks
     * to the API.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ConnectedAppRepository> provideConnectedAppRepositoryProvider;

    /**
     * Field name and bound type differ: this holds the UpdateTransactionUseCase, which
     * SocketService and the message forwarding service both receive as the same instance.
     */
    private Provider<UpdateTransactionUseCase> provideUpdateTransactionStatusUseCaseProvider;

    private Provider<HybridOfferRepository> provideHybridOfferRepositoryProvider;

    private Provider<AppControl> provideAppControlProvider;

    private Provider<RetryUnforwardedTransactionsUseCase> provideRetryUnforwardedTransactionsUseCaseProvider;

    private Provider<ForwardTransactionUseCase> provideForwardTransactionUseCaseProvider;

    private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

    private Provider<GetAppForTransactionUseCase> provideGetAppForTransactionUseCaseProvider;

    /**
     * Cached relay, given directly to the pending-messages receiver and also, typed as
     * SocketRelay, placed into the set that SocketService receives; both places therefore hold the
     * same object.
     */
    private Provider<AppRelay> provideAppRelayProvider;

    /**
     * Cached airtime relay; AppDetailsViewModel gets it directly, and SocketService gets the same
     * object through the relay set.
     */
    private Provider<AirtimeRelay> provideAirtimeRelayProvider;

    private Provider<SocketService> provideSocketServiceProvider;

    private Provider<AppUpdateRepository> provideAppUpdateRepositoryProvider;

    private Provider<SubscriptionIdFetcherUseCase> provideSubscriptionIdFetcherUseCaseProvider;

    private Provider<AppLifecycleManager> provideAppLifecycleManagerProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<UpdateAgentUseCase> provideUpdateAgentUseCaseProvider;

    private Provider<ValidateMessageUseCase> provideValidateMessageUseCaseProvider;

    /**
     * Three MessageExtractor bindings share one type, so they are kept apart by field rather than
     * by type; each field caches its own separate instance, and the extraction use case receives
     * all three.
     */
    private Provider<MessageExtractor> provideMessageExtractorProvider;

    private Provider<MessageExtractor> provideTillMessageExtractorProvider;

    private Provider<MessageExtractor> provideSiteLinkMessageExtractorProvider;

    private Provider<ExtractMessageDetailsUseCase> provideExtractMessageDetailsUseCaseProvider;

    private Provider<CreateTransactionUseCase> provideCreateTransactionUseCaseProvider;

    /**
     * Cached SMS processor shared by the SMS processing service and every
     * ForwardMessagesViewModel; building it pulls in the validation, extraction, creation and
     * forwarding bindings.
     */
    private Provider<SmsProcessor> provideSmsProcessorProvider;

    private Provider<LogoutUserUseCase> provideLogoutUserUseCaseProvider;

    /**
     * One SharedOffersRepository per root, so every OffersViewModel built from this root receives
     * the same object and can see what another one stored there.
     */
    private Provider<SharedOffersRepository> sharedOffersRepositoryProvider;

    private Provider<VerifyOtpUseCase> provideVerifyOtpUseCaseProvider;

    private Provider<LoginUserUseCase> provideLoginUserUseCaseProvider;

    private Provider<LoginCoordinator> provideLoginCoordinatorProvider;

    private Provider<PaymentRepository> providePaymentRepositoryProvider;

    private Provider<FeatureRepository> provideFeatureRepositoryProvider;

    private Provider<FeaturePassRepository> provideFeaturePassRepositoryProvider;

    private Provider<AddSubscriptionUseCase> provideAddSubscriptionUseCaseProvider;

    private Provider<DialUssdUseCase> provideDialUssdUseCaseProvider;

    private Provider<PermissionHandlerUseCase> providePermissionHandlerUseCaseProvider;

    /**
     * Stores the module before initialize() runs so that any case reading applicationContextModule
     * later finds it set. The constructor only wires provider wrappers; no repository, database or
     * network object is created until something calls get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a worker factory from an empty map, so it carries no worker types supplied from this
     * graph. It is not cached, so every call yields a new factory; it is only called while the
     * application object is injected.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Not cached itself: each call gets the one cached database and asks the module for a DAO
     * again. Only case 0 calls this, and case 0 is cached, so in practice it runs once per root.
     * The other DAO helpers below follow the same pattern.
     */
    private TransactionDao transactionDao() {
      return AppModule_ProvideTransactionDaoFactory.provideTransactionDao(provideDatabaseProvider.get());
    }

    private OfferDao offerDao() {
      return AppModule_ProvideOfferDaoFactory.provideOfferDao(provideDatabaseProvider.get());
    }

    /**
     * Supplies the settings DAO; only case 4 uses it, together with the shared-preferences
     * manager, so the first settings lookup also creates the database.
     */
    private PrefsDao prefsDao() {
      return AppModule_ProvideSettingDaoFactory.provideSettingDao(provideDatabaseProvider.get());
    }

    /**
     * Used with appOfferDao() by case 6 only; both come from the same cached database instance.
     */
    private ConnectedAppDao connectedAppDao() {
      return AppModule_ProvideConnectedAppDaoFactory.provideConnectedAppDao(provideDatabaseProvider.get());
    }

    private AppOfferDao appOfferDao() {
      return AppModule_ProvideAppOfferDaoFactory.provideAppOfferDao(provideDatabaseProvider.get());
    }

    private HybridOfferDao hybridOfferDao() {
      return AppModule_ProvideHybridOfferDaoFactory.provideHybridOfferDao(provideDatabaseProvider.get());
    }

    /**
     * Used only by case 16, the subscription repository, alongside the API service and settings.
     */
    private SubscriptionDao subscriptionDao() {
      return AppModule_ProvideSubscriptionDaoFactory.provideSubscriptionDao(provideDatabaseProvider.get());
    }

    /**
     * Feeds the cached AppRelay through the module's binding method to obtain it as a SocketRelay
     * for the set below; calling this the first time builds the AppRelay and its whole dependency
     * chain (ids 12 through 17).
     */
    private SocketRelay bindAppRelayAsSocketRelay() {
      return SocketRelayModule_BindAppRelayAsSocketRelayFactory.bindAppRelayAsSocketRelay(provideAppRelayProvider.get());
    }

    /**
     * Same as above for the cached AirtimeRelay (id 18), which only needs the connected-app
     * repository.
     */
    private SocketRelay bindAirtimeRelayAsSocketRelay() {
      return SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory.bindAirtimeRelayAsSocketRelay(provideAirtimeRelayProvider.get());
    }

    /**
     * Builds a new immutable two-entry set on each call, with the app relay first; ImmutableSet
     * iterates in that insertion order and would keep only one entry if the two were equal. Only
     * case 3 calls this, and that binding is cached, so the set is normally built once per root.
     */
    private Set<SocketRelay> setOfSocketRelay() {
      return ImmutableSet.<SocketRelay>of(bindAppRelayAsSocketRelay(), bindAirtimeRelayAsSocketRelay());
    }

    /**
     * Used only by case 22, the auth repository, which combines it with settings and the API
     * service.
     */
    private AgentDao agentDao() {
      return AppModule_ProvideAgentDaoFactory.provideAgentDao(provideDatabaseProvider.get());
    }

    /**
     * Unscoped: every call builds a new use case, though the Context and the subscription id
     * fetcher inside it are shared. SmsProcessingService and each ForwardMessagesViewModel
     * therefore get their own reader while sharing the same fetcher.
     */
    private ReadMpesaMessagesUseCase readMpesaMessagesUseCase() {
      return DomainModule_ProvideReadMpesaMessagesUseCaseFactory.provideReadMpesaMessagesUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSubscriptionIdFetcherUseCaseProvider.get());
    }

    /**
     * Constructed directly with the cached OfferRepository and not cached itself, so case 24 and
     * each OffersViewModel get separate instances over one repository.
     */
    private GetOfferByPriceUseCase getOfferByPriceUseCase() {
      return new GetOfferByPriceUseCase(provideOfferRepositoryProvider.get());
    }

    /**
     * Only wraps providers; nothing is built yet. The numbers passed are case ids in
     * SwitchingProvider.get(), not positions in this list, so a new binding needs an unused id and
     * a matching case. Assignment order here does not affect results, because cases read the
     * fields only later, when get() runs; but every field must be assigned before the first get(),
     * or that get() meets a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Id 1 is the database. The DAO helpers all draw from this one cached instance, so however
      // many repositories ask for DAOs, only one database object exists per root.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.provideOfferRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OfferRepository>(singletonCImpl, 2));
      // Id 0, the transaction repository, needs a transaction DAO and the offer repository (id 2).
      // Its first get() therefore builds the database (id 1) and the offer repository as well, and
      // later gets of either reuse them.
      this.provideTransactionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransactionRepository>(singletonCImpl, 0));
      this.provideSharedPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPrefsManager>(singletonCImpl, 5));
      this.providePrefsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 4));
      // Ids 9, 8 and 7 form a chain: the ApiService (7) needs Retrofit (8), which needs the
      // OkHttpClient (9), which needs the SettingsRepository (4). Asking for the API service first
      // builds all four, plus the preferences manager (5) and the database that settings need.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 7));
      this.provideConnectedAppRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConnectedAppRepository>(singletonCImpl, 6));
      this.provideUpdateTransactionStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateTransactionUseCase>(singletonCImpl, 10));
      this.provideHybridOfferRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HybridOfferRepository>(singletonCImpl, 11));
      // Id 13, AppControl, needs only the Context and settings. It is also handed as a provider,
      // not a value, to the forwarding use case.
      this.provideAppControlProvider = DoubleCheck.provider(new SwitchingProvider<AppControl>(singletonCImpl, 13));
      this.provideSubscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonCImpl, 16));
      this.provideGetAppForTransactionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetAppForTransactionUseCase>(singletonCImpl, 17));
      // Id 15, the forwarding use case, depends on ids 0, 6, 16 and 17 and on the AppControl
      // provider object itself; the retry use case (14) in turn needs this one, so retry cannot be
      // built without the whole forwarding chain.
      this.provideForwardTransactionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ForwardTransactionUseCase>(singletonCImpl, 15));
      this.provideRetryUnforwardedTransactionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RetryUnforwardedTransactionsUseCase>(singletonCImpl, 14));
      this.provideAppRelayProvider = DoubleCheck.provider(new SwitchingProvider<AppRelay>(singletonCImpl, 12));
      this.provideAirtimeRelayProvider = DoubleCheck.provider(new SwitchingProvider<AirtimeRelay>(singletonCImpl, 18));
      // Id 3, SocketService, is the widest root binding: its first get() can build settings, the
      // network chain, connected apps, transactions, offers, the update use case, hybrid offers
      // and both relays, including AppRelay's retry and forwarding chain.
      this.provideSocketServiceProvider = DoubleCheck.provider(new SwitchingProvider<SocketService>(singletonCImpl, 3));
      this.provideAppUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepository>(singletonCImpl, 19));
      this.provideSubscriptionIdFetcherUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionIdFetcherUseCase>(singletonCImpl, 20));
      this.provideAppLifecycleManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppLifecycleManager>(singletonCImpl, 21));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 22));
      this.provideUpdateAgentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UpdateAgentUseCase>(singletonCImpl, 23));
      this.provideValidateMessageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ValidateMessageUseCase>(singletonCImpl, 25));
      // Ids 27, 28 and 29 build three extractors of one interface, each cached on its own; id 26
      // collects them in that order.
      this.provideMessageExtractorProvider = DoubleCheck.provider(new SwitchingProvider<MessageExtractor>(singletonCImpl, 27));
      this.provideTillMessageExtractorProvider = DoubleCheck.provider(new SwitchingProvider<MessageExtractor>(singletonCImpl, 28));
      this.provideSiteLinkMessageExtractorProvider = DoubleCheck.provider(new SwitchingProvider<MessageExtractor>(singletonCImpl, 29));
      this.provideExtractMessageDetailsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ExtractMessageDetailsUseCase>(singletonCImpl, 26));
      this.provideCreateTransactionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CreateTransactionUseCase>(singletonCImpl, 30));
      // Id 24 builds the SMS processor from validation (25), extraction (26), creation (30),
      // forwarding (15) and transactions (0), plus a fresh GetOfferByPriceUseCase, since that one
      // is not cached.
      this.provideSmsProcessorProvider = DoubleCheck.provider(new SwitchingProvider<SmsProcessor>(singletonCImpl, 24));
      this.provideLogoutUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LogoutUserUseCase>(singletonCImpl, 31));
      this.sharedOffersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedOffersRepository>(singletonCImpl, 32));
      this.provideVerifyOtpUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<VerifyOtpUseCase>(singletonCImpl, 33));
      this.provideLoginUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoginUserUseCase>(singletonCImpl, 35));
      // Id 34, the login coordinator, wraps the cached login use case from id 35, which needs the
      // cached SocketService; so building the coordinator builds the socket graph too, if nothing
      // has asked for it earlier.
      this.provideLoginCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<LoginCoordinator>(singletonCImpl, 34));
      this.providePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 36));
      this.provideFeatureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeatureRepository>(singletonCImpl, 37));
      this.provideFeaturePassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeaturePassRepository>(singletonCImpl, 38));
      this.provideAddSubscriptionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AddSubscriptionUseCase>(singletonCImpl, 39));
      this.provideDialUssdUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DialUssdUseCase>(singletonCImpl, 40));
      // Id 41 needs only the Context and is the last id in the root; the next new binding would
      // take 42 and a matching case.
      this.providePermissionHandlerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PermissionHandlerUseCase>(singletonCImpl, 41));
    }

    @Override
    public void injectMyApplication(MyApplication myApplication) {
      // Delegates to the helper below, which sets only the worker factory field on the
      // application.
      injectMyApplication2(myApplication);
    }

    @Override
    public TransactionRepository transactionRepository() {
      // Root entry points like this hand out the same cached instances that injected classes
      // receive, so code reaching the graph through an entry point and code receiving injected
      // fields share one object.
      return provideTransactionRepositoryProvider.get();
    }

    @Override
    public SocketService socketService() {
      // The first call builds the whole socket graph described at id 3 if nothing has done so
      // already; later calls return the cached service immediately.
      return provideSocketServiceProvider.get();
    }

    @Override
    public ConnectedAppRepository connectedAppRepository() {
      // Same cached connected-app repository as the pending-messages receiver, the relays and
      // several view models receive.
      return provideConnectedAppRepositoryProvider.get();
    }

    @Override
    public AppUpdateRepository appUpdateRepository() {
      // Cached update repository, shared with CheckForUpdatesViewModel and HomeViewModel.
      return provideAppUpdateRepositoryProvider.get();
    }

    @Override
    public void injectPendingMessagesReceiver(PendingMessagesReceiver pendingMessagesReceiver) {
      // Delegates to the helper below, which sets three fields from cached bindings.
      injectPendingMessagesReceiver2(pendingMessagesReceiver);
    }

    @Override
    public void injectSmsBroadcastReceiver(SmsBroadcastReceiver smsBroadcastReceiver) {
      // Delegates to the helper below, which sets two fields from cached bindings.
      injectSmsBroadcastReceiver2(smsBroadcastReceiver);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no value to this flag set; the returned set is immutable and empty on every
      // call.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this root; the caller must set a
      // SavedStateHandleHolder before build(), or build() throws.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder bound to this root; the caller must pass the Service
      // before build(), or build() throws.
      return new ServiceCBuilder(singletonCImpl);
    }

    private MyApplication injectMyApplication2(MyApplication instance) {
      // Sets the worker factory from hiltWorkerFactory(), which is freshly built for this
      // injection and not kept anywhere else in the root.
      MyApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    private PendingMessagesReceiver injectPendingMessagesReceiver2(PendingMessagesReceiver instance) {
      // Each of the three values comes from a cached provider, so their order does not change what
      // is set. Asking for the retry use case first builds transactions (0) and forwarding (15),
      // and forwarding brings in subscriptions (16), connected apps (6) and app lookup (17), if
      // these do not exist yet.
      PendingMessagesReceiver_MembersInjector.injectRetryUnforwardedTransactionsUseCase(instance, provideRetryUnforwardedTransactionsUseCaseProvider.get());
      PendingMessagesReceiver_MembersInjector.injectConnectedAppRepository(instance, provideConnectedAppRepositoryProvider.get());
      // Gives the receiver the same AppRelay object that sits inside SocketService's relay set.
      PendingMessagesReceiver_MembersInjector.injectAppRelay(instance, provideAppRelayProvider.get());
      return instance;
    }

    private SmsBroadcastReceiver injectSmsBroadcastReceiver2(SmsBroadcastReceiver instance) {
      // AppControl and the subscription id fetcher are root singletons, shared with MainActivity,
      // the message forwarding service, the message reader and the dialing use case.
      SmsBroadcastReceiver_MembersInjector.injectAppControl(instance, provideAppControlProvider.get());
      SmsBroadcastReceiver_MembersInjector.injectSubscriptionIdFetcherUseCase(instance, provideSubscriptionIdFetcherUseCaseProvider.get());
      return instance;
    }

    /**
     * One class serves every root binding: the id chosen at construction selects a case in get().
     * initialize() always wraps instances in DoubleCheck, so each case runs at most once per root;
     * calling get() on an unwrapped instance would instead build a new object on every call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; it must match one of the cases below, or get() throws an
       * AssertionError carrying the id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds the object for this id, fetching dependencies through the root's cached providers,
       * which may run other cases recursively. The unchecked cast relies on initialize() pairing
       * each id with a provider field of the matching type; a mismatch would surface as a
       * ClassCastException where the value is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.example.hybridconnect.domain.repository.TransactionRepository 
          // Trace for a first get() of id 0: transactionDao() gets the database (id 1, built now),
          // then the offer repository (id 2) is requested, which calls offerDao() on the already
          // cached database; both then stay cached for later requests.
          return (T) AppModule_ProvideTransactionRepositoryFactory.provideTransactionRepository(singletonCImpl.transactionDao(), singletonCImpl.provideOfferRepositoryProvider.get());

          case 1: // com.example.hybridconnect.data.local.database.AppDatabase 
          // Passes the Application object rather than the plain Context that most other cases use;
          // every DAO helper in the root draws from the single database built here.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.example.hybridconnect.domain.repository.OfferRepository 
          // Needs only the offer DAO, so it can be built before anything network-related exists.
          return (T) AppModule_ProvideOfferRepositoryFactory.provideOfferRepository(singletonCImpl.offerDao());

          case 3: // com.example.hybridconnect.domain.services.SocketService 
          // Builds the relay set through setOfSocketRelay(), which builds ids 12 and 18 if needed;
          // id 12 needs AppControl (13) and the retry chain (14 to 17), so this case can trigger
          // most of the root.
          return (T) NetworkModule_ProvideSocketServiceFactory.provideSocketService(singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideTransactionRepositoryProvider.get(), singletonCImpl.provideUpdateTransactionStatusUseCaseProvider.get(), singletonCImpl.provideHybridOfferRepositoryProvider.get(), singletonCImpl.setOfSocketRelay());

          case 4: // com.example.hybridconnect.domain.repository.SettingsRepository 
          // Combines the shared-preferences manager (id 5) with a DAO from the database, so the
          // first settings lookup anywhere also opens the database.
          return (T) AppModule_ProvidePrefsRepositoryFactory.providePrefsRepository(singletonCImpl.provideSharedPrefsManagerProvider.get(), singletonCImpl.prefsDao());

          case 5: // com.example.hybridconnect.data.local.preferences.SharedPrefsManager 
          // Built from the plain Context; only the settings repository uses it directly.
          return (T) AppModule_ProvideSharedPrefsManagerFactory.provideSharedPrefsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.example.hybridconnect.domain.repository.ConnectedAppRepository 
          // Needs two DAOs, settings and the API service; its first get() therefore builds the
          // network chain 7, 8, 9 if it does not exist yet.
          return (T) AppModule_ProvideConnectedAppRepositoryFactory.provideConnectedAppRepository(singletonCImpl.connectedAppDao(), singletonCImpl.appOfferDao(), singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 7: // com.example.hybridconnect.data.remote.api.ApiService 
          // Built from the cached Retrofit object, so every repository that talks to the API
          // shares one ApiService.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          // Retrofit wraps the cached OkHttpClient, so all API calls share one client.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 9: // OkHttpClient 
          // The client is built with the settings repository and never with the API service, which
          // keeps the chain 7, 8, 9, 4 free of loops.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.providePrefsRepositoryProvider.get());

          case 10: // com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase 
          // Needs only the transaction repository; SocketService and the message forwarding
          // service get this same cached instance.
          return (T) DomainModule_ProvideUpdateTransactionStatusUseCaseFactory.provideUpdateTransactionStatusUseCase(singletonCImpl.provideTransactionRepositoryProvider.get());

          case 11: // com.example.hybridconnect.domain.repository.HybridOfferRepository 
          // Needs only its own DAO from the shared database.
          return (T) AppModule_ProvideHybridOfferRepositoryFactory.provideHybridOfferRepository(singletonCImpl.hybridOfferDao());

          case 12: // com.example.hybridconnect.domain.sockets.AppRelay 
          // Needs AppControl, connected apps and the retry use case; building it the first time
          // therefore builds forwarding (15), subscriptions (16) and app lookup (17) as well.
          return (T) SocketRelayModule_ProvideAppRelayFactory.provideAppRelay(singletonCImpl.provideAppControlProvider.get(), singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideRetryUnforwardedTransactionsUseCaseProvider.get());

          case 13: // com.example.hybridconnect.domain.services.interfaces.AppControl 
          // Combines the Context with settings; root consumers of AppControl either receive this
          // instance or, for id 15, the provider that returns it.
          return (T) DomainModule_ProvideAppControlFactory.provideAppControl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePrefsRepositoryProvider.get());

          case 14: // com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase 
          // Combines the transaction repository with the cached forwarding use case, so retries
          // and first-time forwarding go through one forwarding object.
          return (T) DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory.provideRetryUnforwardedTransactionsUseCase(singletonCImpl.provideTransactionRepositoryProvider.get(), singletonCImpl.provideForwardTransactionUseCaseProvider.get());

          case 15: // com.example.hybridconnect.domain.messages.ForwardTransactionUseCase 
          // Unlike every other case, this passes the AppControl provider itself rather than its
          // value; the use case decides when to call get() on it, and each such call returns the
          // one cached AppControl.
          return (T) DomainModule_ProvideForwardTransactionUseCaseFactory.provideForwardTransactionUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppControlProvider, singletonCImpl.provideTransactionRepositoryProvider.get(), singletonCImpl.provideSubscriptionRepositoryProvider.get(), singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideGetAppForTransactionUseCaseProvider.get());

          case 16: // com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository 
          // Mixes remote and local sources: the API service, the subscription DAO and settings;
          // its first get() builds the network chain if needed.
          return (T) AppModule_ProvideSubscriptionRepositoryFactory.provideSubscriptionRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.subscriptionDao(), singletonCImpl.providePrefsRepositoryProvider.get());

          case 17: // com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase 
          // Needs only the connected-app repository; shared with the message forwarding service.
          return (T) DomainModule_ProvideGetAppForTransactionUseCaseFactory.provideGetAppForTransactionUseCase(singletonCImpl.provideConnectedAppRepositoryProvider.get());

          case 18: // com.example.hybridconnect.domain.sockets.AirtimeRelay 
          // Needs only the connected-app repository, so it is far cheaper to build than the app
          // relay at id 12.
          return (T) SocketRelayModule_ProvideAirtimeRelayFactory.provideAirtimeRelay(singletonCImpl.provideConnectedAppRepositoryProvider.get());

          case 19: // com.example.hybridconnect.domain.repository.AppUpdateRepository 
          // Combines the Context, the API service and settings.
          return (T) NetworkModule_ProvideAppUpdateRepositoryFactory.provideAppUpdateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.providePrefsRepositoryProvider.get());

          case 20: // com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase 
          // Combines the Context and settings; the dialing use case, the message reader and the
          // SMS broadcast receiver all share this instance.
          return (T) DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory.provideSubscriptionIdFetcherUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePrefsRepositoryProvider.get());

          case 21: // com.example.hybridconnect.domain.services.app_lifecyle.AppLifecycleManager 
          // Needs AppControl and the retry use case, so MainActivity's first injection can build
          // the forwarding chain.
          return (T) DomainModule_ProvideAppLifecycleManagerFactory.provideAppLifecycleManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppControlProvider.get(), singletonCImpl.provideRetryUnforwardedTransactionsUseCaseProvider.get());

          case 22: // com.example.hybridconnect.domain.repository.AuthRepository 
          // Combines the agent DAO with settings and the API service; many view models and the
          // login, logout, OTP and agent-update use cases share this instance.
          return (T) AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.agentDao(), singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 23: // com.example.hybridconnect.domain.usecase.UpdateAgentUseCase 
          // Needs only the auth repository.
          return (T) DomainModule_ProvideUpdateAgentUseCaseFactory.provideUpdateAgentUseCase(singletonCImpl.provideAuthRepositoryProvider.get());

          case 24: // com.example.hybridconnect.domain.services.SmsProcessor 
          // Gathers five cached objects and one fresh GetOfferByPriceUseCase; ids 25, 26, 30, 15
          // and 0 get built here if missing.
          return (T) DomainModule_ProvideSmsProcessorFactory.provideSmsProcessor(singletonCImpl.provideValidateMessageUseCaseProvider.get(), singletonCImpl.provideExtractMessageDetailsUseCaseProvider.get(), singletonCImpl.getOfferByPriceUseCase(), singletonCImpl.provideCreateTransactionUseCaseProvider.get(), singletonCImpl.provideForwardTransactionUseCaseProvider.get(), singletonCImpl.provideTransactionRepositoryProvider.get());

          case 25: // com.example.hybridconnect.domain.usecase.ValidateMessageUseCase 
          // Needs only settings.
          return (T) DomainModule_ProvideValidateMessageUseCaseFactory.provideValidateMessageUseCase(singletonCImpl.providePrefsRepositoryProvider.get());

          case 26: // com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase 
          // Receives the three extractors in the order general, till, site link; swapping ids 27
          // to 29 in this call would change which instance lands in which parameter.
          return (T) DomainModule_ProvideExtractMessageDetailsUseCaseFactory.provideExtractMessageDetailsUseCase(singletonCImpl.provideMessageExtractorProvider.get(), singletonCImpl.provideTillMessageExtractorProvider.get(), singletonCImpl.provideSiteLinkMessageExtractorProvider.get());

          case 27: // com.example.hybridconnect.domain.services.interfaces.MessageExtractor 
          // Takes no arguments; each of ids 27 to 29 still caches its own instance.
          return (T) DomainModule_ProvideMessageExtractorFactory.provideMessageExtractor();

          case 28: // com.example.hybridconnect.domain.services.interfaces.MessageExtractor 
          return (T) DomainModule_ProvideTillMessageExtractorFactory.provideTillMessageExtractor();

          case 29: // com.example.hybridconnect.domain.services.interfaces.MessageExtractor 
          return (T) DomainModule_ProvideSiteLinkMessageExtractorFactory.provideSiteLinkMessageExtractor();

          case 30: // com.example.hybridconnect.domain.usecase.CreateTransactionUseCase 
          // Needs only the transaction repository.
          return (T) DomainModule_ProvideCreateTransactionUseCaseFactory.provideCreateTransactionUseCase(singletonCImpl.provideTransactionRepositoryProvider.get());

          case 31: // com.example.hybridconnect.domain.usecase.LogoutUserUseCase 
          // Holds the cached SocketService, so logout acts on the same service object that the
          // foreground service and view models use.
          return (T) DomainModule_ProvideLogoutUserUseCaseFactory.provideLogoutUserUseCase(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get());

          case 32: // com.example.hybridconnect.presentation.viewmodel.SharedOffersRepository 
          // Constructed directly with no arguments and then cached, so every OffersViewModel gets
          // this one object.
          return (T) new SharedOffersRepository();

          case 33: // com.example.hybridconnect.domain.usecase.VerifyOtpUseCase 
          // Combines settings with the auth repository.
          return (T) DomainModule_ProvideVerifyOtpUseCaseFactory.provideVerifyOtpUseCase(singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 34: // com.example.hybridconnect.domain.usecase.LoginCoordinator 
          // Wraps the cached login use case from id 35.
          return (T) CoordinatorModule_ProvideLoginCoordinatorFactory.provideLoginCoordinator(singletonCImpl.provideLoginUserUseCaseProvider.get());

          case 35: // com.example.hybridconnect.domain.usecase.LoginUserUseCase 
          // Needs auth, settings and the SocketService, so building it builds the socket graph if
          // missing.
          return (T) DomainModule_ProvideLoginUserUseCaseFactory.provideLoginUserUseCase(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get());

          case 36: // com.example.hybridconnect.domain.repository.PaymentRepository 
          // Combines the API service with settings.
          return (T) DomainModule_ProvidePaymentRepositoryFactory.providePaymentRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.providePrefsRepositoryProvider.get());

          case 37: // com.example.hybridconnect.domain.repository.features.FeatureRepository 
          // Ids 37 and 38 each need only the API service.
          return (T) AppModule_ProvideFeatureRepositoryFactory.provideFeatureRepository(singletonCImpl.provideApiServiceProvider.get());

          case 38: // com.example.hybridconnect.domain.repository.features.FeaturePassRepository 
          return (T) AppModule_ProvideFeaturePassRepositoryFactory.provideFeaturePassRepository(singletonCImpl.provideApiServiceProvider.get());

          case 39: // com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase 
          // Combines the Context with the subscription repository.
          return (T) DomainModule_ProvideAddSubscriptionUseCaseFactory.provideAddSubscriptionUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSubscriptionRepositoryProvider.get());

          case 40: // com.example.hybridconnect.domain.ussd.DialUssdUseCase 
          // Combines the Context with the cached subscription id fetcher.
          return (T) DomainModule_ProvideDialUssdUseCaseFactory.provideDialUssdUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSubscriptionIdFetcherUseCaseProvider.get());

          case 41: // com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase 
          return (T) DomainModule_ProvidePermissionHandlerUseCaseFactory.providePermissionHandlerUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if an id has no case; signals a mismatch between initialize() and this
          // switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the retained component and requires a SavedStateHandleHolder; build() throws if it was
   * never set.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with a NullPointerException, so the failure points at the caller that
      // passed it.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build makes a new retained component with its own cached lifecycle object, linked to
      // the shared root.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Sits between the root and activities; its only own binding is the retained lifecycle, and
   * everything else it hands down comes from the root.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached per retained component: every request through one instance returns the same
      // lifecycle object, while a new retained component gets a new one.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder that links the activity component to this retained component
      // and to the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle object from initialize(); the first call creates it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's provider, with only id 0; any other id throws an
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a service component and requires the Service instance; build() throws if it was never
   * passed.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build makes a new service component over the shared root.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Adds no bindings of its own; every value it injects comes from the root, so services share
   * instances with activities, receivers and view models.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMessageForwardingService(MessageForwardingService messageForwardingService) {
      injectMessageForwardingService2(messageForwardingService);
    }

    @Override
    public void injectSmsProcessingService(SmsProcessingService smsProcessingService) {
      injectSmsProcessingService2(smsProcessingService);
    }

    @Override
    public void injectSocketForegroundService(SocketForegroundService socketForegroundService) {
      injectSocketForegroundService2(socketForegroundService);
    }

    private MessageForwardingService injectMessageForwardingService2(
        MessageForwardingService instance) {
      // Sets six fields from cached root bindings; the socket service, connected-app repository
      // and AppControl it receives are the same objects that view models and the main activity
      // use.
      MessageForwardingService_MembersInjector.injectTransactionRepository(instance, singletonCImpl.provideTransactionRepositoryProvider.get());
      MessageForwardingService_MembersInjector.injectSocketService(instance, singletonCImpl.provideSocketServiceProvider.get());
      MessageForwardingService_MembersInjector.injectConnectedAppRepository(instance, singletonCImpl.provideConnectedAppRepositoryProvider.get());
      MessageForwardingService_MembersInjector.injectUpdateTransactionUseCase(instance, singletonCImpl.provideUpdateTransactionStatusUseCaseProvider.get());
      MessageForwardingService_MembersInjector.injectGetAppForTransactionUseCase(instance, singletonCImpl.provideGetAppForTransactionUseCaseProvider.get());
      MessageForwardingService_MembersInjector.injectAppControl(instance, singletonCImpl.provideAppControlProvider.get());
      return instance;
    }

    private SmsProcessingService injectSmsProcessingService2(SmsProcessingService instance) {
      // The SMS processor is cached and shared with ForwardMessagesViewModel, but the message
      // reader is built fresh for this service instance.
      SmsProcessingService_MembersInjector.injectSmsProcessor(instance, singletonCImpl.provideSmsProcessorProvider.get());
      SmsProcessingService_MembersInjector.injectReadMpesaMessagesUseCase(instance, singletonCImpl.readMpesaMessagesUseCase());
      return instance;
    }

    private SocketForegroundService injectSocketForegroundService2(
        SocketForegroundService instance) {
      // Sets the single cached SocketService; getting it here builds the socket graph if nothing
      // has done so yet.
      SocketForegroundService_MembersInjector.injectSocketService(instance, singletonCImpl.provideSocketServiceProvider.get());
      return instance;
    }
  }

  /**
   * Needs a View and carries the fragment, activity, retained and root components so the resulting
   * component can reach all of them.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws if no view was set; otherwise builds a component tied to the given ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds references to its ancestors and supplies no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builds a fragment component and requires the Fragment; build() throws if it was never passed.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Supplies no bindings of its own; it exposes the activity's view model factory and a builder
   * for views inside the fragment.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment's view models are made through the same key
      // map, root and retained component as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder that still needs a view before build().
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a view component tied to an activity; it requires the View before build().
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds references to its ancestors and supplies no bindings of its own.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builds an activity component and requires the Activity; build() throws if it was never passed.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component: it injects MainActivity and hands out builders for fragments, views
   * and view models, all backed by the same root and retained component.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new factory from a freshly built key map and a new view model builder;
      // view models made through it draw on the same root and retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the 17 view model classes that may be made through injection, keyed by fully
      // qualified class name; LazyClassKeyMap answers lookups by Class by matching these names.
      // The names must match those in ViewModelCImpl.getHiltViewModelMap(), or a class would be
      // listed here with no provider there.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel, AddConnectedAppViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel, AppDetailsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel, AppOffersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel, CheckForUpdatesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel, EditProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel, ForwardMessagesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel, HybridConnectViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_OffersViewModel, OffersViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel, OtpVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel, PinLoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel, PinSetupViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel, RedeemCouponViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_RegisterViewModel, RegisterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder that needs a SavedStateHandle and a ViewModelLifecycle
      // before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new fragment builder tied to this activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new view builder tied to this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Both values are root singletons; asking for the lifecycle manager first builds AppControl
      // and the retry chain if they do not exist yet.
      MainActivity_MembersInjector.injectAppControl(instance, singletonCImpl.provideAppControlProvider.get());
      MainActivity_MembersInjector.injectAppLifecycleManager(instance, singletonCImpl.provideAppLifecycleManagerProvider.get());
      return instance;
    }

    /**
     * Holds the class-name strings used as keys in getViewModelKeys(); each must equal the fully
     * qualified name of the class it stands for, since lookups compare names.
     */
    private static final class LazyClassKeyProvider {
      static String com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel = "com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel";

      static String com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel = "com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel = "com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel = "com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_OffersViewModel = "com.example.hybridconnect.presentation.viewmodel.OffersViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel = "com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel = "com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel = "com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel = "com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_SettingsViewModel = "com.example.hybridconnect.presentation.viewmodel.SettingsViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel = "com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel = "com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_HomeViewModel = "com.example.hybridconnect.presentation.viewmodel.HomeViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel = "com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_RegisterViewModel = "com.example.hybridconnect.presentation.viewmodel.RegisterViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel = "com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel = "com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel";

      SubscriptionViewModel com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel2;

      RedeemCouponViewModel com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel2;

      CheckForUpdatesViewModel com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel2;

      OtpVerificationViewModel com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel2;

      OffersViewModel com_example_hybridconnect_presentation_viewmodel_OffersViewModel2;

      EditProfileViewModel com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel2;

      PinLoginViewModel com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel2;

      AppOffersViewModel com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel2;

      HybridConnectViewModel com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel2;

      SettingsViewModel com_example_hybridconnect_presentation_viewmodel_SettingsViewModel2;

      AppDetailsViewModel com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel2;

      ForwardMessagesViewModel com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel2;

      HomeViewModel com_example_hybridconnect_presentation_viewmodel_HomeViewModel2;

      AddConnectedAppViewModel com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel2;

      RegisterViewModel com_example_hybridconnect_presentation_viewmodel_RegisterViewModel2;

      PinSetupViewModel com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel2;

      ForgotPasswordViewModel com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel2;
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle; build() checks the handle first,
   * then the lifecycle, and throws for the first one missing.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null at once with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates view models. Its providers are not wrapped in DoubleCheck, so each get() constructs a
   * new view model, while the repositories and use cases passed in are the root's cached objects.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AddConnectedAppViewModel> addConnectedAppViewModelProvider;

    private Provider<AppDetailsViewModel> appDetailsViewModelProvider;

    private Provider<AppOffersViewModel> appOffersViewModelProvider;

    private Provider<CheckForUpdatesViewModel> checkForUpdatesViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<ForwardMessagesViewModel> forwardMessagesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<HybridConnectViewModel> hybridConnectViewModelProvider;

    private Provider<OffersViewModel> offersViewModelProvider;

    private Provider<OtpVerificationViewModel> otpVerificationViewModelProvider;

    private Provider<PinLoginViewModel> pinLoginViewModelProvider;

    private Provider<PinSetupViewModel> pinSetupViewModelProvider;

    private Provider<RedeemCouponViewModel> redeemCouponViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * New on each call over the cached offer repository; only OffersViewModel uses it.
     */
    private AddOfferUseCase addOfferUseCase() {
      return new AddOfferUseCase(singletonCImpl.provideOfferRepositoryProvider.get());
    }

    /**
     * New on each call over the cached auth repository; only RegisterViewModel uses it.
     */
    private RegisterUserUseCase registerUserUseCase() {
      return new RegisterUserUseCase(singletonCImpl.provideAuthRepositoryProvider.get());
    }

    /**
     * Ids 0 to 16 follow the order of the fields, and each must match the case of the same type in
     * SwitchingProvider.get(); adding a view model needs a new id, a case, a map entry here and a
     * key in both key classes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addConnectedAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.appOffersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkForUpdatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.forwardMessagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.hybridConnectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.offersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.otpVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.pinLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.pinSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.redeemCouponViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each class name to its provider; the raw Provider cast lets the typed providers fit
      // the map's ViewModel value type. A lookup returns the provider, not a view model, so
      // nothing is built until get() is called on it.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel, ((Provider) addConnectedAppViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel, ((Provider) appDetailsViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel, ((Provider) appOffersViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel, ((Provider) checkForUpdatesViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel, ((Provider) editProfileViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel, ((Provider) forgotPasswordViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel, ((Provider) forwardMessagesViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel, ((Provider) hybridConnectViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_OffersViewModel, ((Provider) offersViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel, ((Provider) otpVerificationViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel, ((Provider) pinLoginViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel, ((Provider) pinSetupViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel, ((Provider) redeemCouponViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_RegisterViewModel, ((Provider) registerViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_viewmodel_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel, ((Provider) subscriptionViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so no entry is available for assisted creation.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Same id-switch scheme as the root's provider, but with no caching: every get() runs its case
     * again and returns a new view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a view model from root singletons, plus, in a few cases, helpers made
        // fresh for that view model.
        switch (id) {
          case 0: // com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel 
          // Receives the shared connected-app repository and SocketService, so changes it makes go
          // through the same objects the services use.
          return (T) new AddConnectedAppViewModel(singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get());

          case 1: // com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel 
          // Receives six cached objects, including the AirtimeRelay directly, the same object that
          // also sits in SocketService's relay set.
          return (T) new AppDetailsViewModel(singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideOfferRepositoryProvider.get(), singletonCImpl.provideTransactionRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get(), singletonCImpl.provideHybridOfferRepositoryProvider.get(), singletonCImpl.provideAirtimeRelayProvider.get());

          case 2: // com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel 
          return (T) new AppOffersViewModel(singletonCImpl.provideHybridOfferRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get());

          case 3: // com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel 
          // Needs only the cached update repository.
          return (T) new CheckForUpdatesViewModel(singletonCImpl.provideAppUpdateRepositoryProvider.get());

          case 4: // com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel 
          // Receives the auth repository and the agent-update use case, which wraps that same
          // repository.
          return (T) new EditProfileViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideUpdateAgentUseCaseProvider.get());

          case 5: // com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(singletonCImpl.provideAuthRepositoryProvider.get());

          case 6: // com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel 
          // Gets a new message reader but the shared SMS processor.
          return (T) new ForwardMessagesViewModel(singletonCImpl.readMpesaMessagesUseCase(), singletonCImpl.provideSmsProcessorProvider.get());

          case 7: // com.example.hybridconnect.presentation.viewmodel.HomeViewModel 
          // Takes nine arguments; building it builds, if still missing, nearly all of the root:
          // settings, the network chain, the socket service with both relays, auth, logout,
          // transactions, offers and the update repository.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppControlProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideLogoutUserUseCaseProvider.get(), singletonCImpl.provideConnectedAppRepositoryProvider.get(), singletonCImpl.provideTransactionRepositoryProvider.get(), singletonCImpl.provideAppUpdateRepositoryProvider.get(), singletonCImpl.provideSocketServiceProvider.get(), singletonCImpl.provideOfferRepositoryProvider.get());

          case 8: // com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel 
          return (T) new HybridConnectViewModel(singletonCImpl.provideSocketServiceProvider.get(), singletonCImpl.providePrefsRepositoryProvider.get());

          case 9: // com.example.hybridconnect.presentation.viewmodel.OffersViewModel 
          // Two of its four arguments are new per view model (GetOfferByPriceUseCase and
          // AddOfferUseCase); the offer repository and SharedOffersRepository are shared with
          // every other OffersViewModel.
          return (T) new OffersViewModel(singletonCImpl.getOfferByPriceUseCase(), viewModelCImpl.addOfferUseCase(), singletonCImpl.provideOfferRepositoryProvider.get(), singletonCImpl.sharedOffersRepositoryProvider.get());

          case 10: // com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel 
          // Receives the auth repository and the OTP use case, which wraps that same repository
          // together with settings.
          return (T) new OtpVerificationViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideVerifyOtpUseCaseProvider.get());

          case 11: // com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel 
          // Gets the cached login coordinator, so creating it may build the socket graph through
          // ids 34 and 35.
          return (T) new PinLoginViewModel(singletonCImpl.provideLoginCoordinatorProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 12: // com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel 
          // Receives settings and the auth repository.
          return (T) new PinSetupViewModel(singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 13: // com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel 
          // Needs only the subscription repository.
          return (T) new RedeemCouponViewModel(singletonCImpl.provideSubscriptionRepositoryProvider.get());

          case 14: // com.example.hybridconnect.presentation.viewmodel.RegisterViewModel 
          // Gets a fresh RegisterUserUseCase over the same auth repository it also receives
          // directly.
          return (T) new RegisterViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), viewModelCImpl.registerUserUseCase());

          case 15: // com.example.hybridconnect.presentation.viewmodel.SettingsViewModel 
          // Receives settings and the auth repository, both shared with the other view models.
          return (T) new SettingsViewModel(singletonCImpl.providePrefsRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 16: // com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel 
          // FormatUssdUseCase is created inline, so each SubscriptionViewModel gets its own; the
          // other seven arguments are cached root objects.
          return (T) new SubscriptionViewModel(singletonCImpl.providePaymentRepositoryProvider.get(), singletonCImpl.provideSubscriptionRepositoryProvider.get(), singletonCImpl.provideFeatureRepositoryProvider.get(), singletonCImpl.provideFeaturePassRepositoryProvider.get(), singletonCImpl.provideAddSubscriptionUseCaseProvider.get(), singletonCImpl.provideDialUssdUseCaseProvider.get(), new FormatUssdUseCase(), singletonCImpl.providePermissionHandlerUseCaseProvider.get());

          // Reached only if an id has no case; signals a mismatch with initialize().
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Separate copy of the class-name keys used by getHiltViewModelMap(); it must list the same
     * names as the one in ActivityCImpl so that keys and providers line up.
     */
    private static final class LazyClassKeyProvider {
      static String com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel = "com.example.hybridconnect.presentation.viewmodel.AddConnectedAppViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel = "com.example.hybridconnect.presentation.viewmodel.CheckForUpdatesViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel = "com.example.hybridconnect.presentation.viewmodel.ForgotPasswordViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_SettingsViewModel = "com.example.hybridconnect.presentation.viewmodel.SettingsViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel = "com.example.hybridconnect.presentation.viewmodel.ForwardMessagesViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel = "com.example.hybridconnect.presentation.viewmodel.OtpVerificationViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_RegisterViewModel = "com.example.hybridconnect.presentation.viewmodel.RegisterViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel = "com.example.hybridconnect.presentation.viewmodel.AppDetailsViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_HomeViewModel = "com.example.hybridconnect.presentation.viewmodel.HomeViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel = "com.example.hybridconnect.presentation.viewmodel.HybridConnectViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel = "com.example.hybridconnect.presentation.viewmodel.AppOffersViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel = "com.example.hybridconnect.presentation.viewmodel.EditProfileViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel = "com.example.hybridconnect.presentation.viewmodel.PinSetupViewModel";

      static String com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel = "com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.SubscriptionViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_OffersViewModel = "com.example.hybridconnect.presentation.viewmodel.OffersViewModel";

      static String com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel = "com.example.hybridconnect.presentation.viewmodel.PinLoginViewModel";

      static String com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel = "com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels.RedeemCouponViewModel";

      RedeemCouponViewModel com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_RedeemCouponViewModel2;

      SubscriptionViewModel com_example_hybridconnect_presentation_ui_screens_subscription_viewmodels_SubscriptionViewModel2;

      AddConnectedAppViewModel com_example_hybridconnect_presentation_viewmodel_AddConnectedAppViewModel2;

      AppDetailsViewModel com_example_hybridconnect_presentation_viewmodel_AppDetailsViewModel2;

      AppOffersViewModel com_example_hybridconnect_presentation_viewmodel_AppOffersViewModel2;

      CheckForUpdatesViewModel com_example_hybridconnect_presentation_viewmodel_CheckForUpdatesViewModel2;

      EditProfileViewModel com_example_hybridconnect_presentation_viewmodel_EditProfileViewModel2;

      ForgotPasswordViewModel com_example_hybridconnect_presentation_viewmodel_ForgotPasswordViewModel2;

      ForwardMessagesViewModel com_example_hybridconnect_presentation_viewmodel_ForwardMessagesViewModel2;

      HomeViewModel com_example_hybridconnect_presentation_viewmodel_HomeViewModel2;

      HybridConnectViewModel com_example_hybridconnect_presentation_viewmodel_HybridConnectViewModel2;

      OffersViewModel com_example_hybridconnect_presentation_viewmodel_OffersViewModel2;

      OtpVerificationViewModel com_example_hybridconnect_presentation_viewmodel_OtpVerificationViewModel2;

      PinLoginViewModel com_example_hybridconnect_presentation_viewmodel_PinLoginViewModel2;

      PinSetupViewModel com_example_hybridconnect_presentation_viewmodel_PinSetupViewModel2;

      RegisterViewModel com_example_hybridconnect_presentation_viewmodel_RegisterViewModel2;

      SettingsViewModel com_example_hybridconnect_presentation_viewmodel_SettingsViewModel2;
    }
  }
}
