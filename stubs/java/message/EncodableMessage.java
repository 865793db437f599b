// Stand-in for a message that writes itself to a stream (made-up name message.EncodableMessage).
package message;

import java.io.IOException;
import java.io.OutputStream;

public interface EncodableMessage {
    void writeTo(OutputStream out) throws IOException;
}
