/*
 * A non-final subclass of auth.error.AuthErrorBase that passes both strings up;
 * AuthProviderVariant2 extends it.
 */
package auth.credential;

public class AuthProviderVariantBase extends auth.error.AuthErrorBase {
   public AuthProviderVariantBase(String first, String second) {
      super(first, second);
   }
}
