// Stand-in for kohii's volume scopes (not served here): the manager scope, the one the app applies volume at.
package kohii.v1.core

enum class Scope {
    MANAGER
}
