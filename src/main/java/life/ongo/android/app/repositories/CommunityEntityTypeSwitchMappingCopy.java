/*
 * Holds a static int table, built once when the class initializes, that translates a
 * CommunityEntityType ordinal into the branch a switch takes: 1 POST, 2 QUESTION, 3 COMMENT, 4
 * ANSWER.
 */
package life.ongo.android.app.repositories;

import life.ongo.android.app.models.local.community.CommunityEntityType;

// Maps CommunityEntityType ordinals to the branch indices used by switches over the entity type.
public abstract class CommunityEntityTypeSwitchMappingCopy {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from values(), so every constant has an index. Unlisted ones read as 0
        // and select no branch.
        int[] mapping = new int[CommunityEntityType.values().length];

        // A NoSuchFieldError from a constant missing at run time is swallowed, leaving that slot 0
        // while the rest are filled.
        try {
            mapping[CommunityEntityType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[CommunityEntityType.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[CommunityEntityType.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[CommunityEntityType.ANSWER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}
