/*
 * Holds one list of person search models, returned by reference from getPersons and null until
 * setPersons stores one.
 */
package com.jaltelin.baomingba.network.response.search;

import com.jaltelin.baomingba.model.discover.SearchPersonModel;

import java.util.List;

public class SearchPersonResponse {
    List<SearchPersonModel> persons;

    public void setPersons(List<SearchPersonModel> persons) {
        this.persons = persons;
    }

    public List<SearchPersonModel> getPersons() {
        return persons;
    }
}
