package life.ongo.android.app.adapters.profile.holder;

/**
 * Marker interface for declared ProfileHolders
 */
public interface ProfileHolderMarker {
}
