package life.ongo.android.app.managers

import kotlinx.coroutines.runBlocking
import preferences.AppUsagePrefs

/**
 * This manager runs a sequential series of migration scripts, remembering the last applied one
 * in the app preferences.
 */
class OGMigrationManager(private val appUsagePrefs: AppUsagePrefs) {

  // Number of migration steps; raise it when adding another migrateXToY step.
  private val schemaVersion: Int = 3

  fun performMigrationsIfNecessary() {
    // Blocks the caller until all steps finish.
    runBlocking {
      // A missing key reads as 0, so fresh installs run every step.
      val lastMigration = appUsagePrefs.getPreferences("appPrefs").getInt("migrationVersion", 0)

      for (migrationToPerform in lastMigration until schemaVersion) {
        when (migrationToPerform) {
          0 -> migrate0To1()
          1 -> migrate1To2()
          2 -> migrate2To3()
        }

        // Saved after each step, so an interrupted run resumes at the first unfinished step.
        val newMigration = migrationToPerform + 1
        val preferenceEditor = appUsagePrefs.getPreferences("appPrefs").edit()
        preferenceEditor.putInt("migrationVersion", newMigration)
        preferenceEditor.apply()
      }
    }
  }

  private suspend fun migrate0To1() {}
  private suspend fun migrate1To2() {}
  private suspend fun migrate2To3() {}
}
