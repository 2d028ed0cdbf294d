package support

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's activities (the launcher and the main shell): an AppCompatActivity, so
 * screens reach the support action bar, and the snackbar and screen-title extensions apply to it.
 */
open class BaseActivity : AppCompatActivity()
