/*
 * Empty package-private class with no members or behavior.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

class NameListPlaceholder {}
