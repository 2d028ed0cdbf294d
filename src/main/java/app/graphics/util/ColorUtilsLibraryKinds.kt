package app.graphics.util

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import android.opengl.GLES20
import android.util.Log
import kotlin.math.max
import kotlin.math.min

/*
 * The library members the shrinker merged into ColorUtils (Compose Material's check icon, a shader's compile log through Compose Material's b_2, kotlin-reflect's
 * instance parameter, WorkManager's task thread pool), moved here unchanged so that ColorUtils' own
 * members compile; left out.
 */
object ColorUtilsLibraryKinds {

    /**
     * Compiles a shader of the given type, attaches it to the program and logs compile failures.
     */
    fun attachShader(program: Int, type: Int, source: String) {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compileStatus = intArrayOf(0)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // Only a status of exactly 1 counts as success; anything else logs the info log together
        // with the full source.
        if (compileStatus[0] != 1) {
            val infoLog = GLES20.glGetShaderInfoLog(shader)
            val capacity = source.length + androidx.compose.material.b_2.d(infoLog, 10)
            Log.e("GlUtil", StringBuilder(capacity).append(infoLog).append(", source: ").append(source).toString())
        }
        GLES20.glAttachShader(program, shader)
        // Deleting straight after attaching is allowed because the program still holds the shader;
        // GL frees it once it is detached.
        GLES20.glDeleteShader(shader)
        checkGlError()
    }

    // Cached result of getCheckIcon
    var checkIcon: ImageVector? = null

    /**
     * Builds the vector on the first read only; later reads return the cached checkIcon.
     */
    val getCheckIcon: ImageVector
        get() {
            if(checkIcon != null) {
                return checkIcon!!
            }

            checkIcon = materialIcon(name="Filled.Check") {
                materialPath {
                    moveTo(9.0f, 16.17f)
                    lineTo(4.83f, 12.0f)
                    lineToRelative(-1.42f, 1.41f)
                    lineTo(9.0f, 19.0f)
                    lineTo(21.0f, 7.0f)
                    lineToRelative(-1.41f, -1.41f)
                    close()
                }
            }

            return checkIcon!!
        }

    /**
     * Returns the only INSTANCE parameter. Returns null when there is none or when more than one
     * exists.
     */
    fun findInstanceParameter(ktFunction: kotlin.reflect.c_2<*>): kotlin.reflect.p_2? {
        var result: kotlin.reflect.p_2? = null
        for (parameter in ktFunction.parameters) {
            if ((parameter as kotlin.reflect.jvm.internal.g0_2).f == KParameter.Kind.INSTANCE) {
                if (result != null) {
                    return null
                } else {
                    result = parameter
                }
            }
        }
        return result
    }

    /** Creates a fixed thread pool sized by the available processors. */
    fun newThreadPool(throwOnUnexpectedError: Boolean): ExecutorService {
        val threadFactory = androidx.work.b_2(throwOnUnexpectedError)

        val maxTaskThreadCount = 4
        val numProcessors = Runtime.getRuntime().availableProcessors()
        // Leaves one processor free and caps the pool at 4. With 8 cores this gives min(7, 4) = 4.
        val maxTaskThreadCount_ = min(numProcessors - 1, maxTaskThreadCount)

        // Never fewer than 2 threads. With 1 or 2 cores the previous step gives 0 or 1, and this
        // raises it to 2.
        val maxThreadCount = max(2, maxTaskThreadCount_)

        return Executors.newFixedThreadPool(
            maxThreadCount,
            threadFactory
        )
    }

}
