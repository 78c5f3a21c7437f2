/*
 * Receives AutoReplyRepository through Hilt injection and declares no operations of its own.
 */
package com.example.hybridconnect.domain.usecase

import com.example.hybridconnect.domain.repository.AutoReplyRepository
import javax.inject.Inject

class GetAutoRepliesUseCase @Inject constructor(
    private val autoReplyRepository: AutoReplyRepository
)
