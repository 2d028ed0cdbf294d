/*
 * Builds, once at class load, a table from each CommunityViewHolderListener$Option ordinal to a
 * case number: EDIT 1, REPORT 2, BLOCK 3, PIN 4, UNPIN 5 and DELETE 6.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener$Option;

public abstract class CommunityAllOptionsSwitchMap {

    // Ordinal lookup table used when switching over CommunityViewHolderListener$Option
    public static final int[] $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option;

    static {
        // The table is sized to the enum's run-time constant count, so unlisted constants keep 0
        // and match no case.
        int[] optionMap = new int[CommunityViewHolderListener$Option.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot at 0 and the
        // rest still fill in.
        try {
            optionMap[CommunityViewHolderListener$Option.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.REPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.BLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.PIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.UNPIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option = optionMap;
    }
}
