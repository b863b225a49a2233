/*
 * Shows the signed-in user's profile and lets each item be edited, keeping all edits in one
 * UserInfo that the activity holds until the user leaves. The user comes from AccountManager,
 * either cached or loaded. refreshViews fills the screen and records a JSON snapshot of it. Each
 * item click opens an input screen, dialog or picker, and its result writes back into that
 * UserInfo and the matching TextView. On back, the snapshot is compared with the edited user,
 * ignoring tags; a difference or a new avatar starts a save that uploads the avatar first when
 * needed. Edits, the snapshot and the avatar path survive recreation through the saved-instance
 * Bundle.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.UserInfo;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as both click listener and image-pick listener, so onClick serves the bound views and the
 * image callbacks below serve the ImagePickerManager.
 */
public class PersonInfoActivity extends BMBBaseActivity implements View.OnClickListener,
        ImagePickListener {
    /**
     * Working copy that every result handler edits in place. It is null until loaded, and while it
     * is null a back press simply closes the screen.
     */
    UserInfo currentUser;
    String avatarKey;

    @Bind(R.id.avatar)
    ImageView mAvatar;
    @Bind(R.id.birthday)
    TextView mBirth;
    @Bind(R.id.email)
    TextView mEmail;
    @Bind(R.id.gender)
    TextView mGender;
    @Bind(R.id.identity)
    TextView mIdentity;
    @Bind(R.id.introduce)
    TextView mIntroduce;
    @Bind(R.id.introduce_wrapper)
    View mIntroduceWrapper;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.nickname)
    TextView mNickName;
    @Bind(R.id.school)
    TextView mSchool;
    @Bind(R.id.school_wrapper)
    View mSchoolWrapper;
    @Bind(R.id.tags)
    TextView mTags;
    @Bind(R.id.identity_red_spot)
    View identityRedSpot;
    @Bind(R.id.introduce_red_spot)
    View introduceRedSpot;
    @Bind(R.id.location_red_spot)
    View locationRedSpot;
    @Bind(R.id.nickname_red_spot)
    View nickNameRedSpot;
    @Bind(R.id.school_red_spot)
    View schoolRedSpot;
    @Bind(R.id.tags_red_spot)
    View tagsRedSpot;

    /**
     * Set only when a cropped image arrives under request 7. It forces a save on back even when
     * the JSON matches, because picking an avatar does not change currentUser.
     */
    private boolean avatarChanged;
    /**
     * Set when the tag editor returns. Tags are left out of the back-press comparison, so this
     * flag only decides whether RESULT_OK is reported.
     */
    private boolean tagsChanged;

    ProgressDialog savingDialog;

    /**
     * URI of the avatar currently shown: the user's head photo after refreshViews, or a
     * file-scheme path to the cropped image after request 7. It is what uploadAvatar sends and
     * what the preview opens.
     */
    private String avatarFile;

    private ImagePickerManager imagePickHelper;
    private DisplayImageOptions displayOptions;

    /**
     * JSON of currentUser taken by refreshViews; this is the baseline that onBackPressed compares
     * against.
     */
    private String originalJson = "";
    /**
     * JSON of currentUser from the last back press, saved and restored with the instance state.
     */
    private String exitJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
        // Created on every onCreate with the saved state, so pick and permission results can still
        // be routed to it after recreation.
        imagePickHelper = new ImagePickerManager(this, this, savedInstanceState);
        // On recreation the data comes back through onRestoreInstanceState instead, so loading
        // runs only on first creation.
        if (savedInstanceState == null) {
            showLoadingView(R.id.container);
            loadUser();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires UserInfo to be Parcelable. Together with the strings and flags below, this
        // carries all unsaved edits across recreation.
        outState.putParcelable("currentModel", currentUser);
        outState.putString("avatarFile", avatarFile);
        outState.putString("mAvatarKey", avatarKey);
        outState.putString("originalDataJson", originalJson);
        outState.putString("exitDataJson", exitJson);
        outState.putBoolean("avatarChanged", avatarChanged);
        outState.putBoolean("tagsChanged", tagsChanged);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentUser = savedInstanceState.getParcelable("currentModel");
        avatarKey = savedInstanceState.getString("mAvatarKey");
        exitJson = savedInstanceState.getString("exitDataJson");
        avatarChanged = savedInstanceState.getBoolean("avatarChanged");
        tagsChanged = savedInstanceState.getBoolean("tagsChanged");
        // refreshViews resets originalJson and avatarFile from currentUser, so those two are read
        // from the Bundle after it; otherwise the saved values would be lost.
        if (currentUser != null) {
            refreshViews();
        }
        avatarFile = savedInstanceState.getString("avatarFile");
        originalJson = savedInstanceState.getString("originalDataJson");
        // refreshViews has just shown the stored head photo, so a newly cropped avatar has to be
        // displayed again over it.
        if (avatarChanged) {
            ImageLoader.getInstance().displayImage(avatarFile, mAvatar,
                    ImageUtils.avatarDisplayOptions());
        }
    }

    @Override
    public void onBackPressed() {
        if (currentUser == null) {
            super.onBackPressed();
            return;
        }
        // Rebuilds the baseline user from the snapshot, so both sides are serialized the same way
        // before they are compared.
        UserInfo tmp = JSON.parseObject(originalJson, UserInfo.class);


        // 比较标签，有个技巧，序列化的时候把标签忽略掉
        List<String> origTags = copyList(currentUser.getTags());
        // With tags nulled on both objects, neither JSON string contains them. The copy taken
        // above lets the list be put back before saving.
        tmp.setTags(null);
        currentUser.setTags(null);

        originalJson = JSON.toJSONString(tmp);
        exitJson = JSON.toJSONString(currentUser);
        // Any non-tag field change or a new avatar triggers a save. super.onBackPressed is not
        // called in this branch.
        if (!exitJson.equals(originalJson) || avatarChanged) {
            currentUser.setTags(origTags);
            save();
            setResult(RESULT_OK, null);
        } else {
            // Tag-only edits report RESULT_OK but start no save from here.
            if (tagsChanged) {
                setResult(RESULT_OK, null);
            }
            super.onBackPressed();
        }
    }

    /**
     * The copy keeps the tag list after currentUser's tags are nulled; a null list stays null.
     */
    private List<String> copyList(List<String> origTags) {
        return origTags == null ? null : new ArrayList<String>(origTags);
    }

    /**
     * Shows a progress dialog kept in savingDialog. It then either uploads the avatar first or
     * sends the profile update directly.
     */
    private void save() {
        savingDialog = new ProgressDialogBuilder(this)
                .setTitle("正在保存...")
                .show();
        if (avatarChanged) {
            uploadAvatar(avatarFile);
        } else {
            updateUser();
        }
    }


    /**
     * Requests an upload token off the main thread; AvatarUploadTokenCallback receives the result
     * on the main thread, together with the image URI.
     */
    private void uploadAvatar(String url) {
        HttpClient.getService()
                .getQiniuAvatarToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadTokenCallback(this, url));
    }

    /**
     * Not private, so callback classes in this package can call it. The result is handled by
     * UpdatePersonInfoCallback on the main thread.
     */
    final void updateUser() {
        // Sends the whole currentUser, tags included, because onBackPressed restores the tags
        // before calling save.
        HttpClient.getService().updatePersonInfo(currentUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdatePersonInfoCallback(this));
    }

    /**
     * Uses the account's cached conversion when one is available. Otherwise it starts an
     * asynchronous account load with a listener that holds this activity, and the loading view
     * stays up until refreshViews dismisses it.
     */
    private void loadUser() {
        currentUser = AccountManager.getInstance().toUserInfo();
        if (currentUser != null) {
            refreshViews();
        } else {
            AccountManager.getInstance().loadAccountInfo(new UserInfoUpdateListener(this));
        }
    }

    /**
     * Fills every item from currentUser and takes the JSON snapshot that onBackPressed compares
     * with, so calling it after edits resets the baseline.
     */
    final void refreshViews() {
        dismissLoadingView();
        originalJson = JSON.toJSONString(currentUser);
        ImageLoader.getInstance().displayImage(currentUser.getHeadPhoto(), mAvatar, ImageUtils.avatarDisplayOptions());
        avatarFile = currentUser.getHeadPhoto();
        // A blank value leaves the TextView's existing text unchanged, unlike birthday and
        // location, which are cleared.
        if (!StringUtil.isBlank(currentUser.getName())) {
            mName.setText(currentUser.getName());
        }

        if (!StringUtil.isBlank(currentUser.getUsername())) {
            mNickName.setText(currentUser.getUsername());
        }

        if (currentUser.getBirthday() != null) {
            mBirth.setText(DateTimeUtils.formatDate(currentUser.getBirthday()));
        } else {
            mBirth.setText("");
        }

        // Only sex codes 1 and 2 set a label; any other code leaves the gender text as it was.
        if (currentUser.getSex() == 1) {
            mGender.setText("男");
        } else if (currentUser.getSex() == 2) {
            mGender.setText("女");
        }

        if (!StringUtil.isBlank(currentUser.getEmail())) {
            mEmail.setText(currentUser.getEmail());
        }

        showTags(currentUser.getTags());

        // The numeric city code is turned into a string for the lookup; an unknown or blank city
        // name clears the location text.
        String cityName = CityLocator.getInstance().getCityNameByCode(String.valueOf(currentUser.getCityCode()));
        if (StringUtil.isBlank(cityName)) {
            mLocation.setText("");
        } else {
            mLocation.setText(cityName);
        }

        // Flag 0 hides the school row and flag 1 shows it. Any other value, such as -1, which
        // marks the identity red spot, changes neither the label nor the row.
        if (currentUser.getStudentFlag() == 0) {
            mIdentity.setText("非学生");
            mSchoolWrapper.setVisibility(View.GONE);
        } else if (1 == currentUser.getStudentFlag()) {
            mIdentity.setText("学生");
            mSchoolWrapper.setVisibility(View.VISIBLE);
            if (!StringUtil.isBlank(currentUser.getSchool())) {
                mSchool.setText(currentUser.getSchool());
            }
        }

        if (!StringUtil.isBlank(currentUser.getIntro())) {
            mIntroduce.setText(currentUser.getIntro());
        }

        AuthenticateStatus status = AccountManager.getInstance().getAccountInfo().getAuthenticateStatus();
        // The intro row is hidden when an auth status exists and is not 2; with no status it stays
        // visible.
        if (status != null && status.getAuthStatus() != 2) {
            mIntroduceWrapper.setVisibility(View.GONE);
        }
        updateRedSpots();
    }

    /**
     * Each red spot marks a missing value: a blank nickname, school or intro, a city code of 0 or
     * below, no tags, or a student flag of -1.
     */
    private void updateRedSpots() {
        nickNameRedSpot.setVisibility(StringUtil.isBlank(currentUser.getUsername()) ? View.VISIBLE : View.GONE);
        locationRedSpot.setVisibility(currentUser.getCityCode() <= 0? View.VISIBLE : View.GONE);
        tagsRedSpot.setVisibility(CollectionUtils.isCollectionEmpty(currentUser.getTags())? View.VISIBLE : View.GONE);
        identityRedSpot.setVisibility(-1 == currentUser.getStudentFlag() ? View.VISIBLE : View.GONE);
        schoolRedSpot.setVisibility(StringUtil.isBlank(currentUser.getSchool())? View.VISIBLE : View.GONE);
        introduceRedSpot.setVisibility(StringUtil.isBlank(currentUser.getIntro())? View.VISIBLE : View.GONE);
    }

    @Override
    @OnClick({R.id.avatar,
            R.id.avatar_wrapper,
            R.id.name_wrapper,
            R.id.nickname_wrapper,
            R.id.tags_wrapper,
            R.id.location_wrapper,
            R.id.qr_wrapper,
            R.id.birth_wrapper,
            R.id.gender_wrapper,
            R.id.email_wrapper,
            R.id.identity_wrapper,
            R.id.school_wrapper,
            R.id.introduce_wrapper})
    public void onClick(View v) {
        // The request codes used here come back in onActivityResult: 1 name, 8 nickname, 4 email,
        // 10 school, 11 intro and 9 tags. The avatar crop later returns under 7.
        switch (v.getId()) {
            case R.id.avatar_wrapper:
                // Opens the image source chooser; the picked or taken image arrives in
                // onImagePicked or onImageTaken.
                imagePickHelper.showSourceDialog(1);
                break;
            case R.id.avatar: {
                // Tapping the avatar itself previews avatarFile, which may be the unsaved cropped
                // image.
                Intent intent = new Intent(this, PersonInfoAvatarPreviewActivity.class);
                intent.putExtra("INTENT_PHOTO_URIS", avatarFile);
                intent.putExtra("INTENT_DISPLAY_DEL", false);
                intent.putExtra("INTENT_NEED_ANIM", true);
                startActivity(intent);
                overridePendingTransition(R.anim.avatar_slide_in, R.anim.anim_still);
                break;
            }
            case R.id.name_wrapper:
                // The two numbers are the input length limit and the request code: 16 characters
                // and code 1 here.
                startInputActivity("姓名", "请输入您的姓名", currentUser.getName(),
                        16, 1);
                break;
            case R.id.nickname_wrapper:
                startInputActivity("昵称", "请输入您的昵称", currentUser.getUsername(),
                        16, 8);
                break;
            case R.id.tags_wrapper:
                FavorLabelEditActivity.start(this, 9);
                break;
            case R.id.location_wrapper:
                pickLocation();
                break;
            case R.id.qr_wrapper:
                // Passes the current user's avatar, id, display name and address to the QR code
                // screen.
                Intent intent = new Intent();
                intent.setClass(this, UserQrcodeActivity.class);
                intent.putExtra("INTENT_USERAVATAR", currentUser.getHeadPhoto());
                intent.putExtra("INTENT_USERID", currentUser.getId());
                intent.putExtra("INTENT_USER_SHOWNAME", currentUser.getShowName());
                intent.putExtra("INTENT_USERADDRESS", currentUser.getAddress());
                startActivity(intent);
                break;
            case R.id.birth_wrapper:
                showBirthPicker();
                break;
            case R.id.gender_wrapper:
                showGenderDialog();
                break;
            case R.id.email_wrapper:
                startInputActivity("邮箱", "请输入您的邮箱", currentUser.getEmail(),
                        24, 4);
                break;
            case R.id.identity_wrapper:
                showIdentityDialog();
                break;
            case R.id.school_wrapper:
                startInputActivity("学校", "请输入您的学校", currentUser.getSchool(),
                        16, 10);
                break;
            case R.id.introduce_wrapper:
                startInputActivity("个人介绍", "请输入个人介绍（限200字）", currentUser.getIntro(),
                        200, 11);
                break;

            default:
                break;
        }
    }

    private void pickLocation() {
        // Loads the province list off the main thread and hands it to LocationPickerDataAction on
        // the main thread.
        Observable.create(new ProvinceListLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationPickerDataAction(this));
    }

    /**
     * requestCode also selects a mode: 11 adds the intro flag and 1 adds the name flag. Other
     * codes send only the title, hint, value and limit.
     */
    private void startInputActivity(String title, String hint, String value, int limit, int requestCode) {
        Intent intent = new Intent(this, InputPersonInfoActivity.class);
        intent.putExtra("INTENT_TITLE", title);
        intent.putExtra("INTENT_HINT", hint);
        intent.putExtra("INTENT_VALUE", value);
        intent.putExtra("INTENT_LIMIT", limit);
        if (requestCode == 11) {
            intent.putExtra("INTENT_INTRO", 1);
        } else if (requestCode == 1) {
            intent.putExtra("INTENT_NAME", 1);
        }
        startActivityForResult(intent, requestCode);
    }

    private void showGenderDialog() {
        new SmartDialogBuilder(this)
                .setItems(new String[]{"男", "女"})
                .setSelectionListener(new GenderSelectListener(this))
                .show();
    }

    private void showIdentityDialog() {
        new SmartDialogBuilder(this)
                .setItems(new String[]{"非学生", "学生"})
                .setSelectionListener(new IdentitySelectListener(this))
                .show();
    }

    private void showBirthPicker() {
        // The default selection is today's date moved to the year 1990; it is used only when no
        // birthday is set.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.YEAR, 1990);
        Date dateTime = c.getTime();
        if (currentUser.getBirthday() != null) {
            dateTime = currentUser.getBirthday();
        }
        DatePicker picker = new DatePicker(this);
        picker.setRange(1900, 2050);
        picker.setTextSize(16);
        // Date's getYear counts from 1900 and getMonth from 0, so both are adjusted. For example,
        // 15 March 1990 gives 90 and 2, which are selected as 1990, 3, 15.
        picker.setSelectedItem(dateTime.getYear() + 1900, dateTime.getMonth() + 1, dateTime.getDate());
        picker.setOnDatePickListener(new BirthdayPickListener(this));
        picker.setCleanVisible(true);
        picker.setCancelVisible(true);
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that belong to the image picker are consumed here and never reach the switch
        // below.
        if (imagePickHelper != null
                && imagePickHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Canceled results change nothing, so data is read only when the result is OK.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            case 1: {
                String name = data.getStringExtra("INTENT_VALUE");
                mName.setText(name);
                currentUser.setName(name);
            }
            break;
            case 4: {
                String email = data.getStringExtra("INTENT_VALUE");
                mEmail.setText(email);
                currentUser.setEmail(email);
            }
            break;
            // Crop result: the path gets a file scheme so ImageLoader can display it, and
            // avatarChanged makes the next back press save and upload it.
            case 7:
                avatarChanged = true;
                avatarFile = UrlUtils.addScheme(UrlUtils.SrcType.FILE,
                        data.getStringExtra("IMAGE_DESTINATION_FILE"));
                ImageLoader.getInstance().displayImage(avatarFile, mAvatar,
                        ImageUtils.avatarDisplayOptions());
                break;
            case 8: {
                String nick = data.getStringExtra("INTENT_VALUE");
                mNickName.setText(nick);
                currentUser.setUsername(nick);
                nickNameRedSpot.setVisibility(StringUtil.isBlank(nick)? View.VISIBLE : View.GONE);
            }
            break;
            case 9: {
                // tagsChanged is set even when the returned list equals the old one.
                tagsChanged = true;
                ArrayList<String> tagList = data.getStringArrayListExtra("INTENT_TAGS");
                currentUser.setTags(tagList);
                showTags(tagList);
                tagsRedSpot.setVisibility(CollectionUtils.isCollectionEmpty(tagList)? View.VISIBLE : View.GONE);
                break;
            }
            case 10: {
                String school = data.getStringExtra("INTENT_VALUE");
                mSchool.setText(school);
                currentUser.setSchool(school);
                schoolRedSpot.setVisibility(StringUtil.isBlank(school)? View.VISIBLE : View.GONE);
                // Both spots follow the school text, so entering a school clears the identity spot
                // as well.
                identityRedSpot.setVisibility(StringUtil.isBlank(school)? View.VISIBLE : View.GONE);
            }
            break;
            case 11: {
                String introduce = data.getStringExtra("INTENT_VALUE");
                mIntroduce.setText(introduce);
                currentUser.setIntro(introduce);
                introduceRedSpot.setVisibility(StringUtil.isBlank(introduce) ? View.VISIBLE : View.GONE);
            }
            break;
        }
    }

    /**
     * Shows at most two tags joined by a separator, with ... when there are more. For example, [a,
     * b, c] gives a、b..., [a] gives a, and a null or empty list clears the text.
     */
    private void showTags(List<String> tagList) {
        String tags = "";
        if (tagList != null && tagList.size() != 0) {
            tags = tagList.get(0);
            if (tagList.size() > 1) {
                tags += "、" + tagList.get(1);
            }
            if (tagList.size() > 2) {
                tags += "...";
            }
            mTags.setText(tags);
        } else {
            mTags.setText("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the image picker handle its own permission requests; any other request goes to the
        // default handling.
        if (!imagePickHelper.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onImageTaken(String path) {
        if (!StringUtil.isBlank(path)) {
            // A blank path is ignored. The last argument, 7, matches the case in onActivityResult
            // that reads the cropped file.
            ImageUtils.pickAndCropAvatar(this, path, 1, 1, 7);
        }
    }

    @Override
    public void onImagePicked(List<String> result) {
        // Only the first picked image is used; an empty list does nothing.
        if (result.size() != 0) {
            ImageUtils.pickAndCropAvatar(this, result.get(0), 1, 1, 7);
        }
    }
}
