/*
 * Holds one of several unrelated roles, chosen by the constructor and recorded in variant. The
 * roles are a frame-based timestamp seeker, a stack-trace trimmer, a span list keyed by start
 * position, a path tracker of descriptors and indices, an RTSP request sender, and a complex color
 * that holds a Shader or ColorStateList (built from XML by createFromXml). Every role keeps its
 * state in the same three fields primary, secondary and intValue, and each method casts them to
 * the types its role stores. Calling a method on an instance built for another role therefore
 * fails with a ClassCastException.
 */
package gradientcolor

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.support.v4.media.session.f0_2
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml
import android.widget.FrameLayout
import androidx.mediarouter.app.o0_2
import androidx.work.impl.model.c_2
import checks.Assertions
import com.bumptech.glide.d_2
import com.bumptech.glide.load.resource.bitmap.z_2
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.k1_2
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.gms.internal.cast.n0_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.b4_2
import delegate.DelegateSource
import extractor.ExtractorInput
import extractor.SampleNumberHolder
import extractor.StreamMetadata
import extractor.TimestampSearchResult
import extractor.TimestampSeeker
import java.io.IOException
import java.io.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.n_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import rtsp.ResponseInfo
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspMessageUtil
import rtsp.RtspRequest
import source.SpannedValue
import stacktrace.StackTraceProcessor
import styles.MyAttribute
import util.ByteArrayReader
import util.Consumer

class GradientColorParser : TimestampSeeker, StackTraceProcessor {
    // Selects which role this instance plays; toString depends on it.
    @JvmField
    var variant: Int = 0

    /**
     * The meaning depends on the role: StreamMetadata, a SparseArray of spans, a descriptor array,
     * the last sent RtspRequest, a Shader or a processor array.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The meaning depends on the role: SampleNumberHolder, span consumer, index array, RtspClient,
     * ColorStateList or the trimmer passed to process.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The meaning depends on the role: sync code, size limit, span cursor, deepest path level,
     * next CSeq number or current color.
     */
    @JvmField
    var intValue: Int = 0

    /**
     * Path-tracking role with 8 empty levels; index -1 marks an unset slot, and intValue -1 means
     * no level is in use, so getPath gives just "$".
     */
    constructor() {
        variant = 15
        primary = arrayOfNulls<Any>(8)
        secondary = IntArray(8) { -1 }
        intValue = -1
    }

    constructor(intValue: Int) {
        variant = 11
        this.intValue = intValue
    }

    constructor(intValue: Int, variant: Int, primary: Any?, secondary: Any?) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.intValue = intValue
    }

    constructor(intValue: Int, variant: Int, primary: Any?, secondary: String?) {
        this.variant = variant
        this.intValue = intValue
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Seeker role; the holder is reused by findNextFrame to receive the sample number of the frame
     * it accepts.
     */
    constructor(syncCode: Int, metadata: StreamMetadata) {
        variant = 3
        primary = metadata
        intValue = syncCode
        secondary = SampleNumberHolder()
    }

    constructor(status: Int, info: ResponseInfo, list: ImmutableList<*>) {
        variant = 7
        intValue = status
        primary = info
        secondary = ImmutableList.copyOf(list)
    }

    /**
     * Same as the (syncCode, metadata) constructor with the arguments swapped.
     */
    constructor(metadata: StreamMetadata, syncCode: Int) : this(syncCode, metadata)

    /**
     * Resolves to the (primary, intValue, secondary, variant) constructor, so variant becomes 10
     * and intValue becomes 1.
     */
    constructor(layout: FrameLayout) : this(layout, 1, null, 10)

    /**
     * Span role; intValue -1 means no lookup or append has happened yet, and the consumer receives
     * any value that a same-key append replaces.
     */
    constructor(consumer: k1_2) {
        variant = 5
        primary = SparseArray<Any?>()
        secondary = consumer
        intValue = -1
    }

    /**
     * RTSP role; intValue starts at 0 and serves as the CSeq counter in buildRequest.
     */
    constructor(client: RtspClient) {
        variant = 6
        secondary = client
    }

    constructor(client: RtspClient, ignored: Int) : this(client)

    /**
     * Resolves to the String-secondary constructor: intValue 405, variant 8, headers in primary,
     * empty string in secondary.
     */
    constructor(headers: RtspHeaders) : this(405, 8, headers, "")

    constructor(primary: Any?, intValue: Int, secondary: Serializable?, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.intValue = intValue
        this.secondary = secondary
    }

    constructor(primary: String?, intValue: Int) {
        variant = 12
        this.primary = primary
        this.intValue = intValue
    }

    constructor(source: DelegateSource) {
        variant = 1
        secondary = n4_2.j(150, f0_2(this, 18))
        primary = source
    }

    /**
     * Trimmer role with a limit of 1024 elements; secondary handles whatever the processors leave
     * above that limit.
     */
    constructor(processors: Array<StackTraceProcessor>) {
        variant = 13
        intValue = 1024
        primary = processors
        secondary = z_2(1024, 5)
    }

    @Throws(IOException::class)
    override fun searchForTimestamp(input: ExtractorInput, target: Long): TimestampSearchResult {
        // Saved so that a target before the first frame found can be reported against the original
        // read position.
        val position = input.getPosition()
        val previousSampleNumber = findNextFrame(input)
        val previousFramePosition = input.getPeekPosition()
        // Skips at least 6 bytes, or the minimum frame size if that is larger, so the second
        // search cannot land on the same frame again.
        input.advancePeekPosition(Math.max(6, (primary as StreamMetadata).minFrameSize))
        val nextSampleNumber = findNextFrame(input)
        val nextFramePosition = input.getPeekPosition()
        // For example, with frames at samples 1000 and 1400, a target of 1200 is found in the
        // first frame, 1500 gives the -2 result and 900 gives the -1 result.
        if (previousSampleNumber <= target && nextSampleNumber > target) {
            return TimestampSearchResult.targetFoundResult(previousFramePosition)
        }
        // The target lies at or beyond the next frame, so that frame's sample number and position
        // bound the search from below.
        if (nextSampleNumber <= target) {
            return TimestampSearchResult(-2, nextSampleNumber, nextFramePosition)
        }
        return TimestampSearchResult(-1, previousSampleNumber, position)
    }

    override fun process(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Inputs already within the limit are returned unchanged, without running any processor.
        if (elements.size <= intValue) {
            return elements
        }
        val processors = primary as Array<StackTraceProcessor>
        var result = elements
        for (processor in processors) {
            // Stops running processors as soon as the result fits the limit.
            if (result.size <= intValue) {
                break
            }
            result = processor.process(elements)
        }
        // Only a result still over the limit after all processors is passed to secondary.
        return if (result.size > intValue) (secondary as z_2).b(result) else result
    }

    fun appendSpan(startKey: Int, value: SpannedValue) {
        // The first call requires an empty list and puts the cursor at 0.
        if (intValue == -1) {
            Assertions.checkState((primary as SparseArray<*>).size() == 0)
            intValue = 0
        }
        if ((primary as SparseArray<*>).size() > 0) {
            val spans = primary as SparseArray<*>
            val lastKey = spans.keyAt(spans.size() - 1)
            // Start keys must not decrease; for example, after keys 0 and 10, appending key 5
            // fails the check.
            Assertions.checkArgument(startKey >= lastKey)
            // SparseArray.append with a key equal to the last one replaces that entry, so the
            // displaced value is handed to the consumer first.
            if (lastKey == startKey) {
                val consumer = secondary as Consumer<Any?>
                consumer.accept(spans.valueAt(spans.size() - 1))
            }
        }
        (primary as SparseArray<Any?>).append(startKey, value)
    }

    // Scans forward for the next frame header; leaves the peek position on it.
    @Throws(IOException::class)
    fun findNextFrame(input: ExtractorInput): Long {
        // Stops once fewer than 6 bytes remain after the peek position.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            val metadata = primary as StreamMetadata
            val syncCode = intValue
            val holder = secondary as SampleNumberHolder
            val frameStartPosition = input.getPeekPosition()
            val bytes = ByteArray(2)
            var frameFound = false
            input.peekFully(0, bytes, 2)
            // The two bytes are read big-endian; for example, 0xFF then 0xF8 give 0xFFF8 and match
            // only if syncCode is 65528.
            if ((((bytes[0].toInt() and 0xff) shl 8) or (bytes[1].toInt() and 0xff)) == syncCode) {
                val reader = ByteArrayReader(16)
                System.arraycopy(bytes, 0, reader.data, 0, 2)
                val data = reader.data
                var bytesRead = 0
                // Gathers up to 14 more header bytes and stops early when peek reports end of
                // input with -1.
                while (bytesRead < 14) {
                    val count = input.peek(2 + bytesRead, data, 14 - bytesRead)
                    if (count == -1) {
                        break
                    }
                    bytesRead += count
                }
                reader.setLimit(bytesRead)
                // Returns the peek position to the candidate's start, so a rejected candidate
                // moves forward by just one byte at 237.
                input.resetPeekPosition()
                input.advancePeekPosition((frameStartPosition - input.getPosition()).toInt())
                // Whether the candidate counts as a frame is decided by o0_2.a; on acceptance the
                // holder carries the sample number returned at 243.
                frameFound = o0_2.a(reader, metadata, syncCode, holder)
            } else {
                input.resetPeekPosition()
                input.advancePeekPosition((frameStartPosition - input.getPosition()).toInt())
            }
            if (frameFound) {
                break
            }
            input.advancePeekPosition(1)
        }
        // When no frame is found before the last 6 bytes, the peek position moves to the end and
        // the stream's total sample count is returned.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((input.getLength() - input.getPeekPosition()).toInt())
            return (primary as StreamMetadata).totalSamples
        }
        return (secondary as SampleNumberHolder).sampleNumber
    }

    /**
     * Returns the value of the last span whose key is at most the given key, or the first span if
     * the key precedes all spans; at least one span must exist.
     */
    fun getSpan(key: Int): Any? {
        if (intValue == -1) {
            intValue = 0
        }
        // The cursor moves step by step from its previous position, which keeps nearby lookups
        // cheap; for example, with keys 0, 10 and 20 and the cursor at 0, key 15 advances it to 1
        // and returns the value at 10.
        while (intValue > 0 && key < (primary as SparseArray<*>).keyAt(intValue)) {
            intValue--
        }
        while (intValue < (primary as SparseArray<*>).size() - 1 && key >= (primary as SparseArray<*>).keyAt(intValue + 1)) {
            intValue++
        }
        return (primary as SparseArray<*>).valueAt(intValue)
    }

    /**
     * Requires at least one span.
     */
    fun getLastSpan(): Any? {
        val spans = primary as SparseArray<*>
        return spans.valueAt(spans.size() - 1)
    }

    // Builds a path such as $.name[0]['key'] from the descriptors and indices seen so far.
    fun getPath(): String {
        val builder = StringBuilder("\$")
        // intValue is the index of the deepest level in use, so -1 gives an empty loop and the
        // path "$".
        val depth = intValue + 1
        for (index in 0 until depth) {
            val element = (primary as Array<Any?>)[index]
            if (element is SerialDescriptor) {
                // Descriptors of kind n_2.b add a bracketed index such as [0], and only when that
                // level's index is set.
                if (element.kind == n_2.b) {
                    if ((secondary as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((secondary as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    // Other descriptors add .name for the element at the stored index, so a class
                    // descriptor whose element 2 is named items gives $.items.
                    val elementIndex = (secondary as IntArray)[index]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.getElementName(elementIndex))
                    }
                }
            } else if (element !== n0_2.h0) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    fun buildRequest(method: Int, sessionId: String?, headers: Map<*, *>, uri: Uri): RtspRequest {
        // The post-increment gives each request the next CSeq number, starting at 0, and advances
        // the counter even if the request is never sent.
        val builder = androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.d_2(
            (secondary as RtspClient).userAgent, sessionId, intValue++
        )
        val client = secondary as RtspClient
        // An Authorization header is added only when the client has authentication info, which
        // then also requires userInfo.
        if (client.authenticationInfo != null) {
            Assertions.checkNotNull(client.userInfo)
            try {
                builder.g(
                    "Authorization",
                    (secondary as RtspClient).authenticationInfo.getAuthorizationHeaderValue(
                        (secondary as RtspClient).userInfo, uri, method
                    )
                )
            } catch (e: ParserException) {
                // A header that cannot be built is reported to the client, and the request is
                // still built without an Authorization header.
                RtspClient.reportError(secondary as RtspClient, RtspPlaybackException(e))
            }
        }
        for (entry in headers.entries) {
            // Every key and value of the caller's map must be a String, or the cast fails.
            builder.g(entry.key as String, entry.value as String)
        }
        return RtspRequest(uri, method, RtspHeaders(builder), "")
    }

    fun isStateful(): Boolean {
        // Only a color with no shader and a stateful ColorStateList reacts to state changes.
        if (primary as Shader? == null) {
            val colors = secondary as ColorStateList?
            if (colors != null && colors.isStateful) {
                return true
            }
        }
        return false
    }

    fun onStateChanged(stateSet: IntArray): Boolean {
        if (isStateful()) {
            val colors = secondary as ColorStateList
            // Colors missing for this state fall back to the list's default color.
            val colorForState = colors.getColorForState(stateSet, colors.defaultColor)
            // Returns true only when the resolved color differs from the stored one; createFromXml
            // stores the default color at the start, so a first change is measured against it.
            if (colorForState != intValue) {
                intValue = colorForState
                return true
            }
        }
        return false
    }

    fun grow() {
        // Both arrays are resized to the same length so each level's descriptor and index stay
        // paired.
        val newSize = intValue * 2
        primary = (primary as Array<Any?>).copyOf(newSize)
        secondary = (secondary as IntArray).copyOf(newSize)
    }

    fun retryLastRequest() {
        // Requires a request already sent through sendRequest, which stores it in primary.
        Assertions.checkNotNull(primary as RtspRequest?)
        val headers = (primary as RtspRequest).headers.namesAndValues
        val map = HashMap<String, String>()
        for (name in headers.keySet() as Set<String>) {
            // These four headers are dropped because buildRequest sets them again from the current
            // client state and counter.
            if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                map[name] = b4_2.G(headers.get(name)) as String
            }
        }
        val lastRequest = primary as RtspRequest
        // The request is resent with the same method and URI, the client's current session id and
        // a new CSeq.
        sendRequest(buildRequest(lastRequest.method, (secondary as RtspClient).sessionId, map, lastRequest.uri))
    }

    fun sendSimpleRequest(uri: Uri, sessionId: String?) {
        // Sends method code 2 with no extra headers.
        sendRequest(buildRequest(2, sessionId, ImmutableMap.of<String, String>(), uri))
    }

    fun sendRequest(request: RtspRequest) {
        // The request must carry a numeric CSeq header; a missing one fails here and a non-numeric
        // one fails in parseInt.
        val cSeq: String = request.headers.get("CSeq")!!
        val parsedCSeq = Integer.parseInt(cSeq)
        val client = secondary as RtspClient
        // Each CSeq may be pending only once; the request is registered before sending so that a
        // response can be matched to it.
        Assertions.checkState(client.pendingRequests.get(parsedCSeq) == null)
        client.pendingRequests.append(parsedCSeq, request)
        val message = RtspMessageUtil.serializeRequest(request)
        RtspClient.logMessage(client, message)
        client.messageChannel.send(message)
        // Kept so that retryLastRequest can rebuild and resend it.
        primary = request
    }

    override fun toString(): String {
        return when (variant) {
            // Only the path-tracking role has its own text form.
            15 -> getPath()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(resources: Resources, id: Int, theme: Resources.Theme?): GradientColorParser {
            val xml: XmlResourceParser = resources.getXml(id)
            val set: AttributeSet = Xml.asAttributeSet(xml)
            var next: Int
            // Skips everything before the first start tag; a document without one is rejected just
            // below.
            do {
                next = xml.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name: String = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(
                        xml.positionDescription + ": unsupported complex color tag " + name
                    )
                }
                val list: ColorStateList = ColorStateListInflater.inflate(resources, xml, set, theme)
                // A selector becomes a color with no shader, the list in secondary and its default
                // color as the starting current color.
                return GradientColorParser(list.defaultColor, 0, null, list)
            }
            val gradientName: String = xml.name
            if (gradientName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + gradientName)
            }
            val array: TypedArray = d_2.z(resources, theme, set, MyAttribute.GradientColor)
            val startX: Float = d_2.p(array, xml, "startX", 8, 0.0f)
            val startY: Float = d_2.p(array, xml, "startY", 9, 0.0f)
            val endX: Float = d_2.p(array, xml, "endX", 10, 0.0f)
            val endY: Float = d_2.p(array, xml, "endY", 11, 0.0f)
            val centerX: Float = d_2.p(array, xml, "centerX", 3, 0.0f)
            val centerY: Float = d_2.p(array, xml, "centerY", 4, 0.0f)
            val type: Int = d_2.q(array, xml, "type", 2, 0)
            // Colors whose attribute is absent from the tag are 0 rather than any theme value.
            val startColor: Int = if (!d_2.v(xml, "startColor")) 0 else array.getColor(0, 0)
            val hasCenterColor: Boolean = d_2.v(xml, "centerColor")
            val centerColor: Int = if (!d_2.v(xml, "centerColor")) 0 else array.getColor(7, 0)
            val endColor: Int = if (!d_2.v(xml, "endColor")) 0 else array.getColor(1, 0)
            val tileMode: Int = d_2.q(array, xml, "tileMode", 6, 0)
            val gradientRadius: Float = d_2.p(array, xml, "gradientRadius", 5, 0.0f)
            array.recycle()
            // Items are taken only from direct children, one level below the gradient tag.
            val innerDepth = xml.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val type1 = xml.next()
                if (type1 == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = xml.depth
                // The loop ends at the gradient's own end tag or at the end of the document.
                if (depth < innerDepth && type1 == XmlPullParser.END_TAG) {
                    break
                }
                if (type1 == XmlPullParser.START_TAG && depth <= innerDepth && xml.name == "item") {
                    val itemArray: TypedArray = d_2.z(resources, theme, set, MyAttribute.GradientColorItem)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // Every item needs both a color and an offset; a missing one aborts parsing.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            xml.positionDescription
                                + ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val color = itemArray.getColor(0, 0)
                    val offset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }
            var stops: c_2? = if (colors.size > 0) c_2(colors, offsets) else null
            // Without items, the stops come from the start, center and end colors, or from start
            // and end only when no centerColor attribute is present.
            if (stops == null) {
                stops = if (hasCenterColor) c_2(startColor, centerColor, endColor) else c_2(startColor, endColor)
            }
            val shader: Shader
            // Type 1 is radial, 2 is sweep and any other value is linear; only linear and radial
            // use tileMode, where 1 is REPEAT, 2 is MIRROR and anything else is CLAMP.
            if (type != 1) {
                if (type != 2) {
                    shader = LinearGradient(
                        startX, startY, endX, endY, stops.c as IntArray, stops.d as FloatArray?,
                        when (tileMode) {
                            1 -> Shader.TileMode.REPEAT
                            2 -> Shader.TileMode.MIRROR
                            else -> Shader.TileMode.CLAMP
                        }
                    )
                } else {
                    shader = SweepGradient(centerX, centerY, stops.c as IntArray, stops.d as FloatArray?)
                }
            } else {
                // The radial type requires a positive radius.
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                shader = RadialGradient(
                    centerX, centerY, gradientRadius, stops.c as IntArray, stops.d as FloatArray?,
                    when (tileMode) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }
                )
            }
            // A gradient color has no ColorStateList, so isStateful returns false and
            // onStateChanged never changes its color.
            return GradientColorParser(0, 0, shader as Any?, null as Any?)
        }
    }
}
