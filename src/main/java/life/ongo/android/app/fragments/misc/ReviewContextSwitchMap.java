/*
 * Builds a lookup table from ReviewContext ordinals to case numbers 1 to 7, so a switch can branch
 * on a ReviewContext by plain array index; for example, COMMUNITY_POST yields 3 wherever its
 * ordinal falls.
 */
package life.ongo.android.app.fragments.misc;

import life.ongo.android.app.managers.ReviewContext;

public abstract class ReviewContextSwitchMap {

    // Maps ReviewContext ordinals to switch case indices
    public static final int[] $SwitchMap$life$ongo$android$app$managers$ReviewContext;

    static {
        // Sized to the enum's constant count at run time; any constant not assigned below keeps
        // the default 0, which matches no numbered case.
        int[] ordinals = new int[ReviewContext.values().length];
        // Each assignment is guarded on its own, so a constant absent from the enum at run time
        // throws NoSuchFieldError that skips only that entry.
        try {
            ordinals[ReviewContext.SESSION_COMPLETION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.PROGRAM_COMPLETION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.COMMUNITY_POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.COMMUNITY_QUESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.COMMUNITY_COMMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.COMMUNITY_ANSWER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReviewContext.DEBUG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$ReviewContext = ordinals;
    }
}
