// Replacement of ActiveAndroid's @Column, written from this app's callers: marks a Model field that is
// stored in a column (name, index, unique with its conflict action).
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    /** What SQLite does when a row breaks the column's UNIQUE constraint. */
    enum ConflictAction {
        /**
         * Only two actions exist here; ActiveAndroid's enum also has ROLLBACK, FAIL and IGNORE, as
         * SQLite does.
         */
        ABORT, REPLACE
    }

    /** Column name; empty means the field's name. */
    String name() default "";

    boolean index() default false;

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.ABORT;
}
