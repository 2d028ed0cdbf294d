/*
 * Builds, once at class load, a table from ReviewContext ordinals to switch case numbers. The two
 * completion contexts come first (session 1, program 2), the four community contexts follow (post
 * 3, question 4, comment 5, answer 6), and DEBUG is 7. A switch reads the slot for a context's
 * ordinal, so for example COMMUNITY_COMMENT resolves to case 5.
 */
package life.ongo.android.app.managers;

public abstract class ReviewContextMapping {
    // Ordinal lookup table used by switches over ReviewContext
    public static final int[] $SwitchMap$life$ongo$android$app$managers$ReviewContext;

    static {
        // One slot per enum constant; a context not assigned below keeps 0, which matches no case
        // and falls to the default branch.
        int[] mapping = new int[ReviewContext.values().length];
        // Each entry sits in its own guard so a constant absent at run time zeroes only its slot
        // instead of failing initialization.
        try {
            mapping[ReviewContext.SESSION_COMPLETION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.PROGRAM_COMPLETION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.COMMUNITY_POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.COMMUNITY_QUESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.COMMUNITY_COMMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.COMMUNITY_ANSWER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReviewContext.DEBUG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$ReviewContext = mapping;
    }
}
