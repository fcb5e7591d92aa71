/* Stand-in for the AutoBundle annotation (not served by any registry). Marks a field that the generated <Class>AutoBundle binds from a Bundle. */
package com.yatatsu.autobundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoBundleField {

    /** A required field must be present in the bundle being bound. */
    boolean required() default true;
}
