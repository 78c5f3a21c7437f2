/*
 * Maps transactions to and from Room rows. Every field passes through unchanged, except that the
 * offer travels only as its id.
 */
package com.example.hybridconnect.data.mappers

import com.example.hybridconnect.data.local.entity.TransactionEntity
import com.example.hybridconnect.domain.model.Offer
import com.example.hybridconnect.domain.model.Transaction

/**
 * The entity keeps only the offer's id; the caller supplies the offer it refers to.
 */
fun TransactionEntity.toDomain(offer: Offer?) = Transaction(
    id = id,
    amount = amount,
    mpesaCode = mpesaCode,
    customerPhone = customerPhone,
    customerName = customerName,
    message = message,
    offer = offer,
    appId = appId,
    status = status,
    response = response,
    createdAt = createdAt,
    updatedAt = updatedAt,
)

/**
 * A transaction with no offer stores a null offerId. Otherwise only offer.id is written, so any
 * other change made to the Offer object is not saved by this row.
 */
fun Transaction.toEntity() = TransactionEntity(
    id = id,
    amount = amount,
    mpesaCode = mpesaCode,
    customerPhone = customerPhone,
    customerName = customerName,
    message = message,
    offerId = offer?.id,
    appId = appId,
    status = status,
    response = response,
    createdAt = createdAt,
    updatedAt = updatedAt,
)
