/*
 * Callbacks for session summary actions: back, media by encoded label, saving a titled note, and
 * save, share and delete.
 */
package life.ongo.android.app.adapters.session_summary;

public interface SessionSummaryListener {

    public void onBackClicked();
    public void onMediaClicked(final String encodedLabel);
    public void onNoteSaved(final String title, final String content);
    public void onSaveClicked();
    public void onShareClicked();
    public void onDeleteClicked();
}
