package life.ongo.android.app.adapters.profile.holder;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.sync.OGSyncType;

/**
 * Marker interface for declared ProfileHolders
 */
public interface ProfileHolderMarker {
    /** Deletes a timeline item of the given sync type (ProfileFragment asks first). */
    void deleteItem(OGObject item, OGSyncType type);

    /** A session completion's "more" button: the item is deleted as a session completion. */
    default void onOverflowClick(OGSessionComplete sessionComplete) {
        deleteItem(sessionComplete, OGSyncType.TrackSessionComplete);
    }

    /** A completed program's row: follows the program's deep link. */
    void didClickDeepLink(String deepLink);
}
