/*
 * Upgrades a Room database from schema version 9 to 10 by creating a subscriptions table keyed by
 * featureCode and indexing its type column.
 */
package com.example.hybridconnect.data.local.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9,10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Backquotes let limit, an SQL keyword, serve as a column name; IF NOT EXISTS keeps the step
    // from failing if the table is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`featureCode` TEXT NOT NULL, `type` TEXT NOT NULL, `limit` INTEGER NOT NULL, PRIMARY KEY(`featureCode`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_subscriptions_type` ON `subscriptions` (`type`)");
  }
}
