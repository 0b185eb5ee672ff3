// Plain stand-in for the Firebase components library's ComponentRegistrar (not served here): a
// library's list of components (app.components.ComponentDefinition).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
