package life.ongo.android.app.extensions

import app.ongo.client.android.R

/**
 * Enum used to specify the icon of Snackbar messages.
 */
@Suppress("unused")
enum class SnackbarIcon(val iconRes: Int) {
    /**
     * iconRes holds a drawable resource id from the app's R class.
     */
    SUCCESS(R.drawable.ic_success),
    WARNING(R.drawable.ic_warning),
    FAILURE(R.drawable.ic_failure),
    CHECK(R.drawable.ic_check)
}
