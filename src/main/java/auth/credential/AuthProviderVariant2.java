/*
 * A final subclass of AuthProviderVariantBase that passes both constructor strings up unchanged.
 */
package auth.credential;

public final class AuthProviderVariant2 extends AuthProviderVariantBase {
   public AuthProviderVariant2(String first, String second) {
      super(first, second);
   }
}
