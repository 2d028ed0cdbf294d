/*
 * Exposes one shared companion instance on an otherwise empty final class.
 */
package life.ongo.android.app.fragments.community;

public final class CommunityDetailFragment {
    public static final CommunityDetailCompanion Companion = new CommunityDetailCompanion();
}
