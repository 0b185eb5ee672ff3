/*
 * A serializable class with no fields and only a no-argument constructor.
 */
package app.network.response;

import java.io.Serializable;

public final class EmptyRecord implements Serializable {
   public EmptyRecord() {
   }
}
