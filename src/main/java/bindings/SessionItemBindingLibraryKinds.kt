package bindings

import com.rudderstack.android.ruddermetricsreporterandroid.internal.q
import java.util.Date
import java.util.LinkedHashMap

/*
 * The constructor of SessionItemBinding that belongs to library internals R8 merged into it (RudderStack's
 * metrics reporter: a snapshot of the build info and runtime versions), moved here unchanged from
 * SessionItemBinding.kt so the binding compiles. RudderStack is not served: this file stays on left-out.txt.
 */
class SessionItemBindingLibraryKinds {
    @JvmField val rootView: Any?
    @JvmField val blurredPreview: Any?
    @JvmField val choiceButton: Any?
    @JvmField val currentIndicator: Any?
    @JvmField val getReadyTime: Any?
    @JvmField val nextButton: Any?
    @JvmField val pausePlayButton: Any?
    @JvmField val playerControlView: Any?
    @JvmField val preview: Any?
    @JvmField val resetButton: Any?
    @JvmField val separator: Any?
    @JvmField val time: Any?
    @JvmField val title: Any?

    // Snapshot built from the build info plus runtime values; runtime versions are stored as strings.
    constructor(
            buildInfo: q,
            flag: Boolean?,
            id: String?,
            size: Long?,
            runtimeVersions: LinkedHashMap<String, Any>,
            firstAmount: Long?,
            secondAmount: Long?,
            label: String?,
            date: Date?
    ) {
        // In this form the view-named fields carry plain data. getReadyTime is always the string
        // "android", and title holds a new map rather than the map that was passed in.
        rootView = buildInfo.i
        blurredPreview = flag
        preview = id
        choiceButton = size
        currentIndicator = buildInfo.a
        separator = buildInfo.b
        getReadyTime = "android"
        time = buildInfo.c
        // Each value is stored as its toString result, in the input's iteration order. For
        // example, {"sdk"=33, "debug"=true} becomes {"sdk"="33", "debug"="true"}. An empty input
        // gives an empty map, and later changes to runtimeVersions do not reach this copy.
        val map = LinkedHashMap<String, String>()
        for ((key, value) in runtimeVersions) {
            map[key] = value.toString()
        }
        title = map
        nextButton = firstAmount
        pausePlayButton = secondAmount
        resetButton = label
        playerControlView = date
    }
}
