/*
 * Holds one cancellation survey answer set: a single chosen reason, a single main benefit and two
 * free-text answers. Each option enum pairs a fixed snake_case id with a display string resource,
 * so the shown wording and the key change independently.
 */
package life.ongo.android.app.models.local.subscription

import app.ongo.client.android.R

data class SubscriptionSurvey(
    val cancelReason: CancelReason,
    val mainBenefit: MainBenefit,
    val whoToRecommend: String,
    val generalFeedback: String,
) {
    /**
     * The id, not the constant name, is the key string. Renaming a constant leaves its id as
     * written, so ids must stay unique within the enum.
     */
    enum class CancelReason(
        val id: String,
        val strRes: Int
    ) {
        CONTENT("dont_like_content", R.string.subscription_cancellation_reason_content),
        VARIETY("not_enough_variety", R.string.subscription_cancellation_reason_variety),
        PERSONAL("unable_to_use", R.string.subscription_cancellation_reason_personal),
        NOT_NEEDED( "no_longer_need", R.string.subscription_cancellation_reason_not_needed),
        COST("no_longer_afford", R.string.subscription_cancellation_reason_cost),
        MISSING_FEATURE( "missing_a_feature", R.string.subscription_cancellation_reason_feature),
        PREFER_IN_PERSON("prefer_in_person", R.string.subscription_cancellation_reason_in_person)
    }

    /**
     * CONTENT also appears in CancelReason, but the two have different ids and resources and are
     * separate types, so they cannot be mixed up.
     */
    enum class MainBenefit(
        val id: String,
        val strRes: Int
    ) {
        GUIDANCE("high_quality_guidance", R.string.subscription_cancellation_benefit_guidance),
        COMMUNITY("community_support", R.string.subscription_cancellation_benefit_community),
        PROGRESS("tracking_my_progress", R.string.subscription_cancellation_benefit_progress),
        CONTENT("variety_of_content", R.string.subscription_cancellation_benefit_content),
        PORTABILITY("sessions_on_the_go", R.string.subscription_cancellation_benefit_portability),
        /**
         * OTHER is an ordinary option with its own id, and nothing here links it to the free-text
         * fields.
         */
        OTHER("other", R.string.subscription_cancellation_benefit_other)
    }
}
