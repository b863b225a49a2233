/*
 * Shared registry of StringFilter objects that blocks any string a registered filter accepts.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;

import java.util.ArrayList;
import java.util.List;

public class ValidatorRegistry extends AccountListener {

    private static ValidatorRegistry instance;

    public static synchronized ValidatorRegistry getInstance(){
        if(instance==null){
            instance = new ValidatorRegistry();
        }
        return instance;
    }

    private List<StringFilter> filters = new ArrayList<StringFilter>();

    /**
     * A string is allowed only when no filter accepts it: with no filters everything passes, and
     * the loop stops at the first filter that accepts.
     */
    public boolean isAllowed(String str){
        boolean allow = true;
        for(StringFilter filter:filters){
            if(filter.accept(str)){
                allow = false;
                break;
            }
        }
        return allow;
    }

    /**
     * A filter already present by equals is not added again, so it is checked once.
     */
    public void addFilter(StringFilter filter){
        if(!filters.contains(filter)){
            filters.add(filter);
        }
    }

    /**
     * Removes one matching filter, if it is present.
     */
    public void removeFilter(StringFilter filter){
        if(filters.contains(filter)){
            filters.remove(filter);
        }
    }
}
