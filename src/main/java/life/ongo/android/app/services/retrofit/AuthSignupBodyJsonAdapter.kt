/*
 * Converts AuthSignupBody to and from a JSON object with Moshi. fromJson accepts keys in any
 * order, skips unknown ones, and requires firstName, lastName and email to be present and
 * non-null. A bitmask records whether password appeared, which picks either the plain constructor
 * or Kotlin's defaults constructor, cached in constructorRef. toJson emits the fields in
 * declaration order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthSignupBodyJsonAdapter(moshi: Moshi): JsonAdapter<AuthSignupBody>() {
  /**
   * selectName returns the index of a matched name in this list, or -1, so the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "email", "password")

  /**
   * One String adapter serves firstName, lastName and email, and fromJson rejects a null result
   * for each.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "password")

  /**
   * The defaults constructor is resolved by reflection the first time it is needed and then
   * reused. Concurrent first calls may each resolve it, and all get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AuthSignupBody>? = null

  override fun fromJson(reader: JsonReader): AuthSignupBody {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    // Starts with all bits set. Bit 3 (0x8) stands for the password parameter and is cleared once
    // that key is read, so a bit still set means the parameter's default is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        1 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        2 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        3 -> {
          // An explicit JSON null is accepted here and still counts as present.
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"firstName":"A","lastName":"B","email":"c"} leaves mask0 at -1, so the else
    // branch runs. Adding "password" makes mask0 0xfffffff7, and the direct constructor is used.
    return if (mask0 == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      AuthSignupBody(
          firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthSignupBody> = this.constructorRef ?:
          AuthSignupBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot. The missing-field checks run
      // before the call.
      localConstructor.newInstance(
          firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
          lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          password,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthSignupBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AuthSignupBody").append(')') }
}
