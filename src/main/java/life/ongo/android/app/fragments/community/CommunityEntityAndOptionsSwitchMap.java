/*
 * Builds, once at class load, two ordinal tables: CommunityEntityType maps POST to 1 and QUESTION
 * to 2, and CommunityViewHolderListener$Option maps EDIT to 1, DELETE to 2, REPORT to 3, PIN to 4
 * and UNPIN to 5. Numbering is local to this class; the other option tables in this package give
 * the same constants different numbers.
 */
package life.ongo.android.app.fragments.community;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener$Option;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public abstract class CommunityEntityAndOptionsSwitchMap {

    // Ordinal lookup tables used when switching over CommunityEntityType and CommunityViewHolderListener$Option
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType;
    public static final int[] $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option;

    static {
        // The table is sized to the enum's run-time constant count, so any entity type not listed
        // keeps 0 and matches no case.
        int[] typeMap = new int[CommunityEntityType.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot at 0 and the
        // rest still fill in.
        try {
            typeMap[CommunityEntityType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[CommunityEntityType.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType = typeMap;
        // BLOCK is not listed here, so its slot stays 0.
        int[] optionMap = new int[CommunityViewHolderListener$Option.values().length];
        try {
            optionMap[CommunityViewHolderListener$Option.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.REPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.PIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[CommunityViewHolderListener$Option.UNPIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$adapters$community$CommunityViewHolderListener$Option = optionMap;
    }
}
