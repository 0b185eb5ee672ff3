// Stands in for the network stack's provider entry (library internals that only a shipped build
// holds), which the provider sort filters by whether it is enabled.
package cronet;

/** One network-stack provider found on the class path. */
public class TaskGroup {

    /** A provider of the network stack. */
    public interface Provider {
        boolean isEnabled();
    }

    public final Provider provider;

    public TaskGroup(Provider provider) {
        this.provider = provider;
    }
}
