/*
 * View contract for the template list: first and further pages, a load error, and the outcome of
 * saving a template.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.TemplateModel;

import java.util.List;

public interface TemplateListView extends BaseView {

    void showTemplates(List<TemplateModel> templateModelList);

    void showMoreTemplates(List<TemplateModel> moreTemplateModelList);

    void showLoadError();

    void onSaveSuccess();

    void onSaveError();
}
