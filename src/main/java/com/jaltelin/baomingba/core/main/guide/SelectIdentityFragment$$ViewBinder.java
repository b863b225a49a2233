/*
 * Connects each @Bind field of SelectIdentityFragment to its view in the inflated layout, and
 * releases them again. ButterKnife.bind, called from the fragment's onCreateView, runs bind with
 * the fragment as target and its root view as source. unbind clears the same eighteen fields. The
 * fields are package-private in the fragment, so this class in the same package can assign them
 * directly. A field declared as View takes the found view as is, while typed fields go through
 * castView.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class SelectIdentityFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.main.guide.SelectIdentityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the order the fields are declared. The single view variable is reused
   * for each lookup, so every assignment must follow its own findRequiredView call.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout. A layout edit that drops an id therefore breaks binding at inflation rather than
    // leaving a null field for later.
    view = finder.findRequiredView(source, R.id.identity_container, "field 'mIdentityContainer'");
    target.mIdentityContainer = view;
    view = finder.findRequiredView(source, R.id.identity_scroll_container, "field 'mIdentityScrollContainer'");
    // castView converts to the field's declared type, here ScrollView, and reports the field name
    // if the view is of another class. Changing a widget type in the layout must go with changing
    // the field type.
    target.mIdentityScrollContainer = finder.castView(view, R.id.identity_scroll_container, "field 'mIdentityScrollContainer'");
    view = finder.findRequiredView(source, R.id.txt_top_sign_up_tips_wrapper, "field 'vTopSignUpTipsWrapper'");
    target.vTopSignUpTipsWrapper = view;
    view = finder.findRequiredView(source, R.id.select_tips_wrapper, "field 'vSelectTipsWrapper'");
    target.vSelectTipsWrapper = view;
    view = finder.findRequiredView(source, R.id.btn_top_skip, "field 'btnTopSkip'");
    target.btnTopSkip = finder.castView(view, R.id.btn_top_skip, "field 'btnTopSkip'");
    view = finder.findRequiredView(source, R.id.space_holder_wrapper_0, "field 'vSpaceHolderWrapper0'");
    target.vSpaceHolderWrapper0 = view;
    view = finder.findRequiredView(source, R.id.space_holder_wrapper_1, "field 'vSpaceHolderWrapper1'");
    target.vSpaceHolderWrapper1 = view;
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view = finder.findRequiredView(source, R.id.identity_student_wrapper, "field 'mIdentityStudentWrapper'");
    target.mIdentityStudentWrapper = view;
    view = finder.findRequiredView(source, R.id.identity_student_img, "field 'mIdentityStudentImg'");
    target.mIdentityStudentImg = finder.castView(view, R.id.identity_student_img, "field 'mIdentityStudentImg'");
    view = finder.findRequiredView(source, R.id.identity_student_checkbox, "field 'mIdentityStudentCheckbox'");
    target.mIdentityStudentCheckbox = finder.castView(view, R.id.identity_student_checkbox, "field 'mIdentityStudentCheckbox'");
    view = finder.findRequiredView(source, R.id.identity_non_student_wrapper, "field 'mIdentityNonStudentWrapper'");
    target.mIdentityNonStudentWrapper = view;
    view = finder.findRequiredView(source, R.id.identity_non_student_img, "field 'mIdentityNonStudentImg'");
    target.mIdentityNonStudentImg = finder.castView(view, R.id.identity_non_student_img, "field 'mIdentityNonStudentImg'");
    view = finder.findRequiredView(source, R.id.identity_non_student_checkbox, "field 'mIdentityNonStudentCheckbox'");
    target.mIdentityNonStudentCheckbox = finder.castView(view, R.id.identity_non_student_checkbox, "field 'mIdentityNonStudentCheckbox'");
    view = finder.findRequiredView(source, R.id.identity_student_input_wrapper, "field 'mIdentityStudentInputWrapper'");
    target.mIdentityStudentInputWrapper = view;
    view = finder.findRequiredView(source, R.id.identity_student_input, "field 'mIdentityStudentInput'");
    target.mIdentityStudentInput = finder.castView(view, R.id.identity_student_input, "field 'mIdentityStudentInput'");
    view = finder.findRequiredView(source, R.id.identity_student_input_separator, "field 'mIdentityStudentInputSeparator'");
    target.mIdentityStudentInputSeparator = view;
    view = finder.findRequiredView(source, R.id.identity_student_input_limit, "field 'mIdentityStudentInputLimit'");
    target.mIdentityStudentInputLimit = finder.castView(view, R.id.identity_student_input_limit, "field 'mIdentityStudentInputLimit'");
  }

  /**
   * Nulls every bound field so the fragment holds no views once this runs. Any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mIdentityContainer = null;
    target.mIdentityScrollContainer = null;
    target.vTopSignUpTipsWrapper = null;
    target.vSelectTipsWrapper = null;
    target.btnTopSkip = null;
    target.vSpaceHolderWrapper0 = null;
    target.vSpaceHolderWrapper1 = null;
    target.btnComplete = null;
    target.mIdentityStudentWrapper = null;
    target.mIdentityStudentImg = null;
    target.mIdentityStudentCheckbox = null;
    target.mIdentityNonStudentWrapper = null;
    target.mIdentityNonStudentImg = null;
    target.mIdentityNonStudentCheckbox = null;
    target.mIdentityStudentInputWrapper = null;
    target.mIdentityStudentInput = null;
    target.mIdentityStudentInputSeparator = null;
    target.mIdentityStudentInputLimit = null;
  }
}
