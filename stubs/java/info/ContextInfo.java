// Stand-in for Firebase's library-version component (made-up name info.ContextInfo): reads a value from a context.
package info;

public final class ContextInfo {

    public interface Extractor {
        String extract(Object context);
    }

    private ContextInfo() {
    }
}
