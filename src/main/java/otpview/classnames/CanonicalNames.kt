/*
 * Holds the canonical names of the two source classes as constants.
 */
package otpview.classnames

import otpview.source.FirstCanonicalSource
import otpview.source.SecondCanonicalSource

object CanonicalNames {
    @JvmField
    val firstCanonicalName: String = FirstCanonicalSource::class.java.canonicalName as String
    @JvmField
    val secondCanonicalName: String = SecondCanonicalSource::class.java.canonicalName as String
}
