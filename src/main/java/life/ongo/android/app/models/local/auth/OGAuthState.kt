/*
 * Names the four states that authentication can be in.
 */
package life.ongo.android.app.models.local.auth

enum class OGAuthState {
    INITIALIZING,
    BUSY,
    LOGGED_OUT,
    LOGGED_IN
}
