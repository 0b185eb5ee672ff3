package accessibility;

import app.compat.SheetHost;

/**
 * The provider used from API 26 on; the host adds no extra data, so it answers as the base one.
 */
public class NodeProviderApi26 extends NodeProviderBase {

    public NodeProviderApi26(SheetHost host) {
        super(host);
    }
}
