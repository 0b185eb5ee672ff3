package app.inject;

import java.util.HashSet;
import java.util.Set;

import app.inject.provider.ValueHolder;

/**
 * A set of values filled from providers: until values is made, the providers wait in
 * pendingProviders.
 */
public final class PendingList {

    public final Set<ValueHolder<Object>> pendingProviders = new HashSet<>();

    public volatile Set<Object> values;
}
