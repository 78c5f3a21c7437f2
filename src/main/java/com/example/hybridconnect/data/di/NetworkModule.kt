/*
 * Wires networking into the singleton component: one OkHttpClient whose interceptor moves every
 * request onto the saved server URL and adds the saved bearer token, one Retrofit on that client,
 * and the ApiService Retrofit derives from it. The socket service and the update repository are
 * built from these pieces. Because the interceptor reads SettingsRepository on each request, the
 * singleton client never has to be rebuilt when settings change. The socket service gets the whole
 * SocketRelay set contributed by SocketRelayModule.
 */
package com.example.hybridconnect.data.di

import android.content.Context
import com.example.hybridconnect.data.remote.api.ApiService
import com.example.hybridconnect.data.remote.socket.SocketServiceImpl
import com.example.hybridconnect.data.repository.AppUpdateRepositoryImpl
import com.example.hybridconnect.domain.enums.AppSetting
import com.example.hybridconnect.domain.repository.AppUpdateRepository
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.HybridOfferRepository
import com.example.hybridconnect.domain.repository.SettingsRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.SocketService
import com.example.hybridconnect.domain.sockets.SocketRelay
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The server URL with a trailing slash, so relative API paths resolve under it.
 */
fun serverBaseUrl(serverUrl: String): String = if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/"

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Each request is sent to the server URL saved at that moment, so a changed SERVER_URL applies
     * without a restart; the saved access token, when there is one, goes with it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(settingsRepository: SettingsRepository): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // The setting is read here rather than when the client is built. toHttpUrl throws
                // if the saved value is not a valid http or https URL.
                val base = serverBaseUrl(settingsRepository.getSetting(AppSetting.SERVER_URL)).toHttpUrl()
                // Only the path and query of the Retrofit-built URL survive, and the leading slash
                // is dropped so resolve treats them as relative. For example, path /users with
                // query id=3 becomes users?id=3 and lands under the saved base's path; a null
                // query adds nothing.
                val relative = request.url.encodedPath.removePrefix("/") +
                    (request.url.encodedQuery?.let { "?$it" } ?: "")
                // If resolve yields null, the request keeps the URL Retrofit built instead of
                // failing here.
                val builder = request.newBuilder().url(base.resolve(relative) ?: request.url)
                val token = settingsRepository.getAccessToken()
                // A null or empty token sends the request with no Authorization header. header()
                // replaces any Authorization value the request already carried.
                if (!token.isNullOrEmpty()) {
                    builder.header("Authorization", "Bearer $token")
                }
                chain.proceed(builder.build())
            }
            .build()
    }

    /**
     * The base URL is the setting's default; the client's interceptor moves each call onto the
     * saved one.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverBaseUrl(AppSetting.SERVER_URL.defaultValue))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideSocketService(
        settingsRepository: SettingsRepository,
        connectedAppRepository: ConnectedAppRepository,
        transactionRepository: TransactionRepository,
        updateTransactionUseCase: UpdateTransactionUseCase,
        hybridOfferRepository: HybridOfferRepository,
        relays: Set<@JvmSuppressWildcards SocketRelay>,
    ): SocketService = SocketServiceImpl(
        settingsRepository,
        connectedAppRepository,
        transactionRepository,
        updateTransactionUseCase,
        hybridOfferRepository,
        relays,
    )

    @Provides
    @Singleton
    fun provideAppUpdateRepository(
        @ApplicationContext context: Context,
        apiService: ApiService,
        settingsRepository: SettingsRepository,
    ): AppUpdateRepository = AppUpdateRepositoryImpl(context, apiService, settingsRepository)
}
