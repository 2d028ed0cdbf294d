package life.ongo.android.app.adapters.community

class CommunityViewHolderListener {
    /** Actions on a community item, e.g. report or pin, each with its string value */
    enum class Option(val value: String) {
        /**
         * Each constant's string is exposed as value; renaming a constant leaves that string
         * unchanged.
         */
        EDIT("edit"),
        DELETE("delete"),
        REPORT("report"),
        BLOCK("block"),
        PIN("pin"),
        UNPIN("unpin")
    }

    /** Role for which a community item is displayed */
    enum class DisplaySection {
        USER,
        ADMIN,
        CREATOR
    }
}
