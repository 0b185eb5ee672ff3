/*
 * Single-method callback handing its receiver the value passed to onDatabase.
 */
package app.media;

public interface DatabaseCallback {
   void onDatabase(androidx.room.w_2 database);
}
