/*
 * Drives the event create and edit form. The fragment reads an EventEditModel and a mode from its
 * arguments, fills the form views from it, and writes edits back into that same model through
 * listeners, pickers and activity results. Sub-screens for cover photos, the intro editor, charge
 * settings, advanced settings and identity validation are opened with request codes, and their
 * results are merged back in onActivityResult. Publishing first validates in publishEvent, then
 * asks PublishPresenter for an upload token, uploads local intro images and then local cover
 * photos, and finally submits the model through the presenter. The presenter answers through the
 * PublishView callbacks, which dismiss the loading dialog and then either leave the screen or show
 * a dialog chosen by the error code.
 */
package com.jaltelin.baomingba.core.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.BMBImagePagerAdapter;
import com.jaltelin.baomingba.component.BMBScrollView;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.ItemSelectListener;
import com.jaltelin.baomingba.component.LabelSelectionListener;
import com.jaltelin.baomingba.component.OnScrollListener;
import com.jaltelin.baomingba.component.RichEditorMediaHandler;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.main.guide.GuideHost;
import com.jaltelin.baomingba.core.main.guide.GuideOverlay;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.core.publish.addCover.AddCoverActivity;
import com.jaltelin.baomingba.core.publish.advanced.AdvancedSettingsActivity;
import com.jaltelin.baomingba.core.publish.charge.ChargeSettingActivity;
import com.jaltelin.baomingba.data.db.schema.EventAddressItem;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DismissCallback;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.infrastructure.pickers.AddressPicker;
import com.jaltelin.infrastructure.pickers.DateTimePicker;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The fragment implements many listener interfaces itself, so one instance receives clicks, text
 * changes, switch toggles, image taps, scroll events, guide callbacks and presenter results.
 * onClick dispatches by view id, and onCheckedChanged compares the button against the two switch
 * fields.
 */
public class PublishFragment extends BMBBaseFragment implements TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        LabelSelectionListener, ItemSelectListener, OnScrollListener, GuideHost, PublishView, PublishActionDelegate,
        DismissCallback {
    /**
     * Set in bindViews to three quarters of the screen width. It is passed unchanged to the host
     * and to the action provider on every over-scroll.
     */
    private int pagerHeight;
    /**
     * These request codes are matched in onActivityResult, so each must stay distinct. The public
     * and package-private ones can also be used by other classes in the package.
     */
    public static final int REQUEST_CODE_EDIT_PHOTO_MANAGE = 10003;
    private static final int REQUEST_CODE_EDIT_PHOTO_ADD = 10004;
    private static final int REQUEST_CODE_PUBLISH_EDIT_INTRO = 10005;
    private static final int REQUEST_ADVANCED_SETTING = 10001;
    public static final int REQUEST_CHARGE_SETTING = 10006;
    static final int REQUEST_VALIDATE_ID = 10007;

    /**
     * Compared against the values 1001 to 1004 throughout the fragment. resetForModel forces it to
     * 1001 when a template replaces the model.
     */
    int mode;
    /**
     * The single live model that every form control writes into. onActivityResult can replace it
     * outright with the object returned from advanced settings.
     */
    EventEditModel eventModel;
    List<PhotoModel> photos;
    BMBImagePagerAdapter imageAdapter;
    /**
     * Set to true by cover-photo changes and by onTextChanged. hasChanges decides by comparing
     * JSON instead.
     */
    boolean changed;
    /**
     * Model JSON with the intro blanked, taken at the end of fillViews. hasChanges compares the
     * current model against it.
     */
    private String originalJson;
    com.onegravity.rteditor.api.format.RTText editorFormat;
    RTEditText editor;
    /**
     * Makes the mode 1004 prompt in onResume run only on the first resume.
     */
    private boolean introChanged;
    RTManager rtManager;
    /**
     * Address prepared by pickAddress through CityLocator.fillDefaultAddress before the picker is
     * shown.
     */
    EventAddress pickedAddress;
    private View orgPublishWrapper;
    private View orgPublish;
    private TextView orgName;
    private SwitchButton orgPublishSwitch;
    private View orgOnlyMemberWrapper;
    private SwitchButton onlyMemberSwitch;
    /**
     * Stops openIntroEditor from starting a second editor activity while one is open. Any activity
     * result clears it, including a cancelled one.
     */
    private boolean introActivityOpen = false;

    /**
     * Set by changeTemplate. When it is true, handleBack offers the save-draft dialog even if
     * hasChanges reports nothing.
     */
    private boolean draftPending;
    private SmartDialog bindPhoneDialog;
    ProgressDialog loadingDialog;
    // header
    View pagerWrapper;
    AutoScrollViewPager imagePager;
    View topDimMask;
    CirclePageIndicator pagerIndicator;
    View addCoverWrapper;
    // other infos
    View otherFrame;
    BMBScrollView scrollView;
    // inner_publish_nomal
    EditText titleInput;
    View beginTimeWrapper;
    TextView beginTimeText;
    View endTimeWrapper;
    TextView endTimeText;
    View addressWrapper;
    TextView addressText;
    View chargeSettingWrapper;
    TextView chargeSettingText;
    EditText addressInput;
    private View accessControlWrapper;
    private TextView accessControlText;
    private View vidControlWrapper;
    private View vidQuestionWrapper;
    private TextView vidControlText;
    // footer
    View footer;
    TextView advancedText;
    TextView previewText;
    TextView publishNowText;
    /**
     * The host activity, cast in onAttach. The cast throws if the activity does not implement
     * PublishCountListener.
     */
    private PublishCountListener callback;
    /**
     * These four dates are computed once in initDefaults and bound the begin-time and end-time
     * pickers.
     */
    private Date currentTime;
    private Date earliestBeginTime;
    private Date defaultEndTime;
    private Date defaultBeginTime;
    private CheckBox aggrementCheckbox;
    private TextView aggrementText;

    String parentEventId;
    PublishPresenter presenter;
    private GuideManager guideOverlay;
    boolean hasRecommendTemplate;
    /**
     * When true, publishEvent skips the identity-validation quota check.
     */
    boolean skipValidateId = false;

    /**
     * Charge state is copied from the model by loadFromEvent and written back by applyToEvent.
     * showError compares this payPath with the model's current one to choose its dialog.
     */
    int payPath;
    int signUpLimit;
    double charge;
    List<ChargeRationModel> chargeRations;
    /**
     * A working copy of the model's conditions. applyToEvent copies it back into the model.
     */
    private List<ConditionModel> conditions = new ArrayList<>();
    /**
     * A scratch list used by the two photo-removal methods and emptied at the end of each.
     */
    List<PhotoModel> removedPhotos;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why onOverScrolled checks it.
     */
    PublishActionProvider actionProvider;

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), ImageManageActivity.class);
        intent.putExtra("INTENT_TITLE", "封面图片");
        intent.putExtra("INTENT_ENABLE_DELETE", true);
        intent.putExtra("INTENT_PHOTO_URIS", imageAdapter.getImageUrls());
        intent.putExtra("INTENT_PHOTO_CURINDEX", position);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", false);
        startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO_MANAGE);
    }

    @Override
    public void onOverScrolled(int position, int positionOffset, boolean fromUser, boolean left) {
        callback.onCountRangeChanged(pagerHeight, positionOffset);
        if(actionProvider != null && hasRecommendTemplate) {
            actionProvider.onProviderItemOnScroll(pagerHeight, positionOffset);
        }
    }

    @Override
    public void onScrollChanged(BMBScrollView scrollView, int x, int y) {

    }

    @Override
    public void onDismiss() {
        publishEvent();
    }

    @Override
    public void dismiss() {
        if(eventModel.getRealSceneId() != 0 && callback != null) {
            callback.onCountChanged(eventModel.getRealSceneId());
        }
    }

    @Override
    public void onActionViewClick() {
        if(eventModel.getRealSceneId() != 0 && callback != null) {
            callback.onCountChanged(eventModel.getRealSceneId());
        }
    }

    @Override
    public void onLayoutChanged(Rect targetRect) {
        if(hasRecommendTemplate && targetRect != null) {
            guideOverlay = new GuideManager(getActivity(), this, 0, targetRect);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onCheckedCountChanged(int i) {

    }

    @Override
    public void onSelectionChanged(int checkedCount, int uncheckedCount, int currentPosition) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == orgPublishSwitch) {
            if (isChecked) {
                orgOnlyMemberWrapper.setVisibility(
                        View.VISIBLE);
                onlyMemberSwitch.setChecked(false);
                eventModel.setAsOrgActivity(1);
            } else {
                orgOnlyMemberWrapper.setVisibility(
                        View.GONE);
                onlyMemberSwitch.setChecked(false);
                eventModel.setAsOrgActivity(0);
            }

        } else if (buttonView == onlyMemberSwitch) {
            if (isChecked) {
                eventModel.setSignupPrivilege(1);
            } else {
                eventModel.setSignupPrivilege(0);
            }
        }
    }

    public static PublishFragment newInstance(EventEditModel model, int mode, boolean hasRecommendTemplate,
                                              String parentEventId) {
        PublishFragment f = new PublishFragment();
        Bundle args = new Bundle();
        args.putInt("ARGUMENT_MODE", mode);
        args.putBoolean("ARGUMENT_HAS_RECOMMEND_TEMPLATE", hasRecommendTemplate);
        args.putParcelable("ARGUMENT_CURRENT_MODEL", model);
        args.putString("ARGUMENT_PARENT_EVENT_ID", parentEventId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity as the count listener for scroll and scene-id callbacks.
        callback = (PublishCountListener) context;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Restores captureResultFile, which onSaveInstanceState stores under the same key.
        super.onViewStateRestored(savedInstanceState);
        if (null != savedInstanceState) {
            DebugLog.logDebug("jdoe", "restore instance state in publish fragment onViewRestore");
            captureResultFile = savedInstanceState.getString("captureResultFile");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getInt("ARGUMENT_MODE");
            hasRecommendTemplate = getArguments().getBoolean("ARGUMENT_HAS_RECOMMEND_TEMPLATE");
            eventModel = getArguments().getParcelable("ARGUMENT_CURRENT_MODEL");
            parentEventId = getArguments().getString("ARGUMENT_PARENT_EVENT_ID");
            loadFromEvent();
        }

        mergeDefaultConditions();

        // With no model the host activity is asked to finish.
        if(eventModel == null) {
            getActivity().finish();
        }

        FragmentActivity context = getActivity();
        presenter = new PublishPresenter(this);
        setPresenter(presenter);

        // rtManager receives savedInstanceState so it can restore its own editor state.
        RTApi rtApi = new RTApi(context, new RTProxyImpl(context), new RTMediaFactoryImpl(context, true));
        rtManager = new RTManager(rtApi, savedInstanceState);

        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Copies the charge fields and the conditions into fields of this fragment. For payPath 5,
     * each ration is cloned so that edits here leave the model's list untouched; a ration whose
     * clone throws is logged and skipped. For payPath 3, the single charge is wrapped into one
     * ration. Example: charge 20, limit 50 and no sign-ups give one removable ration (20, 50), and
     * the model switches to payPath 5 while the payPath field here stays 3.
     */
    private void loadFromEvent() {
        payPath = eventModel.getPayPath();
        signUpLimit = eventModel.getSignUpLimit();
        charge = eventModel.getCharge();
        conditions.clear();
        for(ConditionModel condition : eventModel.getConditions()) {
            conditions.add(condition);
        }
        if(payPath == 5) {
            chargeRations = new ArrayList<>();
            for(ChargeRationModel chargeRation : eventModel.getActivityCharges()) {
                try {
                    chargeRations.add(chargeRation.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(eventModel != null && eventModel.getPayPath() == 3) {
            ArrayList<ChargeRationModel> list = new ArrayList<>();
            ChargeRationModel chargeRationModel = new ChargeRationModel();
            chargeRationModel.setCharge(eventModel.getCharge());
            chargeRationModel.setDescription("收费活动");
            chargeRationModel.setCountNum(signUpLimit);
            list.add(chargeRationModel);
            eventModel.setActivityCharges(list);
            // With any sign-up or pending payment the ration is locked and the model keeps payPath
            // 3.
            if (eventModel.getAppCount() >= 1 || eventModel.getAppToPayCount() >= 1) {
                chargeRationModel.setRemovable(false);
            } else {
                chargeRationModel.setRemovable(true);
                eventModel.setPayPath(5);
            }
        }
    }

    /**
     * Writes the working copies back into the model, replaces its condition list, and merges the
     * defaults again. For payPath 5 every working ration is locked and added. For payPath 3 a
     * single locked ration is rebuilt from charge and signUpLimit. The charge label is refreshed
     * last.
     */
    final void applyToEvent() {
        eventModel.setPayPath(payPath);
        eventModel.setSignUpLimit(signUpLimit);
        eventModel.setCharge(charge);
        eventModel.getConditions().clear();
        eventModel.getConditions().addAll(conditions);
        mergeDefaultConditions();
        if(payPath == 5) {
            eventModel.getActivityCharges().clear();
            for(ChargeRationModel chargeRation : chargeRations) {
                chargeRation.setRemovable(false);
                eventModel.getActivityCharges().add(chargeRation);
            }
        }
        if(payPath == 3) {
            ArrayList<ChargeRationModel> list = new ArrayList<>();
            ChargeRationModel chargeRationModel = new ChargeRationModel();
            chargeRationModel.setCharge(charge);
            chargeRationModel.setDescription("收费活动");
            chargeRationModel.setCountNum(signUpLimit);
            list.add(chargeRationModel);
            eventModel.setActivityCharges(list);
            chargeRationModel.setRemovable(false);
        }
        updateChargeText();
    }

    /**
     * Runs for every mode except 1002. It swaps in the default condition list and then re-applies
     * the old conditions. An old condition that the list already contains, by ConditionModel
     * equality, enables the matching default. Any other old condition is appended, enabled and
     * deletable. Example in mode 1003, where defaults start disabled: defaults [A, B] and old [B,
     * C] give [A off, B on, C on and deletable].
     */
    private void mergeDefaultConditions() {
        if(mode != 1002) {
            List<ConditionModel> oldConditions = eventModel.getConditions();
            eventModel.setConditions(ConditionModel.loadDefaultConditions());
            if(mode == 1003) {
                for(ConditionModel condition : eventModel.getConditions()) {
                    condition.setEnabled(false);
                }
            }
            for(ConditionModel condition : oldConditions) {
                if(eventModel.getConditions().contains(condition)) {
                    int existIndex = eventModel.getConditions().indexOf(condition);
                    eventModel.getConditions().get(existIndex).setEnabled(true);
                } else {
                    condition.setEnabled(true);
                    eventModel.getConditions().add(condition);
                    condition.setDeletable(true);
                }
            }
        }
    }

    public RTManager getRtManager() {
        return rtManager;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.fragment_publish_event, container, false);
        bindViews(inflater, contentView);
        initDefaults();
        fillViews();
        bindClickListeners();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the global guide overlay is showing, a layout listener waits for the publish
        // button to be laid out so the guide can target it.
        if (GuideOverlay.getInstance().isShowing()) {
            publishNowText.getViewTreeObserver().addOnGlobalLayoutListener(new PublishFragmentLayoutListener(this));
        }

        // Mode 1004 prompts once. If the stored begin time has passed, the dialog asks whether to
        // continue, either finishing or moving the begin time to now. Otherwise it offers three
        // choices that PublishMenuSelectionListener handles by position.
        if (mode == 1004 && !introChanged) {
            introChanged = true;
            Date now = DateTimeUtils.nowDate();
            if (now != null && now.after(eventModel.getBeginTime())) {
                new SmartDialogBuilder(getActivity())
                        .setMessage("活动预定开始时间已过,继续发布吗?")
                        .setPositiveTextRes(R.string.dialog_positive_confirm)
                        .setNegativeTextRes(R.string.dialog_negative_cancel)
                        .setCancelable(false)
                        .setNegativeListener(new FinishActivityOnClickListener(this))
                        .setPositiveListener(new SetBeginTimeNowListener(this))
                        .show();
            } else {
                String[] items = new String[]{"立即去发布", "不再周期性发布", "取消"};
                new SmartDialogBuilder(getActivity())
                        .setItems(items)
                        .setCancelable(false)
                        .setOnItemSelectListener(new PublishMenuSelectionListener(this))
                        .show();
            }
        }
    }

    private void bindViews(LayoutInflater inflater, ViewGroup contentView) {
        //viewpager
        pagerWrapper = contentView.findViewById(R.id.event_publish_pager_wrapper);
        imagePager = (AutoScrollViewPager) contentView.findViewById(R.id.event_publish_pager);
        // Auto-scroll is stopped so the covers change only by swiping.
        imagePager.stopAutoScroll();
        topDimMask = contentView.findViewById(R.id.publish_top_dim_mask);
        pagerIndicator = (CirclePageIndicator) contentView.findViewById(R.id.event_publish_pager_indicator);
        addCoverWrapper = contentView.findViewById(R.id.event_publish_add_cover_wrapper);
        addCoverWrapper.setOnClickListener(this);
        // The pager is three quarters of the screen width: a 1080 px wide screen gives 810 px.
        // onOverScrolled reports the same height.
        pagerHeight = (int) (SharedState.screenWidth * 0.75);
        // The pager keeps its own params with a new height, while the wrapper receives fresh
        // LinearLayout params of the same height.
        ViewGroup.LayoutParams params = imagePager.getLayoutParams();
        LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight);
        params.height = pagerHeight;
        imagePager.setLayoutParams(params);
        pagerWrapper.setLayoutParams(paramss);
        // The adapter starts empty; updatePhotos later gives it the model's photo list.
        imageAdapter = new BMBImagePagerAdapter(getActivity(), new ArrayList<PhotoModel>(), "");
        imageAdapter.setOnImageClickListener(this);
        imagePager.setAdapter(imageAdapter);
        pagerIndicator.setViewPager(imagePager);

        // other infos
        otherFrame = contentView.findViewById(R.id.other_frame);
        scrollView = (BMBScrollView) contentView.findViewById(R.id.scroll_container);
        scrollView.setScrollListener(this);

        editor = (RTEditText) contentView.findViewById(R.id.editor);
        // The inline editor is read-only, with no key listener and no focus. Taps reach
        // openIntroEditor through DelayedClickListener, which opens the full editor.
        editor.setKeyListener(null);
        editor.setFocusable(false);
        setupEditor(contentView);

        FrameLayout fillContainer = (FrameLayout) contentView.findViewById(R.id.fill_container);
        View innerView;
        // The inner form is inflated into fill_container. Every lookup that follows searches
        // inside that container.
        innerView = inflater.inflate(R.layout.inner_publish_nomal, contentView, false);
        fillContainer.addView(innerView);
        titleInput = (EditText) fillContainer.findViewById(R.id.nameInput);
        // The title and the detailed address are each capped at 35 characters.
        titleInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        beginTimeWrapper = fillContainer.findViewById(R.id.beginTimeWrapper);
        beginTimeText = (TextView) fillContainer.findViewById(R.id.choosedBeginTime);
        endTimeWrapper = fillContainer.findViewById(R.id.endTimeWrapper);
        endTimeText = (TextView) fillContainer.findViewById(R.id.choosedEndTime);
        addressWrapper = fillContainer.findViewById(R.id.addressWrapper);
        addressText = (TextView) fillContainer.findViewById(R.id.address_text);
        addressInput = (EditText) fillContainer.findViewById(R.id.addressInput);
        addressInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        accessControlWrapper = fillContainer.findViewById(R.id.access_control_wrapper);
        accessControlText = (TextView) fillContainer.findViewById(R.id.access_control_text);
        vidControlWrapper = fillContainer.findViewById(R.id.vid_control_wrapper);
        vidQuestionWrapper = fillContainer.findViewById(R.id.vid_question_wrapper);
        vidControlText = (TextView) fillContainer.findViewById(R.id.vid_control_text);
        setupPlaceholder();
        chargeSettingWrapper = fillContainer.findViewById(R.id.charge_setting_wrapper);
        chargeSettingWrapper.setOnClickListener(this);
        chargeSettingText = (TextView) fillContainer.findViewById(R.id.charge_setting);
        orgPublishWrapper = fillContainer.findViewById(R.id.org_publish_wrapper);
        orgPublish = fillContainer.findViewById(R.id.org_publish);
        orgName = (TextView) fillContainer.findViewById(R.id.org_name);
        orgPublishSwitch = (SwitchButton) fillContainer.findViewById(R.id.org_publish_switch);
        orgPublishSwitch.setOnCheckedChangeListener(this);
        orgOnlyMemberWrapper = fillContainer.findViewById(R.id.org_only_member_wrapper);
        onlyMemberSwitch = (SwitchButton) fillContainer.findViewById(R.id.only_member_switch);
        onlyMemberSwitch.setOnCheckedChangeListener(this);

        // footer
        footer = contentView.findViewById(R.id.footer);
        advancedText = (TextView) contentView.findViewById(R.id.advanced);
        previewText = (TextView) contentView.findViewById(R.id.preview);
        publishNowText = (TextView) contentView.findViewById(R.id.publishNow);
        aggrementCheckbox = (CheckBox) contentView.findViewById(R.id.aggrement_checkbox);
        aggrementText = (TextView) contentView.findViewById(R.id.aggrement);
    }

    private void setupPlaceholder() {

    }

    private void initDefaults() {
        // Example: if roundToFiveMinutes yields 10:05, the earliest begin time is 10:10 and the
        // default end is 12:10. The default begin is a separate Date copy of 10:10, so changing
        // one does not move the other.
        photos = new ArrayList<>();
        removedPhotos = new ArrayList<>();
        currentTime = new Date();
        currentTime = DateTimeUtils.roundToFiveMinutes(currentTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.MINUTE, 5);
        earliestBeginTime = calendar.getTime();

        calendar.add(Calendar.HOUR_OF_DAY, 2);
        defaultEndTime = calendar.getTime();
        defaultBeginTime = new Date(earliestBeginTime.getTime());

        // The access and validation labels are set from the model right away, before fillViews
        // runs.
        updateAccessText(false);
        updateValidateIdText(false);
    }

    /**
     * Copies the model into the views. Some model values are corrected along the way: in mode
     * 1002, a begin time that is already past is moved to the earliest allowed time and the end
     * time is cleared. A missing begin time gets the earliest time. The JSON snapshot is taken
     * after these corrections, so they do not count as user changes.
     */
    private void fillViews() {
        setupPlaceholder();
        if (mode == 1003) {
            publishNowText.setText("确认修改");
        }
        if (eventModel.getTitle() != null) {
            titleInput.setText(eventModel.getTitle());
            titleInput.setSelection(titleInput.getText().length());
        }
        if (eventModel.getBeginTime() != null) {
            if (eventModel.getBeginTime().before(currentTime) && mode == 1002) {
                beginTimeText.setText(DateTimeUtils.formatWithPattern(earliestBeginTime, "yyyy年MM月dd日 HH:mm") + " 开始");
                eventModel.setBeginTime(earliestBeginTime);
                eventModel.setEndTime(null);
            } else {
                beginTimeText.setText(DateTimeUtils.formatWithPattern(eventModel.getBeginTime(), "yyyy年MM月dd日 HH:mm") + " 开始");
            }
        } else {
            beginTimeText.setText(DateTimeUtils.formatWithPattern(earliestBeginTime, "yyyy年MM月dd日 HH:mm") + " 开始");
            eventModel.setBeginTime(earliestBeginTime);
        }
        if (eventModel.getEndTime() != null) {
            endTimeText.setText(DateTimeUtils.formatWithPattern(eventModel.getEndTime(), "yyyy年MM月dd日 HH:mm") + " 结束");
        }
        if (eventModel.getAddress() != null) {
            EventAddress addr = eventModel.getAddress();
            if (!StringUtil.isBlank(addr.getProvince())) {
                addressText.setText(CityLocator.getInstance().composeAddress(addr.getProvince(), addr.getCity(), addr.getDistrict()));
                addressText.setTextColor(getResources().getColor(R.color.title_color));
            }
            if (!StringUtil.isBlank(addr.getShortAddress())) {
                addressInput.setText(addr.getShortAddress());
                addressInput.setSelection(addressInput.getText().length());
            }
        }

        updateLoadUserPermission();

        updateChargeText();

        // A blank intro still goes through fromHtml, so editorFormat is never null after this
        // method. parseIntroImages depends on that.
        if (!StringUtil.isBlank(eventModel.getIntro())) {
            String introHtml = processIntroHtml(eventModel.getIntro());
            editorFormat = rtManager.fromHtml(introHtml);
        } else {
            editorFormat = rtManager.fromHtml("");
        }
        editor.setText(editorFormat);

        // The snapshot is taken before updatePhotos and updateOrgSection run.
        originalJson = toJsonWithoutIntro(eventModel);
        updatePhotos();
        updateOrgSection();
    }

    private void updateOrgSection() {
        // The org row appears only when the model is bound to an org. Both branches set the same
        // switch states from asOrgActivity and signupPrivilege; mode 1003 only disables the org
        // switch so it cannot be changed.
        if (eventModel.getIsOrgBindUser() == 1) {
            orgPublishWrapper.setVisibility(View.VISIBLE);
            String orgNameStr = eventModel.getBoundOrgName();
            if (!StringUtil.isBlank(orgNameStr)) {
                // The name is shown after an opening parenthesis; the closing one is not added
                // here.
                orgNameStr = "(" + orgNameStr;
                orgName.setText(orgNameStr);
            }

            if (mode != 1003) {
                orgPublishSwitch.setEnabled(true);
                if (eventModel.getAsOrgActivity() == 1) {
                    orgPublishSwitch.setChecked(true);
                    orgOnlyMemberWrapper.setVisibility(View.VISIBLE);
                    if (eventModel.getSignupPrivilege() == 1) {
                        onlyMemberSwitch.setChecked(true);
                    } else {
                        onlyMemberSwitch.setChecked(false);
                    }
                } else {
                    orgPublishSwitch.setChecked(false);
                    orgOnlyMemberWrapper.setVisibility(View.GONE);
                }
            } else { //修改模式
                orgPublishSwitch.setEnabled(false);
                if (eventModel.getAsOrgActivity() == 1) {
                    orgPublishSwitch.setChecked(true);
                    orgOnlyMemberWrapper.setVisibility(View.VISIBLE);
                    if (eventModel.getSignupPrivilege() == 1) {
                        onlyMemberSwitch.setChecked(true);
                    } else {
                        onlyMemberSwitch.setChecked(false);
                    }
                } else {
                    orgPublishSwitch.setChecked(false);
                    orgOnlyMemberWrapper.setVisibility(View.GONE);
                }
            }
        } else {
            orgPublishWrapper.setVisibility(View.GONE);
        }
    }

    private void updateChargeText() {
        chargeSettingText.setText(eventModel.getChargeSettingDesc());
    }

    private void updateLoadUserPermission() {
        // When there is no account info or no permission object, the limits default to 100 users,
        // a pay limit of 500 and permission type 0. They are stored on the model and later sent to
        // the charge screen.
        int userNumLimit = 100;
        int payLimit = 500;
        int userPermissionType = 0;
        PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
        if (personInfo != null && personInfo.getUserPermission() != null) {
            userNumLimit = personInfo.getUserPermission().getUserNumLimit();
            payLimit = personInfo.getUserPermission().getPayLimit();
            userPermissionType = personInfo.getUserPermission().getUserPermissionType();
        }
        eventModel.setUserNumLimit(userNumLimit);
        eventModel.setPayLimits(payLimit);
        eventModel.setUserPermissionType(userPermissionType);
    }

    private void updatePhotos() {
        // When the model's list is non-null, this list is the same object as the model's list, so
        // adding and removing photos here changes the model's photos too. An empty or null list
        // gets one fixed placeholder key. The dim mask is shown only for real photos, and the
        // indicator only for two or more.
        photos = eventModel.getPhotos();
        if (photos == null || photos.size() == 0) {
            if (photos == null) {
                photos = new ArrayList<>();
            }
            photos.addAll(PhotoModel.patchFromKeys(Arrays.asList(new String[]{"web/Picture1449750289992"})));
            pagerIndicator.setVisibility(View.GONE);
        } else {
            topDimMask.setVisibility(View.VISIBLE);
            if (1 == photos.size()) {
                pagerIndicator.setVisibility(View.GONE);
            } else {
                pagerIndicator.setVisibility(View.VISIBLE);
            }
        }
        imageAdapter.setPhotos(photos);
        imageAdapter.setUrlPrefix(eventModel.getQiniuPhotoPrefix());
        imageAdapter.notifyDataSetChanged();
    }

    private String processIntroHtml(String introRich) {
        // Modes 1001, 1003 and 1004 rebuild the stored intro with its intro photos and the photo
        // prefix. Any other mode, such as 1002, passes the HTML through unchanged.
        switch (mode) {
            case 1001:
            case 1003:
            case 1004:
                introRich = HtmlFormatUtils.buildHtmlWithPhotoPrefix(introRich, eventModel.getIntroPhotos(), eventModel.getQiniuPhotoPrefix());
                break;
        }
        return introRich;
    }

    private void bindClickListeners() {
        this.beginTimeWrapper.setOnClickListener(this);
        this.endTimeWrapper.setOnClickListener(this);
        this.addressWrapper.setOnClickListener(this);
        this.advancedText.setOnClickListener(this);
        this.previewText.setOnClickListener(this);
        this.publishNowText.setOnClickListener(this);
        this.titleInput.addTextChangedListener(this);
        this.addressInput.addTextChangedListener(this);
        this.aggrementText.setOnClickListener(this);
        // The title and the address input share this fragment as their TextWatcher.
        accessControlWrapper.setOnClickListener(this);
        vidControlWrapper.setOnClickListener(this);
        vidQuestionWrapper.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rtManager != null) {
            // Passing true lets rtManager release its editors when the fragment is destroyed.
            rtManager.onDestroy(true);
        }
    }

    public boolean hasChanges() {
        // Blanks the live model's intro before serializing, to match how originalJson was built.
        // Unlike toJsonWithoutIntro it does not put the intro back, so the model's intro stays
        // empty until parseIntroImages sets it again. The result is true if the JSON differs or
        // the intro editor has returned a result.
        eventModel.setIntro("");
        String newJson = JSON.toJSONString(eventModel);
        DebugLog.logInfo("9527++", "current is:" + newJson);
        DebugLog.logInfo("9527++", "original is:" + originalJson);
        if (newJson.equals(originalJson) && !introEdited) {
            DebugLog.logInfo("9527++", "equal");
            return false;
        } else {
            DebugLog.logInfo("9527++", "not equal");
            return true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish_fragment, menu);
        MenuItem item = menu.findItem(R.id.menu_publish_recommend_wrapper);
        // The cast assumes the menu item declares a PublishActionProvider. Registering this
        // fragment as its delegate routes the provider's taps to onActionViewClick.
        actionProvider = (PublishActionProvider) MenuItemCompat.getActionProvider(item);
        actionProvider.setActionProviderDelegate(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The recommend-template menu item is shown only in template mode.
        menu.findItem(R.id.menu_publish_recommend_wrapper).setVisible(hasRecommendTemplate);
    }

    public void changeTemplate(EventEditModel newEvent, boolean fromDraft) {
        // With unsaved changes, a confirm dialog carries newEvent to EventEditConfirmListener.
        // With no changes, the model is swapped in at once.
        draftPending = fromDraft;
        if (hasChanges()) {
            new SmartDialogBuilder(getActivity()).setMessage("更换模板会丢失已编辑内容").setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setNegativeText(getString(R.string.dialog_negative_cancel)).setPositiveListener(new EventEditConfirmListener(this, newEvent)).show();
        } else {
            resetForModel(newEvent);
        }
    }

    final void resetForModel(EventEditModel newEvent) {
        // Clears the visible time and address fields and the old model's times and address before
        // the new model takes its place. Mode becomes 1001, and fillViews then takes a fresh
        // snapshot, so the new template starts out unchanged.
        beginTimeText.setText("");
        endTimeText.setText("");
        addressText.setText("");
        addressInput.setText("");
        eventModel.setBeginTime(null);
        eventModel.setEndTime(null);
        eventModel.setAddress(null);
        eventModel = newEvent;
        mode = 1001;
        mergeDefaultConditions();
        fillViews();
    }

    public void addCoverPhotos(List<String> removePhotoKeys, List<String> newPhotoKeys) {
        // Removals run before additions, so a key that appears in both lists ends up present once,
        // at the end. New photos are appended and the pager then jumps to the last one.
        if (removePhotoKeys != null && removePhotoKeys.size() != 0) {
            removeMatchingPhotos(removePhotoKeys);
        }
        if (newPhotoKeys != null && newPhotoKeys.size() != 0) {
            List<PhotoModel> addPhotos = PhotoModel.patchFromKeys(newPhotoKeys);
            photos.addAll(addPhotos);
        }
        changed = true;
        DebugLog.logInfo("9527++", "changed by add cover");
        refreshPhotoPager();
    }

    private boolean introEdited;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before the result-code check, so a cancelled intro editor can be opened again.
        introActivityOpen = false;
        // -1 is Activity.RESULT_OK. Other result codes skip straight to super.
        if (-1 == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_PHOTO_MANAGE:
                    // Unchecked casts: on RESULT_OK each sub-screen is expected to return data
                    // with these extras.
                    List<Integer> integerList = (List<Integer>) data.getSerializableExtra("INTENT_REMOVED_ITEMS");
                    removeSelectedPhotos((ArrayList<Integer>) integerList);
                    changed = true;
                    DebugLog.logInfo("9527++", "changed by manager cover");
                    break;
                case REQUEST_CODE_EDIT_PHOTO_ADD:

                    Bundle bundle = data.getExtras();
                    String photoKey = bundle.getString("crop_img_uri");
                    List<String> removePhotoKeys = (List<String>) bundle.getSerializable("removed_photos");
                    if (StringUtil.isBlank(photoKey)) {
                        addCoverPhotos(removePhotoKeys, null);
                    } else {
                        addCoverPhotos(removePhotoKeys, Collections.singletonList(photoKey));
                    }
                    break;
                case REQUEST_CODE_PUBLISH_EDIT_INTRO:
                    introEdited = true;
                    // When the intro editor returns an index, the formatted text is taken from
                    // EditEventIntroActivity and shown in the inline editor. Without an index the
                    // method returns early and skips super, but introEdited is already true.
                    long searchIndex = data.getLongExtra("INTENT_INDEX", -1);
                    if (searchIndex != -1) {
                        editorFormat = EditEventIntroActivity.takeFormat(searchIndex);
                        if (editorFormat != null) {
                            editor.setText(editorFormat);
                        }
                        break;
                    }
                    return;
                case REQUEST_ADVANCED_SETTING:
                    // Replaces the whole model with the parcel returned by advanced settings.
                    // Anything held only on the old object is lost.
                    this.eventModel = data.getParcelableExtra("INTENT_EVENT_MODEL");
                    break;
                case REQUEST_CHARGE_SETTING:
                    applyChargeResult(data);
                    updateChargeText();
                    break;
                case REQUEST_VALIDATE_ID:
                    int count = data.getIntExtra("buyCount", 0);
                    // Adds the purchased count to the remaining validation quota that publishEvent
                    // checks. Example: 10 left and 20 bought gives 30.
                    eventModel.setValidateIdLeftCount(eventModel.getValidateIdLeftCount() + count);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The pay path is stored before the switch, so an unknown type is still kept. Types 0 and 1
     * read the offline limit with zero charge. Type 2 also reads the charge. Type 3 changes only
     * the path. Type 4 reads the crowdfunding limit with a charge of 0.01. Type 5 takes the ration
     * list and zeroes both charge and limit.
     */
    private void applyChargeResult(Intent data) {
        int chargeType = data.getIntExtra("INTENT_CHARGE_TYPE", 0);
        eventModel.setPayPath(chargeType);
        switch (chargeType) {
            case 0:
                int limitInput = data.getIntExtra("INTENT_LIMIT_OFFLINE", 0);
                eventModel.setSignUpLimit(limitInput);
                eventModel.setCharge(0);
                eventModel.setPayPath(0);
                break;
            case 1:
                limitInput = data.getIntExtra("INTENT_LIMIT_OFFLINE", 0);
                eventModel.setSignUpLimit(limitInput);
                eventModel.setCharge(0);
                eventModel.setPayPath(1);
                break;
            case 2:
                limitInput = data.getIntExtra("INTENT_LIMIT_OFFLINE", 0);
                eventModel.setSignUpLimit(limitInput);
                eventModel.setCharge(data.getDoubleExtra("INTENT_CHARGE_LIMIT_OFFLINE", 0));
                eventModel.setPayPath(2);
                break;
            case 3:
                eventModel.setPayPath(3);
                break;
            case 4:
                eventModel.setCharge(0.01);
                limitInput = data.getIntExtra("INTENT_LIMIT_CROWDFUNDING", 0);
                eventModel.setSignUpLimit(limitInput);
                eventModel.setPayPath(4);
                break;
            case 5:
                ArrayList<ChargeRationModel> chargeRations = (ArrayList<ChargeRationModel>) data
                        .getSerializableExtra("INTENT_RATION_CHARGE");
                eventModel.setActivityCharges(chargeRations);
                eventModel.setCharge(0);
                eventModel.setSignUpLimit(0);
                eventModel.setPayPath(5);
                break;
            default:
                break;
        }
    }

    /**
     * 移除指定位置的图片
     */
    private void removeSelectedPhotos(ArrayList<Integer> removeIndices) {

        if (imageAdapter != null) {
            if (removeIndices.size() > 0) {
                for (Integer i : removeIndices) {
                    DebugLog.logInfo("9527++", "index is:" + i);
                    removedPhotos.add(photos.get(i));
                }
            }
        }
        photos.removeAll(removedPhotos);
        removedPhotos.removeAll(removedPhotos);
        refreshPhotoPager();
    }

    /**
     * A stored name may carry the photo prefix or not. Prefixed names are compared against prefix
     * plus key, and others against the bare key. Example: with prefix "p/" and key "k1", both
     * "p/k1" and "k1" match. The pager is not refreshed here; addCoverPhotos does it afterwards.
     */
    private void removeMatchingPhotos(List<String> removePhotoKeys) {
        if (imageAdapter != null) {
            if (removePhotoKeys.size() > 0) {
                for (String removePhotoKey : removePhotoKeys) {
                    for (PhotoModel photoModel : photos) {
                        if (photoModel.getName().startsWith(eventModel.getQiniuPhotoPrefix())) {
                            if (photoModel.getName().equals(eventModel.getQiniuPhotoPrefix() + removePhotoKey)) {
                                removedPhotos.add(photoModel);
                            }
                        } else {
                            if (photoModel.getName().equals(removePhotoKey)) {
                                removedPhotos.add(photoModel);
                            }
                        }
                    }
                }
            }
        }
        photos.removeAll(removedPhotos);
        removedPhotos.removeAll(removedPhotos);
    }

    /**
     * Jumps to the last photo so a newly added cover is in view. The indicator shows only for two
     * or more photos, and the add-cover entry hides once there are 9 or more. Example: 8 photos
     * keep it, 9 hide it.
     */
    private void refreshPhotoPager() {
        imageAdapter.notifyDataSetChanged();
        imagePager.setCurrentItem(photos.size() - 1);
        if (photos.size() <= 1) {
            pagerIndicator.setVisibility(View.GONE);
            addCoverWrapper.setVisibility(View.VISIBLE);
        } else {
            pagerIndicator.setVisibility(View.VISIBLE);
            if (photos.size() < 9) {
                addCoverWrapper.setVisibility(View.VISIBLE);
            } else {
                addCoverWrapper.setVisibility(View.GONE);
            }
        }
        // The pager disappears only when the adapter has no items at all.
        if (imageAdapter.getCount() <= 0) {
            imagePager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_publish_add_cover_wrapper:
                openAddCover();
                break;
            case R.id.beginTimeWrapper:
                openBeginTimePicker();
                break;
            case R.id.endTimeWrapper:
                openEndTimePicker();
                break;
            case R.id.charge_setting_wrapper:
                Intent chargeIntent = new Intent(getActivity(), ChargeSettingActivity.class);
                putChargeExtras(chargeIntent);
                startActivityForResult(chargeIntent, REQUEST_CHARGE_SETTING);
                break;
            case R.id.charge_number_wrapper:
                // This branch only shows a notice once the event has an id; it opens nothing.
                if (!StringUtil.isBlank(eventModel.getId())) {
                    ToastUtil.show(getContext(), "活动已发布，不支持修改收费选项", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.addressWrapper:
                openAddressPicker();
                break;
            case R.id.advanced:
                Intent intent = new Intent(getActivity(), AdvancedSettingsActivity.class);
                intent.putExtra("INTENT_EVENT_MODEL", (Parcelable) eventModel);
                startActivityForResult(intent, REQUEST_ADVANCED_SETTING);
                break;
            case R.id.preview:
                previewEvent();
                break;
            case R.id.publishNow:
                publishEvent();
                break;
            case R.id.aggrement:
                Intent aggrementIntent = new Intent(getActivity(), WebViewActivity.class);
                // The agreement page is opened with a relative asset path and sharing turned off.
                aggrementIntent.putExtra("INTENT_TITLE",
                        getResources().getString(R.string.user_agreement_content));
                aggrementIntent.putExtra("INTENT_DATA_URL", "html/eula.html");
                aggrementIntent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(aggrementIntent);
                break;
            case R.id.access_control_wrapper:
                showAccessDialog();
                break;
            case R.id.vid_control_wrapper:
                showVidDialog();
                break;
            case R.id.vid_question_wrapper:
                openValidateId();
                break;
        }
    }

    private void showAccessDialog() {
        // The item order (private, public, fan) must match the order the selection listener maps
        // positions to.
        new SmartDialogBuilder(getContext()).setItemsRes(new int[]{R.string.private_access,
                R.string.public_access, R.string.fan_access}).setOnItemSelectListener(new PublicTypeSelectionListener(this)).show();
    }

    private void showVidDialog() {
        // The item order (not needed, needed, child needed) must match
        // ValidateIdTypeSelectionListener's mapping.
        new SmartDialogBuilder(getContext()).setItemsRes(new int[]{R.string.vid_noneed, R.string.vid_need,
                R.string.vid_child_need}).setOnItemSelectListener(new ValidateIdTypeSelectionListener(this)).show();
    }

    private void openValidateId() {
        startActivityForResult(new Intent(getActivity(), ValidateIdActivity.class), REQUEST_VALIDATE_ID);
    }

    final void updateAccessText(boolean tip) {
        // publicType 1 shows public and 0 shows private; every other value shows fan access.
        int access = eventModel.getPublicType();
        if (access == 1) {
            accessControlText.setText(R.string.public_access);
        } else if (access == 0) {
            accessControlText.setText(R.string.private_access);
        } else {
            accessControlText.setText(R.string.fan_access);
        }
    }

    final void updateValidateIdText(boolean tip) {
        // validateIdType 1 shows needed and 0 shows not needed; every other value, 3 included,
        // shows the child variant.
        int vid = eventModel.getValidateIdType();
        if (vid == 1) {
            vidControlText.setText(R.string.vid_need);
        } else if (vid == 0) {
            vidControlText.setText(R.string.vid_noneed);
        } else {
            vidControlText.setText(R.string.vid_child_need);
        }
    }

    private void putChargeExtras(Intent intent) {
        // Sends the current charge state so ChargeSettingActivity can start from it. The extras
        // that depend on the path mirror the keys applyChargeResult reads back. Example: path 2
        // sends both the offline limit and the charge, while paths 3 and 5 send the ration list.
        intent.putExtra("INTENT_CHARGE_TYPE", eventModel.getPayPath());
        intent.putExtra("INTENT_PAY_FEE", eventModel.getFee());
        intent.putExtra("INTENT_ALREADY_SIGN_UP_NUMBER", eventModel.getAppCount());
        intent.putExtra("INTENT_WAIT_TO_PAY_NUMBER", eventModel.getAppToPayCount());
        intent.putExtra("INTENT_CHARGE_LIMIT", eventModel.getPayLimit());

        // A non-blank id marks the event as already published.
        if (!StringUtil.isBlank(eventModel.getId())) {
            intent.putExtra("INTENT_ALREADY_PUBLISHED", true);
        } else {
            intent.putExtra("INTENT_ALREADY_PUBLISHED", false);
        }
        switch (eventModel.getPayPath()) {
            case 0:
                intent.putExtra("INTENT_LIMIT_OFFLINE", eventModel.getSignUpLimit());
                break;
            case 1:
                intent.putExtra("INTENT_LIMIT_OFFLINE", eventModel.getSignUpLimit());
                break;
            case 2:
                intent.putExtra("INTENT_LIMIT_OFFLINE", eventModel.getSignUpLimit());
                intent.putExtra("INTENT_CHARGE_LIMIT_OFFLINE", eventModel.getCharge());
                break;
            case 3:
                intent.putExtra("INTENT_RATION_CHARGE", eventModel.getActivityCharges());
                break;
            case 4:
                intent.putExtra("INTENT_LIMIT_CROWDFUNDING", eventModel.getSignUpLimit());
                break;
            case 5:
                intent.putExtra("INTENT_RATION_CHARGE", eventModel.getActivityCharges());
                break;
        }
        intent.putExtra("INTENT_PAY_LIMITS", eventModel.getPayLimits());
        intent.putExtra("INTENT_USER_NUM_LIMIT", eventModel.getUserNumLimit());
        intent.putExtra("INTENT_USER_PERMISSION_TYPE", eventModel.getUserPermissionType());
    }

    private void openAddressPicker() {
        // An address with a province opens the picker directly. Otherwise the presenter loads the
        // address history, and showAddresses opens the picker with the most recent entry.
        EventAddress addr = eventModel.getAddress();
        if (addr != null && !StringUtil.isBlank(addr.getProvince())) {
            pickAddress(addr);
        } else {
            presenter.loadHistoryAddresses("", 1);
        }
    }

    private void pickAddress(EventAddress addr) {
        AddressPicker picker = new AddressPicker(getActivity(), CityLocator.getInstance().getProvinces());
        // pickedAddress comes from CityLocator and is prepared before the picker appears, while
        // the picker itself is preset from the raw address fields.
        pickedAddress = CityLocator.getInstance().fillDefaultAddress(addr);
        picker.setSelectedItem(addr.getProvince(), addr.getCity(), addr.getDistrict());
        picker.setOnAddressPickListener(new AddressPickListener(this));
        picker.show();
    }

    private void openAddCover() {
        Intent intent = new Intent(getActivity(), AddCoverActivity.class);
        Bundle bundle = new Bundle();
        // The photo list goes through a Bundle as Serializable, so its runtime type must be
        // serializable. The result returns under REQUEST_CODE_EDIT_PHOTO_ADD.
        bundle.putSerializable("INTENT_CURRENT_MODEL", (Serializable) photos);
        bundle.putString("INTENT_PHOTO_PREFIX", eventModel.getQiniuPhotoPrefix());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO_ADD);
    }

    private void openBeginTimePicker() {
        Date minBeginTime = null;
        if (eventModel.getBeginTime() != null) {
            minBeginTime = eventModel.getBeginTime();
        }
        DateTimePicker.Builder builder = new DateTimePicker.Builder(getActivity());
        // The minimum is always the earliest begin time. The shown date is the model's begin time
        // when it is later than the default, otherwise the default. Example: a model at 09:00
        // against a default of 10:10 opens at 10:10.
        builder.setCleanVisible(false).setCancelVisible(true).setInterval(5).setTextSize(16).setMinDate(earliestBeginTime)
                .setOnDatePickListener(new DateTimePickListener(this));
        if (minBeginTime != null && minBeginTime.after(defaultBeginTime)) {
            builder.setCurrentDate(minBeginTime);
        } else {
            builder.setCurrentDate(defaultBeginTime);
        }
        builder.build().show();
    }

    private void openEndTimePicker() {
        // Expects a non-null begin time, which fillViews guarantees. The minimum is the later of
        // the begin time and the earliest begin time, plus five minutes. Example: begin 14:00 and
        // earliest 10:10 give a minimum of 14:05. An unset end defaults to 16:00, and a saved end
        // of 14:00 is raised to 14:05.
        Date beginTime = eventModel.getBeginTime();
        if (!beginTime.after(earliestBeginTime)) {
            beginTime = earliestBeginTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginTime);
        calendar.add(Calendar.MINUTE, 5);
        Date minDate = calendar.getTime();

        Date defaultEndTime = null;
        if (eventModel.getEndTime() == null) {
            // calculate default time
            Calendar defaultCal = Calendar.getInstance();
            // The default end is based on the model's begin time, not on the clamped one, so the
            // clamp below can still raise it.
            defaultCal.setTime(eventModel.getBeginTime());
            defaultCal.add(Calendar.HOUR_OF_DAY, 2);
            defaultEndTime = defaultCal.getTime();
            if(!defaultEndTime.after(minDate)) {
                defaultEndTime = minDate;
            }
        } else {
            defaultEndTime = eventModel.getEndTime();
            if (!defaultEndTime.after(minDate)) {
                defaultEndTime = minDate;
            }
        }
        DateTimePicker.Builder builder = new DateTimePicker.Builder(getActivity());
        // Unlike the begin picker, this one shows a clear button, so the end time can be removed.
        builder.setCleanVisible(true).setCancelVisible(true).setInterval(5).setTextSize(16).setOnDatePickListener(new EndTimePickListener(this));
        builder.setMinDate(minDate);
        builder.setCurrentDate(defaultEndTime);
        builder.build().show();
    }

    /**
     * EDITOR
     */

    private void setupEditor(View contentView) {
        // The editor must be registered with rtManager before rich-text editing is enabled on it.
        rtManager.registerEditor(editor, true);
        editor.setRichTextEditing(true, "");
        rtManager.setMediaClickHandler(new RichEditorMediaHandler(getActivity()));
        editor.setExtraOnclickListener(new DelayedClickListener(this));
    }

    final void openIntroEditor() {
        // The keyboard is hidden first. The current caret position is passed so the full editor
        // can open at the same spot.
        NavigationUtils.hideKeyboardFromView(getActivity(), editor);
        if (!introActivityOpen) {
            introActivityOpen = true;
            EditEventIntroActivity.startEditorForResult(this, editorFormat, editor.getSelectionStart(),
                    REQUEST_CODE_PUBLISH_EDIT_INTRO);
        }
    }

    /**
     * HELPERS
     */
    private String toJsonWithoutIntro(EventEditModel event) {
        // Blanks the intro only while serializing, then restores it, so originalJson and
        // hasChanges both ignore intro text.
        String intro = event.getIntro();
        event.setIntro("");
        String eventJson = JSON.toJSONString(event);
        event.setIntro(intro);
        return eventJson;
    }

    public void hideFooter() {
        if (footer != null) {
            footer.setVisibility(View.GONE);
        }
    }

    public void showFooter() {
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
        }
    }

    public void handleBack() {
        // Back handling runs in priority order. A local guide is dismissed first. A global guide
        // resets and leaves. Mode 1002 always offers a draft. Changes in mode 1003 ask to discard,
        // and other changed modes offer a draft. An unchanged form offers a draft only if one is
        // pending, otherwise it leaves.
        if (this.guideOverlay != null && this.guideOverlay.isShowing()) {
            this.guideOverlay.dismiss();
            this.guideOverlay = null;
        } else if (GuideOverlay.getInstance().isShowing()) {
            GuideOverlay.getInstance().reset();
            getActivity().finish();
        } else {
            if (mode == 1002) {
                showSaveDraftDialog();
            } else if (hasChanges()) {
                if (mode == 1003) {
                    // The dialog swaps the usual labels: the positive button reads as cancel and
                    // does nothing, while the negative one reads as confirm and finishes through
                    // FinishActivityListener.
                    new SmartDialogBuilder(getActivity()).setMessage("是否放弃修改?")
                            .setPositiveText(getString(R.string.dialog_negative_cancel))
                            .setNegativeText(getString(R.string.dialog_positive_confirm))
                            .setNegativeListener(new FinishActivityListener(this)).show();
                } else {
                    showSaveDraftDialog();
                }
            } else {
                if (draftPending) {
                    showSaveDraftDialog();
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    public void showSaveDraftDialog() {
        // Save goes to SaveEventListener and delete to SceneConfirmListener; both receive this
        // fragment.
        new SmartDialogBuilder(getActivity()).setPositiveTextRes(R.string.dialog_positive_save)
                .setNegativeTextRes(R.string.dialog_negetive_delete)
                .setTitle("是否存草稿").setPositiveListener(new SaveEventListener(this))
                .setNegativeListener(new SceneConfirmListener(this))
                .show();
    }

    private String captureResultFile;

    private void previewEvent() {
        // The region and the detailed address must be both filled or both blank. When both are
        // filled, they are joined into the model's address before the preview. Example: region "A"
        // and detail "B" give the long address "AB".
        if (StringUtil.isBlank(addressText.getText().toString()) && !StringUtil.isBlank(addressInput.getText().toString())) {
            ToastUtil.show(getContext(), "请输入活动地区", Toast.LENGTH_SHORT);
        } else if (!StringUtil.isBlank(addressText.getText().toString()) && StringUtil.isBlank(addressInput.getText().toString())) {
            ToastUtil.show(getContext(), "请输入详细地址", Toast.LENGTH_SHORT);
        } else {
            if (!StringUtil.isBlank(addressText.getText().toString()) && !StringUtil.isBlank(addressInput.getText().toString())) {
                EventAddress eventAddress = eventModel.getAddress();
                eventAddress.setShortAddress(addressInput.getText().toString());
                eventAddress.setLongAddress(addressText.getText().toString() + addressInput.getText().toString());
                eventModel.setAddress(eventAddress);
            }
            // Paths 2 and 3 need a charge of at least 0.01, so 0.005 is rejected. Path 3 must also
            // stay within the model's pay limit.
            if (3 == eventModel.getPayPath() || 2 == eventModel.getPayPath()) {
                if (eventModel.getCharge() < 0.01) {
                    ToastUtil.show(getContext(), "金额不可为0", Toast.LENGTH_SHORT);
                    return;
                }
                if (eventModel.getCharge() > eventModel.getPayLimit() && eventModel.getPayPath() == 3) {
                    ToastUtil.show(getContext(), "最大金额不可超过500元", Toast.LENGTH_SHORT);
                    return;
                }
            }
            EventDetailModel detailModel = buildDetailModel();
            EventDetailPageActivity.startPreview(getActivity(), detailModel);
        }
    }



    public EventDetailModel buildDetailModel() {
        // deepcopy eventEditModel
        EventEditModel eventCopy = null;
        try {
            eventCopy = (EventEditModel) eventModel.deepCopy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (eventCopy == null) {
            return null;
        }

        EventDetailModel detailModel = new EventDetailModel();
        detailModel.setTitle(titleInput.getText().toString());
        if (eventCopy.getBeginTime() != null) {
            detailModel.setBeginTime(eventCopy.getBeginTime().getTime());
        }
        if (eventCopy.getEndTime() != null) {
            detailModel.setEndTime(eventCopy.getEndTime().getTime());
        }
        detailModel.setDisplayedTime(DateTimeUtils.formatDateRange(eventCopy.getBeginTime(), eventCopy.getEndTime(), " 至 "));
        detailModel.setSignUpLimit(eventCopy.getSignUpLimit());
        detailModel.setLikeCount(0);
        detailModel.setSignUpCount(0);
        detailModel.setCommentCount(0);
        detailModel.setVisitorCount(0);
        detailModel.setCharge(eventModel.getCharge());
        detailModel.setPayPath(eventModel.getPayPath());
        detailModel.setAvatarPrefix(eventCopy.getAvatarPrefix());
        detailModel.setQiniuPhotoPrefix("");
        detailModel.setAddress(eventCopy.getAddress());
        detailModel.setHideAddr(eventCopy.isHideAddr());
        if (StringUtil.isBlank(eventCopy.getLinkman())) {
            detailModel.setLinkman(AccountManager.getInstance().getDisplayName());
        } else {
            detailModel.setLinkman(eventCopy.getLinkman());
        }
        List<PhotoModel> introPhotos = new ArrayList<>();
        String introRich;
        // The intro HTML is read straight from the editor's current text, not from the model.
        if (editorFormat != null) {
            introRich = editorFormat.getText().toString();
        } else {
            introRich = "";
        }
        if (!StringUtil.isBlank(introRich)) {
            Document doc = org.jsoup.Jsoup.parseBodyFragment(introRich);
            Elements elements = doc.select("img");
            if (elements.size() != 0) {
                // Each img src is wrapped with the file scheme into introPhotos and removed from
                // the HTML. The preview therefore gets the images as an ordered list beside markup
                // without sources.
                for (org.jsoup.nodes.Element e : elements) {
                    String oldSrc = e.attr("src");
                    String newSrc = UrlUtils.wrapWithScheme(UrlUtils.SrcType.FILE, oldSrc);
                    introPhotos.add(new PhotoModel(newSrc));
                    e.removeAttr("src");
                }
            }
            org.jsoup.nodes.Element body = doc.body();
            if (body != null) {
                detailModel.setIntro(body.html());
            } else {
                detailModel.setIntro("");
            }
        }
        detailModel.setIntroType(1);
        detailModel.setIntroPhotos(introPhotos);
        // Cover photos come from the adapter's URLs, so the preview matches the pager, including
        // the placeholder.
        ArrayList<String> photoKeys = imageAdapter.getImageUrls();
        List<PhotoModel> photoModels = new ArrayList<>();
        //convert to photoModel
        for (String photoKey : photoKeys) {
            photoModels.add(new PhotoModel(photoKey));
        }
        detailModel.setPhotos(photoModels);
        detailModel.setUserStatus(new UserStatus());

        // Runs on the copy, so unchecked custom organizers are dropped from the copy's list.
        saveCustomOrgs(eventCopy);

        // An org event shows one authenticated organizer named after the bound org.
        if (eventCopy.getAsOrgActivity() == 1) {
            List<OrganizationModel> specialOrgs = new ArrayList<>();
            OrganizationModel officialOrg = new OrganizationModel();
            officialOrg.setOrgName(eventCopy.getBoundOrgName());
            specialOrgs.add(officialOrg);
            detailModel.setAuthenticatedOrganizers(specialOrgs);
        }
        detailModel.setCustomOrganizers(eventCopy.getCustomOrganizers());
        detailModel.setActCat(0);
        detailModel.setOrgActivity(eventCopy.getAsOrgActivity() == 1 ? true : false);

        if (eventCopy.getOrganizerUser() != null) {
            detailModel.setOrganizerUser(eventCopy.getOrganizerUser());
        } else {
            // With no organizer user and not an org event, the current account is shown as the
            // organizer, not followed.
            if (!eventCopy.isOrgActivity()) {
                PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
                if (personInfo != null) {
                    EventDetailModel.OrganizerUserModel organizerUser = new EventDetailModel.OrganizerUserModel();
                    organizerUser.setUserId(personInfo.getUserId());
                    organizerUser.setHeadPhoto(personInfo.getHeadPhoto());
                    organizerUser.setUsername(personInfo.getUsername());
                    organizerUser.setHasFollow(false);
                    detailModel.setOrganizerUser(organizerUser);
                }
            }
        }

        detailModel.setAgendas(eventCopy.getAgendas());
        detailModel.setGuests(eventCopy.getGuests());

        // Rations are passed on only for payPath 5.
        if (eventModel.getPayPath() == 5) {
            detailModel.setActivityCharges(eventCopy.getActivityCharges());
        }
        return detailModel;
    }

    private void publishEvent() {
        // Checks run in order and stop at the first failure, each with its own message: phone
        // binding, title, begin time, the address pair, end before begin, sign-up start equal to
        // expiry to the minute, charge limits, and then the validation quota. Only after all of
        // them does it normalise times and conditions and start the upload chain.
        if (AccountManager.getInstance().getAccountInfo() != null && StringUtil.isBlank(AccountManager.getInstance().getAccountInfo().getTelephone())) {
            // Any old bind-phone dialog still showing is closed, so only one stays on screen.
            if (bindPhoneDialog != null && bindPhoneDialog.isShowing()) {
                bindPhoneDialog.dismiss();
            }
            bindPhoneDialog = new SmartDialogBuilder(getActivity()).setTitle(getActivity().getResources().getString(R.string.bind_phone_tips))
                    .setPositiveText("去绑定").setPositiveListener(new BindPhoneDialogListener(this)).setNegativeText("取消").setNegativeListener(new NoOpDialogListener(this))
                    .create();
            bindPhoneDialog.show();
        } else if (titleInput.getText().length() == 0) {
            ToastUtil.show(getContext(), "请输入活动主题", Toast.LENGTH_SHORT);
        } else {
            eventModel.setTitle(titleInput.getText().toString());

            if (eventModel.getBeginTime() == null) {
                ToastUtil.show(getContext(), "请输入活动开始时间", Toast.LENGTH_SHORT);
            } else if (StringUtil.isBlank(addressText.getText().toString()) && !StringUtil.isBlank(addressInput.getText().toString())) {
                ToastUtil.show(getContext(), "请输入活动地区", Toast.LENGTH_SHORT);
            } else if (!StringUtil.isBlank(addressText.getText().toString()) && StringUtil.isBlank(addressInput.getText().toString())) {
                ToastUtil.show(getContext(), "请输入详细地址", Toast.LENGTH_SHORT);
            } else {
                if (!StringUtil.isBlank(addressText.getText().toString()) && !StringUtil.isBlank(addressInput.getText().toString())) {
                    EventAddress eventAddress = eventModel.getAddress();
                    eventAddress.setShortAddress(addressInput.getText().toString());
                    eventAddress.setLongAddress(addressText.getText().toString() + addressInput.getText().toString());
                    eventModel.setAddress(eventAddress);
                }
                // An end time equal to the begin time passes; only a strictly earlier end is
                // rejected.
                if (eventModel.getEndTime() != null && eventModel.getBeginTime().compareTo(eventModel.getEndTime()) > 0) {
                    ToastUtil.show(getContext(), "活动结束时间不能早于活动开始时间", Toast.LENGTH_SHORT);
                } else if (eventModel.getSignUpStartTime() != null && eventModel.getExpireTime() != null
                        && DateTimeUtils.clearSeconds(eventModel.getSignUpStartTime())
                        .compareTo(DateTimeUtils.clearSeconds(eventModel.getExpireTime())) == 0) {
                    ToastUtil.show(getContext(), "报名截止时间不能和报名开始时间相同，无法发布成功", Toast.LENGTH_SHORT);
                } else {
                    if (3 == eventModel.getPayPath() || 2 == eventModel.getPayPath()) {
                        if (eventModel.getCharge() < 0.01) {
                            ToastUtil.show(getContext(), "金额不可为0", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (eventModel.getCharge() > eventModel.getPayLimit() && eventModel.getPayPath() == 3) {
                            ToastUtil.show(getContext(), "最大金额不可超过500元", Toast.LENGTH_SHORT);
                            return;
                        }
                    }

                    // Identity validation types 1 and 3 need enough remaining quota. For paths 0
                    // to 2, a limit of 0 or a limit above the quota needs more. Example: limit 50
                    // with 30 left needs more. For path 5, any ration with count 0 needs more;
                    // otherwise the counts are summed, so [20, 10] with 40 left passes. Other
                    // paths never need more.
                    if (!skipValidateId && (eventModel.getValidateIdType() == 1 || eventModel.getValidateIdType() == 3)) {
                        int signCount = eventModel.getSignUpLimit();
                        long leftCount = eventModel.getValidateIdLeftCount();
                        boolean needAddCount;
                        if (eventModel.getPayPath() == 0 || 1 == eventModel.getPayPath() || 2 == eventModel.getPayPath()) {
                            needAddCount = signCount == 0 || (signCount > leftCount);
                        } else if (5 == eventModel.getPayPath()) {
                            List<ChargeRationModel> ration = eventModel.getActivityCharges();
                            int finalCount = 0;
                            boolean ans = false;
                            for (ChargeRationModel temp : ration) {
                                if (temp.getCountNum() == 0) {
                                    ans = true;
                                    break;
                                }
                                finalCount += temp.getCountNum();
                            }
                            if (ans || finalCount > leftCount) {
                                needAddCount = true;
                            } else {
                                needAddCount = false;
                            }
                        } else {
                            needAddCount = false;
                        }
                        // Publishing stops here. The dialog's listeners handle buying more quota
                        // or changing settings.
                        if (needAddCount) {
                            new SmartDialogBuilder(getActivity()).setMessage("您的实名认证余量包不足，请充值后发布")
                                    .setPositiveTextRes(R.string.dialog_vid_positive_confirm).setPositiveTextColor(getResources().getColor(R.color.font_cost))
                                    .setNegativeTextRes(R.string.dialog_vid_negative_cancel).setNegativeTextColor(getResources().getColor(R.color.font_sublevel))
                                    .setCancelable(false).setNegativeListener(new ApplyCountResetConfirmListener(this))
                                    .setPositiveListener(new ApplyCountResetListener(this))
                                    .create()
                                    .show();
                            return;
                        }
                    }

                    // Missing times are sent as epoch 0. fixZeroTimes turns them back into null
                    // after a failure so the form shows them as unset again.
                    Date zeroDate = new Date();
                    zeroDate.setTime(0);

                    if (eventModel.getEndTime() == null) {
                        eventModel.setEndTime(zeroDate);
                    }

                    if (eventModel.getSignUpStartTime() == null) {
                        eventModel.setSignUpStartTime(zeroDate);
                    }

                    if (eventModel.getExpireTime() == null) {
                        eventModel.setExpireTime(zeroDate);
                    }

                    // Disabled conditions are removed in place. If no phone condition survives and
                    // the pay path counts as closed, the phone conditions are added back.
                    if (eventModel.getConditions() != null) {
                        Iterator<ConditionModel> conditionModelIterator = eventModel.getConditions().iterator();
                        boolean hasPhone = false;

                        while (conditionModelIterator.hasNext()) {
                            ConditionModel conditionModel = conditionModelIterator.next();
                            if (!conditionModel.isEnabled()) {
                                conditionModelIterator.remove();
                            } else if ("tel".equals(conditionModel.getType())) {
                                hasPhone = true;
                            }
                        }

                        if (!hasPhone && PayStatusUtils.isClosedStatus(eventModel.getPayPath())) {
                            eventModel.getConditions().addAll(ConditionModel.loadPhoneConditions());
                        }
                    }

                    // An empty or null list falls back to the default selected conditions.
                    if (eventModel.getConditions() == null || eventModel.getConditions().size() == 0) {
                        eventModel.setConditions(ConditionModel.loadDefaultSelectedConditions());
                    }
                    // The two validation fields are always stripped and then re-added only for
                    // validation types 1 and 3, so they never appear twice.
                    Iterator<ConditionModel> conditionModelIterator = eventModel.getConditions().iterator();
                    while (conditionModelIterator.hasNext()) {
                        ConditionModel conditionModel = conditionModelIterator.next();
                        if ("vusername".equals(conditionModel.getName()) || "vidcard".equals(conditionModel.getName())) {
                            conditionModelIterator.remove();
                        }
                    }
                    if (eventModel.getValidateIdType() == 1 || eventModel.getValidateIdType() == 3) {
                        ArrayList<ConditionModel> remoteConditionModelList = eventModel.getConditions();
                        remoteConditionModelList.addAll(ConditionModel.loadIsValidateIdSelectedConditions());
                        eventModel.setConditions(remoteConditionModelList);
                    }
                    // showPublishing opens the loading dialog that every presenter callback
                    // dismisses.
                    saveCustomOrgs(eventModel);
                    showPublishing();
                }
            }
        }
    }

    private void saveCustomOrgs(EventEditModel event) {
        // Checked organizers are saved and unchecked ones are removed from the event's own list in
        // place. The single organizer name and avatar are then cleared.
        List<CustomOrgModel> customOrgs = event.getCustomOrganizers();
        if (customOrgs != null && customOrgs.size() > 0) {
            // save custom entities
            Iterator<CustomOrgModel> it = customOrgs.iterator();
            while (it.hasNext()) {
                CustomOrgModel customOrg = it.next();
                if (customOrg.isChecked()) {
                    customOrg.save();
                } else {
                    it.remove();
                }
            }
        }
        event.setOrganizer("");
        event.setOrganizerAvatar("");
    }

    private void showPublishing() {
        // loadingDialog must be set before the token request goes out, because the result
        // callbacks dismiss it.
        loadingDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在发布").show();
        presenter.loadQiniuToken();
    }

    /**
     * CALLBACKS
     */

    @Override
    public void onUploadTokenReady(String uploadToken) {
        // Start of the upload chain, once the presenter has a token.
        parseIntroImages(uploadToken);
    }

    /**
     * Publishing runs in a fixed order: intro images, then cover photos in uploadCoverPhotos, then
     * submitEvent. When no intro image is local, the cover step starts at once. Otherwise
     * UploadCompletedListener carries the remote keys, the local positions and the token on to
     * the next step.
     */
    private void parseIntroImages(String uploadToken) {
        // Every img increases the index. Local images record that index and go to upload. Remote
        // ones have the prefix length cut off, which assumes they start with the prefix. All
        // sources are then removed, so the saved intro keeps image positions only, and the images
        // travel as introPhotos in order.
        List<String> needUpload = new ArrayList<>();
        List<String> alreadyThere = new ArrayList<>();
        List<Integer> alreadyThereIndices = new ArrayList<>();

        // Relies on editorFormat being non-null, which fillViews and the intro editor result
        // ensure.
        String editorHtml = editorFormat.getText().toString();
        Document doc = org.jsoup.Jsoup.parseBodyFragment(editorHtml);
        Elements elements = doc.select("img");
        int index = 0;
        if (elements.size() != 0) {
            for (org.jsoup.nodes.Element e : elements) {
                String imgSrc = e.attr("src");
                if (UrlUtils.isLocalPath(imgSrc)) {
                    needUpload.add(imgSrc);
                    alreadyThereIndices.add(index);
                } else {
                    alreadyThere.add(imgSrc.substring(eventModel.getQiniuPhotoPrefix().length()));
                }
                e.removeAttr("src");
                index++;
            }
        }

        org.jsoup.nodes.Element body = doc.body();
        if (body != null) {
            eventModel.setIntro(body.html());
        } else {
            eventModel.setIntro("");
        }
        eventModel.setIntroType(1);

        if (needUpload.size() == 0) {
            List<PhotoModel> photoModels = PhotoModel.patchFromKeys(alreadyThere);
            eventModel.setIntroPhotos(photoModels);
            uploadCoverPhotos(uploadToken);
        } else {
            // The listener keeps the remote keys, the local positions and the token, so the cover
            // upload can follow once the intro images are uploaded.
            UploadCompletedListener listener = new UploadCompletedListener(this, alreadyThere, alreadyThereIndices, uploadToken);
            UploadTask uploadTask = new UploadTask(needUpload, eventModel.getPhotoTag(), uploadToken, listener);
            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    final void insertIntroPhotos(List<String> originalImages, List<String> needUpload, List<Integer> alreadyThereIndices) {
        // Puts uploaded keys back at their recorded positions, in ascending order. Example:
        // [local0, remoteA, local2] gives alreadyThere [A] and indices [0, 2]. Uploaded [u0, u2]
        // then insert as [u0, A] and finally [u0, A, u2].
        for (int index = 0; index < needUpload.size(); index++) {
            originalImages.add(alreadyThereIndices.get(index), needUpload.get(index));
        }
        List<PhotoModel> photoModels = PhotoModel.patchFromKeys(originalImages);
        eventModel.setIntroPhotos(photoModels);
    }

    final void uploadCoverPhotos(String uploadToken) {
        // Splits the adapter's URLs into local paths to upload and remote keys with the prefix
        // removed. With no local photo, the model gets the remote keys and is submitted at once.
        // Otherwise ImageUploadListener receives the remote keys to combine with the uploaded
        // ones.
        ArrayList<String> photoList = imageAdapter.getImageUrls();
        List<String> needUpload = new ArrayList<>();
        List<String> alreadyThere = new ArrayList<>();
        for (int index = 0; index < photoList.size(); index++) {
            String oneOfPhotos = photoList.get(index);
            if (UrlUtils.isLocalPath(oneOfPhotos)) {
                needUpload.add(oneOfPhotos);
            } else {
                alreadyThere.add(oneOfPhotos.substring(eventModel.getQiniuPhotoPrefix().length()));
            }
        }

        if (needUpload.size() == 0) {
            List<PhotoModel> photoModels = PhotoModel.patchFromKeys(alreadyThere);
            eventModel.setPhotos(photoModels);
            submitEvent();
        } else {
            ImageUploadListener listener = new ImageUploadListener(this, alreadyThere);
            UploadTask uploadTask = new UploadTask(needUpload, eventModel.getPhotoTag(), uploadToken, listener);
            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    final void submitEvent() {
        doSubmit();

    }

    private void doSubmit() {
        presenter.submitEvent(eventModel);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (before == count && count == charSequence.length()
                && eventModel.getIntroPhotos() != null && eventModel.getIntroPhotos().size() > 0) {
            return;
        } else {
            DebugLog.logInfo("9527++", "changed by textChanged");
            changed = true;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Non-blank text is written to the model's title, and blank text keeps the previous title.
        // publishEvent sets the title from titleInput again before sending.
        if (editable != null && !StringUtil.isBlank(editable.toString())) {
            eventModel.setTitle(editable.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so it is part of the bundle onViewStateRestored reads.
        outState.putString("captureResultFile", captureResultFile);
        super.onSaveInstanceState(outState);
        DebugLog.logDebug("jdoe", "save captureResultFile in PublishFragment");
    }

    @Override
    public void onPublishFailed(String message) {
        loadingDialog.dismiss();
        // The epoch placeholders are reset to null, so a retry applies them again and the form
        // does not treat them as real dates.
        fixZeroTimes();
        ToastUtil.show(getContext(), "发布失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onPublishSuccess(String sceneId) {
        loadingDialog.dismiss();
        // The address is saved to the local history that openAddressPicker loads later.
        EventAddressItem.saveEventAddress(eventModel.getAddress());
        // Navigation is skipped if the fragment is no longer attached. The draft is removed by
        // realSceneId in template mode and by sceneId otherwise. EventManageActivity opens with
        // CLEAR_TOP and a success flag before this activity finishes.
        if (isAdded()) {
            presenter.removeDraft(hasRecommendTemplate ? eventModel.getRealSceneId() : eventModel.getSceneId());
            Intent intent = new Intent(getActivity(), EventManageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", sceneId);
            intent.putExtra("INTENT_SHOWSUCCESS", true);
            intent.putExtra("INTENT_ORGRANIZER", true);
            intent.putExtra("INTENT_SHOWSUCCESSTYPE", 301);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
            getActivity().finish();
        }
    }

    private void fixZeroTimes() {
        // Expects all three times to be non-null, which holds after publishEvent has filled them
        // with placeholders. Only epoch 0 values are cleared.
        if (eventModel.getEndTime().getTime() == 0) {
            eventModel.setEndTime(null);
        }
        if (eventModel.getSignUpStartTime().getTime() == 0) {
            eventModel.setSignUpStartTime(null);
        }
        if (eventModel.getExpireTime().getTime() == 0) {
            eventModel.setExpireTime(null);
        }
    }

    @Override
    public void showError(NetworkResponse error) {
        // Times are reset before the attachment check, so the model is cleaned even when no dialog
        // can be shown.
        fixZeroTimes();
        if (isAdded()) {
            loadingDialog.dismiss();
            // Code 601 picks one of five dialogs by comparing the original pay path from
            // loadFromEvent with the model's current one. Pending to closed, closed to pending,
            // closed to a different closed path and the same closed path each get their own
            // listener, and every other case gets a fallback.
            if (error.getCode() == 601) {
                FragmentActivity context = getActivity();
                if (PayStatusUtils.isPendingStatus(payPath) && PayStatusUtils.isClosedStatus(eventModel.getPayPath())) {
                    new SmartDialogBuilder(context).setTitle(context.getString(R.string.charge_settings_alert_title))
                            .setMessage(context.getString(R.string.charge_settings_alert_content))
                            .setPositiveText(context.getString(R.string.charge_settings_alert_confirm)).setPositiveListener(new ChargeChangeAlertListener(this))
                            .show();
                } else if (PayStatusUtils.isClosedStatus(payPath) && PayStatusUtils.isPendingStatus(eventModel.getPayPath())) {
                    new SmartDialogBuilder(context).setTitle(context.getString(R.string.charge_settings_alert_title))
                            .setMessage(context.getString(R.string.charge_settings_alert_content1))
                            .setPositiveText(context.getString(R.string.charge_settings_alert_confirm))
                            .setPositiveListener(new ChargeChangeNoticeListener(this))
                            .show();
                } else if (PayStatusUtils.isClosedStatus(payPath) && PayStatusUtils.isClosedStatus(eventModel.getPayPath()) && payPath != eventModel.getPayPath()) {
                    new SmartDialogBuilder(context).setTitle(context.getString(R.string.charge_settings_alert_title))
                            .setMessage(context.getString(R.string.charge_settings_alert_content1))
                            .setPositiveText(context.getString(R.string.charge_settings_alert_confirm))
                            .setPositiveListener(new ApplyCountResetRetryListener(this))
                            .show();
                } else if (PayStatusUtils.isClosedStatus(payPath) && PayStatusUtils.isClosedStatus(eventModel.getPayPath()) && payPath == eventModel.getPayPath()) {
                    new SmartDialogBuilder(context).setTitle(context.getString(R.string.charge_settings_alert_title))
                            .setMessage(context.getString(R.string.charge_settings_alert_content2))
                            .setPositiveText(context.getString(R.string.charge_settings_alert_confirm))
                            .setPositiveListener(new ApplyCountResetDismissListener(this))
                            .show();
                } else {
                    new SmartDialogBuilder(context).setTitle(context.getString(R.string.charge_settings_alert_title))
                            .setMessage(context.getString(R.string.charge_settings_alert_content))
                            .setPositiveText(context.getString(R.string.charge_settings_alert_confirm)).setPositiveListener(new ApplyCountResetCancelListener(this))
                            .show();
                }
            } else if (error.getCode() == 122) {
                // Codes 122, 120, 125, 6000, 6001 and 6005 each show a fixed dialog that cannot be
                // cancelled; any other code shows a toast with the server message.
                new SmartDialogBuilder(getContext()).setTitle("很抱歉，活动标题涉嫌敏感、违规内容，无法发布").setPositiveTextRes(R.string.dialog_positive_confirm).setCancelable(false).show();
            } else if (error.getCode() == 120) {
                new SmartDialogBuilder(getContext()).setTitle("很抱歉，活动内容涉嫌敏感、违规内容，无法发布").setPositiveTextRes(R.string.dialog_positive_confirm).setCancelable(false).show();
            } else if (error.getCode() == 125) {
                new SmartDialogBuilder(getContext()).setTitle("很抱歉，活动报名选项涉嫌敏感、违规内容，无法发布").setPositiveTextRes(R.string.dialog_positive_confirm).setCancelable(false).show();
            } else if (error.getCode() == 6000) {
                new SmartDialogBuilder(getContext()).setTitle("温馨提示").setMessage("亲，已经深夜了。6:00-22:00是活动发布时间。愿您和家人睡得香甜，晚安！")
                        .setPositiveText("我知道了").setCancelable(false).show();
            } else if (error.getCode() == 6001) {
                new SmartDialogBuilder(getContext()).setTitle("温馨提示").setMessage("因互联网政策法规要求，发布活动需要完善主办方相关信息。请前往右下角”我“完善信息")
                        .setPositiveText("我知道了").setCancelable(false).show();
            } else if (error.getCode() == 6005) {
                new SmartDialogBuilder(getContext()).setTitle("温馨提示").setMessage("因微信支付政策原因，报名吧无法提供收费活动服务，免费活动不受影响，敬请谅解！")
                        .setPositiveText("我知道了").setCancelable(false).show();
            } else {
                ToastUtil.show(getContext(), "活动发布失败," + error.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void onCancelPublishFailed(String message) {

    }

    @Override
    public void showAddresses(List<EventAddress> addresses) {
        // The first address in the list is used. An empty or null list gives a blank address, so
        // the picker still opens.
        EventAddress lastEventAddress = new EventAddress();
        if (addresses != null && addresses.size() > 0) {
            lastEventAddress = addresses.get(0);
        }
        pickAddress(lastEventAddress);
    }
}
