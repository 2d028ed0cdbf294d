/*
 * Builds, once at class initialization, a table from each SessionSummaryPresenter$Type constant's
 * ordinal to a fixed case number from 1 to 7, so a switch can index by ordinal and branch on the
 * stored number.
 */
package life.ongo.android.app.adapters.session_summary;

public abstract class SessionSummaryTypeSwitchMap {

    // Ordinal lookup table used when switching over SessionSummaryPresenter$Type
    public static final int[] $SwitchMap$life$ongo$android$app$adapters$session_summary$SessionSummaryPresenter$Type;

    static {
        // The table is sized to the enum's run-time constant count, so every ordinal is a valid
        // index; any constant not set below keeps 0, which matches no case.
        int[] typeMap = new int[SessionSummaryPresenter$Type.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot at 0 and the
        // rest still fill in.
        try {
            typeMap[SessionSummaryPresenter$Type.HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.SESSION_PLAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.NOTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.MEDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.SET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.ELEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SessionSummaryPresenter$Type.MEASUREMENTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry is written.
        $SwitchMap$life$ongo$android$app$adapters$session_summary$SessionSummaryPresenter$Type = typeMap;
    }
}
