/* Stand-in for the RxCache 2 library (not served by any registry): only the members this app calls. */
package io.rx_cache2;

/** Passed to a provider method: one cache entry is kept per key and group (compared by their strings). */
public class DynamicKeyGroup {

    private final Object dynamicKey;
    private final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}
