/*
 * Runtime-retained Moshi JSON qualifier annotation applicable to fields.
 */
package life.ongo.android.app.lib

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@JsonQualifier
annotation class SingleToArray
