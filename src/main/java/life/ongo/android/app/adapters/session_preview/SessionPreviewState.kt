package life.ongo.android.app.adapters.session_preview

import app.mapping.SessionGraphPlanner
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGElement

/**
 * Abstracts away all session related properties
 */
open class SessionPreviewState(
    val session: OGSession? = null,
    val isSingle: Boolean? = null,
    val elements: List<CustomElementType>? = null,
    val sessionPlan: List<SessionPlanWrapType>? = null,
    val infoItems: List<OGElement>? = null,
    val description: String? = null,


    var isExpanded: Boolean = false,
    var isSelected: Boolean = false,
    val sessionId: String? = null,

){

    /**
     * Built once per state object, with session possibly null. The seven visibility flags below
     * are also fixed at construction and read only val fields, so toggling isExpanded or
     * isSelected never changes them.
     */
    val sessionStats = SessionGraphPlanner(session)

    // controls the visibility of each item within the adapter by index
    val visibility = listOf(

        /*SESSION HEADER*/ true,
        /*COMPONENT LIST*/ !elements.isNullOrEmpty(),
        /*ORGANIZED COMPONENT PLAN*/ !sessionPlan.isNullOrEmpty(),
        /*SESSION DESCRIPTION*/ !description.isNullOrBlank(),
        /*SESSION ACTION*/ true,
        /*VISUALIZATION*/ !infoItems.isNullOrEmpty() && (session?.hideWhatToExpect != true),
        /*EMPTY SPACER*/ true
    )

}
