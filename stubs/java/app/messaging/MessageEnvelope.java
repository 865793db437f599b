// Stand-in for the message a ResultCallback receives (made-up name app.messaging.MessageEnvelope).
package app.messaging;

public class MessageEnvelope {
}
