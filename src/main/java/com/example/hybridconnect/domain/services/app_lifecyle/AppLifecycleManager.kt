/*
 * Reacts to changes in the app's state: when the app becomes running it retries unforwarded
 * transactions and schedules the pending-messages alarm, and when it stops it cancels that alarm.
 * All other states are ignored.
 */
package com.example.hybridconnect.domain.services.app_lifecyle

import android.content.Context

import com.example.hybridconnect.domain.enums.AppState
import com.example.hybridconnect.domain.messages.AlarmScheduler
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase
import com.example.hybridconnect.domain.services.interfaces.AppControl

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLifecycleManager @Inject constructor(@ApplicationContext val context: Context,
    private val appControl: AppControl,
    val retryUnforwardedTransactionsUseCase: RetryUnforwardedTransactionsUseCase
){

    fun start(){
        // Each call to start launches its own collector on the Default dispatcher, in a scope that
        // is not kept.
        CoroutineScope(Dispatchers.Default).launch {
            appControl.appState.collect { appState ->
                when(appState){
                    AppState.STATE_RUNNING -> {
                        retryUnforwardedTransactionsUseCase()
                        // The alarm is scheduled only after the retry call returns.
                        AlarmScheduler.schedulePendingMessagesChecker(context)
                    }
                    AppState.STATE_STOPPED -> {
                        AlarmScheduler.cancelPendingMessagesChecker(context)
                    }
                    else -> {}
                }
            }
        }
    }
}
