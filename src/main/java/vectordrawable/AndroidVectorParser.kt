/*
 * Reads attributes through an XML parser and records, by OR-ing them together, the
 * changing-configuration flags of every TypedArray it reads.
 */
package vectordrawable

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    /**
     * Holds the accumulated flags; bits are only ever added.
     */
    var config: Int = 0

    fun readFloatAttribute(
        a: TypedArray,
        name: String,
        resId: Int,
        default: Float
    ): Float {
        // getNamedFloat returns the default when the parser's tag lacks the named attribute; the
        // flags are added in either case.
        return TypedArrayUtils.getNamedFloat(a, xmlParser, name, resId, default).also { addConfigChanges(a.changingConfigurations) }
    }

    fun readStringAttribute(a: TypedArray, index: Int): String? {
        return a.getString(index).also { addConfigChanges(a.changingConfigurations) }
    }

    fun addConfigChanges(configChanges: Int) {
        config = config or configChanges
    }

    /**
     * Two parsers are equal when their parsers are equal and they have gathered the same flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }
}
