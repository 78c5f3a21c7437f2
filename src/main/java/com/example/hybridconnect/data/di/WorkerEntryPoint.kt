/*
 * Lets code that cannot receive constructor or field injection look up the singleton component and
 * fetch four of its bindings directly: the transaction repository, socket service, connected app
 * repository and update repository. Each accessor returns the same binding the component would
 * inject elsewhere.
 */
package com.example.hybridconnect.data.di

import com.example.hybridconnect.domain.repository.AppUpdateRepository
import com.example.hybridconnect.domain.repository.ConnectedAppRepository
import com.example.hybridconnect.domain.repository.TransactionRepository
import com.example.hybridconnect.domain.services.SocketService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerEntryPoint {
    fun transactionRepository(): TransactionRepository
    fun socketService(): SocketService
    fun connectedAppRepository(): ConnectedAppRepository
    fun appUpdateRepository(): AppUpdateRepository
}
