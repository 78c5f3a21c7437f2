/*
 * Keeps one nullable message in a singleton StateFlow, so separate OffersViewModel instances share
 * the latest value. setMessage replaces it, and null clears it.
 */
package com.example.hybridconnect.presentation.viewmodel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the offer screens share. Each screen has its own OffersViewModel, so the outcome of a save
 * or delete made on one screen is kept here for the offers list to show.
 */
@Singleton
class SharedOffersRepository @Inject constructor() {
    /**
     * Starts as null, so a new collector sees no message until one is set.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun setMessage(message: String?) {
        _message.value = message
    }
}
