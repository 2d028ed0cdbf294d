/*
 * Each pathName is a subfolder name that the file helpers join onto the app's files directory.
 */
package life.ongo.android.app.utils.file

enum class OGFolder(val pathName: String){

    RUN_TRACKER("run_tracker"),
    PREMIUM("premium"),
    SESSION_DOWNLOADS("session_downloads"),
    SUPPORT_ATTACHMENTS("support_attachments"),
    SAVED_SESSIONS("saved_sessions")
    ;

}
