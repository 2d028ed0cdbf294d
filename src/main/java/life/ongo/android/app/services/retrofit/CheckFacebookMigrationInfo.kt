/*
 * Response flag telling whether the account needs Facebook migration.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckFacebookMigrationInfo(
        val needsFacebookMigration: Boolean
)
