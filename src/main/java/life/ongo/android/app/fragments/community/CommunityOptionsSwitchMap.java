/*
 * Builds, once at class load, a table from each CommunityViewHolderListener$Option ordinal to a
 * case number: BLOCK 1, REPORT 2 and EDIT 3.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener$Option;

public abstract class CommunityOptionsSwitchMap {

    // Ordinal lookup table used when switching over CommunityViewHolderListener$Option
    public static final int[] $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option;

    static {
        // The table is sized to the run-time constant count; unlisted or missing options keep 0
        // and match no case.
        int[] optionMap = new int[CommunityViewHolderListener$Option.values().length];
        try {
            optionMap[CommunityViewHolderListener$Option.BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.REPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option = optionMap;
    }
}
