/*
 * Provides one shared EMPTY SessionPreviewState whose nine constructor arguments are all null or
 * false.
 */
package life.ongo.android.app.adapters.session_preview;

public final class EmptySessionPreview extends SessionPreviewState {
    public static final EmptySessionPreview EMPTY = new EmptySessionPreview();

    public EmptySessionPreview() {
        super(null, null, null, null, null, null, false, false, null);
    }
}
