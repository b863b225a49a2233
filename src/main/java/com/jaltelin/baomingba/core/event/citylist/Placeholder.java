/*
 * Empty package-private class that declares no fields or methods.
 */
package com.jaltelin.baomingba.core.event.citylist;

class Placeholder {
}
