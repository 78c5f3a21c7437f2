/*
 * Progress of a one-shot operation: idle, in flight, or finished with a message either way.
 */
package com.example.hybridconnect.domain.enums

sealed class LoadingState {
    data object Idle : LoadingState()
    data object Loading : LoadingState()
    data class Success(val message: String) : LoadingState()
    data class Failure(val message: String) : LoadingState()
}
