/*
 * Turns a list of session elements into ViewPager2 pages: one fragment per element, followed by
 * one completion page. The caller sets the public fields (track and session info, autoPlay,
 * listener, processObjectId, elements) before pages are created, because createFragment reads them
 * at that moment. createFragment picks a fragment class from the element's type string, fills its
 * argument bundle, and hands the shared ExoPlayer to media and activity pages. Stable ids derived
 * from element objectIds let FragmentStateAdapter match saved fragment state to elements. Unknown
 * types get a placeholder fragment built from a synthetic element that holds the
 * unsupported-element text.
 */
package app.activitylog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.ExoPlayer
import ids.StableIdMap
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.session.OGSessionElementFragment
import life.ongo.android.app.fragments.session.SessionCallback
import life.ongo.android.app.fragments.session.OGSessionCompleteFragment
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.fragments.session.activity.CounterElementFragment
import life.ongo.android.app.fragments.session.activity.ElementBundles
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.activity.StrengthElementFragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment
import life.ongo.android.app.fragments.session.info.ElementFragmentFactory
import life.ongo.android.app.fragments.session.info.LinkElementFragment
import life.ongo.android.app.fragments.session.info.PhotoElementFragment
import life.ongo.android.app.fragments.session.info.QuoteElementFragment
import life.ongo.android.app.fragments.session.info.TextChecklistElementFragment
import life.ongo.android.app.fragments.session.info.VideoElementFragment
import life.ongo.android.app.fragments.session.userInput.ChecklistElementFragment
import life.ongo.android.app.fragments.session.userInput.MultipleChoiceElementFragment
import life.ongo.android.app.fragments.session.userInput.SessionYesNoElementFragment
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import java.lang.ref.WeakReference
import life.ongo.android.app.models.local.session.SessionElementMetaData

/**
 * The one ExoPlayer passed in here is given to every counter, countdown, stopwatch, activity,
 * audio and video page this adapter creates. resume reaches only og.activity pages, as "isResume".
 */
class ElementPagerAdapter(
    private val exoPlayer: ExoPlayer,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val resume: Boolean
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * trackId, trackTitle and sessionTitle must all be non-null for a run-tracking page to be
     * built. If any of them is null, that page becomes the unsupported placeholder. sessionTitle
     * is also passed to audio pages.
     */
    var trackId: String? = null
    var trackTitle: String? = null
    var sessionTitle: String? = null

    /**
     * null counts as true, because every use tests autoPlay != false. Only an explicit false turns
     * auto play off.
     */
    var autoPlay: Boolean? = null
    /**
     * Read through get() each time a page is created, so a cleared or unset reference leaves that
     * page's host null.
     */
    var listener: WeakReference<SessionCallback>? = null
    /**
     * Passed only to og.activity pages; it stays empty unless the caller sets it.
     */
    var processObjectId: String = ""
    /**
     * Assigning the list also rebuilds elementUuids from each element's objectId, so getItemId
     * follows the new order.
     */
    var elements = listOf<OGElement>()
        set(value) {
            field = value
            elementUuids = value.map { it.objectId }
        }
    var elementUuids = listOf<String>()
    /**
     * Maps element objectIds to the Long ids that getItemId returns; containsItem asks it whether
     * an id is still known.
     */
    private val stableIds = StableIdMap<String>()
    /** The set, round and title of each page, in page order (SessionGraphPlanner.getGraphMetaData). */
    var graphMetaData: List<SessionElementMetaData>? = null


    /**
     * An empty list gives no pages at all, not even the summary. For example, 5 elements give 6
     * pages, and the summary sits at position 5.
     */
    override fun getItemCount(): Int {
        return if (elements.isEmpty()) {
            0
        } else {
            elements.size + 1
        }
    } // one extra item for summary

    /**
     * The completion page's id -1 counts as present only while there are elements. Any other id is
     * checked against the ids handed out for objectIds.
     */
    override fun containsItem(itemId: Long): Boolean {
        return (itemId == -1L && elements.isNotEmpty()) || stableIds.containsStableId(itemId)
    }

    /**
     * Positions outside elementUuids return -1. This includes the completion page at position
     * elements.size, so with 3 elements, position 3 maps to -1.
     */
    override fun getItemId(position: Int): Long {
        val uuid = elementUuids.getOrNull(position) ?: return -1
        return stableIds.idFor(uuid)
    }

    override fun createFragment(position: Int): Fragment {
        // The completion page returns here before the shared setup at the end. It gets a host but
        // no elementIndex.
        if (position == elements.size) {
            val fragment = OGSessionCompleteFragment()
            fragment.host = listener?.get()
            return fragment
        }

        // A position past the completion page yields a bare Fragment with no arguments and no
        // host.
        val element = elements.getOrNull(position) ?: return Fragment()
        // null for the last element; only the countdown branch passes it on.
        val nextElement =  elements.getOrNull(position + 1)

        // shown for element types that cannot be displayed
        val unsupportedElement = OGElement()
        unsupportedElement.description = OGApplication.appContext.getString(R.string.session_unsupported_element)
        val unsupportedFragment = ElementFragmentFactory.createFragment(unsupportedElement)

        // Each branch builds the argument bundle its fragment class reads. Key names differ
        // between classes, so a new type must use the keys its fragment expects.
        val fragment: OGSessionElementFragment = when (element.type) {

            "og.activity" -> {
                // The shared bundle builder gets the auto-play flag and no next element. Capture
                // metrics, resume state and processObjectId are then added on top.
                val bundle =
                    ElementBundles.buildElementBundle(element, autoPlay != false, null)

                // A missing metrics list is stored as an empty array, not left out.
                val metrics =
                    element.captureMetrics?.toTypedArray()
                        ?: emptyArray()
                bundle.putParcelableArray("captureMetrics", metrics)
                bundle.putBoolean("isResume", resume)
                bundle.putString("processObjectId", processObjectId)
                val frag = StrengthElementFragment()
                frag.arguments = bundle
                frag.exoPlayer = exoPlayer
                frag
            }

            "og.user-input.yes-no" -> {
                val bundle = bundleOf("title" to element.title)
                bundle.putString("elementType", element.type)
                bundle.putString("elementId", element.objectId)
                // This fragment reads the variable under "variableName", while the multiple-choice
                // page uses "variable".
                bundle.putString("variableName", element.content?.variable)
                val frag = SessionYesNoElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.user-input.multiple-choice" -> {
                val bundle =
                    bundleOf("title" to element.title)
                bundle.putString("elementType", element.type)
                bundle.putString("elementId", element.objectId)
                bundle.putString("variable", element.content?.variable)
                val options = element.content?.options
                // itemTitles and itemValues are parallel arrays in option order; with no options,
                // both are stored as null.
                bundle.putStringArray("itemTitles", options?.map { it.title }?.toTypedArray())
                bundle.putStringArray(
                    "itemValues",
                    options?.map { it.stringValue }?.toTypedArray()
                )
                val frag = MultipleChoiceElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.user-input.checklist" -> {
                val bundle =
                    bundleOf("title" to element.title)
                bundle.putString("elementType", element.type)
                bundle.putString("elementId", element.objectId)
                val options = element.content?.options
                bundle.putStringArray("itemTitles", options?.map { it.title }?.toTypedArray())
                // Each checklist option contributes its own variable, parallel to itemTitles.
                bundle.putStringArray(
                    "itemVariables",
                    options?.map { it.variable }?.toTypedArray()
                )

                val frag = ChecklistElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.photo" -> {
                val bundle =
                    bundleOf(
                        "sessionId" to element.sessionId,
                        "elementType" to element.type
                    )
                bundle.putString("elementId", element.objectId)
                bundle.putString("resourceFileId", element.resourceFile?.objectId)
                bundle.putString("title", element.title ?: "")
                // The photo page gets the raw localUrl, unlike the video and audio pages, which
                // get downloadUrl when a local file exists.
                bundle.putString("localUrl", element.resourceFile?.localUrl)
                bundle.putString("urlKey", element.resourceFile?.mobileUrl)
                val frag = PhotoElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.text-checklist" -> {
                val bundle =
                    bundleOf("title" to element.title)
                bundle.putString("elementType", element.type)
                bundle.putString("elementId", element.objectId)
                val items = element.content?.items
                bundle.putStringArray("items", items?.map { it.title }?.toTypedArray())
                val frag = TextChecklistElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.run-tracking" -> {
                val bundle = bundleOf("imageUrl" to element.resourceFile?.mobileUrl)
                // without track and session info the element cannot be tracked
                val trId = trackId ?: return unsupportedFragment
                val tTitle = trackTitle ?: return unsupportedFragment
                val sTitle = sessionTitle ?: return unsupportedFragment
                // Missing goal fields fall back to an empty string or 0.0, so a goal object is
                // built even for an element with no content.
                val runTrackGoal: RunTrackerGoal = RunTrackerGoal.newInstance(
                    element.content?.goalType ?: "",
                    element.content?.durationGoal ?: 0.0,
                    element.content?.distanceGoal ?: 0.0,
                    element.content?.distanceUnits ?: ""
                )
                val guidedImageUrl: String?
                var isLocal = false
                // When the second resource file has a localUrl, its downloadUrl is used and marked
                // local. Otherwise its streamUrl is used and isLocal stays false.
                if (element.resourceFile2?.localUrl != null) {
                    guidedImageUrl = element.resourceFile2?.downloadUrl
                    isLocal = true
                } else {
                    guidedImageUrl = element.resourceFile2?.streamUrl
                }

                // The display title falls back to "--", and the subtitle is the fixed text "Guided
                // audio run".
                val trackerMeta = RunTrackerTrackSessionMetaData(
                    trId, tTitle,
                    element.sessionId, sTitle, element.objectId, runTrackGoal,
                    guidedImageUrl, element.resourceFile?.mobileUrl,
                    element.title ?: "--", "Guided audio run", isLocal
                )

                bundle.putString("elementType", element.type)
                bundle.putString("elementId", element.objectId)
                bundle.putString("title", element.title)
                bundle.putParcelable("metaData", trackerMeta)

                val frag = RunTrackerElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.counter" -> {
                val bundle =
                    ElementBundles.buildElementBundle(element, autoPlay != false, null)
                val frag = CounterElementFragment()
                frag.arguments = bundle
                frag.exoPlayer = exoPlayer
                frag
            }

            "og.countdown" -> {
                // The countdown alone receives the following element, which is null on the last
                // page.
                val bundle =
                    ElementBundles.buildElementBundle(
                        element,
                        autoPlay != false,
                        nextElement
                    )
                val frag = CountdownElementFragment()
                frag.arguments = bundle
                frag.exoPlayer = exoPlayer
                frag
            }

            "og.video" -> {

                val bundle =
                    bundleOf("title" to (element.title ?: ""), "elementType" to element.type)
                bundle.putString("elementId", element.objectId)
                // let ignores its argument, so downloadUrl is stored only when localUrl is
                // non-null. For example, localUrl set and downloadUrl "a" store "a"; localUrl null
                // stores null.
                bundle.putString("localUrl", element.resourceFile?.localUrl?.let {  element.resourceFile?.downloadUrl })
                bundle.putString("url", element.resourceFile?.streamUrl)
                bundle.putString("thumbnailUrl", element.resourceFile?.thumbnailUrl)
                val frag = VideoElementFragment()
                frag.arguments = bundle
                // Video and audio fragments take the player through player, while activity
                // fragments use exoPlayer.
                frag.player = exoPlayer
                frag
            }

            "og.link" -> {
                val bundle =
                    bundleOf("elementType" to element.type, "elementId" to element.objectId)
                bundle.putString("title", element.title ?: "")
                bundle.putString("description", element.description)
                bundle.putString("url", element.content?.url)
                bundle.putString("previewImage", element.content?.previewImgUrl)

                val frag = LinkElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.audio" -> {

                val title = element.title
                val resourceFile = element.resourceFile
                // Same rule as the video branch: downloadUrl only when a local file exists, else
                // null.
                val localUrl = if(resourceFile?.localUrl == null) null else resourceFile.downloadUrl
                val streamUrl = resourceFile?.streamUrl
                val elementId = element.objectId
                val elementType = element.type
                // sessionTitle may be null here; the audio page is still built.
                val bundle = bundleOf("sessionTitle" to sessionTitle, "title" to title)
                bundle.putString("localUrl", localUrl)
                bundle.putString("url", streamUrl)
                bundle.putString("elementId", elementId)
                bundle.putString("elementType", elementType)
                val frag = AudioElementFragment()
                frag.arguments = bundle
                frag.player = exoPlayer
                frag
            }

            "og.stopwatch" -> {
                val bundle =
                    ElementBundles.buildElementBundle(element, autoPlay != false, null)
                val frag = StopwatchElementFragment()
                frag.arguments = bundle
                frag.exoPlayer = exoPlayer
                frag
            }

            "og.quote" -> {
                val bundle =
                    bundleOf("elementType" to element.type, "elementId" to element.objectId)
                bundle.putString("title", element.title ?: "")
                bundle.putString("quote", element.content?.quote)
                bundle.putString("author", element.content?.author)
                val frag = QuoteElementFragment()
                frag.arguments = bundle
                frag
            }

            "og.text", "og.markdown" -> {
                // Uses the same factory that builds the unsupported placeholder, passing the real
                // element.
                ElementFragmentFactory.createFragment(element)
            }

            "og.guided-meditation" -> {
                // The page class follows the resource file's type, but elementType in the bundle
                // stays the meditation type. A null or other media type falls to the placeholder.
                val mediaType = element.resourceFile?.type
                when (mediaType) {
                    "og.audio" -> {
                        val title = element.title
                        val resourceFile = element.resourceFile
                        val localUrl = if(resourceFile?.localUrl == null) null else resourceFile.downloadUrl
                        val streamUrl = resourceFile?.streamUrl
                        val elementId = element.objectId
                        val elementType = element.type
                        val bundle = bundleOf("sessionTitle" to sessionTitle, "title" to title)
                        bundle.putString("localUrl", localUrl)
                        bundle.putString("url", streamUrl)
                        bundle.putString("elementId", elementId)
                        bundle.putString("elementType", elementType)
                        val frag = AudioElementFragment()
                        frag.arguments = bundle
                        frag.player = exoPlayer
                        frag
                    }

                    "og.photo" -> {
                        val bundle =
                            bundleOf(
                                "sessionId" to element.sessionId,
                                "elementType" to element.type
                            )
                        bundle.putString("elementId", element.objectId)
                        bundle.putString("resourceFileId", element.resourceFile?.objectId)
                        bundle.putString("title", element.title ?: "")
                        bundle.putString("localUrl", element.resourceFile?.localUrl)
                        bundle.putString("urlKey", element.resourceFile?.mobileUrl)
                        val frag = PhotoElementFragment()
                        frag.arguments = bundle
                        frag
                    }

                    "og.video" -> {
                        val bundle =
                            bundleOf("title" to (element.title ?: ""), "elementType" to element.type)
                        bundle.putString("elementId", element.objectId)
                        bundle.putString("localUrl", element.resourceFile?.localUrl?.let {  element.resourceFile?.downloadUrl })
                        bundle.putString("url", element.resourceFile?.streamUrl)
                        bundle.putString("thumbnailUrl", element.resourceFile?.thumbnailUrl)
                        val frag = VideoElementFragment()
                        frag.arguments = bundle
                        frag.player = exoPlayer
                        frag
                    }

                    else -> unsupportedFragment
                }
            }

            else -> unsupportedFragment
        }
        // Reached by every branch of the type switch, including the placeholder from the else
        // branches.
        fragment.host = listener?.get()
        // The adapter position, so the fragment knows which element of the list it shows.
        fragment.elementIndex = position

        return fragment
    }

    /**
     * With a LinearLayoutManager, child views are recycled when the RecyclerView is detached from
     * the window. Other layout managers are left unchanged.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.recycleChildrenOnDetach = true
        }
    }

    companion object
}
