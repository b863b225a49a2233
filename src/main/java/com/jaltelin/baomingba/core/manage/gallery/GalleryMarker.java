/*
 * Declares an empty marker interface with no methods.
 */
package com.jaltelin.baomingba.core.manage.gallery;

public interface GalleryMarker {
}
