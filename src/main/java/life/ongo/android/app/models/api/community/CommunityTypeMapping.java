/*
 * Builds, once at class load, a table from OGCommunityType ordinals to switch case numbers:
 * RUNNING is 1, every other type 0.
 */
package life.ongo.android.app.models.api.community;

public abstract class CommunityTypeMapping {
    // Ordinal lookup table used by switches over OGCommunityType
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OGCommunityType.values().length];
        try {
            mapping[OGCommunityType.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
