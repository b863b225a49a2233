/*
 * Supplies the image URL, id and display name that SmallIdentityAdapter reads to draw each entry.
 */
package com.jaltelin.baomingba.core.event.signup;

public interface IdentityItem {

    String getImageUrl();

    String getIdentityId();

    String getName();

}
