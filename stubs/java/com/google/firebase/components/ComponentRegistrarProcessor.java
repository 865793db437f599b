// Stand-in for Firebase's component-registrar processor: the components a registrar offers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List collectComponents(ComponentRegistrar registrar);
}
