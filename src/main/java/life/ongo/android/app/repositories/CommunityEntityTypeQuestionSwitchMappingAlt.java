package life.ongo.android.app.repositories;

import life.ongo.android.app.models.local.community.CommunityEntityType;

// Maps the post and question ordinals to the branch indices used by switches over the entity type.
public abstract class CommunityEntityTypeQuestionSwitchMappingAlt {
    /**
     * Only POST and QUESTION get branches; every other constant, such as COMMENT or ANSWER, stays
     * 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CommunityEntityType.values().length];

        // A missing constant throws NoSuchFieldError and keeps entry 0.
        try {
            mapping[CommunityEntityType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[CommunityEntityType.QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}
