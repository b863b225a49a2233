/*
 * Holds one string value, read through getValue and changeable within the package.
 */
package com.jaltelin.baomingba.core.model;

public class Token {

    String value;

    public Token(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
