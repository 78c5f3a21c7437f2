/*
 * Declares the single Room database holding agents, offers, transactions, connected apps, their
 * offer links, hybrid offers, subscriptions and prefs, and hands out one DAO for each. getInstance
 * opens the database by its file name and registers the schema steps from version 9 to 10 and from
 * 10 to 11.
 */
package com.example.hybridconnect.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.hybridconnect.data.local.dao.AgentDao
import com.example.hybridconnect.data.local.dao.AppOfferDao
import com.example.hybridconnect.data.local.dao.ConnectedAppDao
import com.example.hybridconnect.data.local.dao.HybridOfferDao
import com.example.hybridconnect.data.local.dao.OfferDao
import com.example.hybridconnect.data.local.dao.PrefsDao
import com.example.hybridconnect.data.local.dao.SubscriptionDao
import com.example.hybridconnect.data.local.dao.TransactionDao
import com.example.hybridconnect.data.local.entity.AgentEntity
import com.example.hybridconnect.data.local.entity.AppOfferEntity
import com.example.hybridconnect.data.local.entity.ConnectedAppEntity
import com.example.hybridconnect.data.local.entity.HybridOfferEntity
import com.example.hybridconnect.data.local.entity.OfferEntity
import com.example.hybridconnect.data.local.entity.PrefEntity
import com.example.hybridconnect.data.local.entity.SubscriptionEntity
import com.example.hybridconnect.data.local.entity.TransactionEntity

/**
 * File name of the database; changing it opens a different, empty file.
 */
private const val DATABASE_NAME = "hybrid_connect_db"

/**
 * version has to rise with every change to these entities, and a migration has to reach the new
 * number, because Room checks the stored schema against it when the database is opened.
 */
@Database(
    entities = [
        AgentEntity::class,
        OfferEntity::class,
        TransactionEntity::class,
        ConnectedAppEntity::class,
        AppOfferEntity::class,
        HybridOfferEntity::class,
        SubscriptionEntity::class,
        PrefEntity::class,
    ],
    version = 11,
    exportSchema = false,
)
/**
 * Room supplies the concrete class and the implementations behind these abstract DAO accessors.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun agentDao(): AgentDao
    abstract fun appOfferDao(): AppOfferDao
    abstract fun connectedAppDao(): ConnectedAppDao
    abstract fun hybridOfferDao(): HybridOfferDao
    abstract fun offerDao(): OfferDao
    abstract fun prefsDao(): PrefsDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun transactionDao(): TransactionDao

    /**
     * Every call builds a new database object over the same file. Only the steps 9 to 10 and 10 to
     * 11 are registered, so Room can upgrade a file stored at version 9 or 10 and has no path from
     * an older version.
     */
    companion object {
        /**
         * The two committed migrations are package-private, so they are registered here, in
         * their package.
         */
        fun getInstance(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(AppDatabase_AutoMigration_9_10_Impl(), AppDatabase_AutoMigration_10_11_Impl())
                .build()
    }
}
