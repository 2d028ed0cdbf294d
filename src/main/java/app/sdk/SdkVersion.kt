/*
 * Reads Android's SDK_INT by reflection; sdkInt is null if the lookup fails or the value isn't a
 * positive Int.
 */
package app.sdk

object SdkVersion {

    private val obj: Any? = try {
        val clazz = Class.forName("android.os.Build\$VERSION")
        val field = clazz.getField("SDK_INT")
        val foo = field.get(null)
        foo
    } catch (e: Throwable) {
        null
    }

    val sdkInt: Int? = (obj as? Int)?.takeIf { sdkInt -> sdkInt > 0 }

}
