package life.ongo.android.app.utils.file;

/**
 * Declares no methods, so implementing it only tags a type.
 */
public interface FileHandle {
}
