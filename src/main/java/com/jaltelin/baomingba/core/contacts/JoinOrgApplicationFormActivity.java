/*
 * Lets a user fill in and submit an application to join an organization, with the form shown as a
 * list of conditions. onCreate reads the organization from the intent, and the presenter loads the
 * form; showForm merges it with any local draft before filling the adapter. Image picks and
 * image-management results change the value list of the condition whose name was recorded when the
 * request began. On commit the form is saved, validated and copied, image conditions are uploaded
 * after an upload token arrives, and then the copy is submitted.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.event.signup.ImageUploadTask;
import com.jaltelin.baomingba.core.event.signup.SignupActionListener;
import com.jaltelin.baomingba.core.event.signup.UploadResultListener;
import com.jaltelin.baomingba.data.db.dao.OrgApplicationFormDao;
import com.jaltelin.baomingba.data.db.dao.OrgApplicationFormDaoImpl;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.OrganizationProfileModel;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JoinOrgApplicationFormActivity extends BMBBaseActivity implements ImagePickListener, ApplicationFormView, UploadResultListener, SignupActionListener {

    @Bind(R.id.form_list) ListView mFormList;
    private JoinOrgFormAdapter formAdapter;
    private OrganizationProfileModel orgProfile;
    private ApplicationFormPresenter presenter;
    private OrgApplicationFormDao formDao;
    /**
     * The form being edited. It is null until loaded or restored, is saved with the instance
     * state, and is the source for every condition lookup by name.
     */
    private OrgApplicationFormResponse formResponse;
    /**
     * Snapshot taken in onCommit. It is submitted either right away or by onUploadSuccess once the
     * images are uploaded.
     */
    private OrgApplicationFormResponse copiedResponse;
    /**
     * Name of the condition that the next picked or taken image belongs to. It is set by
     * onValueChanged and kept across recreation.
     */
    private String pendingConditionName;
    /**
     * Name of the condition whose images were sent to ImageManageActivity; onActivityResult uses
     * it to find the list to remove from.
     */
    private String pendingManageConditionName;
    private ProgressDialog progressDialog;
    private ImagePickerManager imagePickHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orgProfile = (OrganizationProfileModel) getIntent().getSerializableExtra("INTENT_ORG_PROFILE");
        // Every later step uses the organization's id, so the screen closes without building views
        // when it is missing.
        if (orgProfile == null) {
            finish();
            return;
        }
        initViews();
        // Views come first because initData may push restored conditions into the adapter created
        // in initViews.
        initData(savedInstanceState);
    }

    private void initViews() {
        setContentView(R.layout.activity_join_org_application_form);
        ButterKnife.bind(this);
        formAdapter = new JoinOrgFormAdapter(this, new ArrayList<ConditionModel>(), orgProfile);
        formAdapter.setListener(JoinOrgApplicationFormActivity.this);
        mFormList.setItemsCanFocus(true);
        mFormList.setAdapter(formAdapter);
        mFormList.setOnScrollListener(new JoinOrgScrollListener(this));
    }

    private void initData(Bundle savedInstanceState) {
        presenter = new ApplicationFormPresenter(this);
        setPresenter(presenter);
        imagePickHelper = new ImagePickerManager(this, this, savedInstanceState);
        formDao = new OrgApplicationFormDaoImpl();
        // A fresh start loads the form from the network; a recreated screen reuses the form saved
        // in onSaveInstanceState and does not reload it.
        if (savedInstanceState == null) {
            showLoadingView(R.id.form_list);
            presenter.loadApplicationForm(orgProfile.getId());
        } else {
            formResponse = (OrgApplicationFormResponse) savedInstanceState.getSerializable("ORG_APPLICATION_FORM");
            if (formResponse != null) {
                formAdapter.setConditions(formResponse.getConditions());
                formAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker gets the first look at permission results; the rest go to the default
        // handling.
        if (!imagePickHelper.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole form is stored, so unsent edits survive rotation or process death.
        outState.putSerializable("ORG_APPLICATION_FORM", formResponse);
        outState.putString("REQUEST_IMAGE_ADD_CONDITION_NAME", pendingConditionName);
        outState.putString("REQUEST_IMAGE_MANAGE_CONDITION_NAME", pendingManageConditionName);
        if (imagePickHelper != null) {
            imagePickHelper.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate and before any activity result is delivered, so both
        // names are back in place when a pick or manage result arrives.
        pendingConditionName = savedInstanceState.getString("REQUEST_IMAGE_ADD_CONDITION_NAME");
        pendingManageConditionName = savedInstanceState.getString("REQUEST_IMAGE_MANAGE_CONDITION_NAME");
    }

    @Override
    public void showForm(OrgApplicationFormResponse response) {
        dismissLoadingView();
        formResponse = response;
        // Retrieve application form from local storage
        OrgApplicationFormResponse localFormCache = formDao.getOrgApplicationForm(orgProfile.getId());
        if (localFormCache != null) {
            // The merge happens before the adapter sees the conditions, so a stored draft appears
            // on the first display.
            formResponse.mergeLocalCache(localFormCache);
        }
        formAdapter.setConditions(formResponse.getConditions());
        formAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String error){
        dismissLoadingView();
        showErrorView(R.id.form_list, R.layout.err_load_info_fail);
        ToastUtil.show(this, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void uploadAndSubmit(List<ConditionModel> conditions, String token) {
        // Images are uploaded only when a non-blank token is given.
        if (!StringUtil.isBlank(token)) {
            uploadImages(conditions, token);
        }
    }

    @Override
    public void showUploadError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    private void uploadImages(List<ConditionModel> conditions, String uploadToken) {
        ImageUploadTask uploadTask = new ImageUploadTask(this, conditions, uploadToken, formResponse.getPhotoTag());
        uploadTask.setCallback(this);
        // THREAD_POOL_EXECUTOR runs this upload in parallel with other AsyncTasks instead of
        // queueing it on the serial default executor.
        uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onUploadSuccess() {
        // copiedResponse was set by onCommit before the token request, so the snapshot taken at
        // commit is what gets submitted.
        presenter.submitForm(copiedResponse, orgProfile.getId());
    }

    @Override
    public void onUploadFailure() {
        ToastUtil.show(this, "图片上传上失败", Toast.LENGTH_SHORT);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onValueChanged(int position, String conditionName) {
        pendingConditionName = conditionName;
        // The result comes back through onImageTaken or onImagePicked, which look up the condition
        // by the name stored here.
        imagePickHelper.showSourceDialog(position);
    }

    @Override
    public void onTextChanged(int position, String conditionName) {
        pendingManageConditionName = conditionName;
        ConditionModel conditionToBeChanged = null;
        for (ConditionModel condition : formResponse.getConditions()) {
            if (condition.getName().equals(pendingManageConditionName)) {
                conditionToBeChanged = condition;
                break;
            }
        }
        if (conditionToBeChanged != null) {
            // putStringArrayListExtra needs an ArrayList, so any other List type is copied first;
            // an empty or missing list opens nothing.
            List conditionValues = (List) conditionToBeChanged.getValue();
            if (!CollectionUtils.isCollectionEmpty(conditionValues)) {
                if (!(conditionValues instanceof ArrayList)) {
                    List<String> copiedValues = new ArrayList<String>(conditionValues.size());
                    copiedValues.addAll(conditionValues);
                    conditionValues = copiedValues;
                }
                Intent imageManageIntent = new Intent(this, ImageManageActivity.class);
                imageManageIntent.putStringArrayListExtra("INTENT_PHOTO_URIS", (ArrayList) conditionValues);
                imageManageIntent.putExtra("INTENT_PHOTO_CURINDEX", position);
                imageManageIntent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
                // Request code 100 is matched again in onActivityResult to apply the removals.
                startActivityForResult(imageManageIntent, 100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are consumed here and never reach the manage handling below.
        if (imagePickHelper != null && imagePickHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (RESULT_OK == resultCode && requestCode == 100) {
            removeManagedImages(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void removeManagedImages(Intent data) {
        if (formResponse == null || CollectionUtils.isCollectionEmpty(formResponse.getConditions())) {
            return;
        }
        ConditionModel conditionToBeChanged = null;
        for (ConditionModel condition : formResponse.getConditions()) {
            if (condition.getName().equals(pendingManageConditionName)) {
                conditionToBeChanged = condition;
                break;
            }
        }
        if (conditionToBeChanged == null) {
            return;
        }
        // A value that is not a List makes a cast fail; the catch then leaves the form unchanged.
        try {
            List conditionList;
            conditionList = (List) conditionToBeChanged.getValue();
            if (!CollectionUtils.isCollectionEmpty(conditionList)) {
                ArrayList<Integer> itemsToBeRemoved = (ArrayList<Integer>) data.getSerializableExtra("INTENT_REMOVED_ITEMS");
                // For removed items [3, 1], sorting gives [1, 3], so index 3 is removed before
                // index 1; removing 1 first would move the old item 3 to index 2.
                Collections.sort(itemsToBeRemoved);
                // Remove from the highest index down so earlier indices stay valid
                for (int i = itemsToBeRemoved.size() - 1; i >= 0; i--) {
                    int index = itemsToBeRemoved.get(i);
                    // index is an int, so List.remove(int) removes by position rather than
                    // searching for an equal Integer.
                    conditionList.remove(index);
                }
                formAdapter.refreshItem(mFormList, conditionToBeChanged.getName());
            }
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onImageTaken(String imagePath) {
        appendPickedImages(Collections.singletonList(imagePath));
    }

    @Override
    public void onImagePicked(List<String> imagePaths) {
        appendPickedImages(imagePaths);
    }

    private void appendPickedImages(List<String> imagePaths) {
        if (formResponse == null || CollectionUtils.isCollectionEmpty(formResponse.getConditions())) {
            return;
        }
        ConditionModel conditionToBeChanged = null;
        for (ConditionModel condition : formResponse.getConditions()) {
            if (condition.getName().equals(pendingConditionName)) {
                conditionToBeChanged = condition;
                break;
            }
        }
        if (conditionToBeChanged == null) {
            return;
        }
        List value = (List) conditionToBeChanged.getValue();
        // The first image for a condition creates its value list and stores it on the condition.
        if (value == null) {
            value = new ArrayList();
            conditionToBeChanged.setValue(value);
        }
        value.addAll(imagePaths);
        // Only the row of the changed condition is redrawn.
        formAdapter.refreshItem(mFormList, conditionToBeChanged.getName());
    }

    @Override
    public void onBackPressed() {
        // Leaving with back keeps the entered values as a local draft.
        saveConditions();
        super.onBackPressed();
    }

    private void saveConditions() {
        List<ConditionModel> conditions = formAdapter.getConditions();
        // Nothing is stored when no form was loaded or the adapter holds no conditions, so an
        // empty list never replaces a saved draft.
        if (formResponse == null || conditions.size() == 0) {
            return;
        }
        formResponse.setConditions(conditions);
        formDao.saveOrgApplicationForm(formResponse);
    }

    @Override
    public void onCommit() {
        if (formResponse == null) {
            return;
        }
        List<ConditionModel> currentConditions = formAdapter.getConditions();
        // The draft is saved before validation, so the values stay stored even when a check fails.
        saveConditions();
        if (!validateConditions(currentConditions)) {
            return;
        }
        // The copy is taken after the save, so it holds the adapter's current conditions.
        copiedResponse = OrgApplicationFormResponse.doCopy(formResponse);

        // A dialog left from an earlier commit is closed before a new one is shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialogBuilder(this).setTitle("正在提交申请").show();
        List<ConditionModel> conditionsWithImage = collectImageConditions(copiedResponse.getConditions());
        // Any image condition needs an upload token first; the flow then continues in
        // uploadAndSubmit and onUploadSuccess.
        if (conditionsWithImage.size() > 0) {
            presenter.fetchUploadToken(conditionsWithImage);
        } else {
            presenter.submitForm(copiedResponse, orgProfile.getId());
        }
    }

    private List<ConditionModel> collectImageConditions(List<ConditionModel> currentConditions) {
        List<ConditionModel> result = new ArrayList<>();
        for (ConditionModel condition : currentConditions) {
            // Only image conditions holding a non-empty list are kept. A value that is not a List
            // throws on the cast and is skipped.
            if (condition.getType().equals("image") && condition.getValue() != null) {
                try {
                    int imageCount = ((List<String>) condition.getValue()).size();
                    if (imageCount > 0) {
                        result.add(condition);
                    }
                } catch (ClassCastException e) {
                }
            }
        }
        return result;
    }

    /**
     * Checks conditions in order and stops at the first failure, showing a toast with that
     * condition's text and returning false.
     */
    private boolean validateConditions(List<ConditionModel> conditions) {
        for (ConditionModel condition : conditions) {
            // When the free-text other option is enabled and has a value, only that text is
            // checked, and the required and format checks below are skipped.
            if (condition.getEnableOtherBoolean() && condition.getOtherValue() != null) {
                if (((String) condition.getOtherValue()).trim().length() == 0) {
                    ToastUtil.show(this, "请填写" + condition.getText(), Toast.LENGTH_SHORT);
                    return false;
                }
            } else {
                if (condition.getRequiredBoolean()) {
                    if (condition.getValue() == null) {
                        ToastUtil.show(this, "请填写" + condition.getText(), Toast.LENGTH_SHORT);
                        return false;
                    } else if (condition.getValue() instanceof String && StringUtil.isBlank((String) condition.getValue())) {
                        ToastUtil.show(this, "请填写" + condition.getText(), Toast.LENGTH_SHORT);
                        return false;
                    } else if (condition.getValue() instanceof List && ((List) condition.getValue()).size() == 0) {
                        ToastUtil.show(this, "请填写" + condition.getText(), Toast.LENGTH_SHORT);
                        return false;
                    }
                }
                // Format checks also run for optional fields that have a value. An optional tel
                // field with a null value is skipped, while one holding an empty string still goes
                // to ValidateUtil.isPhone.
                if (condition.getRequiredBoolean() || condition.getValue() != null) {
                    if (condition.getType().equals("tel")
                            && !ValidateUtil.isPhone((String) condition.getValue())) {
                        ToastUtil.show(this, "请填写正确的手机号", Toast.LENGTH_SHORT);
                        return false;
                    }
                    if (condition.getType().equals("email")
                            && !ValidateUtil.isEmail((String) condition.getValue())) {
                        ToastUtil.show(this, "请填写正确的邮箱", Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onSubmitSuccess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // RESULT_OK tells the starting screen that the application was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSubmitError(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFollowChanged(boolean followed) {
    }
}
