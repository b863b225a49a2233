/*
 * Runs the identity-verification screen, where the user enters a name, ID type and number, a phone
 * number with an SMS code, and two ID photos, and must accept the service agreement before
 * submitting. On creation the presenter fetches any saved record, and onFetchMessageDetailSucc
 * prefills the fields and marks photos the server already holds. Photos come from
 * ImagePickerManager, go through a crop request, and the crop result lands in fileMap under the
 * slot that takePicFlag recorded. Submitting uploads the photos first when either was replaced,
 * using a Qiniu token, then sends the model to the presenter. A successful SMS send starts a
 * 60-second countdown on a background thread that posts its text to the UI thread.
 */
package com.jaltelin.baomingba.core.pay.userverify;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.model.UserVerifyModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.UrlUtils.SrcType;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserVerifyActivity extends BMBBaseActivity implements View.OnClickListener, ImagePickListener, IUserVerifyView {

    @Bind(R.id.container)
    LinearLayout mAllContainer;
    @Bind(R.id.user_name_container)
    RelativeLayout mUserNameContainer;
    @Bind(R.id.user_name_tip)
    TextView mUserNameTip;
    @Bind(R.id.user_name_info)
    EditText mUserNameInfo;
    @Bind(R.id.id_type_container)
    RelativeLayout mIdTypeContainer;
    @Bind(R.id.id_type_tip)
    TextView mIdTypeTip;
    @Bind(R.id.id_type_info)
    TextView mIdTypeInfo;
    @Bind(R.id.id_type_img)
    ImageView mIdTypeImg;
    @Bind(R.id.id_number_container)
    RelativeLayout mIdNumberContainer;
    @Bind(R.id.id_number_tip)
    TextView mIdNumberTip;
    @Bind(R.id.id_number_info)
    EditText mIdNumberInfo;
    @Bind(R.id.front_pic)
    ImageView mfrontPic;
    @Bind(R.id.back_pic)
    ImageView mBackPic;
    @Bind(R.id.bind_tel_container)
    RelativeLayout mBindTelContainer;
    @Bind(R.id.bind_tel_tip)
    TextView mBindTelTip;
    @Bind(R.id.bind_tel_info)
    EditText mBindTelInfo;
    @Bind(R.id.cnt_down_wrapper)
    RelativeLayout mCntDownWrapper;
    @Bind(R.id.count_down)
    TextView mCountDown;
    @Bind(R.id.tel_code_container)
    RelativeLayout mTelCodeContainer;
    @Bind(R.id.tel_code_tip)
    TextView mTelCodeTip;
    @Bind(R.id.tel_code_info)
    EditText mTelCodeInfo;
    @Bind(R.id.payment_protocol_checkbox)
    CheckBox mProtocolCheckbox;
    @Bind(R.id.payment_protocol)
    TextView mprotocol;
    @Bind(R.id.go_to_post_wrapper)
    RelativeLayout mGoToPostWrapper;
    @Bind(R.id.go_to_post)
    TextView mGoToPost;

    /**
     * Remote photo URLs sent with the request. They are filled from the server record on load or
     * from upload results, and stay empty otherwise.
     */
    String newfrontPicInfo = "";
    String newbackPicInfo = "";
    /**
     * Permission request code that onRequestPermissionsResult hands to the image pick manager.
     */
    private static final int REQUEST_PERMISSION_TAKE_PICTURE = 203;
    /**
     * Request code of the crop activity. onActivityResult uses it to route a successful crop to
     * displayImage.
     */
    private static final int REQUEST_CROP_IMAGE = 7;
    /**
     * Photo slot being picked: 1 is the front photo and 2 is the back. It is set before the source
     * dialog opens and read when the crop result arrives.
     */
    private int takePicFlag = 0;
    /**
     * Local file URIs of the cropped photos, keyed "frontPic" and "backPic". uploadImageTask reads
     * them.
     */
    private Map<String, String> fileMap = new HashMap<>();
    /**
     * Selected ID type: 1 is the ID card and 2 is the second type. The ID card format check in
     * doPostInfo runs only for 1.
     */
    private int contactIdType = 0;
    /**
     * Agreement flag. It starts true and each checkbox click flips it, and doPostInfo refuses to
     * submit while it is false.
     */
    private boolean isProtocolSelected = true;
    private static final int PERMISSIONS_REQUEST_READ_SMS = 100;
    ProgressDialog mProcessDialog;
    /**
     * Read by the countdown thread. While true, the loop exits and the button reset is skipped.
     */
    boolean fragmentStopped = false;
    /**
     * Seconds left in the SMS countdown. The background thread writes it.
     */
    int mCount = 60;

    private UserVerifyModel mUserVerifyModel;
    private ImagePickerManager mImgPickManager;
    private UserVerifyPresenter mPresenter;

    /**
     * Set when a new crop fills a slot. If either flag is set, submission uploads photos before
     * posting.
     */
    private boolean image1Changed;
    private boolean image2Changed;
    /**
     * Set when the server record already has that photo, so the required-photo check passes
     * without a local file.
     */
    private boolean haveImage1 = false;
    private boolean haveImage2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verify);
        ButterKnife.bind(this);

        mPresenter = new UserVerifyPresenter(this);
        setPresenter(mPresenter);
        // The loading view covers the container until onFetchMessageDetailSucc dismisses it.
        showLoadingView(R.id.container);
        mPresenter.fetchUserVerifyInfo();

        initListener();

        // The pick manager receives savedInstanceState, so a pick in progress can be restored
        // after recreation.
        mImgPickManager = new ImagePickerManager(this, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden if an EditText has focus and the touch lands
        // outside it, and then the event is dispatched normally.
        boolean isIntercept = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v,ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
            isIntercept = super.dispatchTouchEvent(ev);
        }else{
            // For other actions, the window's dispatch is tried first and onTouchEvent runs only
            // if the window did not consume the event, the same order Activity uses.
            isIntercept = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return isIntercept;
    }

    // True when the focused view is an EditText and the touch falls outside its bounds
    public boolean isShouldHideInput(View v,MotionEvent event){
        if(v !=null && (v instanceof EditText)){
            // The bounds use strict comparisons, so a touch exactly on an edge counts as outside.
            // Example: an EditText at (40,200), 300 wide and 50 high, spans x 40–340 and y
            // 200–250; a touch at (100,260) is outside, so this returns true.
            int[] leftTop = {0,0};
            v.getLocationInWindow(leftTop);

            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left+v.getWidth();
            if(event.getX() > left && event.getX()<right && event.getY()>top && event.getY()<bottom){
                return false;
            }else{
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void initListener() {
        mIdTypeContainer.setOnClickListener(this);
        mfrontPic.setOnClickListener(this);
        mBackPic.setOnClickListener(this);
        mCntDownWrapper.setOnClickListener(this);
        mProtocolCheckbox.setOnClickListener(this);
        mprotocol.setOnClickListener(this);
        mGoToPostWrapper.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pick manager consumes its own request codes first; only other results fall through
        // to the crop handling.
        if (mImgPickManager != null && mImgPickManager.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // A cancelled or failed crop is ignored, which leaves the previous photo and fileMap entry
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CROP_IMAGE:
                    displayImage(takePicFlag, data);
                    break;
            }
        }
    }

    public void displayImage(int picid, Intent intent){
        // The cropped file path arrives in the "IMAGE_DESTINATION_FILE" extra and gets a file
        // scheme so ImageLoader can load it.
        String picPath = UrlUtils.addScheme(SrcType.FILE, intent.getStringExtra("IMAGE_DESTINATION_FILE"));
        ImageView pic = mfrontPic;
        // Any picid other than 1 or 2 shows the image in the front view but records nothing in
        // fileMap.
        if(picid==1){
            pic = mfrontPic;
            fileMap.put("frontPic",picPath);
            image1Changed = true;
        } else if(picid==2){
            pic = mBackPic;
            fileMap.put("backPic",picPath);
            image2Changed = true;
        }
        ImageLoader.getInstance().displayImage(picPath, pic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_protocol_checkbox:
                // The checkbox state is tracked in isProtocolSelected instead of being read from
                // the view, and the selected state mirrors that flag.
                isProtocolSelected = !isProtocolSelected;
                mProtocolCheckbox.setSelected(isProtocolSelected);
                break;
            case R.id.payment_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.user_agreement_content));
                intent.putExtra("INTENT_DATA_URL", "html/eula.html");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
                break;
            case R.id.id_type_container:
                changeIdType();
                break;
            case R.id.front_pic:
                takePicture(1);
                break;
            case R.id.back_pic:
                takePicture(2);
                break;
            case R.id.cnt_down_wrapper:
                sendSmsCode();
                break;
            case R.id.go_to_post_wrapper:
                doPostInfo();
                break;
        }
    }

    public void sendSmsCode(){
        getValidateCode();
    }

    private void getValidateCode() {

        String phoneNumber = mBindTelInfo.getText().toString();
        // The phone number is validated before the progress dialog opens; onValidateMsgSent or
        // onValidateMsgSentFail dismisses it.
        if (!checkPhoneValid(phoneNumber)) {
            ToastUtil.showToast(this, "请输入有效的手机号", Toast.LENGTH_SHORT);
            return;
        }

        mProcessDialog = new ProgressDialogBuilder(this).setTitle("正在获取验证码").show();
        mPresenter.fetchMsgRequest(phoneNumber);
    }

    private boolean checkPhoneValid(String msg) {
        return ValidateUtil.isPhone(msg);
    }

    public void doPostInfo(){
        // Checks run in this order and the first failure shows a toast and stops: an empty text
        // field, a bad ID card number when type is 1, the front photo, the back photo, then the
        // agreement. A photo counts as present if the server had it or a local crop exists.
        if(StringUtils.isEmpty(mUserNameInfo.getText().toString()) || StringUtils.isEmpty(mIdNumberInfo.getText().toString()) || StringUtils.isEmpty(mBindTelInfo.getText().toString()) || StringUtils.isEmpty(mTelCodeInfo.getText().toString())){
            ToastUtil.showToast(UserVerifyActivity.this, "填写内容不能为空", Toast.LENGTH_SHORT);
        }else if((contactIdType == 1) && !ValidateUtil.isIdCard(mIdNumberInfo.getText().toString())){//证件类型为身份证，且证件号非法时
            ToastUtil.showToast(UserVerifyActivity.this, getString(R.string.pay_wc_add_user_idCard_wrong_alert), Toast.LENGTH_SHORT);
        }else if(!haveImage1 && StringUtils.isEmpty(fileMap.get("frontPic"))){
            ToastUtil.showToast(UserVerifyActivity.this, "手持证件正面照片未上传", Toast.LENGTH_SHORT);
        }else if(!haveImage2 && StringUtils.isEmpty(fileMap.get("backPic"))){
            ToastUtil.showToast(UserVerifyActivity.this, "证件背面照片未上传", Toast.LENGTH_SHORT);
        }else if(!isProtocolSelected){
            ToastUtil.showToast(UserVerifyActivity.this, "请先知晓报名吧服务使用协议", Toast.LENGTH_SHORT);
        }else {
            mProcessDialog = new ProgressDialogBuilder(this).setTitle("正在提交...").show();
            // Disabling the submit wrapper blocks double submission. The token failure, upload
            // error and save failure paths re-enable it, while success leaves it disabled.
            mGoToPostWrapper.setClickable(false);

            // If no photo was replaced, the URLs loaded from the server are reused and no upload
            // happens.
            if (image1Changed || image2Changed) {
                uploadPhotos(fileMap);
            } else {
                sendPostRequest();
            }
        }
    }

    public void sendPostRequest() {
        // A fresh model is built from the current fields and the stored photo URLs. The presenter
        // answers through onSaveMessageSucc or onSaveMessageFail.
        UserVerifyModel uvm = new UserVerifyModel();
        uvm.setContactName(mUserNameInfo.getText().toString());
        uvm.setContactId(mIdNumberInfo.getText().toString());
        uvm.setContactIdType(contactIdType);
        uvm.setContactPhone(mBindTelInfo.getText().toString());
        uvm.setVertifycode(mTelCodeInfo.getText().toString());
        uvm.setIdPictureFront(newfrontPicInfo);
        uvm.setIdPictureBack(newbackPicInfo);

        mPresenter.saveUserVerifyInfo(uvm);
    }

    public void changeIdType() {

        // The dialog offers one item, so a selection always yields position 0 and therefore type
        // 1.
        String[] arr = {"身份证"};
        new SmartDialogBuilder(this)
                .setItems(arr)
                .setSelectionListener(new DialogSelectionListener() {
                    @Override
                    public void onSelection(SmartDialog dialog, View view, int
                        position, CharSequence text) {
                        refreshIdType(position);
                    }
                }).show();
    }

    public void refreshIdType(int position) {

        // The position is zero-based and the stored type is position plus one. Unknown positions
        // fall back to the ID card.
        switch (position) {
            case 0:
                contactIdType = 1;
                mIdTypeInfo.setText("身份证");
                break;
            case 1:
                contactIdType = 2;
                mIdTypeInfo.setText("军官证");
                break;
            default:
                contactIdType = 1;
                mIdTypeInfo.setText("身份证");
        }
    }

    public void takePicture(int imageId){
        // The slot is recorded before the dialog opens, since the crop result does not say which
        // photo it belongs to.
        takePicFlag = imageId;
        mImgPickManager.showSourceDialog(1);
    }

    @Override
    public void onImageTaken(String imagePath) {
        // A blank path from the camera is ignored. Otherwise the image goes to the crop step under
        // REQUEST_CROP_IMAGE.
        if (!StringUtil.isBlank(imagePath)) {
            ImageUtils.pickAndCropAvatar(this, imagePath, 3, 4, REQUEST_CROP_IMAGE);
        }
    }

    @Override
    public void onImagePicked(List<String> imagePathList) {
        // An empty pick is ignored, and only the first picked image is cropped.
        if (imagePathList.size() == 0) {
            return;
        }

        ImageUtils.pickAndCropAvatar(this, imagePathList.get(0), 3, 4, REQUEST_CROP_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_TAKE_PICTURE:
                // There is no break after the if, so a permission result the manager does not
                // handle falls through to the default case and the superclass.
                if (mImgPickManager.handlePermissionResult(requestCode, permissions, grantResults)) {
                    break;
                }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void uploadPhotos(final Map<String,String> mapFile){
        // The token request runs on the io scheduler, and both callbacks run on the main thread,
        // where the views are touched.
        HttpClient.getService().getQiniuPhotoToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<QiniuTokenResponse>() {
            @Override
            public void onSuccess(QiniuTokenResponse response) {
                String token = response.getUptoken();
                // The upload starts only when the token is non-empty.
                if(token != null && token.length()>0){
                    uploadImageTask(mapFile,token);
                }
            }

            @Override
            public void onFail(NetworkResponse response) {
                mProcessDialog.dismiss();
                ToastUtil.showToast(UserVerifyActivity.this, "图片上传失败", Toast.LENGTH_SHORT);
                mGoToPostWrapper.setClickable(true);
            }
        });
    }

    public void uploadImageTask(Map<String,String> mapFile,String token){
        String picPath1 = mapFile.get("frontPic");
        String picPath2 = mapFile.get("backPic");

        // Front is added first and back second, so indexes 0 and 1 of the returned URL list map
        // back to the same slots.
        List<String> files=new ArrayList<>();
        files.add(picPath1);
        files.add(picPath2);
        UploadTask task = new UploadTask(files, "", token, new UploadCompletionListener() {
            @Override
            public void onUploadCompleted(List<String> downloadUrls, boolean isError) {
                if (!isError) {
                    // An empty returned URL keeps the previous value, for example the URL loaded
                    // from the server.
                    if(!StringUtils.isEmpty(downloadUrls.get(0))){
                        newfrontPicInfo = downloadUrls.get(0);
                    }
                    if(!StringUtils.isEmpty(downloadUrls.get(1))){
                        newbackPicInfo = downloadUrls.get(1);
                    }
                    sendPostRequest();
                } else {
                    ToastUtil.showToast(UserVerifyActivity.this, "图片上传失败", Toast.LENGTH_SHORT);
                    mProcessDialog.dismiss();
                    mGoToPostWrapper.setClickable(true);
                }
            }
        });
        // The upload runs on the shared thread pool, so it does not wait behind other AsyncTasks
        // on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void beginCountDown() {
        // The count resets to 60 on every start. It is decremented before each display, so the
        // text runs from 59 down to 0 at one-second steps, about sixty seconds in all.
        mCount = 60;
        setViewBeginCntDown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (mCount > 0 && !fragmentStopped) {
                    mCount--;
                    final String cntMsg = mCount + "秒后重发";
                    // The text is posted with runOnUiThread because this loop runs on a plain
                    // background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCountDown.setText(cntMsg);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        //ignore
                    }
                }

                // The button is reset on the UI thread only if the loop ended by reaching zero
                // rather than by the stop flag.
                if (!fragmentStopped) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetCountDownView();
                        }
                    });
                }
            }
        }).start();
    }

    private void setViewBeginCntDown() {
        // The button stays disabled and unclickable until the countdown resets it, which prevents
        // repeated SMS requests.
        mCntDownWrapper.setEnabled(false);
        mCntDownWrapper.setClickable(false);
    }

    final void resetCountDownView() {
        mCntDownWrapper.setEnabled(true);
        mCntDownWrapper.setClickable(true);
        mCountDown.setText("获取验证码");
    }

    @Override
    public void onSaveMessageSucc() {
        mProcessDialog.dismiss();

        // The dialog cannot be cancelled, so the confirm button is the only way on, and it opens
        // the main page.
        new SmartDialogBuilder(UserVerifyActivity.this)
                .setTitle("提交成功")
                .setCancelable(false)
                .setContent("信息已提交，审核期三个工作日，请耐心等待").setPositiveButton("确认").setClickListener(new DialogClickListener() {
            @Override
            public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
                toMainPage();
            }
        }).show();
    }

    public void toMainPage() {
        Intent intent = new Intent(UserVerifyActivity.this, MainActivity.class);
        // The main page opens with the tab index extra set to 3.
        intent.putExtra("INTENT_TAB_INDEX", 3);
        startActivity(intent);
    }

    @Override
    public void onSaveMessageFail(String msg) {
        // The progress dialog opened by doPostInfo is closed, and the button is re-enabled so the
        // user can retry.
        mProcessDialog.dismiss();
        mGoToPostWrapper.setClickable(true);
        ToastUtil.showToast(UserVerifyActivity.this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFetchMessageDetailSucc(UserVerifyResponse response) {
        UserVerifyModel uvm = response.getUserVerify();
        // If the response has no record, the fields stay blank, but the null model is still stored
        // and the loading view is still dismissed.
        if (uvm != null) {
            mUserNameInfo.setText(uvm.getContactName() == null ? "" : uvm.getContactName());
            mIdNumberInfo.setText(uvm.getContactId() == null ? "" : uvm.getContactId());
            mBindTelInfo.setText(uvm.getContactPhone() == null ? "" : uvm.getContactPhone());
            contactIdType = uvm.getContactIdType();
            // The server's type is 1-based and refreshIdType expects a zero-based position, so one
            // is subtracted.
            refreshIdType(contactIdType - 1);

            // The server photo URL becomes the URL to send, and haveImage1 lets submission skip
            // the upload unless the user replaces the photo.
            if(!StringUtils.isEmpty(uvm.getIdPictureFront())){
                newfrontPicInfo = uvm.getIdPictureFront();
                ImageLoader.getInstance().displayImage(uvm.getIdPictureFront(), mfrontPic);
                haveImage1 = true;
            }

            if(!StringUtils.isEmpty(uvm.getIdPictureBack())){
                newbackPicInfo = uvm.getIdPictureBack();
                ImageLoader.getInstance().displayImage(uvm.getIdPictureBack(), mBackPic);
                haveImage2 = true;
            }
        }

        mUserVerifyModel = uvm;
        refreshIdType(0);
        dismissLoadingView();
    }

    @Override
    public void onFetchMessageDetailFail(String msg) {

    }

    @Override
    public void onValidateMsgSent() {
        // The countdown starts only after the server reports that the SMS was sent.
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }

        beginCountDown();
    }

    @Override
    public void onValidateMsgSentFail(String msg) {
        // The null check covers a callback arriving when getValidateCode never created the dialog.
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }

        ToastUtil.showToast(UserVerifyActivity.this, msg, Toast.LENGTH_SHORT);
    }
}
