// Replacement of ActiveAndroid's query.Delete, written from this app's callers:
// new Delete().from(Model.class)...execute() deletes the matching rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
