/*
 * Wraps a LocaleSource and uses its current locale's language tag for equality, hashing and text
 * form.
 */
package app.locale

class LanguageTag(
    val locale: LocaleSource
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LanguageTag) return false
        if (this === other) return true

        // The tag is read fresh on every call and never cached.
        return languageTag() == other.languageTag()
    }

    override fun hashCode(): Int {
        return languageTag().hashCode()
    }

    override fun toString(): String = languageTag()

    fun languageTag(): String = locale.current.toLanguageTag()
}
