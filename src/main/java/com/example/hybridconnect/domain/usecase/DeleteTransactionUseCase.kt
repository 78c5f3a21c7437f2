/*
 * Injectable class with no dependencies and no members of its own.
 */
package com.example.hybridconnect.domain.usecase

import javax.inject.Inject

class DeleteTransactionUseCase @Inject constructor()
