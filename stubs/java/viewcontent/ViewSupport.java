// Stand-in for AndroidX ViewCompat.performReceiveContent (made-up name viewcontent.ViewSupport): offers content to
// the view and returns what it did not consume (null when all was taken).
package viewcontent;

import android.view.ContentInfo;
import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static ReceivedContent receiveContent(View view, ReceivedContent content) {
        // ViewCompat below API 31 still passes content to a listener set with
        // ViewCompat.setOnReceiveContentListener.
        if (content.platformInfo == null) {
            // Below API 31 no view takes content through this path.
            return content;
        }
        ContentInfo remaining = view.performReceiveContent(content.platformInfo);
        if (remaining == null) {
            return null;
        }
        return remaining == content.platformInfo ? content : new ReceivedContent(remaining.getClip(), remaining.getSource(),
                remaining.getLinkUri(), remaining.getExtras(), remaining);
    }
}
