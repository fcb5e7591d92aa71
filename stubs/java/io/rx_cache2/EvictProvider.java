/* Stand-in for the RxCache 2 library (not served by any registry): only the members this app calls. */
package io.rx_cache2;

/** Passed to a provider method: with evict true the cached entry is dropped and the source is fetched. */
public class EvictProvider {

    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
