package com.example.hybridconnect.domain.repository

/**
 * Handed to GetAutoRepliesUseCase; no member of it is called.
 */
interface AutoReplyRepository
