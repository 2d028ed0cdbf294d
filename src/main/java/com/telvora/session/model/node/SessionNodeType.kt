/*
 * Identifies each session node kind by a prefixed string id and an optional drawable icon. Only
 * MARKDOWN sets an icon; every other entry leaves iconRes null. SINGLE_CHOICE uses the
 * multiple-choice id, and MULTIPLE_CHOICE uses the checklist id.
 */
package com.telvora.session.model.node

import androidx.annotation.DrawableRes
import com.telvora.session.R

enum class SessionNodeType(val value: String, @param:DrawableRes val iconRes: Int? = null) {
    SET("og.set"),
    CONDITIONAL("og.conditional"),
    MARKDOWN("og.markdown", R.drawable.markdown),
    LINK("og.link"),
    QUOTE("og.quote"),
    TEXT_CHECKLIST("og.text-checklist"),
    SINGLE_CHOICE("og.user-input.multiple-choice"),
    MULTIPLE_CHOICE("og.user-input.checklist"),
    PHOTO("og.photo"),
    AUDIO("og.audio"),
    VIDEO("og.video"),
    COUNTDOWN("og.countdown"),
    COUNTER("og.counter"),
    STOPWATCH("og.stopwatch"),
    ACTIVITY("og.activity"),
    GUIDED_MEDITATION("og.guided-meditation"),
    RUN_TRACKER("og.run-tracking");
}
