/*
 * The kinds of bundle an offer sells; Offer and HybridOffer carry one.
 */
package com.example.hybridconnect.domain.enums

enum class OfferType {
    DATA,
    SMS,
    VOICE,
    SUBSCRIPTION,
}
