/*
 * Turns each OGSessionManager.Status ordinal into a case number: LOADING 1, RUNNING 2, ERROR 3,
 * and 0 for any other status. The array has one slot per status, so every ordinal is a valid
 * index.
 */
package life.ongo.android.app.fragments.session;

import life.ongo.android.app.managers.OGSessionManager;

// Maps OGSessionManager.Status ordinals to switch case indices.
public abstract class SessionStatusSwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$managers$OGSessionManager$Status;

    static {
        int[] mapping = new int[OGSessionManager.Status.values().length];
        // NoSuchFieldError is caught per constant, so one absent status does not stop the others
        // from being mapped.
        try {
            mapping[OGSessionManager.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OGSessionManager.Status.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OGSessionManager.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$OGSessionManager$Status = mapping;
    }
}
