/* Stand-in for the Fragmentation 1.x library (not served by any registry): only the members this app calls. */
package me.yokeyword.fragmentation;

/** Returned by ISupportActivity.extraTransaction(); the app uses it only as a type and calls no member of it. */
public final class ExtraTransaction {

    ExtraTransaction() {
    }
}
