// Stand-in for Firebase's component-registrar processor (made-up name components.AuthProviderVariant3; not the auth
// error of the same simple name): the components a registrar offers.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface AuthProviderVariant3 {
    List collectComponents(ComponentRegistrar registrar);
}
