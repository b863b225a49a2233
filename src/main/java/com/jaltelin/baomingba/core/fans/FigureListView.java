/*
 * Screen contract for figure lists; both callbacks carry refresh, telling the screen whether the
 * result answers a reload or a further page.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.core.prototype.BaseView;

import java.util.List;

public interface FigureListView extends BaseView {
    void showFigures(List<? extends IFigureListItem> figureList, boolean refresh);

    void showFigureListError(String errorMsg, boolean refresh);
}
