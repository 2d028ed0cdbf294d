/*
 * Defines the seven screens of the cancellation survey in display order. Each screen has a step
 * number, a required title, and an optional subtitle and call-to-action. A null subtitleRes or
 * ctaRes means that screen shows no such text.
 */
package life.ongo.android.app.models.local.subscription

import androidx.annotation.StringRes
import app.ongo.client.android.R

/**
 * The step value equals ordinal + 1 for every constant as declared. Reordering the constants
 * without updating step breaks that match.
 */
enum class SubscriptionSurveyUI(
    val step: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
    @StringRes val ctaRes: Int? = null
) {
    STEP_1(
        step = 1,
        titleRes = R.string.subscription_cancellation_survey_title_1,
        subtitleRes = R.string.subscription_cancellation_survey_subtitle_1,
        ctaRes = R.string.subscription_cancellation_survey_cta_1,
    ),
    /**
     * STEP_2 and STEP_3 set only a title, so both their subtitle and call-to-action are null.
     */
    STEP_2(
        step = 2,
        titleRes = R.string.subscription_cancellation_survey_title_2,
    ),
    STEP_3(
        step = 3,
        titleRes = R.string.subscription_cancellation_survey_title_3,
    ),
    STEP_4(
        step = 4,
        titleRes = R.string.subscription_cancellation_survey_title_4,
        ctaRes = R.string.subscription_cancellation_survey_cta_4,
    ),
    STEP_5(
        step = 5,
        titleRes = R.string.subscription_cancellation_survey_title_5,
        ctaRes = R.string.subscription_cancellation_survey_cta_5,
    ),
    STEP_6(
        step = 6,
        titleRes = R.string.subscription_cancellation_survey_title_6,
        subtitleRes = R.string.subscription_cancellation_survey_subtitle_6,
        ctaRes = R.string.subscription_cancellation_survey_cta_6,
    ),
    /**
     * STEP_7 is the only step that has a subtitle but no call-to-action resource.
     */
    STEP_7(
        step = 7,
        titleRes = R.string.subscription_cancellation_survey_title_7,
        subtitleRes = R.string.subscription_cancellation_survey_subtitle_7,
    ),
}
