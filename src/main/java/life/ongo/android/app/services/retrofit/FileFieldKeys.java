/*
 * Holds the private keys file_name and file_type and one shared instance; only subclasses and this
 * package can create more.
 */
package life.ongo.android.app.services.retrofit;

import org.jetbrains.annotations.NotNull;

public class FileFieldKeys {
    static final FileFieldKeys $$INSTANCE = new FileFieldKeys();

    @NotNull
    private static final String FILE_NAME = "file_name";
    @NotNull
    private static final String FILE_TYPE = "file_type";

    protected FileFieldKeys() {
    }
}
