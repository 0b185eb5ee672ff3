/*
 * Single-method callback that receives a Serializable value through onValue.
 */
package app.media;

import java.io.Serializable;

public interface ValueCallback2 {
   void onValue(Serializable value);
}
