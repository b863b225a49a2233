/*
 * Declares an empty package-private class that holds no fields or methods.
 */
package com.jaltelin.baomingba.component.image;

class ImageConstants {
}
