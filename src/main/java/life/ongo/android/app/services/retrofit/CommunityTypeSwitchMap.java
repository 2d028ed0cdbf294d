/*
 * Maps OGCommunityType ordinals to case numbers GENERAL 1, MEDITATION 2 and RUNNING 3, built once
 * at class initialization; a constant not listed reads 0.
 */
package life.ongo.android.app.services.retrofit;

import life.ongo.android.app.models.api.community.OGCommunityType;

// Ordinal lookup table for switches over OGCommunityType.
public abstract class CommunityTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[OGCommunityType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError, and catching it
        // leaves that slot at 0 so the class still loads.
        try {
            iArr[OGCommunityType.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OGCommunityType.MEDITATION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OGCommunityType.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
