/*
 * Holds color conversion matrices and a luminance threshold, two OpenGL helpers, and index math
 * over session node lists. The session helpers share one flat layout: a SetSessionNode takes
 * nodes.size × rounds slots and every other node takes one slot. countVisibleItems emits one count
 * per round instead, leaving out conditional nodes whose conditions fail.
 */
package app.graphics.util

import android.opengl.GLES20
import android.opengl.GLU
import android.util.Log
import app.ongo.util.AppUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.session.node.ConditionalSessionNode
import app.session.node.SessionNode
import app.session.node.SetSessionNode

/**
 * Color space, OpenGL and session node helpers.
 */
object ColorUtils {

    val linearRgbToLms = arrayOf(floatArrayOf(0.401288f, 0.650173f, -0.051461f), floatArrayOf(-0.250268f, 1.204414f, 0.045854f), floatArrayOf(-0.002079f, 0.048952f, 0.953127f))
    val lmsToLinearRgb = arrayOf(floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f), floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f), floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /**
     * XYZ reference white with Y at 100, on the same 0-100 scale that srgbChannelToLinear returns.
     */
    val whitePoint = floatArrayOf( 95.047f, 100.0f, 108.883f)

    /**
     * The matrix is row-major, and its middle row gives luminance Y as a weighted sum of linear R,
     * G and B whose weights add up to 1.
     */
    val linearRgbToXyz = arrayOf(floatArrayOf( .41233894f, 0.35762063f, 0.18051042f), floatArrayOf(0.2126f, 0.7152f, 0.0722f), floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

    val indices: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7)

    // Relative luminance (0-100) of L* = 50.
    val labEpsilon: Float
        get() = ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f

    /** Logs every pending GL error, then the last one again. */
    fun checkGlError() {
        var lastError = 0
        while (true) {
            // glGetError returns 0 once no error flag is left, so the loop drains every queued
            // error.
            val error = GLES20.glGetError()
            if (error == 0) {
                break
            }
            Log.e("GlUtil", "glError: " + GLU.gluErrorString(error))
            lastError = error
        }
        if (lastError != 0) {
            Log.e("GlUtil", "glError: " + GLU.gluErrorString(lastError))
        }
    }

    /** Copies the values into a direct, native-order float buffer ready for reading. */
    fun createBuffer(data: FloatArray): FloatBuffer {
        // Each float takes four bytes. flip sets the limit to data.size and the position to 0, so
        // a reader sees exactly these values.
        return (ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(data) as Buffer).flip() as FloatBuffer
    }

    /**
     * For example, a set with rounds 2 and nodes [plain, failing conditional, plain], followed by
     * a plain node, gives [2, 2, 1]. Every round of a set repeats the same count, because the
     * lambda ignores the round index.
     */
    fun countVisibleItems(routers: List<SessionNode>, conditionals: Map<String, String?>): ArrayList<Int> {
        return ArrayList<Int>().apply {
            for(n in routers)  {
                addAll(
                    when(n) {
                        is SetSessionNode -> MutableList<Int>(n.rounds) {
                            var count = 0

                            for(n_2 in n.nodes) {
                                when(n_2) {
                                    is ConditionalSessionNode -> {
                                        val b = AppUtils.evaluateConditions(n_2.conditions, n_2.conditionJoin, conditionals)

                                        if(b) {
                                            count++
                                        }
                                    }
                                    else -> count++
                                }
                            }

                            count
                        }
                        else -> listOf(1)
                    }
                )
            }
        }
    }

    /**
     * Returns the 1-based round of the set that holds flatIndex, or -1 when the index lands on a
     * non-set node or past the end. For example, with path [plain, set of 3 nodes × 2 rounds],
     * index 4 passes the plain node (cursor 1), so within is 3 and the row is 3 / 3 + 1 = 2.
     */
    fun findRowForIndex(flatIndex: Int, path: List<SessionNode>): Int {
        var cursor = 0

        for(n in path) {
            when(n) {
                is SetSessionNode -> {
                    val size = n.nodes.size
                    val groupCount = n.rounds
                    val span = groupCount * size

                    if (flatIndex < cursor + span) {
                        // offset within set
                        val within = flatIndex - cursor
                        // Row is 1-based
                        return (within / size) + 1
                    }

                    cursor += span
                }
                else -> {
                    if (flatIndex < cursor + 1) return -1
                    cursor += 1
                }
            }
        }
        return -1
    }

    /**
     * Uses the same walk as findRowForIndex but returns the set itself. For path [plain, set of 3
     * nodes × 2 rounds], index 0 gives null, indices 1 to 6 give the set, and 7 gives null.
     */
    fun findGroupAt(index: Int, path: List<SessionNode>): SetSessionNode? {
        var offset = 0

        for (node in path) {
            val span = when (node) {
                is SetSessionNode -> {
                    val setSpan = node.nodes.size * node.rounds
                    if (index < offset + setSpan) {
                        return node
                    }
                    setSpan
                }
                else -> {
                    if (index < offset + 1) return null
                    1
                }
            }

            offset += span
        }
        return null
    }

    /**
     * Converts an individual sRGB channel (0-255) to a linear RGB channel (0-100)
     *
     * @param value channel value to convert
     * @return linear value
     */
    fun srgbChannelToLinear(value: Int): Float {
        // For example, 10 gives 0.0392, which is at most 0.04045, so the result is 0.0392 / 12.92
        // × 100 ≈ 0.30. 255 gives 1.0 on the curve branch, so the result is 100.
        val normalized = value / 255.0f // normalize channel to 0-1

        return (if (normalized <= 0.04045f) {
            normalized / 12.92f
        } else {
            ((normalized + 0.055f) / 1.055f).pow(2.4f)
        }) * 100.0f
    }
}
