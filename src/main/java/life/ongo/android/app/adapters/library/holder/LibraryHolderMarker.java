package life.ongo.android.app.adapters.library.holder;

/**
 * Marker interface for declared LibraryHolders
 **/
public interface LibraryHolderMarker {
}
