/*
 * Chooses the value colour that StatisticsBox uses for one kind of tile.
 */
package com.example.hybridconnect.presentation.enums

/**
 * Colour scheme of a StatisticsBox on Home.
 */
enum class StatisticsBoxType {
    SUCCESSFUL,
    PENDING,
    FAILED,
    TOKENS,
}
