// Stand-in for Firebase's object encoder (made-up name encoder.StreamEncoder): writes an object to a stream.
package encoder;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
