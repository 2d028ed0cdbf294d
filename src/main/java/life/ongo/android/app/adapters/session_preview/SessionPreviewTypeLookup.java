package life.ongo.android.app.adapters.session_preview;

public final class SessionPreviewTypeLookup {

    /** Returns the type with the given value, or EMPTY when none matches. */
    public static SessionPreviewPresenter.Type fromValue(int i) {
        SessionPreviewPresenter.Type type = null;
        // Scans in declaration order, so with duplicate values the first declared type wins.
        for (SessionPreviewPresenter.Type candidate : SessionPreviewPresenter.Type.values()) {
            if (candidate.getValue() == i) {
                type = candidate;
                break;
            }
        }
        return type == null ? SessionPreviewPresenter.Type.EMPTY : type;
    }
}
