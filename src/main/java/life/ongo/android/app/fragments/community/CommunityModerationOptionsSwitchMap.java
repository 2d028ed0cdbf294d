/*
 * Builds, once at class load, a table from each CommunityViewHolderListener$Option ordinal to a
 * case number: REPORT 1, BLOCK 2 and PIN 3.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener$Option;

public abstract class CommunityModerationOptionsSwitchMap {

    // Ordinal lookup table used when switching over CommunityViewHolderListener$Option
    public static final int[] $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option;

    static {
        // The table is sized to the run-time constant count; every other option, and any listed
        // one missing at run time, keeps 0 and matches no case.
        int[] optionMap = new int[CommunityViewHolderListener$Option.values().length];
        try {
            optionMap[CommunityViewHolderListener$Option.REPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.BLOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.PIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option = optionMap;
    }
}
