/*
 * Lists review contexts, each paired with a fixed lowercase string value, such as session_complete
 * for SESSION_COMPLETION.
 */
package life.ongo.android.app.managers

enum class ReviewContext(val value: String) {
    SESSION_COMPLETION("session_complete"),
    PROGRAM_COMPLETION("program_complete"),
    COMMUNITY_POST("community_post"),
    COMMUNITY_QUESTION("community_question"),
    COMMUNITY_COMMENT("community_comment"),
    COMMUNITY_ANSWER("community_answer"),
    DEBUG("debug"),
}
