/*
 * Test on a string; ValidatorRegistry rejects any string for which accept returns true.
 */
package com.jaltelin.baomingba.cache;

public interface StringFilter {

    public boolean accept(String target);
}
