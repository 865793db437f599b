// Stand-in for a callback receiving a message (made-up name app.messaging.ResultCallback).
package app.messaging;

public interface ResultCallback {
    void onMessage(MessageEnvelope envelope);
}
