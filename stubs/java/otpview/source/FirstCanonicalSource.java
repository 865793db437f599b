// Stand-in for the first class whose canonical name CanonicalNames keeps (made-up name otpview.source.FirstCanonicalSource).
package otpview.source;

public final class FirstCanonicalSource {
}
