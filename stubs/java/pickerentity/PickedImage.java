// Stand-in for the image-picker library's chosen-image entry: the local file holding the image, its
// name and the URI it was picked from.
package pickerentity;

public class PickedImage {
    public String originalPath;
    public String queryUri;
    public String title;

    public PickedImage(String originalPath, String queryUri) {
        this.originalPath = originalPath;
        this.queryUri = queryUri;
        this.title = new java.io.File(originalPath).getName();
    }
}
