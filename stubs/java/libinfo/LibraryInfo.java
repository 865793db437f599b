// Stand-in for Firebase's LibraryVersionComponent: a library name/version taken from the app's context.
package libinfo;

public final class LibraryInfo {
    private LibraryInfo() {
    }

    public interface NameSource {
        String getLibraryName(Object context);
    }
}
