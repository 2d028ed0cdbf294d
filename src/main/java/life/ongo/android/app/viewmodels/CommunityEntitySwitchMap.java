/*
 * Maps CommunityEntityType ordinals to case numbers POST 1, QUESTION 2, COMMENT 3 and ANSWER 4,
 * filled once in the static initializer, and a constant not listed reads 0. Each assignment sits
 * in its own try, so a constant missing at run time leaves only its own slot at 0 and the rest
 * still load.
 */
package life.ongo.android.app.viewmodels;

import life.ongo.android.app.models.local.community.CommunityEntityType;

// Ordinal lookup table for switches over CommunityEntityType.
public abstract class CommunityEntitySwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType;

    static {
        // Sized from values(), so every constant has a slot, including any no case names.
        int[] iArr = new int[CommunityEntityType.values().length];
        try {
            iArr[CommunityEntityType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CommunityEntityType.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CommunityEntityType.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[CommunityEntityType.ANSWER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$life$ongo$android$app$models$local$community$CommunityEntityType = iArr;
    }
}
