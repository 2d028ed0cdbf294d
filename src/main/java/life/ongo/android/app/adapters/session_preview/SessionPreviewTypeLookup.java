package life.ongo.android.app.adapters.session_preview;

public final class SessionPreviewTypeLookup {

    /** Returns the type with the given value, or EMPTY when none matches. */
    public static SessionPreviewPresenterType fromValue(int i) {
        SessionPreviewPresenterType type = null;
        // Scans in declaration order, so with duplicate values the first declared type wins.
        for (SessionPreviewPresenterType candidate : SessionPreviewPresenterType.values()) {
            if (candidate.getValue() == i) {
                type = candidate;
                break;
            }
        }
        return type == null ? SessionPreviewPresenterType.EMPTY : type;
    }
}
