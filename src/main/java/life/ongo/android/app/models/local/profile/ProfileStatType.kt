package life.ongo.android.app.models.local.profile

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * Profile stats.
 *
 * @property stringRes String resource of the stat's label.
 */
enum class ProfileStatType(val stringRes: Int) {
    /**
     * Declaration order fixes each entry's ordinal and its position in values(), so reordering
     * changes both.
     */
    SESSION_COUNT(R.string.profile_stat_label_session_count),
    POST_COUNT(R.string.profile_stat_label_post_count),
    QUESTION_COUNT(R.string.profile_stat_label_question_count),
    RUN_DISTANCE(R.string.profile_stat_label_run_distance),
    RUN_PACE(R.string.profile_stat_label_run_pace)
}
