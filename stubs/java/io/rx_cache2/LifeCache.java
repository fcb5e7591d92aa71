/* Stand-in for the RxCache 2 library (not served by any registry): only the members this app calls. */
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/** How long the values of a provider method stay fresh; without it they never expire. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LifeCache {

    long duration();

    TimeUnit timeUnit();
}
