// Plain stand-in for the analytics SDK's client side of a measurement service call (library
// internals that only a shipped build holds), sent as a Binder.
package app.lifecycle;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
}
