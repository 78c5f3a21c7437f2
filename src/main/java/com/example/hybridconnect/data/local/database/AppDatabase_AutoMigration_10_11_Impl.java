/*
 * Upgrades a Room database from schema version 10 to 11 by adding a createdAt integer column to
 * hybrid_offers; its DEFAULT 0 gives rows that already exist a value, which SQLite requires when a
 * NOT NULL column is added.
 */
package com.example.hybridconnect.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_10_11_Impl extends Migration {
  public AppDatabase_AutoMigration_10_11_Impl() {
    super(10,11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `hybrid_offers` ADD COLUMN `createdAt` INTEGER NOT NULL DEFAULT 0");
  }
}
