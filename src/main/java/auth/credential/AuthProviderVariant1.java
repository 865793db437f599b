/*
 * A final subclass of auth.error.AuthErrorBase that passes both constructor strings up unchanged.
 */
package auth.credential;

public final class AuthProviderVariant1 extends auth.error.AuthErrorBase {
   public AuthProviderVariant1(String first, String second) {
      super(first, second);
   }
}
