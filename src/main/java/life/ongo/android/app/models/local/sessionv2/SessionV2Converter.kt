/*
 * Turns an API session into the ordered list of local session nodes. convert takes node ids in the
 * order SessionV2GraphParser yields from the session graph. It resolves each id against the
 * session's sets first and then its elements. A set becomes a SetSessionNode holding element
 * nodes, and an element becomes a node chosen by its type string. Unknown types, and elements
 * lacking required content, become a placeholder markdown node with id "0". Elements with valid
 * conditions are wrapped in a ConditionalSessionNode. The object holds no state, so calls are
 * independent.
 */
package life.ongo.android.app.models.local.sessionv2

import com.telvora.core.model.resource_file.ResourceFileType
import com.telvora.session.model.activity_log.ActivityLogTemplate
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.model.conditional.ConditionJoin
import com.telvora.session.model.conditional.ConditionRelationship
import app.session.model.Condition
import app.session.model.Option
import app.session.node.ActivitySessionNode
import app.session.node.AudioSessionNode
import app.session.node.ConditionalSessionNode
import app.session.node.CountdownSessionNode
import app.session.node.CounterSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.LinkSessionNode
import app.session.node.MarkdownSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.PhotoSessionNode
import app.session.node.QuoteSessionNode
import app.session.node.RunTrackerSessionNode
import app.session.node.SessionNode
import app.session.node.SessionNodeResourceFiles
import app.session.node.SetSessionNode
import app.session.node.SingleChoiceSessionNode
import app.session.node.StopwatchSessionNode
import app.session.node.TextChecklistSessionNode
import app.session.node.VideoSessionNode
import resource.ResourceFile
import resource.ResourceFileMetaData
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionSet
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object SessionV2Converter {
    /**
     * Returns null for a null input, for a type string other than the three media types, or for a
     * missing name. A missing duration becomes -1.0. Width and height come only from the mobile
     * metadata and are null when any link in that chain is absent.
     */
    private fun convertResourceFile(resourceFile: OGResourceFile?): ResourceFile? {
        // Because let is inline, each return null inside the lambda exits convertResourceFile
        // itself, not just the lambda.
        return resourceFile?.let { file ->
            val type = when (file.type) {
                "og.audio" -> ResourceFileType.AUDIO
                "og.photo" -> ResourceFileType.PHOTO
                "og.video" -> ResourceFileType.VIDEO
                else -> return null
            }

            ResourceFile(
                id = file.objectId,
                type = type,
                name = file.name ?: return null,
                duration = file.duration?.toDouble() ?: -1.0,
                metaData = ResourceFileMetaData(
                    width = file.metadata?.mobile?.width,
                    height = file.metadata?.mobile?.height,
                ),
                url = file.url,
                streamUrl = file.streamUrl,
                downloadUrl = file.downloadUrl,
                thumbnailUrl = file.thumbnailUrl,
                previewUrl = file.previewUrl,
            )
        }
    }

    private fun elementToNode(element: OGElement): SessionNode {
        val id = element.objectId
        val title = element.title ?: ""
        // Converted once up front. Media types require it to be non-null, while countdown,
        // activity, stopwatch, run-tracking and counter nodes pass it on even when it is null.
        val resourceFile = convertResourceFile(element.resourceFile)

        // Used for unknown element types and media elements without a usable resource file
        var node: SessionNode = MarkdownSessionNode(
            id = "0",
            elementId = "0",
            title = "Unsupported element",
            text = "Unable to load element."
        )

        // There is no else branch, so unknown types keep the placeholder. Media types without a
        // usable resource file also keep it, and that placeholder can still be wrapped by
        // conditions below. The branches that return early skip condition handling entirely.
        when (element.type) {
            "og.audio" -> {
                if (resourceFile != null) {
                    node = AudioSessionNode(
                        id = id,
                        elementId = id,
                        title = title,
                        resourceFile = resourceFile,
                    )
                }
            }

            "og.video" -> {
                if (resourceFile != null) {
                    node = VideoSessionNode(
                        id = id,
                        elementId = id,
                        title = title,
                        resourceFile = resourceFile,
                    )
                }
            }

            "og.photo" -> {
                if (resourceFile != null) {
                    node = PhotoSessionNode(
                        id = id,
                        elementId = id,
                        title = title,
                        resourceFile = resourceFile,
                    )
                }
            }

            "og.guided-meditation" -> {
                // Unlike audio, video and photo, a missing resource file here returns the
                // placeholder at once, so this element's conditions are never applied.
                resourceFile ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = GuidedMeditationSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    resourceFile = resourceFile,
                )
            }

            "og.markdown", "og.text" -> {
                node = MarkdownSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    text = element.description ?: ""
                )
            }

            "og.quote" -> {
                // Both author and quote text are required; if either is missing, the placeholder
                // is returned directly.
                val author = element.content?.author ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                val quote = element.content?.quote ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = QuoteSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    content = quote,
                    author = author,
                )
            }

            "og.link" -> {
                // The URL is required, but a missing description just becomes an empty string.
                val url = element.content?.url ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = LinkSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    contentDescription = element.description ?: "",
                    linkUrl = url
                )
            }

            "og.user-input.yes-no" -> {
                // Two options are generated with fresh random UUIDs, so option ids differ on every
                // conversion. Both options write to the element's variable, with string values
                // "true" and "false".
                val variable = element.content?.variable
                node = SingleChoiceSessionNode(
                    options = listOf(
                        Option(
                            objectId = UUID.randomUUID().toString(),
                            title = "Yes",
                            variable = variable,
                            strValue = "true"
                        ),
                        Option(
                            objectId = UUID.randomUUID().toString(),
                            title = "No",
                            variable = variable,
                            strValue = "false"
                        )
                    ),
                    id = id,
                    elementId = id,
                    title = title,
                    question = title
                )
            }

            "og.text-checklist" -> {
                // Each item is its own variable, keyed by its objectId, with its title as the
                // value. A missing items list gives an empty checklist rather than the
                // placeholder.
                val items = element.content?.items?.map {
                    Option(
                        objectId = it.objectId,
                        title = it.title,
                        variable = it.objectId,
                        strValue = it.title
                    )
                } ?: emptyList()
                node = TextChecklistSessionNode(
                    options = items,
                    id = id,
                    elementId = id,
                    title = title,
                    question = title
                )
            }

            "og.user-input.multiple-choice" -> {
                // The API multiple-choice type maps to a single-choice node, with every option
                // sharing one variable. A missing options list returns the placeholder, but an
                // empty list is accepted.
                val variable = element.content?.variable
                val options = element.content?.options?.map {
                    Option(
                        objectId = it.objectId,
                        title = it.title,
                        variable = variable,
                        strValue = it.stringValue
                    )
                } ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = SingleChoiceSessionNode(
                    options = options,
                    id = id,
                    elementId = id,
                    title = title,
                    question = title
                )
            }

            "og.user-input.checklist" -> {
                // The API checklist type maps to MultipleChoiceSessionNode; its option handling is
                // the same as in the multiple-choice branch above.
                val variable = element.content?.variable
                val options = element.content?.options?.map {
                    Option(
                        objectId = it.objectId,
                        title = it.title,
                        variable = variable,
                        strValue = it.stringValue
                    )
                } ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = MultipleChoiceSessionNode(
                    options = options,
                    id = id,
                    elementId = id,
                    title = title,
                    question = title
                )
            }

            "og.countdown" -> {
                // The duration is read as seconds, so 90 becomes a countdown of 1 minute 30
                // seconds.
                val duration = element.content?.duration ?: return MarkdownSessionNode(
                    id = "0",
                    elementId = "0",
                    title = "Unsupported element",
                    text = "Unable to load element."
                )
                node = CountdownSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    resourceFiles = SessionNodeResourceFiles(resourceFile),
                    countdownTime = duration.toDuration(DurationUnit.SECONDS),
                )
            }

            "og.activity" -> {
                // Only the first activity template's id is used, or "" if there is none. The info
                // resource file is converted separately from the main one.
                val infoResourceFile = convertResourceFile(element.infoResourceFile)
                val activityId = element.activityTemplates?.firstOrNull()?.objectId ?: ""
                val activityLogTemplate = element.captureMetrics?.mapNotNull { metric ->
                    val type = ActivityType.entries.find {
                        // The enabled check sits inside find, so a disabled metric matches no type
                        // and is dropped by mapNotNull. The same happens to a metric whose type
                        // string matches no ActivityType value.
                        metric.type == it.value && metric.enabled
                    }
                    type?.let {
                        ActivityLogTemplate(
                            type = it,
                            value = metric.defaultValue?.toDouble(),
                        )
                    }
                } ?: emptyList()
                node = ActivitySessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    resourceFiles = SessionNodeResourceFiles(
                        main = resourceFile,
                        activityInfo = infoResourceFile,
                    ),
                    activityId = activityId,
                    groupTemplate = activityLogTemplate,
                    infoTitle = element.infoTitle,
                    infoDescription = element.infoDescription,
                )
            }

            "og.stopwatch" -> {
                node = StopwatchSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    resourceFile = SessionNodeResourceFiles(resourceFile)
                )
            }

            "og.run-tracking" -> {
                val goalType = element.content?.goalType ?: ""
                // Only the goal that matches goalType is kept. For example, a distance goal type
                // with both goals present gives a null durationGoal. A missing goalType ("")
                // leaves both goals null.
                val durationGoal = if (goalType == RunTrackerGoalType.Duration.value) element.content?.durationGoal else null
                val distanceGoal = if (goalType == RunTrackerGoalType.Distance.value) element.content?.distanceGoal else null

                node = RunTrackerSessionNode(
                    id = id,
                    title = title,
                    elementId = id,
                    resourceFiles = SessionNodeResourceFiles(resourceFile),
                    distanceGoal = distanceGoal,
                    durationGoal = durationGoal,
                    distanceUnits = element.content?.distanceUnits
                )
            }

            "og.counter" -> {
                // The bounds are fixed at 0 to 100 whatever the element content says.
                node = CounterSessionNode(
                    id = id,
                    elementId = id,
                    title = title,
                    resourceFiles = SessionNodeResourceFiles(resourceFile),
                    min = 0,
                    max = 100
                )
            }
        }

        // A condition is kept only if its variable name, a relationship matching some
        // ConditionRelationship value and a string value are all present. A null conditions list
        // yields null here.
        val conditions = element.conditions?.mapNotNull {
            val variableName = it.variableName ?: return@mapNotNull null
            val relationship = it.relationship ?: return@mapNotNull null
            Condition(
                variable = variableName,
                relationship = ConditionRelationship.entries.find { entry -> entry.value == relationship }
                    ?: return@mapNotNull null,
                value = it.stringValue ?: return@mapNotNull null
            )
        }

        // Wrapping happens only when at least one condition survived. The wrapper copies the inner
        // node's id and title, so a wrapped placeholder carries id "0". A missing or unrecognised
        // join falls back to AND.
        if (!conditions.isNullOrEmpty()) {
            node = ConditionalSessionNode(
                id = node.id,
                elementId = node.id,
                title = node.title,
                conditions = conditions,
                conditionJoin = ConditionJoin.entries.find { it.value == element.conditionJoin } ?: ConditionJoin.AND,
                conditionalNode = node
            )
        }

        return node
    }

    /**
     * Set members are element ids looked up in the session-wide element list. Ids with no matching
     * element are dropped, and a repeated id yields a repeated node. A missing title becomes "Set"
     * and missing rounds become 0.
     */
    private fun setToNode(elements: List<OGElement>, set: OGSessionSet): SessionNode {
        val title = set.title ?: "Set"
        val rounds = set.rounds ?: 0
        val setElements = set.elements?.mapNotNull { el ->
            val element = elements.firstOrNull { e -> e.objectId == el }
            element?.let { elementToNode(it) }
        } ?: emptyList()

        return SetSessionNode(
            id = set.objectId,
            title = title,
            rounds = rounds,
            nodes = setElements
        )
    }

    fun convert(
        session: OGSession
    ): List<SessionNode> {
        // If the graph, elements or sets are missing, the result is empty. A session with elements
        // but a null sets list therefore converts to nothing, while an empty sets list is fine.
        val graph = session.graph ?: return emptyList()
        val graphUtil = SessionV2GraphParser(graph = graph)
        val elements = session.elements ?: return emptyList()
        val sets = session.sets ?: return emptyList()

        // Output follows the traversal order, and ids that match neither a set nor an element are
        // skipped.
        return graphUtil.getGraphTraversal().mapNotNull { nodeId ->
            val element = elements.find { it.objectId == nodeId }
            val set = sets.find { it.objectId == nodeId }
            when {
                // Sets are checked first, so an id present in both lists becomes a set node.
                set != null -> {
                    setToNode(
                        elements = elements,
                        set = set
                    )
                }

                element != null -> {
                    elementToNode(element = element)
                }

                else -> {
                    return@mapNotNull null
                }
            }
        }
    }
}
