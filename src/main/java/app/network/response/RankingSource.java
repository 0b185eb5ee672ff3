package app.network.response;

import java.util.List;

/**
 * An interface for a source that gives a raw list of items and a mode string.
 */
public interface RankingSource<T> {
   List getItems();

   String getMode();
}
