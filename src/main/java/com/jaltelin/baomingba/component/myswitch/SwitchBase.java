/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jaltelin.baomingba.component.myswitch;

class SwitchBase {

}
