/*
 * Gives WorkManager a configuration built around the injected HiltWorkerFactory, so workers can
 * receive injected dependencies.
 */
package com.example.hybridconnect

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import javax.inject.Inject

class MyApplication : Hilt_MyApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
