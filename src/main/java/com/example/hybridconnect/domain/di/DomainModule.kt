/*
 * Hilt module that wires the domain layer. Each provide method builds one use case, service or
 * repository from dependencies Hilt supplies, and every binding except ReadMpesaMessagesUseCase is
 * a singleton in the app component. SmsProcessor receives the validation, extraction, offer
 * lookup, transaction creation and forwarding use cases plus the transaction repository.
 * RetryUnforwardedTransactionsUseCase, and AppLifecycleManager through it, use the same
 * ForwardTransactionUseCase instance. The three MessageExtractor bindings share one type and are
 * told apart only by @Named, so the names must match where they are provided and where they are
 * requested.
 */
package com.example.hybridconnect.domain.di

import android.content.Context
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.repository.subscription.PaymentRepositoryImpl
import com.example.hybridconnect.data.ussd.DialUssdUseCaseImpl
import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.PaymentRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import com.example.hybridconnect.domain.services.DefaultAppControl
import com.example.hybridconnect.domain.services.MpesaMessageExtractor
import com.example.hybridconnect.domain.services.SiteLinkMessageExtractor
import com.example.hybridconnect.domain.services.SmsProcessor
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.services.TillMessageExtractor
import com.example.hybridconnect.domain.services.app_lifecyle.AppLifecycleManager
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.services.interfaces.MessageExtractor
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase
import com.example.hybridconnect.domain.usecase.LoginUserUseCase
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase
import com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase
import com.example.hybridconnect.domain.usecase.UpdateAgentUseCase
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase
import com.example.hybridconnect.domain.usecase.VerifyOtpUseCase
import com.example.hybridconnect.domain.ussd.DialUssdUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    /**
     * Receives the application context rather than an activity's, so this app-wide singleton holds
     * no reference to a screen.
     */
    @Provides
    @Singleton
    fun provideAddSubscriptionUseCase(
        @ApplicationContext context: Context,
        subscriptionRepository: SubscriptionRepository
    ): AddSubscriptionUseCase = AddSubscriptionUseCase(context, subscriptionRepository)

    /**
     * Receives the singleton AppControl and retry use case, so retries started here go through the
     * same ForwardTransactionUseCase instance that SmsProcessor uses.
     */
    @Provides
    @Singleton
    fun provideAppLifecycleManager(
        @ApplicationContext context: Context,
        appControl: AppControl,
        retryUnforwardedTransactionsUseCase: RetryUnforwardedTransactionsUseCase
    ): AppLifecycleManager =
        AppLifecycleManager(context, appControl, retryUnforwardedTransactionsUseCase)

    /**
     * Binds the DialUssdUseCase interface to DialUssdUseCaseImpl from the data layer, so callers
     * depend only on the interface.
     */
    @Provides
    @Singleton
    fun provideDialUssdUseCase(
        @ApplicationContext context: Context,
        subscriptionIdFetcherUseCase: SubscriptionIdFetcherUseCase
    ): DialUssdUseCase = DialUssdUseCaseImpl(context, subscriptionIdFetcherUseCase)

    /**
     * AppControl arrives as a Provider, so it is resolved only when ForwardTransactionUseCase
     * calls get, not when the use case is built. This lets the use case be constructed without
     * building AppControl first.
     */
    @Provides
    @Singleton
    fun provideForwardTransactionUseCase(
        @ApplicationContext context: Context,
        appControlProvider: Provider<AppControl>,
        transactionRepository: TransactionRepository,
        subscriptionRepository: SubscriptionRepository,
        connectedApRepository: ConnectedAppRepository,
        getAppForTransactionUseCase: GetAppForTransactionUseCase
    ): ForwardTransactionUseCase = ForwardTransactionUseCase(
        context,
        appControlProvider,
        transactionRepository,
        subscriptionRepository,
        connectedApRepository,
        getAppForTransactionUseCase
    )

    /**
     * Depends only on ConnectedAppRepository. ForwardTransactionUseCase receives this same
     * singleton.
     */
    @Provides
    @Singleton
    fun provideGetAppForTransactionUseCase(
        connectedAppRepository: ConnectedAppRepository
    ): GetAppForTransactionUseCase = GetAppForTransactionUseCase(connectedAppRepository)

    /**
     * Login and logout receive the same three singletons, so both act on one SettingsRepository
     * and one SocketService.
     */
    @Provides
    @Singleton
    fun provideLoginUserUseCase(
        authRepository: AuthRepository,
        settingsRepository: SettingsRepository,
        socketService: SocketService
    ): LoginUserUseCase = LoginUserUseCase(authRepository, settingsRepository, socketService)

    @Provides
    @Singleton
    fun provideLogoutUserUseCase(
        authRepository: AuthRepository,
        settingsRepository: SettingsRepository,
        socketService: SocketService
    ): LogoutUserUseCase = LogoutUserUseCase(authRepository, settingsRepository, socketService)

    @Provides
    @Singleton
    fun providePaymentRepository(
        apiService: ApiService,
        settingsRepository: SettingsRepository
    ): PaymentRepository = PaymentRepositoryImpl(apiService, settingsRepository)

    /**
     * The only unscoped binding in the module: each injection point gets a new
     * ReadMpesaMessagesUseCase, although it shares the singleton SubscriptionIdFetcherUseCase.
     */
    @Provides
    fun provideReadMpesaMessagesUseCase(
        @ApplicationContext context: Context,
        subscriptionIdFetcherUseCase: SubscriptionIdFetcherUseCase
    ): ReadMpesaMessagesUseCase = ReadMpesaMessagesUseCase(context, subscriptionIdFetcherUseCase)

    /**
     * Takes the singleton ForwardTransactionUseCase, so retries and first forwarding attempts
     * share one forwarding path.
     */
    @Provides
    @Singleton
    fun provideRetryUnforwardedTransactionsUseCase(
        transactionRepository: TransactionRepository,
        forwardTransactionUseCase: ForwardTransactionUseCase
    ): RetryUnforwardedTransactionsUseCase =
        RetryUnforwardedTransactionsUseCase(transactionRepository, forwardTransactionUseCase)

    /**
     * Each parameter has a distinct type, so Kotlin's type checking rejects a swapped argument
     * here.
     */
    @Provides
    @Singleton
    fun provideSmsProcessor(
        validateMessageUseCase: ValidateMessageUseCase,
        extractMessageDetailsUseCase: ExtractMessageDetailsUseCase,
        getOfferByPriceUseCase: GetOfferByPriceUseCase,
        createTransactionUseCase: CreateTransactionUseCase,
        forwardTransactionUseCase: ForwardTransactionUseCase,
        transactionRepository: TransactionRepository
    ): SmsProcessor = SmsProcessor(
        validateMessageUseCase,
        extractMessageDetailsUseCase,
        getOfferByPriceUseCase,
        createTransactionUseCase,
        forwardTransactionUseCase,
        transactionRepository
    )

    /**
     * DialUssdUseCaseImpl and ReadMpesaMessagesUseCase both receive this one instance.
     */
    @Provides
    @Singleton
    fun provideSubscriptionIdFetcherUseCase(
        @ApplicationContext context: Context,
        settingsRepository: SettingsRepository
    ): SubscriptionIdFetcherUseCase = SubscriptionIdFetcherUseCase(context, settingsRepository)

    /**
     * Binds the AppControl interface to DefaultAppControl. ForwardTransactionUseCase reaches it
     * only through its Provider.
     */
    @Provides
    @Singleton
    fun provideAppControl(
        @ApplicationContext context: Context,
        settingsRepository: SettingsRepository
    ): AppControl = DefaultAppControl(context, settingsRepository)

    /**
     * The use case receives the singleton TransactionRepository, the same one used by the update,
     * retry, forward and SmsProcessor bindings.
     */
    @Provides
    @Singleton
    fun provideCreateTransactionUseCase(
        transactionRepository: TransactionRepository
    ): CreateTransactionUseCase = CreateTransactionUseCase(transactionRepository)

    @Provides
    @Singleton
    fun provideExtractMessageDetailsUseCase(
        @Named("mpesa") messageExtractor: MessageExtractor,
        @Named("till") tillMessageExtractor: MessageExtractor,
        @Named("siteLink") siteLinkMessageExtractor: MessageExtractor
    ): ExtractMessageDetailsUseCase =
        ExtractMessageDetailsUseCase(messageExtractor, tillMessageExtractor, siteLinkMessageExtractor)

    /**
     * Needs no dependencies and is created once. "mpesa" is the key that
     * ExtractMessageDetailsUseCase uses to request it.
     */
    @Provides
    @Singleton
    @Named("mpesa")
    fun provideMessageExtractor(): MessageExtractor = MpesaMessageExtractor()

    /**
     * "till" must match the qualifier on ExtractMessageDetailsUseCase's second parameter.
     */
    @Provides
    @Singleton
    @Named("till")
    fun provideTillMessageExtractor(): MessageExtractor = TillMessageExtractor()

    /**
     * "siteLink" must match the qualifier on ExtractMessageDetailsUseCase's third parameter.
     */
    @Provides
    @Singleton
    @Named("siteLink")
    fun provideSiteLinkMessageExtractor(): MessageExtractor = SiteLinkMessageExtractor()

    @Provides
    @Singleton
    fun providePermissionHandlerUseCase(
        @ApplicationContext context: Context
    ): PermissionHandlerUseCase = PermissionHandlerUseCase(context)

    @Provides
    @Singleton
    fun provideUpdateAgentUseCase(authRepository: AuthRepository): UpdateAgentUseCase =
        UpdateAgentUseCase(authRepository)

    /**
     * The method name mentions status, but the binding is for UpdateTransactionUseCase; Hilt keys
     * bindings by return type and qualifier, so the name has no effect.
     */
    @Provides
    @Singleton
    fun provideUpdateTransactionStatusUseCase(
        transactionRepository: TransactionRepository
    ): UpdateTransactionUseCase = UpdateTransactionUseCase(transactionRepository)

    /**
     * ValidateMessageUseCase receives no dependency other than SettingsRepository.
     */
    @Provides
    @Singleton
    fun provideValidateMessageUseCase(settingsRepository: SettingsRepository): ValidateMessageUseCase =
        ValidateMessageUseCase(settingsRepository)

    @Provides
    @Singleton
    fun provideVerifyOtpUseCase(
        settingsRepository: SettingsRepository,
        authRepository: AuthRepository
    ): VerifyOtpUseCase = VerifyOtpUseCase(settingsRepository, authRepository)
}
