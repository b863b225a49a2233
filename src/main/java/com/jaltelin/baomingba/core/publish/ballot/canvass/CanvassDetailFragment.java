/*
 * Shows one option of a canvass vote: its rank, vote count, the user who shared it, the vote
 * rules, the deadline and an HTML introduction. It also lets the viewer vote for the option, share
 * it or open the full event. onCreateView binds the views, wires the listeners and asks a
 * CanvassDetailPresenter to load the detail for the event, user and option ids taken from the
 * arguments. showDetail stores the model in detailModel and renders it, and the share, vote and
 * image click handlers read that stored model. After a successful vote, the button is disabled and
 * only the rank info is requested again and redrawn.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.LinkHandleDelegate;
import com.jaltelin.baomingba.component.webview.LinkWebViewClient;
import com.jaltelin.baomingba.component.webview.WebViewCallback;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.CanvassDetailModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own views, as the callback and link delegate for the
 * introduction web view, and as the view the presenter reports to.
 */
public class CanvassDetailFragment extends BMBBaseFragment implements View.OnClickListener, WebViewCallback, LinkHandleDelegate, CanvassDetailView {

    /**
     * The view fields are package-private so the generated binder can assign them. They hold views
     * only between bind and unbind.
     */
    @Bind(R.id.go_to_canvass_wrapper)
    View mGo2CanvassWrapper;
    @Bind(R.id.ballotNow)
    TextView mBallotNow;
    @Bind(R.id.canvass_detail_option_cover)
    ImageView mOptionCover;
    @Bind(R.id.canvass_detail_option_head)
    RoundedImageView mOptionHead;
    @Bind(R.id.canvass_detail_option_name)
    TextView mOptionName;
    @Bind(R.id.canvass_detail_option_rank)
    TextView mOptionRank;
    @Bind(R.id.canvass_detail_option_count)
    TextView mOptionCount;
    @Bind(R.id.canvass_detail_user_head)
    RoundedImageView mUserHead;
    @Bind(R.id.canvass_detail_user_name)
    TextView mUserName;
    @Bind(R.id.canvass_detail_rank_desc)
    TextView mUserRankDesc;
    @Bind(R.id.canvass_more_detail_wrapper)
    View mCanvassMoreDetailWrapper;
    @Bind(R.id.canvass_detail_title)
    TextView mDetailTitle;
    @Bind(R.id.canvass_detail_property)
    TextView mDetailProperty;
    @Bind(R.id.canvass_detail_end_time)
    TextView mDetailEndTime;
    @Bind(R.id.canvass_detail_intro_web)
    BMBWebView mEventContent;

    private static final String ARGUMENT_EVENT_ID = "ARGUMENT_EVENT_ID";
    private static final String ARGUMENT_USER_ID = "ARGUMENT_USER_ID";
    private static final String ARGUMENT_OPTION_ID = "ARGUMENT_OPTION_ID";

    /**
     * These are filled from the arguments in onCreate. They stay null and 0 if no arguments were
     * set.
     */
    String eventId;
    String userId;
    int optionId;

    LinkWebViewClient webClient;
    CanvassDetailPresenter presenter;
    /**
     * The host activity, cast in onAttach. It receives the image uris passed to onTrySaveImage.
     */
    TextSubmitCallback listener;

    /**
     * Null until a non-null detail arrives in showDetail. The share and vote handlers return early
     * while it is null.
     */
    CanvassDetailModel detailModel;
    /**
     * Created only on the direct-vote path of submitBallot, and dismissed when the vote result
     * comes back.
     */
    private ProgressDialog loadingDialog;
    SmartDialog ballotDialog;

    /**
     * Puts the ids into the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static CanvassDetailFragment newInstance(String eventId, String userId, int optionId) {
        CanvassDetailFragment fragment = new CanvassDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_EVENT_ID, eventId);
        args.putString(ARGUMENT_USER_ID, userId);
        args.putInt(ARGUMENT_OPTION_ID, optionId);
        fragment.setArguments(args);
        return fragment;
    }

    public CanvassDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TextSubmitCallback; any other context makes this cast throw a
        // ClassCastException.
        listener = (TextSubmitCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventId = getArguments().getString(ARGUMENT_EVENT_ID);
            userId = getArguments().getString(ARGUMENT_USER_ID);
            optionId = getArguments().getInt(ARGUMENT_OPTION_ID);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canvass_detail, container, false);
        // Binding must come before setupWebView, which dereferences the bound views.
        ButterKnife.bind(this, view);
        setupWebView();

        // The presenter is given this fragment as its view, and setPresenter hands it to the base
        // fragment.
        presenter = new CanvassDetailPresenter(this);
        setPresenter(presenter);

        // Runs on every view creation, so returning to this fragment loads the canvass detail
        // again.
        presenter.loadCanvassDetail(eventId, userId, optionId);
        return view;
    }

    /**
     * Besides the web view, this wires clicks for the share wrapper, the more-detail wrapper and
     * the vote button. The option head gets its listener only in renderDetail, once detailModel is
     * set.
     */
    private void setupWebView() {
        webClient = new LinkWebViewClient();
        webClient.setLinkHandleDelegate(this);
        mEventContent.setWebViewClient(webClient);
        mEventContent.setDelegate(this);
        mEventContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));

        mGo2CanvassWrapper.setOnClickListener(this);
        mCanvassMoreDetailWrapper.setOnClickListener(this);
        mBallotNow.setOnClickListener(this);
    }

    @Override
    public void showDetail(CanvassDetailModel detail) {
        // A null detail leaves the previous model and the screen unchanged.
        if (detail == null) {
            return;
        }
        detailModel = detail;
        renderDetail(detail);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(getActivity(), getString(R.string.load_error, msg), Toast.LENGTH_SHORT);
    }

    @Override
    public void showRankInfo(CanvassDetailModel.RankInfo rankInfo) {
        renderRankInfo(rankInfo);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(getActivity(), getString(R.string.load_error, msg), Toast.LENGTH_SHORT);
    }

    /**
     * loadingDialog exists only if the direct-vote path ran, hence the null check. Only the rank
     * info is requested again, not the whole detail; showRankInfo draws it through renderRankInfo.
     */
    @Override
    public void onVoteSubmitted() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        disableBallotButton();
        presenter.loadRankInfo(eventId, optionId);
    }

    @Override
    public void onVoteFailed(NetworkResponse response) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // 处理投票结果
        switch (response.getCode()) {
            // Codes 1300, 1301 and 1302 each get their own failure text: invalid vote data, at
            // most one option, and the vote-only-once rule. Any other code falls back to the
            // generic failure string.
            case 1300:
                ToastUtil.show(getActivity(),"投票失败:投票信息无效", Toast.LENGTH_SHORT);
                break;
            case 1301:
                ToastUtil.show(getActivity(),"投票失败:最多只能投一项", Toast.LENGTH_SHORT);
                break;
            case 1302:
                ToastUtil.show(getActivity(),"投票失败:" + getString(R.string.ballot_only_once), Toast.LENGTH_SHORT);
                break;
            default:
                ToastUtil.show(getActivity(), getString(R.string.ballot_failure), Toast.LENGTH_SHORT);
                break;
        }
    }

    private void renderDetail(CanvassDetailModel detail) {

        // The activity title is formatted with the user name from the detail.
        getActivity().setTitle(getString(R.string.title_activity_event_canvass_detail, detail.getUsername()));

        // 投票项目/卡片信息
        ImageLoader.getInstance().displayImage(detail.getQiniuPhotoPrefix() + detail.getOptionVO().getImageURL(), mOptionHead, ImageUtils.headOptions());
        // The listener is attached here, not in setupWebView, so a tap reaches onClick only after
        // detailModel is set.
        mOptionHead.setOnClickListener(this);

        // The length filter also applies to text set from code, so option names are cut to 48
        // characters; the title below is cut to 35.
        mOptionName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(48)});
        mOptionName.setText(detail.getOptionVO().getOptionName());
        // Concatenating with an empty string turns the rank and count into text for setText.
        mOptionRank.setText("" + detail.getRankInfo().getRank());
        mOptionCount.setText("" + detail.getRankInfo().getCount());

        ImageLoader.getInstance().displayImage(detail.getHeadPhoto(), mUserHead, ImageUtils.headOptions());
        // 设置项目封面的时候需要改变大小
        loadOptionCover(detail.getQiniuPhotoPrefix() + detail.getOptionVO().getImageURL());

        mUserName.setText(detail.getUsername());
        mUserRankDesc.setText(highlightNumbers(detail.getRankInfo().getDesc()));

        // 投票规则
        String properties = buildVoteRules(detail);
        mDetailProperty.setText(properties);

        mDetailEndTime.setText(getString(R.string.ballot_deadline, detail.getDisplayedTime()));

        mDetailTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
        mDetailTitle.setText(detail.getTitle());

        // 投票介绍
        if (!StringUtil.isBlank(detail.getIntro())) {
            // The intro HTML is built with the photo prefix and wrapped with the event_detail.css
            // stylesheet. Loading it with the asset folder as base URL makes relative references
            // in that HTML resolve against the app's assets. A blank intro hides the web view
            // instead.
            String articleContent = HtmlFormatUtils.buildHtmlWithPhotoPrefix(detail.getIntro(), detail.getIntroPhotos(), detail.getQiniuPhotoPrefix());
            String html = HtmlFormatUtils.buildHtmlWithStylesheet(articleContent,
                    "event_detail.css");
            mEventContent.loadDataWithBaseURL("file:///android_asset/",
                    html, "text/html", "UTF-8", "");
            mEventContent.setVisibility(View.VISIBLE);
        } else {
            mEventContent.setVisibility(View.GONE);
        }

        // 按钮处理
        if (detail.isSignUpVisible()) {
            // A visible sign-up enables the button. A blank remark, or one equal to the enable or
            // disable label, shows the plain enable label. Any other remark is appended to it; for
            // example, a remark X shows the enable label followed by X.
            mBallotNow.setEnabled(true);
            if (!StringUtil.isBlank(detail.getSignUpRemark())) {
                if (detail.getSignUpRemark().equals(getString(R.string.ballot_enable)) || detail.getSignUpRemark().equals(getString(R.string.ballot_disable))) {
                    mBallotNow.setText(getString(R.string.ballot_enable));
                } else {
                    mBallotNow.setText(getString(R.string.ballot_enable) + detail.getSignUpRemark());
                }

            } else {
                mBallotNow.setText(getString(R.string.ballot_enable));
            }
        } else {
            // Otherwise the button is disabled. A blank remark, or one equal to either label,
            // shows the disable label; any other remark replaces the label entirely.
            mBallotNow.setEnabled(false);
            //获取Remark
            if (!StringUtil.isBlank(detail.getSignUpRemark())) {
                if (detail.getSignUpRemark().equals(getString(R.string.ballot_enable)) || detail.getSignUpRemark().equals(getString(R.string.ballot_disable))) {
                    mBallotNow.setText(getString(R.string.ballot_disable));
                } else {
                    mBallotNow.setText(detail.getSignUpRemark());
                }
            } else {
                mBallotNow.setText(getString(R.string.ballot_disable));
            }
        }
    }

    /**
     * The button then stays disabled until renderDetail runs again with a visible sign-up.
     */
    private void disableBallotButton() {
        mBallotNow.setEnabled(false);
        mBallotNow.setText(getString(R.string.ballot_disable));
    }

    //加载
    private void loadOptionCover(String url) {
        // The target width is the cover's current measured width, and the height is 160 dp
        // converted to pixels for this screen. CoverLoadingListener receives the loading result.
        ImageSize targetSize = new ImageSize(mOptionCover.getMeasuredWidth(),
                DensityUtils.dip2px(getActivity(), 160.0F));
        ImageLoader.getInstance().loadImage(url, targetSize, new CoverLoadingListener(this));
    }

    /**
     * Updates only the three rank-related views and leaves the rest of the rendered detail as it
     * is.
     */
    private void renderRankInfo(CanvassDetailModel.RankInfo rankInfo) {
        mOptionRank.setText("" + rankInfo.getRank());
        mOptionCount.setText("" + rankInfo.getCount());
        mUserRankDesc.setText(highlightNumbers(rankInfo.getDesc()));
    }

    /**
     * Concatenates up to three labels without separators. Anonymity uses 0 or 1. Choice count uses
     * 0 for no limit, 1 for single, and 2 to 20 with the count, so 5 gives the multiple-choice
     * text with 5. Frequency uses 1 for once, 2 for daily, 3 for no limit and 4 for hourly. Values
     * outside these ranges add nothing, so the result can be empty.
     */
    private String buildVoteRules(CanvassDetailModel detail) {
        StringBuilder builder = new StringBuilder();
        // 投票规则类型
        if (detail.getAnonVote() == 0) {
            builder.append(getString(R.string.ballot_anony));
        } else if (detail.getAnonVote() == 1) {
            builder.append(getString(R.string.ballot_disclosed));
        }

        // 投票项数
        if (detail.getVoteNum() == 0) {
            builder.append(getString(R.string.ballot_choice_no_limit));
        } else if (detail.getVoteNum() == 1) {
            builder.append(getString(R.string.ballot_single_choice));
        } else if (detail.getVoteNum() > 1 && detail.getVoteNum() <= 20) {
            builder.append(getString(R.string.ballot_multiple_choices, detail.getVoteNum()));
        }

        // 投票频率
        if (detail.getVoteRate() == 1) {
            builder.append(getString(R.string.ballot_only_once));
        } else if (detail.getVoteRate() == 2) {
            builder.append(getString(R.string.ballot_once_a_day));
        } else if (detail.getVoteRate() == 3) {
            builder.append(getString(R.string.ballot_rate_no_limit));
        } else if (detail.getVoteRate() == 4) {
            builder.append(getString(R.string.ballot_rate_once_an_hour));
        }
        return builder.toString();
    }

    // 从第一个数字起，按数字总个数的长度高亮
    private SpannableString highlightNumbers(String source) {
        String numString = "";
        int numStart = 0;
        StringBuffer numBuffer = new StringBuffer();
        int lengthOfNumber = 0;
        boolean isNumber = false;

        // source must be non-null. Because lengthOfNumber is never reset, numStart keeps the index
        // of the first digit only, while every digit in the string is appended to numBuffer.
        int len = source.length();
        for (int idx = 0; idx < len; idx++) {
            char digit = source.charAt(idx);
            isNumber = digit >= '0' && digit <= '9';
            if (isNumber) {
                if (lengthOfNumber == 0) {
                    numStart = idx;
                }
                lengthOfNumber++;
            }

            if (isNumber) {
                numBuffer.append(digit);
            }
        }

        numString = numBuffer.toString();

        SpannableString sp = new SpannableString(source);
        // 34 is a text size in pixels, drawn in the font_cost color. The family is null, so the
        // surrounding font is kept.
        TextAppearanceSpan textColorSpan =
                new TextAppearanceSpan(null,
                        Typeface.NORMAL, 34, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.font_cost)), null);
        // For "Ahead by 25 votes" the first digit is at index 9 and two digits are found, so the
        // span covers 9 to 11, the text "25". With no digits, the span is empty at index 0.
        sp.setSpan(textColorSpan, numStart, numStart + numString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return sp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_canvass_wrapper:
                shareCanvass();
                break;
            case R.id.ballotNow:
                submitBallot();
                break;
            // detailModel is non-null here, since only renderDetail attaches the head's listener.
            // The viewer opens on a one-item list at index 0.
            case R.id.canvass_detail_option_head:
                Intent intent = new Intent(getActivity(), ImageManageActivity.class);
                intent.putExtra("INTENT_TITLE", "");
                intent.putExtra("INTENT_ENABLE_DELETE", false);
                intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
                ArrayList<String> urls = new ArrayList<>();
                urls.add(detailModel.getQiniuPhotoPrefix() + detailModel.getOptionVO().getImageURL());
                intent.putStringArrayListExtra("INTENT_PHOTO_URIS", urls);
                intent.putExtra("INTENT_PHOTO_CURINDEX", 0);
                startActivity(intent);
                break;
            case R.id.canvass_more_detail_wrapper:
                // 去投票详情界面
                Intent intentCanvass = new Intent(getActivity(), EventDetailPageActivity.class);
                intentCanvass.putExtra("INTENT_EVENT_ID", eventId);
                startActivity(intentCanvass);
                break;
            default:
                break;
        }
    }

    //分享
    private void shareCanvass() {
        // Guards against a tap on the share wrapper before the detail has loaded.
        if (detailModel == null) {
            return;
        }
        // The share info combines the option, the model's current user name and photo prefix, the
        // logged-in account's user id, the event id and the title.
        ShareUtil.ShareInfo shareInfo = EventDetailModel.
                getCanvassShareInfo(detailModel.getOptionVO(), detailModel.getCurrentUsername(), null, detailModel.getQiniuPhotoPrefix(),
                        AccountManager.getInstance().getAccountInfo().getUserId(), eventId, detailModel.getTitle());
        ManualShareActivity.start(getActivity(), shareInfo, ShareScene.LINK_SHARE);
    }

    private void submitBallot() {
        if (detailModel == null) {
            return;
        }
        final List<Integer> optionIds = new ArrayList<Integer>();
        final List<Object> option = new ArrayList<>();
        // The vote covers exactly this fragment's option.
        optionIds.add(detailModel.getOptionVO().getId());
        option.add(detailModel.getOptionVO());

        // anonVote 0 submits at once, with empty name and phone, behind a progress dialog. Any
        // other value asks for the voter's details first.
        if (detailModel.getAnonVote() == 0) {
            loadingDialog = new ProgressDialogBuilder(getActivity())
                    .setTitle("正在投票")
                    .show();

            presenter.submitVote(eventId, "", "", optionIds);

        } else {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View dialogView = inflater.inflate(R.layout.dialog_ballot_input, null);

            final EditText nameInput = (EditText) dialogView.findViewById(R.id.name_input);
            final EditText phoneInput = (EditText) dialogView.findViewById(R.id.phone_input);

            // Name and phone are prefilled from earlier vote details when these are not blank.
            if (!StringUtil.isBlank(detailModel.getVoteUsername())) {
                nameInput.setText(detailModel.getVoteUsername());
            }

            if (!StringUtil.isBlank(detailModel.getVoteTelephone())) {
                phoneInput.setText(detailModel.getVoteTelephone());
            }
            String title = "";
            // needBind 1 shows the phone field and 0 hides it. Any other value leaves the title
            // empty and the field as the layout defines it.
            if (1 == detailModel.getNeedBind()) {
                title = "记名投票，需填写姓名和手机";
                dialogView.findViewById(R.id.phone_input_wrapper).setVisibility(View.VISIBLE);

            } else if (0 == detailModel.getNeedBind()) {
                title = "记名投票，需填写姓名";
                dialogView.findViewById(R.id.phone_input_wrapper).setVisibility(View.GONE);
            }

            // The dialog is built non-cancelable, so it closes only through its buttons.
            // SubmitDialogListener receives both inputs and the option ids.
            ballotDialog = new SmartDialogBuilder(getActivity())
                    .setTitle(title)
                    .setContentView(dialogView, false)
                    .setPositiveButton(R.string.dialog_positive_commit)
                    .setNegativeButton(R.string.dialog_negative_cancel)
                    .setCancelable(false)
                    .setPositiveListener(new SubmitDialogListener(this, nameInput, phoneInput, optionIds))
                    .setNegativeListener(new ConfirmDialogListener(this))
                    .show();

        }
    }

    /**
     * Forwards the image uri reported by the web view to the host activity, if there is one.
     */
    @Override
    public void onTrySaveImage(String uri) {
        if (listener != null) {
            listener.onTextSubmitted(uri);
        }
    }

    @Override
    public void onWebViewContentRendered() {
    }

    /**
     * A normal link in the introduction opens in WebViewActivity with sharing turned off.
     */
    @Override
    public void onWebViewHandleNormalLink(String link) {
        final Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("INTENT_DATA_URL", link);
        intent.putExtra("INTENT_NEED_SHARE", false);
        startActivity(intent);
    }
}
