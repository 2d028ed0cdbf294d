/*
 * Builds, once at class load, a table from each CommunityEntityType ordinal to a case number, POST
 * 1 and QUESTION 2.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.models.local.community.CommunityEntityType;

public abstract class CommunityEntityTypeSwitchMap {

    // Ordinal lookup table used when switching over CommunityEntityType
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType;

    static {
        // The table is sized to the run-time constant count; unlisted or missing constants keep 0.
        int[] typeMap = new int[CommunityEntityType.values().length];
        try {
            typeMap[CommunityEntityType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[CommunityEntityType.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType = typeMap;
    }
}
