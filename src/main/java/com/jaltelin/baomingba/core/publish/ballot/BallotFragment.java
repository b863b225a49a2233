/*
 * Runs a ballot form that creates, edits or previews a vote event held in an EventEditModel passed
 * through the fragment arguments. Loading copies the model into the views, and user edits write
 * back into the model and set the modified flag that onBackPressed checks. Publishing is a chain
 * of steps. publish validates the form, then showPublishing asks BallotPresenter for an upload
 * token. onUploadTokenReady sends the intro through publishIntro, the options are resolved in
 * submitOptions, and doPublish hands the model to the presenter. Local images are uploaded on the
 * thread pool, and their listeners receive the state needed to continue. Option cover edits rely
 * on currentOptionIndex being set before the picker or preview screen opens, because the result
 * comes back later through a separate callback.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kyleduo.switchbutton.SwitchButton;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.NumLimitView;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.account.PersonInfoAvatarPreviewActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.core.publish.EditEventIntroActivity;
import com.jaltelin.baomingba.core.publish.advanced.SelectOrganizerActivity;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventDetailModel.OrganizerUserModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.model.event.EventBallotItemModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker.Builder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Serves as its own listener for text, clicks, switch toggles, image picking and option-row
 * events. It also implements BallotPublishView, so the presenter reports token and publish results
 * back here.
 */
public class BallotFragment extends BMBBaseFragment implements TextWatcher, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ImagePickListener, OptionActionListener, BallotPublishView {
    /**
     * Modes passed in ARGUMENT_MODE; setOptions, initViews and onBackPressed branch on them, and
     * any other value skips the option setup in setOptions.
     */
    public static final int MODE_VOTE_CREATE = 100;
    public static final int MODE_VOTE_EDIT = 101;
    public static final int MODE_VOTE_PREVIEW = 102;

    public static final String ARGUMENT_MODE = "ARGUMENT_MODE";
    public static final String ARGUMENT_CURRENT_MODEL = "ARGUMENT_CURRENT_MODEL";
    public static final String ARGUMENT_EDIT_STATUS = "ARGUMENT_EDIT_STATUS";

    /**
     * Request codes for startActivityForResult, checked in onActivityResult only after the image
     * picker has declined the result.
     */
    private static final int REQUEST_FOR_INTRO_EDIT = 101;
    private static final int REQUEST_FOR_ORGS_SELECT = 102;
    private static final int REQUEST_FOR_OPTION_COVER_EDIT = 3;

    @Bind(R.id.ballot_title_input)
    EditText mBallotTitle;

    @Bind(R.id.ballot_detail_input)
    TextView mBallotDetail;

    @Bind(R.id.ballot_organizer_wrapper)
    View mOrganizerWrapper;

    @Bind(R.id.ballot_organizer_name)
    TextView mOrganizerName;


    @Bind(R.id.ballot_num_limit)
    LinearLayout mBallotNumLimit;
    @Bind(R.id.ballot_frequency_limit_wrapper)
    View mBallotFrequencyLimitWrapper;
    @Bind(R.id.ballot_frequency_limit)
    TextView mBallotFrequencyLimit;
    @Bind(R.id.ballot_cutoff_limit_wrapper)
    View mBallotCutOffLimitWrapper;
    @Bind(R.id.ballot_item_add)
    View mBallotAddView;
    @Bind(R.id.ballot_cutoff_limit)
    TextView mBallotCutOffLimit;
    @Bind(R.id.ballot_option_title)
    TextView mBallotOptionTitle;

    @Bind(R.id.ballotNow)
    TextView mBallotNow;

    @Bind(R.id.ballot_anonymous_wrapper)
    View mBallotAnonymousWrapper;
    @Bind(R.id.ballot_anonymous)
    SwitchButton anonymousSwitch;

    @Bind(R.id.ballot_validate_phone_wrapper)
    View mBallotValidatePhoneWrapper;
    @Bind(R.id.ballot_validate_phone)
    SwitchButton validatePhoneSwitch;

    @Bind(R.id.ballot_footer_wrapper)
    View mBallotFooter;

    /**
     * Created in onCreate from the saved state, and used to turn intro HTML into rich text and
     * rich text into plain text.
     */
    private RTManager richTextManager;
    BallotPresenter presenter;
    int mode;
    /**
     * Form state that the views edit in place and that publishing sends; publish and
     * onActivityResult change it directly.
     */
    EventEditModel model;

    ProgressDialog loadingDialog;
    NumLimitView numLimitView;
    /**
     * Option rows in display order; onCoverPick, onCoverRemove and setOptionImage index into it
     * with currentOptionIndex.
     */
    List<BallotOptionModel> options;
    BallotOptionAdapter optionAdapter;
    private ImagePickerManager imagePicker;
    com.onegravity.rteditor.api.format.RTText introText;

    /**
     * Row whose cover is being changed; onCoverPick or onCoverRemove sets it before another screen
     * opens, and setOptionImage reads it when the result arrives.
     */
    private int currentOptionIndex;
    /**
     * JSON snapshot of the model with the intro blanked, taken as the last step of loadData.
     */
    private String modelJson;

    private ListView optionListView;
    boolean editStatus;
    /**
     * Set by edits to the title, options, organizers, intro, switches and covers; onBackPressed
     * uses it in create and preview modes to decide whether to prompt.
     */
    boolean modified = false;

    /**
     * Maximum options a voter may pick; taken from the model at load time and compared with the
     * option count in publish.
     */
    int voteNum;
    int frequencyLimit;

    /**
     * The model travels as a Serializable in the Bundle, so onCreate gets it back through
     * getSerializable.
     */
    public static BallotFragment newInstance(EventEditModel model, int mode, boolean editStatus) {
        BallotFragment fragment = new BallotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_MODE, mode);
        bundle.putSerializable(ARGUMENT_CURRENT_MODEL, model);
        bundle.putBoolean(ARGUMENT_EDIT_STATUS, editStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // save the state of the image picker
        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mode = getArguments().getInt(ARGUMENT_MODE);
            model = (EventEditModel) getArguments().getSerializable(ARGUMENT_CURRENT_MODEL);
            editStatus = getArguments().getBoolean(ARGUMENT_EDIT_STATUS);
        }
        // Without a model the host activity is closed, because loading reads the model without
        // null checks.
        if (model == null) {
            getActivity().finish();
        }
        presenter = new BallotPresenter(this);
        setPresenter(presenter);

        // The rich text manager must exist before onCreateView, because loadIntro calls fromHtml
        // on it during loadData.
        initRichEditor(savedInstanceState);

        // this fragment has no menu options
        setHasOptionsMenu(false);
    }

    private void initRichEditor(Bundle savedInstanceState) {
        Activity activity = getActivity();
        RTProxyImpl proxy = new RTProxyImpl(activity);
        RTMediaFactoryImpl mediaFactory = new RTMediaFactoryImpl(activity, true);
        RTApi rtApi = new RTApi(activity, proxy, mediaFactory);

        // create RTManager
        richTextManager = new RTManager(rtApi, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_ballot, container, false);
        // Views must be bound before initViews and loadData touch the fields.
        ButterKnife.bind(this, view);
        presenter = new BallotPresenter(this);
        setPresenter(presenter);
        imagePicker = new ImagePickerManager(this, this, savedInstanceState);
        // initViews creates optionAdapter, so it has to run before loadData, whose setOptions
        // passes the rows to it.
        initViews(view);
        loadData();
        return view;
    }

    private void initViews(View view) {
        // The label reads "ballot options (after publishing only new options can be added)". The
        // span starts at index 4, the opening parenthesis, so only the note in brackets gets the
        // sublevel colour.
        String tipString = "投票选项(发布后只支持新增选项)";
        SpannableString tipText = new SpannableString(tipString);
        tipText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_sublevel)), 4, tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBallotOptionTitle.setText(tipText);

        mOrganizerWrapper.setOnClickListener(this);
        mBallotAddView.setOnClickListener(this);
        mBallotFrequencyLimitWrapper.setOnClickListener(this);
        mBallotCutOffLimitWrapper.setOnClickListener(this);
        mBallotAnonymousWrapper.setOnClickListener(this);
        mBallotNow.setOnClickListener(this);
        view.findViewById(R.id.preview).setOnClickListener(this);

        // In preview the anonymous switch cannot change; the click falls through to its wrapper,
        // and onClick shows the "cannot be changed" message for it.
        if (MODE_VOTE_PREVIEW == mode) {
            //不可点击，点击后的提示在该viewGroup上
            anonymousSwitch.setEnabled(false);
        } else {
            anonymousSwitch.setEnabled(true);
            anonymousSwitch.setOnClickListener(this);
            anonymousSwitch.setOnCheckedChangeListener(this);
        }
        validatePhoneSwitch.setOnClickListener(this);
        validatePhoneSwitch.setOnCheckedChangeListener(this);

        // onTextChanged uses this watcher to set modified when the title differs from the model.
        mBallotTitle.addTextChangedListener(this);
        // The detail field opens the intro editor on click instead of taking typing; its text only
        // shows a plain-text summary.
        mBallotDetail.setOnClickListener(this);
        mBallotDetail.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mBallotDetail.setSingleLine(false);

        optionListView = ((ListView) view.findViewById(R.id.ballot_option_list));
        optionAdapter = new BallotOptionAdapter(getActivity(), this);
        optionListView.setAdapter(optionAdapter);

        // Caps the title at 35 characters as it is typed.
        mBallotTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});

        view.findViewById(R.id.aggrement).setOnClickListener(this);
    }

    private void loadData() {
        // Starts empty because setOptions appends default rows to this list in create mode without
        // editStatus.
        options = new ArrayList<>();

        fillFromModel();

        setOptions(model.getVoteItem().getOptions());

        showFrequencyLimit(model.getVoteRate());

        setNumLimit(model.getVoteItem().getVoteNum());

        // May write a default end time into the model, so it runs before the JSON snapshot.
        showCutOffTime();

        updateSwitches();

        // Comes last so the snapshot matches the model after loading, including any default end
        // time.
        modelJson = toJson(model);
    }

    private void fillFromModel() {
        if (model.getTitle() != null) {
            mBallotTitle.setText(model.getTitle());
        }

        if (model.getIntro() != null) {
            // Rebuilds the intro from the model's HTML and photo keys and shows its plain-text
            // summary.
            loadIntro();
        }

        // A checked organizer sets modified here, so a form loaded with a chosen organizer already
        // counts as changed.
        showOrganizers(model.getCustomOrganizers());
    }

    /**
     * A blank intro gets an empty rich text, so the editor still has text to open, and the detail
     * label keeps whatever it showed.
     */
    private void loadIntro() {
        if (model.getIntro() != null) {
            if (!StringUtil.isBlank(model.getIntro())) {
                String html = HtmlFormatUtils.buildHtmlWithPhotoPrefix(model.getIntro(),
                        model.getIntroPhotos(), model.getQiniuPhotoPrefix());
                introText = richTextManager.fromHtml(html);
                showIntro(introText);
            } else {
                introText = richTextManager.fromHtml("");
            }
        }
    }

    /**
     * Shows the name of the first checked organizer and stops. A null list, an empty list, or a
     * list with none checked all clear the label.
     */
    private void showOrganizers(List<CustomOrgModel> orgs) {
        if (orgs != null && orgs.size() > 0) {
            for (CustomOrgModel org : orgs) {
                if (org.isChecked()) {
                    mOrganizerName.setText(org.getOrganizerName());
                    modified = true;
                    return;
                }
            }
            mOrganizerName.setText("");
        } else {
            mOrganizerName.setText("");
        }
    }

    /**
     * Shows a trimmed plain-text version of the intro. "..." marks rich text that has content but
     * turns into blank plain text, and an empty intro clears the label.
     */
    private void showIntro(com.onegravity.rteditor.api.format.RTText text) {
        if (text != null && text.getText().length() > 0) {
            String detail = richTextManager.convert(text, RTFormat.PLAIN_TEXT).getText().toString().trim();
            if (detail.length() > 0) {
                mBallotDetail.setText(detail);
            } else {
                mBallotDetail.setText("...");
            }
        } else {
            mBallotDetail.setText("");
        }
    }

    /**
     * Prepares rows for the adapter by mode. Create with editStatus reuses the model's options and
     * prefixes relative image keys with the photo prefix. Create without editStatus only counts
     * the given options and adds that many default rows, or 2 when there are none. Edit reuses the
     * options as they are, and preview prefixes images and locks every row.
     */
    private void setOptions(List<BallotOptionModel> options) {
        if (MODE_VOTE_CREATE == mode) {
            if (editStatus) {
                this.options = options;
                for (BallotOptionModel option : this.options) {
                    //有预览图
                    if (!StringUtil.isBlank(option.getImageURL())) {
                        option.setHasCover(true);
                        // Relative keys become full URLs by prefixing; submitOptions later removes
                        // the same prefix before upload.
                        if (UrlUtils.isNotNetworkUrl(option.getImageURL())) {
                            option.setImageURL(model.getQiniuPhotoPrefix() + option.getImageURL());
                        }
                    }
                    //有文字内容
                    if (!StringUtil.isBlank(option.getOptionName())) {
                        option.setHasContent(true);
                    }
                    // Rows in create and edit modes are marked not remote; only preview marks them
                    // remote.
                    option.setFromRemote(false);
                }
            } else {
                // Example: a model with 3 options yields 3 blank defaults; one with no options
                // yields 2.
                int size = options.size() == 0 ? 2 : options.size();
                for (int i = 0; i < size; i++) {
                    this.options.add(BallotOptionModel.loadDefaultOption(false));
                }
            }
        } else if (MODE_VOTE_EDIT == mode) {
            this.options = options;
            for (BallotOptionModel option : this.options) {
                //有预览图
                if (!StringUtil.isBlank(option.getImageURL())) {
                    option.setHasCover(true);
                }
                //有文字内容
                if (!StringUtil.isBlank(option.getOptionName())) {
                    option.setHasContent(true);
                }
                option.setFromRemote(false);
            }
        } else if (MODE_VOTE_PREVIEW == mode) {
            this.options = options;
            for (BallotOptionModel option : this.options) {
                //有预览图
                if (!StringUtil.isBlank(option.getImageURL())) {
                    option.setHasCover(true);
                    if (UrlUtils.isNotNetworkUrl(option.getImageURL())) {
                        option.setImageURL(model.getQiniuPhotoPrefix() + option.getImageURL());
                    }
                }
                option.setFromRemote(true);
                //有文字内容
                if (!StringUtil.isBlank(option.getOptionName())) {
                    option.setHasContent(true);
                }
                // Preview rows cannot be cancelled, so options that already exist cannot be
                // removed after publishing.
                option.setCancelable(false);
            }
        }

        optionAdapter.setOptions(this.options, false);

        // Resizes the list after every change to the row count, because the list's height is fixed
        // to its content.
        updateOptionListHeight();
    }

    /**
     * Maps the stored rate 1 to 4 to its label and to frequencyLimit. Any other value leaves both
     * unchanged, so frequencyLimit stays 0 if it was never set.
     */
    private void showFrequencyLimit(int rate) {
        switch (rate) {
            case 1:
                mBallotFrequencyLimit.setText("每人仅限投一次");
                frequencyLimit = 1;
                break;
            case 2:
                mBallotFrequencyLimit.setText("每天可投一次");
                frequencyLimit = 2;
                break;
            case 3:
                mBallotFrequencyLimit.setText("投票次数不限");
                frequencyLimit = 3;
                break;
            case 4:
                mBallotFrequencyLimit.setText("每小时可投一次");
                frequencyLimit = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Adds a new NumLimitView to the container each time it is called, starting from the model's
     * limit.
     */
    private void setNumLimit(int limit) {
        voteNum = limit;
        numLimitView = new NumLimitView(getActivity(), limit);
        mBallotNumLimit.addView(numLimitView);
        numLimitView.setOnNumChangeListener(new FragmentPositionListener(this));
    }

    private void showCutOffTime() {
        // A missing end time defaults to 24 hours from now and is written to the model, so
        // publish's end-time check passes by default.
        if (model.getEndTime() == null) {
            mBallotCutOffLimit.setText(DateTimeUtils.format(
                    DateTimeUtils.getDateAfterHours(24), "yyyy年MM月dd日(EE) HH:mm"));
            model.setEndTime(DateTimeUtils.getDateAfterHours(24));
        } else {
            mBallotCutOffLimit.setText(DateTimeUtils.format(model.getEndTime(),
                    "yyyy年MM月dd日(EE) HH:mm"));
        }
    }

    /**
     * The switch is on for any non-zero anonVote. The phone-check row is hidden for 0, shown for
     * 1, and left unchanged for any other value.
     */
    private void updateSwitches() {
        anonymousSwitch.setChecked(model.getAnonVote() != 0);
        if (model.getAnonVote() == 0) {
            mBallotValidatePhoneWrapper.setVisibility(View.GONE);
        } else if (1 == model.getAnonVote()) {
            mBallotValidatePhoneWrapper.setVisibility(View.VISIBLE);
        }
        validatePhoneSwitch.setChecked(model.isNeedBind());
    }

    /**
     * Sets the list height to the first row's measured height times the option count, so every row
     * shows without scrolling inside the parent. Example: a 120px row with 3 options gives 360px.
     * This assumes every row has the same height, and an empty list is hidden.
     */
    public void updateOptionListHeight() {
        if (options.size() != 0) {
            optionListView.setVisibility(View.VISIBLE);
            ListAdapter mAdapter = optionListView.getAdapter();
            if (null != mAdapter) {
                View listItem = mAdapter.getView(0, null, optionListView);
                listItem.measure(0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight() * options.size());
                optionListView.setLayoutParams(params);
            }
        } else {
            optionListView.setVisibility(View.GONE);
        }
    }

    /**
     * Blanks the intro only for the serialisation and then puts it back, so the JSON leaves out
     * the intro and the model is returned to its prior state.
     */
    private String toJson(EventEditModel model) {
        String intro = model.getIntro();
        model.setIntro("");
        String json = JSON.toJSONString(model);
        model.setIntro(intro);
        return json;
    }

    /**
     * The null check covers calls made before the view is bound or after it is unbound.
     */
    public void hideFooter(){
        if(mBallotFooter != null){
            mBallotFooter.setVisibility(View.GONE);
        }
    }

    public void showFooter(){
        if(mBallotFooter != null){
            mBallotFooter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ballotNow:
                publish();
                break;
            case R.id.preview:
                preview();
                break;
            case R.id.ballot_organizer_wrapper:
                selectOrganizer();
                break;
            case R.id.ballot_detail_input:
                EditEventIntroActivity.startEditorForResult(this, introText, 0, REQUEST_FOR_INTRO_EDIT);
                break;
            case R.id.ballot_item_add:
                addOption();
                break;
            case R.id.ballot_frequency_limit_wrapper:
                showFrequencyDialog();
                break;
            case R.id.ballot_cutoff_limit_wrapper:
                showCutOffPicker();
                break;
            case R.id.ballot_anonymous_wrapper:
                if (MODE_VOTE_PREVIEW == mode) {
                    MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.setMessage("已发布投票不支持修改此项").show();
                }
                break;
            // Both switch clicks only set modified; the model is updated in onCheckedChanged.
            case R.id.ballot_anonymous:
                modified = true;
                break;
            case R.id.ballot_validate_phone:
                modified = true;
                break;
            case R.id.aggrement:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.user_agreement_content));
                intent.putExtra("INTENT_DATA_URL", "html/eula.html");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds an EventDetailModel from a deep copy of the form so the detail page can show an
     * unpublished ballot. Working on the copy keeps prepareOrganizers and setFollow from changing
     * the live model. If the copy fails, nothing is shown.
     */
    private void preview() {

        EventEditModel model = null;
        try {
            model = (EventEditModel) this.model.deepCopy();
        } catch (Exception e){
            e.printStackTrace();
        }
        if(model != null) {
            EventDetailModel detailModel = new EventDetailModel();
            detailModel.setActCat(3);
            // The title comes from the text field rather than the model, because publish writes
            // the model title only on submit.
            detailModel.setTitle(mBallotTitle.getText().toString());
            if(model.getBeginTime() != null){
                detailModel.setBeginTime(model.getBeginTime().getTime());
            }
            if(model.getEndTime() != null) {
                detailModel.setEndTime(model.getEndTime().getTime());
            }

            String displayedTime = DateTimeUtils.getDisplayedTime(model.getBeginTime(), model.getEndTime());
            detailModel.setDisplayedTime(displayedTime);
            detailModel.setSignUpLimit(model.getSignUpLimit());
            detailModel.setLikeCount(0);
            detailModel.setSignUpCount(0);
            detailModel.setCommentCount(0);
            detailModel.setVisitorCount(0);
            detailModel.setCharge(model.getCharge());
            detailModel.setPayPath(model.getPayPath());
            detailModel.setAvatarPrefix(model.getAvatarPrefix());
            detailModel.setQiniuPhotoPrefix("");
            detailModel.setAddress(model.getAddress());
            detailModel.setHideAddr(model.isHideAddr());
            if(StringUtil.isBlank(model.getLinkman())){
                detailModel.setLinkman(AccountManager.getInstance().getDisplayName());
            } else {
                detailModel.setLinkman(model.getLinkman());
            }

            List<PhotoModel> photoModels = new ArrayList<>();

            // Each intro image's src becomes a file PhotoModel and is removed from the HTML. The
            // photo list and the remaining img tags then line up by position, as they do in
            // publishIntro.
            if(introText != null) {
                Document document = Jsoup.parseBodyFragment(introText.getText().toString());
                Elements imgElements = document.select("img");

                if (imgElements.size() != 0) {
                    for (Element element : imgElements) {
                        String src = element.attr("src");
                        String path = UrlUtils.buildUri(UrlUtils.SrcType.FILE, src);
                        photoModels.add(new PhotoModel(path));
                        element.removeAttr("src");
                    }
                }

                Element doc = document.body();
                if (doc != null) {
                    detailModel.setIntro(doc.html());
                } else {
                    detailModel.setIntro("");
                }
            }

            detailModel.setIntroType(1);
            detailModel.setIntroPhotos(photoModels);
            detailModel.setPhotos(new ArrayList<>());

            List<BallotOptionModel> optionPreviewModels = new ArrayList<>();

            // Options are cloned so the placeholder images below do not leak into the rows being
            // edited.
            for (BallotOptionModel option : options) {
                optionPreviewModels.add((BallotOptionModel) option.clone());
            }

            if(optionPreviewModels.size() != 0){
                boolean hasCover = false;

                for(int i = 0; i < optionPreviewModels.size(); i++){
                    BallotOptionModel previewModel = optionPreviewModels.get(i);
                    if(previewModel != null && !StringUtil.isBlank(previewModel.getImageURL())){
                        hasCover = true;
                        break;
                    }
                }

                // If any option has a cover, the options without one get a fixed drawable URI, so
                // the preview shows an image for every option.
                if(hasCover) {
                    for (int i = 0; i < optionPreviewModels.size(); i++) {
                        BallotOptionModel previewModel = optionPreviewModels.get(i);
                        if (previewModel != null && StringUtil.isBlank(previewModel.getImageURL())) {
                            previewModel.setImageURL("drawable://2130837583");
                        }
                    }
                }
            }

            detailModel.setVoteDetails(optionPreviewModels);
            // Rate and anonymity come from the live model, and the vote count comes from voteNum.
            detailModel.setVoteRate(this.model.getVoteRate());
            detailModel.setVoteNum(voteNum);
            detailModel.setAnonVote(this.model.getAnonVote());

            detailModel.setUserStatus(new UserStatus());

            prepareOrganizers(model);

            if(model.getAuthenticatedOrganizers() != null){
                for (OrganizationModel orgModel : model.getAuthenticatedOrganizers()){
                    orgModel.setFollow(true);
                }
                detailModel.setAuthenticatedOrganizers(model.getAuthenticatedOrganizers());
            }
            detailModel.setCustomOrganizers(model.getCustomOrganizers());
            detailModel.setOrgActivity(model.isOrgActivity());

            // If the copy has no organizer user and the event is not an organization event, the
            // current account stands in as organizer.
            if(model.getOrganizerUser() != null) {
                detailModel.setOrganizerUser(model.getOrganizerUser());
            } else if(!model.isOrgActivity()){
                PersonInfo1 organizerUser = AccountManager.getInstance().getAccountInfo();
                if(organizerUser != null) {
                    OrganizerUserModel organizerUserModel = new OrganizerUserModel();
                    organizerUserModel.setUserId(organizerUser.getUserId());
                    organizerUserModel.setHeadPhoto(organizerUser.getHeadPhoto());
                    organizerUserModel.setUsername(organizerUser.getUsername());
                    organizerUserModel.setHasFollow(false);
                    detailModel.setOrganizerUser(organizerUserModel);
                }
            }

            if(getActivity() != null) {
                EventDetailPageActivity.startPreview(getActivity(), detailModel);
            }

        }

    }

    private void selectOrganizer() {
        Intent intent = new Intent(getActivity(), SelectOrganizerActivity.class);
        // The cast needs the model's organizer list to be an ArrayList. The selection comes back
        // in onOrganizersResult.
        intent.putExtra("INTENT_CUSTOM_ORGANIZERS", (ArrayList<CustomOrgModel>) model.getCustomOrganizers());
        intent.putExtra("INTENT_AVATAR_PREFIX", model.getAvatarPrefix());
        startActivityForResult(intent, REQUEST_FOR_ORGS_SELECT);
    }

    private void addOption() {
        DebugLog.log("9527++","6");
        modified = true;
        // New rows pass true to loadDefaultOption, while rows made during loading pass false.
        options.add(BallotOptionModel.loadDefaultOption(true));
        optionAdapter.setOptions(options, true);
        updateOptionListHeight();
    }

    private void showFrequencyDialog() {
        // Only three choices are offered; the unlimited rate 3 can be shown by showFrequencyLimit
        // but cannot be picked here.
        String[] items = new String[]{"每人仅限投一次", "每天可投一次", "每小时可投一次"};
        SmartDialogBuilder switchDialog = new SmartDialogBuilder(getActivity());
        switchDialog.setItems(items).setSelectionListener(new FrequencySelectListener(this, items)).show();
    }

    private void showCutOffPicker() {
        Date selectDate;
        // The picker opens at the stored end time, or 24 hours from now when none is set.
        if (model.getEndTime() != null) {
            selectDate = model.getEndTime();
        } else {
            selectDate = DateTimeUtils.getDateAfterHours(24);
        }

        // The minimum is now, so the end time can move earlier or later than its current value.
        Date minDate = new Date();
        Builder builder = new Builder(getActivity());
        builder.setCurrentDate(selectDate)
                .setMinDate(minDate).setCleanVisible(false)
                .setCancelVisible(true)
                .setTextSize(16)
                .setOnDatePickListener(new EndTimePickListener(this));
        builder.build().show();
    }

    /**
     * Checks the form in this order, stopping with a message at the first failure: title not
     * empty, vote count not above the option count, end time set, option names unique, every
     * option has content. Only after that are unchecked organizers removed from the live model and
     * publishing started.
     */
    private void publish() {
        if (mBallotTitle.getText().length() == 0) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.setMessage("投票主题不能为空").show();
            return;
        }
        model.setTitle(mBallotTitle.getText().toString());

        // Example: voteNum 4 with 3 options shows a dialog saying at most 3 can be chosen, and
        // publishing stops.
        if (voteNum > options.size()) {
            SmartDialogBuilder dialogBuilder = new SmartDialogBuilder(getActivity());
            dialogBuilder.setContent("本次投票共" + options.size() + "个选项，" +
                    "只能设置最多投" + options.size() + "项").setConfirmText("确定")
                    .setPositiveListener(new OptionCountUpdateListener(this)).show();
            return;
        }

        if (model.getEndTime() == null) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.setMessage("请输入截止时间").show();
            return;
        }

        List<BallotOptionModel> options = optionAdapter.getOptions();

        Set<String> optionNameSet = new HashSet<>();

        for (int i = 0; i < options.size(); i++) {
            BallotOptionModel option = options.get(i);
            // A name that is already in the set fails. Two blank names report empty content, and
            // two equal names such as "A" and "A" report a duplicate. A single blank name passes
            // this loop and is caught by the hasContent check below.
            if (!optionNameSet.add(option.getOptionName())) {
                if (StringUtil.isBlank(option.getOptionName())) {
                    MessageDialog messageDialog = new MessageDialog(getActivity());
                    messageDialog.setMessage("选项内容不能为空").show();
                } else {
                    MessageDialog messageDialog = new MessageDialog(getActivity());
                    messageDialog.setMessage("选项名称 " + option.getOptionName() + " 有重复").show();
                }
                return;
            }
        }

        boolean isValid = true;
        for (BallotOptionModel optionModel : options) {
            if (!optionModel.isHasContent()) {
                isValid = false;
                break;
            }
        }

        if (!isValid) {
            MessageDialog messageDialog = new MessageDialog(getActivity());
            messageDialog.setMessage("选项内容不能为空").show();
            return;
        }

        // Changes the live model: unchecked organizers are removed from its list and the organizer
        // fields are cleared before sending.
        prepareOrganizers(this.model);
        showPublishing();
    }

    /**
     * Removes unchecked organizers in place with the iterator, which avoids a concurrent
     * modification error, and calls save on each checked one. It then blanks the single organizer
     * name and avatar, so only the custom list describes organizers.
     */
    private void prepareOrganizers(EventEditModel model) {
        List<CustomOrgModel> customOrganizers = model.getCustomOrganizers();
        if(customOrganizers != null && customOrganizers.size() > 0){
            Iterator<CustomOrgModel> iterator = customOrganizers.iterator();
            while(iterator.hasNext()){
                CustomOrgModel orgModel = iterator.next();
                if(orgModel.isChecked()){
                    orgModel.save();
                } else {
                    iterator.remove();
                }
            }
        }
        model.setOrganizer("");
        model.setOrganizerAvatar("");

    }

    private void showPublishing() {

        // The dialog stays open until onPublishFailed, onPublishSuccess or onPublishError
        // dismisses it.
        loadingDialog = new ProgressDialogBuilder(getActivity()).setTitle("正在发布").show();
        // The token arrives asynchronously in onUploadTokenReady, which continues the chain.
        presenter.loadQiniuToken();
    }

    /**
     * Sorts each option by its image. With no image, the option keeps its place in names and
     * images with a blank entry. A local path joins the upload list along with its row index and
     * is left out of names. A network URL is cut to a key by removing the photo prefix.
     */
    void submitOptions(String qiniuToken) {
        ArrayList<BallotOptionModel> options = optionAdapter.getOptions();
        List<Integer> indexes = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        List<String> images = new ArrayList<>();
        List<String> names = new ArrayList<>();

        for (int i = 0; i < options.size(); i++) {
            String url = options.get(i).getImageURL();
            String name = options.get(i).getOptionName();
            if (StringUtil.isBlank(url)) {
                images.add(url);
                names.add(name);
            } else if (UrlUtils.isNotNetworkUrl(url)){
                paths.add(url);
                indexes.add(i);
            } else {
                // Assumes the URL starts with the photo prefix. Example: the prefix "P" turns
                // "Pabc" into "abc".
                images.add(url.substring(model.getQiniuPhotoPrefix().length()));
                names.add(name);
            }
        }

        final EventBallotItemModel voteItem = new EventBallotItemModel();

        // With nothing to upload, the vote item is built straight away and published; otherwise
        // the upload listener gets the row indexes and the empty vote item to finish the job.
        if (paths.size() == 0) {
            List<BallotOptionModel> optionModels = BallotOptionModel.patchFromKeys(names, images);
            voteItem.setVoteNum(voteNum);
            voteItem.setOptions(optionModels);
            model.setVoteItem(voteItem);
            doPublish();
        } else {
            UploadTask uploadTask = new UploadTask(paths, model.getPhotoTag(), qiniuToken,
                    new PublishImageUploadListener(this, indexes, voteItem));

            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Final step of the chain; the presenter reports back through onPublishSuccess,
     * onPublishFailed or onPublishError.
     */
    final void doPublish() {
        presenter.publishEvent(model);
    }

    /**
     * Called by the adapter when rows change; the height is recalculated because the row count may
     * have changed.
     */
    @Override
    public void onOptionsChanged() {
        updateOptionListHeight();
        DebugLog.log("9527++","9");
        modified = true;
    }

    /**
     * Opens the cover in a preview screen with a delete button. A RESULT_OK return clears that
     * row's cover in onActivityResult.
     */
    @Override
    public void onCoverRemove(int index) {
        currentOptionIndex = index;
        Intent intent = new Intent(getActivity(), PersonInfoAvatarPreviewActivity.class);
        intent.putExtra("INTENT_PHOTO_URIS", this.options.get(currentOptionIndex).getImageURL());
        intent.putExtra("INTENT_DISPLAY_DEL", true);
        intent.putExtra("INTENT_NEED_ANIM", false);
        startActivityForResult(intent, REQUEST_FOR_OPTION_COVER_EDIT);
    }

    @Override
    public void onCoverPick(int index) {
        // Records the row before the picker opens, because the image comes back later through
        // onImageTaken or onImagePicked.
        currentOptionIndex = index;
        pickPhoto();
    }

    @Override
    public void onOptionsRefresh() {
        DebugLog.log("9527++","10");
        modified = true;
    }

    private void pickPhoto() {
        this.imagePicker.showSourceDialog(1);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ballot_anonymous:
                setAnonymous(isChecked);
                break;
            case R.id.ballot_validate_phone:
                setValidatePhone(isChecked);
                break;
        }
    }

    /**
     * anonVote is stored as 1 or 0. The phone-check row is shown only while the switch is on.
     */
    private void setAnonymous(boolean isChecked) {
        if (model != null) {
            model.setAnonVote(isChecked ? 1 : 0);
        }
        if (!isChecked) {
            mBallotValidatePhoneWrapper.setVisibility(View.GONE);
        } else {
            mBallotValidatePhoneWrapper.setVisibility(View.VISIBLE);

        }
    }

    private void setValidatePhone(boolean isChecked) {
        if (model != null) {
            model.setNeedBind(isChecked);
        }
    }

    /**
     * Writes the path into the row at currentOptionIndex; a blank path also clears the cover flag,
     * which is how a deleted cover is recorded.
     */
    private void setOptionImage(String path) {
        options.get(currentOptionIndex).setImageURL(path);
        if(StringUtil.isBlank(path)){
            options.get(currentOptionIndex).setHasCover(false);
        } else{
            options.get(currentOptionIndex).setHasCover(true);
        }
        optionAdapter.setOptions(options, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker gets the first chance at every result, so its requests are not handled by the
        // switch below.
        if (imagePicker != null && imagePicker.handleActivityResult(requestCode, resultCode, data)) {
            return; // handled by the image picker
        }

        // Cancelled or failed results are ignored, so a cover-preview screen closed without
        // deleting leaves the cover in place.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_FOR_INTRO_EDIT:
                    DebugLog.log("9527++","11");
                    modified = true;
                    // The editor returns a handle rather than the text itself; -1 means none, and
                    // takeFormat turns the handle back into rich text.
                    long index = data.getLongExtra("INTENT_INDEX", -1);
                    if (index != -1) {
                        introText = EditEventIntroActivity.takeFormat(index);
                        if (introText != null && introText.getText() != null) {
                            model.setIntro(introText.getText().toString());
                            showIntro(introText);
                        }
                    }
                    break;

                case REQUEST_FOR_ORGS_SELECT:
                    onOrganizersResult(data);
                    break;

                case REQUEST_FOR_OPTION_COVER_EDIT:
                    setOptionImage("");
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Assumes onCreateView has created the picker; permission results the picker does not
        // handle go to the default handler.
        if (!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The returned list replaces the model's organizers, and showOrganizers updates the label and
     * may set modified.
     */
    private void onOrganizersResult(Intent data) {
        List<CustomOrgModel> customOrgModels = (List<CustomOrgModel>) data.getSerializableExtra("INTENT_CUSTOM_ORGANIZERS");
        showOrganizers(customOrgModels);
        model.setCustomOrganizers(customOrgModels);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A change that replaces the whole text with text of the same length is skipped. Otherwise
        // modified is set only when the field differs from the model title. Example: loading the
        // model title "Vote" fires with before 0 and count 4, but the text equals the title, so
        // nothing is marked.
        if(before == count && count == s.length()){

        } else {
            if (this.model.getTitle() == null || !this.model.getTitle().equals(mBallotTitle.getText().toString())) {
                DebugLog.log("9527++","12");
                modified = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Edit mode always offers the draft dialog. Other modes finish at once when nothing changed.
     * Changes in preview ask whether to discard them, with the negative listener finishing, and
     * changes in create offer the draft dialog.
     */
    public void onBackPressed() {
        if (MODE_VOTE_EDIT == mode) {
            showSaveDraftDialog();
        } else {
            if (modified) {
                if (MODE_VOTE_PREVIEW == mode) {
                    SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(getActivity());
                    smartDialogBuilder.setContent("是否放弃修改?").setLeftButtonText(R.string.dialog_negative_cancel)
                            .setRightButtonText(R.string.dialog_positive_confirm)
                            .setNegativeListener(new FinishActivityListener(this)).show();
                } else {
                    showSaveDraftDialog();
                }
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Save and delete handling, including finishing the screen, is left to the two listeners.
     */
    private void showSaveDraftDialog() {
        SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(getActivity());
        smartDialogBuilder.setLeftButtonText(R.string.dialog_positive_save).setRightButtonText(R.string.dialog_negetive_delete)
                .setTitle("是否存草稿")
                .setPositiveListener(new SaveDraftAndFinishListener(this))
                .setNegativeListener(new DeleteDraftAndFinishListener(this))
                .show();
    }

    /**
     * Removes the src from every intro image and records where each one belongs. Local files are
     * queued for upload with their position among all images, and network URLs become keys by
     * removing the photo prefix. Example: images [local a, remote Pb, local c] give uploads [a, c]
     * at indexes [0, 2] and keys [b].
     */
    private void publishIntro(com.onegravity.rteditor.api.format.RTText text, final String qiniuToken) {
        if (text == null) {
            submitOptions(qiniuToken);
            return;
        }

        List<String> imagePaths = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        String path;

        Document document = Jsoup.parseBodyFragment(text.getText().toString());
        Elements imgElements = document.select("img");

        if (imgElements.size() != 0) {
            for (Element element : imgElements) {
                path = element.attr("src");
                if (UrlUtils.isNotNetworkUrl(path)) {
                    imagePaths.add(path);
                    indexes.add(index);
                } else {
                    imageUrls.add(path.substring(model.getQiniuPhotoPrefix().length()));
                }
                element.removeAttr("src");
                index++;
            }
        }

        Element doc = document.body();
        if (doc != null) {
            // The stored intro is the body HTML without any image sources; introPhotos holds the
            // images in tag order.
            model.setIntro(doc.html());
        } else {
            model.setIntro("");
        }

        model.setIntroType(1);

        // With no local images, the keys become the intro photos and the chain moves to the
        // options; otherwise the upload listener gets the keys, indexes and token to carry on.
        if (imagePaths.size() == 0) {
            List<PhotoModel> introPhotos = PhotoModel.patchFromKeys(imageUrls);
            model.setIntroPhotos(introPhotos);
            submitOptions(qiniuToken);
        } else {
            UploadTask uploadTask = new UploadTask(imagePaths, model.getPhotoTag(), qiniuToken,
                    new UploadOptionImagesListener(this, imageUrls, indexes, qiniuToken));

            uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Puts uploaded keys back at their original positions among the existing keys. This works
     * because the indexes ascend and match the order of the file names. Example: keys [b], names
     * [ka, kc], indexes [0, 2] give [ka, b] and then [ka, b, kc].
     */
    void mergeIntroPhotos(List<String> imagePaths, List<String> fileNames, List<Integer> indexes) {
        for (int i = 0; i < fileNames.size(); i++) {
            imagePaths.add(indexes.get(i), fileNames.get(i));
        }

        List<PhotoModel> introPhotos = PhotoModel.patchFromKeys(imagePaths);
        model.setIntroPhotos(introPhotos);
    }

    @Override
    public void onUploadTokenReady(String qiniuToken) {
        // An intro that was never loaded or edited skips the intro step and goes straight to the
        // options.
        if (introText != null) {
            publishIntro(introText, qiniuToken);
        } else {
            submitOptions(qiniuToken);
        }
    }

    @Override
    public void onPublishFailed(String message) {
        loadingDialog.dismiss();
        ToastUtil.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPublishSuccess(String eventId) {
        // On success it opens the manage screen with CLEAR_TOP, asks the presenter to delete the
        // local draft, and finishes this screen with a fade.
        loadingDialog.dismiss();
        Intent intent = new Intent(getActivity(),  EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER", true);
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 301);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        presenter.deleteLocalDraft(model);
        getActivity().overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
        getActivity().finish();
    }

    @Override
    public void onPublishError(NetworkResponse response) {
        loadingDialog.dismiss();
        // Codes 122, 120 and 124 show a dialog that cannot be cancelled, saying the title, content
        // or options were rejected as sensitive. Any other code shows the server message in a
        // toast.
        if(response.getCode() == 122) {
            SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(getContext());
            smartDialogBuilder.setTitle("很抱歉，投票标题涉嫌敏感、违规内容，无法发布")
                    .setLeftButtonText(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if(response.getCode() == 120) {
            SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(getContext());
            smartDialogBuilder.setTitle("很抱歉，投票内容涉嫌敏感、违规内容，无法发布")
                    .setLeftButtonText(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else if(response.getCode() == 124) {
            SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(getContext());
            smartDialogBuilder.setTitle("很抱歉，投票选项涉嫌敏感、违规内容，无法发布")
                    .setLeftButtonText(R.string.dialog_positive_confirm)
                    .setCancelable(false)
                    .show();
        } else {
            ToastUtil.showToast(getContext(), "投票发布失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void onImageTaken(String imagePath) {
        if (!StringUtil.isBlank(imagePath)) {
            setOptionImage(imagePath);
            DebugLog.log("9527++","13");
            modified = true;
        }
    }

    /**
     * Only the first picked path is used, because each option has a single cover.
     */
    @Override
    public void onImagePicked(List<String> imagePaths) {
        if (imagePaths.size() != 0) {
            setOptionImage(imagePaths.get(0));
            DebugLog.log("9527++","14");
            modified = true;
        }
    }
}
