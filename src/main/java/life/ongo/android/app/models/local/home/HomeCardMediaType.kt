/*
 * Lists three home card media types, with no attached values.
 */
package life.ongo.android.app.models.local.home

enum class HomeCardMediaType {
    CURRENT_PROGRAM_CAROUSEL,

    IMAGE,

    CUSTOM
}
