/*
 * Chooses which profile statistics a community type shows: running communities get run distance,
 * run pace and session count, and every other type gets post, question and session counts.
 */
package life.ongo.android.app.models.api.community

import life.ongo.android.app.models.local.profile.ProfileStatType

fun OGCommunityType.getProfileStatTypes(): List<ProfileStatType> {
	return when (this) {
		OGCommunityType.RUNNING -> listOf(
			ProfileStatType.RUN_DISTANCE,
			ProfileStatType.RUN_PACE,
			ProfileStatType.SESSION_COUNT,
		)

		else -> listOf(
			ProfileStatType.POST_COUNT,
			ProfileStatType.QUESTION_COUNT,
			ProfileStatType.SESSION_COUNT
		)
	}
}
