// Replacement of ActiveAndroid's @Table (the app's fork), written from this app's callers: names the
// table of a Model class; global = true puts it in the shared database instead of the account one.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {

    /** Table name; empty means the class's simple name. */
    String name() default "";

    /** True: the table lives in the global database, shared by every account. */
    boolean global() default false;
}
