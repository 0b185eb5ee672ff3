// Stand-in for DataStore's SingleProcessDataStore.Message (androidx.datastore.core keeps it
// internal): a message to the store's actor.
package f1;

/** A message queued for the data store's actor. */
public abstract class i {
}
