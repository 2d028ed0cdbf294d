package life.ongo.android.app.utils.file;

/**
 * The file operations of the app's folders (OGFolder) that OGFileUtil implements.
 */
public interface FileHandle {
    /**
     * Deletes the folder, or the named file inside it, with everything below it.
     */
    boolean deleteFile(OGFolder folder, String fileName);

    boolean createFile(OGFolder folder, String fileName);

    long getFileLength(OGFolder folder);
}
