package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels

/**
 * Log tag for this file's messages.
 */
private const val TAG = "SubscriptionViewModel"
