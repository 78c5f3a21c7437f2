/*
 * Lifecycle contract for relays: setup with a SocketService, then register and unregister
 * listeners.
 */
package com.example.hybridconnect.domain.sockets

import com.example.hybridconnect.domain.services.SocketService

interface SocketRelay {
    fun registerListeners()
    fun setup(socketService: SocketService)
    fun unregisterListeners()
}
