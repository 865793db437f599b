// Stand-in for Firebase Messaging's queue of pending requests (made-up name messaging.RequestQueue):
// a request stays pending until it is finished.
package messaging;

public class RequestQueue {

    public static class Request {
        public boolean finished;

        public void finish() {
            finished = true;
        }
    }
}
