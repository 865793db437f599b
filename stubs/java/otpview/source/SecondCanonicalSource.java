// Stand-in for the second class whose canonical name CanonicalNames keeps (made-up name otpview.source.SecondCanonicalSource).
package otpview.source;

public final class SecondCanonicalSource {
}
