/*
 * Row data shared by member and user figure lists; being Serializable, items can be stored in
 * Intent extras and Bundles.
 */
package com.jaltelin.baomingba.core.fans;

import java.io.Serializable;
import java.util.List;

public interface IFigureListItem extends Serializable {
    boolean isFansOfEachOther();

    String getHeadPhoto();

    String getId();

    String getUsername();

    List<String> getTags();

    String getAnchor();
}
