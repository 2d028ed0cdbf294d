package life.ongo.android.app.fragments.community;

/**
 * Companion of CommunityDetailFragment; it declares nothing, like the other community companions.
 */
public final class CommunityDetailCompanion {}
