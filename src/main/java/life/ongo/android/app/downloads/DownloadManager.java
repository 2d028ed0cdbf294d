package life.ongo.android.app.downloads;

/**
 * Declares no methods, so this type is only a marker.
 */
public interface DownloadManager {}
