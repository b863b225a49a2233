// Replacement of ActiveAndroid's query.Select, written from this app's callers:
// new Select().from(Model.class)... loads rows as models.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
