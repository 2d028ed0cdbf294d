/*
 * Lists four community entity kinds, each holding a lowercase value string, while toString returns
 * a capitalised name instead.
 */
package life.ongo.android.app.models.local.community

enum class CommunityEntityType(val value: String) {
    POST("post") {
        // Overriding toString gives "Post" rather than the default enum name "POST".
        override fun toString(): String {
            return "Post"
        }
    },

    QUESTION("question") {
        override fun toString(): String {
            return "Question"
        }
    },

    COMMENT("comment") {
        override fun toString(): String {
            return "Comment"
        }
    },

    ANSWER("answer") {
        override fun toString(): String {
            return "Answer"
        }
    },
}
