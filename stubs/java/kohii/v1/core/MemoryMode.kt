// Stand-in for kohii's memory modes (im.ene.kohii:kohii-core, not served here). Nothing is played, so the mode
// changes nothing.
package kohii.v1.core

enum class MemoryMode {
    AUTO
}
