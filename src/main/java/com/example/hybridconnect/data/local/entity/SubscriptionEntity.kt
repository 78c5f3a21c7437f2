/*
 * Room row for subscription_plan_table; feature_code is the primary key, so each feature code
 * stores one plan with its type and numeric limit.
 */
package com.example.hybridconnect.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "subscription_plan_table")
data class SubscriptionEntity(
    @PrimaryKey
    @ColumnInfo(name="feature_code")
    val featureCode: String,
    @ColumnInfo(name="type")
    val type: String,
    @ColumnInfo(name="limit")
    val limit: Long
)
