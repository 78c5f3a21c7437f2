/*
 * Builds the two socket relays as application-wide singletons and adds each one to the
 * Set<SocketRelay> multibinding that NetworkModule injects into the socket service. Each relay is
 * provided once under its own type, then bound into the set by a separate unscoped IntoSet method
 * that returns that same object. So code asking for AppRelay or AirtimeRelay directly gets the
 * very instance that sits in the set.
 */
package com.example.hybridconnect.data.di

import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.services.interfaces.AppControl
import com.example.hybridconnect.domain.sockets.AirtimeRelay
import com.example.hybridconnect.domain.sockets.AppRelay
import com.example.hybridconnect.domain.sockets.SocketRelay
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SocketRelayModule {

    @Provides
    @Singleton
    fun provideAppRelay(
        appControl: AppControl,
        connectedAppRepository: ConnectedAppRepository,
        retryUnforwardedTransactionsUseCase: RetryUnforwardedTransactionsUseCase
    ): AppRelay = AppRelay(appControl, connectedAppRepository, retryUnforwardedTransactionsUseCase)

    @Provides
    @Singleton
    fun provideAirtimeRelay(connectedAppRepository: ConnectedAppRepository): AirtimeRelay =
        AirtimeRelay(connectedAppRepository)

    @Provides
    @IntoSet
    fun bindAppRelayAsSocketRelay(appRelay: AppRelay): SocketRelay = appRelay

    @Provides
    @IntoSet
    fun bindAirtimeRelayAsSocketRelay(airtimeRelay: AirtimeRelay): SocketRelay = airtimeRelay
}
