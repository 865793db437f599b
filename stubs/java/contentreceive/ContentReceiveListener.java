// Stand-in for AndroidX AccessibilityViewCommand (made-up name contentreceive.ContentReceiveListener): an
// accessibility action performed on a view with its arguments.
package contentreceive;

public interface ContentReceiveListener {

    class ContentReceivePayload {
    }

    boolean perform(android.view.View view, ContentReceivePayload payload);
}
