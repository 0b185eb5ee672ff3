// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver (not served under this name):
// attaches a Completer to the work that will set it; its class is a new completer's first tag.
package concurrent;

import futures.Completer;

public interface FutureResolver<T> {
    Object attachCompleter(Completer<T> completer) throws Exception;
}
