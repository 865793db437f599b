// Stand-in for the holder of the message encoder (made-up name shared.FacebookAuthCredential; not a credential).
package shared;

import encoder.StreamEncoder;
import message.EncodableMessage;

public final class FacebookAuthCredential {
    public static final StreamEncoder ENCODER = (value, out) -> ((EncodableMessage) value).writeTo(out);

    private FacebookAuthCredential() {
    }
}
