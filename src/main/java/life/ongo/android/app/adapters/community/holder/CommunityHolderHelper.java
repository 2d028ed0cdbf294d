/*
 * Final class with no members, so it carries no state or behaviour.
 */
package life.ongo.android.app.adapters.community.holder;

public final class CommunityHolderHelper {
}
