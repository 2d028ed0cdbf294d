/*
 * Builds, once at class load, a table from SessionDownloadState ordinals to switch case numbers:
 * COMPLETE is 1, FAILED is 2, EXPIRED is 3.
 */
package life.ongo.android.app.fragments.settings;

import life.ongo.android.app.downloads.SessionDownloadState;

public abstract class SessionDownloadStateMapping {
    // Ordinal lookup table used by switches over SessionDownloadState
    public static final int[] $SwitchMap$life$ongo$android$app$downloads$SessionDownloadState;

    static {
        // One slot per enum constant; any state not assigned below keeps 0 and so falls to a
        // switch's default branch.
        int[] mapping = new int[SessionDownloadState.values().length];
        // Guarding each entry separately means a constant missing at run time leaves only its slot
        // at 0 rather than aborting initialization.
        try {
            mapping[SessionDownloadState.COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SessionDownloadState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SessionDownloadState.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$downloads$SessionDownloadState = mapping;
    }
}
