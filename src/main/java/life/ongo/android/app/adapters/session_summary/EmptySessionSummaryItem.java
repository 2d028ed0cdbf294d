/*
 * Session summary state whose five superclass values are all null, shared through EMPTY.
 */
package life.ongo.android.app.adapters.session_summary;

public final class EmptySessionSummaryItem extends SessionSummaryState {

    /**
     * One shared instance, made at class load, though the public constructor allows more.
     */
    public static final EmptySessionSummaryItem EMPTY = new EmptySessionSummaryItem();

    public EmptySessionSummaryItem() {
        super(null, null, null, null, null);
    }
}
