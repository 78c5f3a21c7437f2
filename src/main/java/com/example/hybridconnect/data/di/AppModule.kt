/*
 * Binds the database, its DAOs and the repositories into the app-wide singleton component. Each
 * repository is built directly from the DAOs, the settings repository and the ApiService it needs.
 * The database and the repositories are scoped @Singleton, so all consumers share one of each. The
 * DAO providers are unscoped and ask the shared database again on every injection.
 * SettingsRepository and OfferRepository are themselves inputs to other repositories, so they are
 * resolved first when those are requested.
 */
package com.example.hybridconnect.data.di

import android.app.Application
import android.content.Context
import com.example.hybridconnect.data.local.dao.AgentDao
import com.example.hybridconnect.data.local.dao.AppOfferDao
import com.example.hybridconnect.data.local.dao.ConnectedAppDao
import com.example.hybridconnect.data.local.dao.HybridOfferDao
import com.example.hybridconnect.data.local.dao.OfferDao
import com.example.hybridconnect.data.local.dao.PrefsDao
import com.example.hybridconnect.data.local.dao.SubscriptionDao
import com.example.hybridconnect.data.local.dao.TransactionDao
import com.example.hybridconnect.data.local.database.AppDatabase
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.repository.AuthRepositoryImpl
import com.example.hybridconnect.data.repository.ConnectedAppRepositoryImpl
import com.example.hybridconnect.data.repository.HybridOfferRepositoryImpl
import com.example.hybridconnect.data.repository.OfferRepositoryImpl
import com.example.hybridconnect.data.repository.SettingsRepositoryImpl
import com.example.hybridconnect.data.repository.TransactionRepositoryImpl
import com.example.hybridconnect.data.repository.features.FeaturePassRepositoryImpl
import com.example.hybridconnect.data.repository.features.FeatureRepositoryImpl
import com.example.hybridconnect.data.repository.subscription.SubscriptionRepositoryImpl
import com.example.hybridconnect.domain.repository.AuthRepository
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import com.example.hybridconnect.domain.repository.OfferRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository
import com.example.hybridconnect.domain.repository.features.FeatureRepository
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * This is the single database instance that every DAO provider below reads from. The
     * Application argument is the one Hilt binds by default in the singleton component.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase =
        AppDatabase.getInstance(application)

    /**
     * This binding is unscoped: each injection calls transactionDao() on the shared database
     * again.
     */
    @Provides
    fun provideTransactionDao(database: AppDatabase): TransactionDao = database.transactionDao()

    @Provides
    fun provideOfferDao(database: AppDatabase): OfferDao = database.offerDao()

    @Provides
    fun provideSettingDao(database: AppDatabase): PrefsDao = database.prefsDao()

    @Provides
    fun provideConnectedAppDao(database: AppDatabase): ConnectedAppDao = database.connectedAppDao()

    @Provides
    fun provideAppOfferDao(database: AppDatabase): AppOfferDao = database.appOfferDao()

    @Provides
    fun provideHybridOfferDao(database: AppDatabase): HybridOfferDao = database.hybridOfferDao()

    @Provides
    fun provideSubscriptionDao(database: AppDatabase): SubscriptionDao = database.subscriptionDao()

    @Provides
    fun provideAgentDao(database: AppDatabase): AgentDao = database.agentDao()

    /**
     * TransactionRepository receives this same OfferRepository instance, so both work against one
     * shared object.
     */
    @Provides
    @Singleton
    fun provideOfferRepository(offerDao: OfferDao): OfferRepository = OfferRepositoryImpl(offerDao)

    @Provides
    @Singleton
    fun provideTransactionRepository(
        transactionDao: TransactionDao,
        offerRepository: OfferRepository
    ): TransactionRepository = TransactionRepositoryImpl(transactionDao, offerRepository)

    @Provides
    @Singleton
    fun provideSharedPrefsManager(@ApplicationContext context: Context): SharedPrefsManager =
        SharedPrefsManager(context)

    /**
     * Although named for prefs, this binds SettingsRepository from the shared-preferences manager
     * and the PrefsDao. This single instance feeds the connected-app, subscription and auth
     * repositories.
     */
    @Provides
    @Singleton
    fun providePrefsRepository(
        sharedPrefsManager: SharedPrefsManager,
        prefsDao: PrefsDao
    ): SettingsRepository = SettingsRepositoryImpl(sharedPrefsManager, prefsDao)

    /**
     * The arguments go to the constructor in the order received: connected-app DAO, app-offer DAO,
     * settings, then the API.
     */
    @Provides
    @Singleton
    fun provideConnectedAppRepository(
        connectedAppDao: ConnectedAppDao,
        appOfferDao: AppOfferDao,
        settingsRepository: SettingsRepository,
        apiService: ApiService
    ): ConnectedAppRepository =
        ConnectedAppRepositoryImpl(connectedAppDao, appOfferDao, settingsRepository, apiService)

    @Provides
    @Singleton
    fun provideHybridOfferRepository(hybridOfferDao: HybridOfferDao): HybridOfferRepository =
        HybridOfferRepositoryImpl(hybridOfferDao)

    // The component hands the DAO before the settings; SubscriptionRepositoryImpl takes them the
    // other way round.
    @Provides
    @Singleton
    fun provideSubscriptionRepository(
        apiService: ApiService,
        subscriptionDao: SubscriptionDao,
        settingsRepository: SettingsRepository
    ): SubscriptionRepository =
        SubscriptionRepositoryImpl(apiService, settingsRepository, subscriptionDao)

    /**
     * Here the parameter order already matches the constructor (DAO, settings, API), so no
     * reordering is needed.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        agentDao: AgentDao,
        settingsRepository: SettingsRepository,
        apiService: ApiService
    ): AuthRepository = AuthRepositoryImpl(agentDao, settingsRepository, apiService)

    /**
     * Both feature repositories are built from ApiService alone.
     */
    @Provides
    @Singleton
    fun provideFeatureRepository(apiService: ApiService): FeatureRepository =
        FeatureRepositoryImpl(apiService)

    @Provides
    @Singleton
    fun provideFeaturePassRepository(apiService: ApiService): FeaturePassRepository =
        FeaturePassRepositoryImpl(apiService)
}
