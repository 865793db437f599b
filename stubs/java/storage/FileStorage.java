// Stand-in for Crashlytics' file store: files by name under its folder.
package storage;

import java.io.File;

public final class FileStorage {
    private final File root;

    public FileStorage(File root) {
        this.root = root;
    }

    public File getFile(String name) {
        return new File(root, name);
    }
}
