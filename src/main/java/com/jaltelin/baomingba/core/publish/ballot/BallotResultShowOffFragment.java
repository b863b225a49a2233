/*
 * Shows a ballot's results. The fragment reads an event id from its arguments and asks
 * BallotResultPresenter to load results once its view exists. The presenter answers through
 * showResults. That fills a header with the title, the total count and a cover from the first
 * option, then adds one inflated row per option with a rank icon, an optional image, a count and a
 * percentage. The show-off button sends the event id, title and share text to the host, which has
 * to implement BallotResultCallback.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class BallotResultShowOffFragment extends BMBBaseFragment implements View.OnClickListener,
    BallotResultView{

    private static final String ARG_EVENT_ID = "INTENT_EVENT_ID";
    /**
     * Set from the host activity in onAttach and used only when the show-off button is tapped.
     */
    private BallotResultCallback callback;
    private BallotResultPresenter presenter;
    private String eventId;
    /**
     * title and shareText start as empty strings, so a tap on show-off before any results arrive
     * passes empty text rather than null.
     */
    private String title = "";
    private String shareText = "";

    @Bind(R.id.ballot_result_cover) ImageView headerCover;
    @Bind(R.id.ballot_event_title) TextView headerTitle;
    @Bind(R.id.ballot_total_count) TextView headerTotalCount;
    @Bind(R.id.loading_view) View loadingView;
    @Bind(R.id.empty_container) View emptyView;
    @Bind(R.id.results_container) LinearLayout resultsContainer;
    @Bind(R.id.show_off) View showOffBtn;
    /**
     * Prefix put in front of each option's image path. showResults sets it before any row is
     * added, and addResultRow reads it.
     */
    String qiniuPhotoPrefix = "";

    public static BallotResultShowOffFragment newInstance(String eventId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EVENT_ID, eventId);
        BallotResultShowOffFragment fragment = new BallotResultShowOffFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time with a clear message when the host does not implement
        // BallotResultCallback. Without this, the failure would only show up later, when show-off
        // is tapped.
        try {
            callback = (BallotResultCallback)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Delegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // eventId stays null when the fragment was created without arguments, that is, not through
        // newInstance.
        if (getArguments() != null) {
            eventId = getArguments().getString(ARG_EVENT_ID);
        }

        presenter = new BallotResultPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ballot_result_show_off, container, false);
        // Binding has to come before setOnClickListener, because showOffBtn is null until
        // ButterKnife has filled it.
        ButterKnife.bind(this, view);

        showOffBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading starts here rather than in onCreate, so the bound views exist when the presenter
        // calls showResults.
        showLoading();
        presenter.loadBallotResult(eventId);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResults(List<BallotOptionModel> options, String title, String qiniuPhotoPrefix, int totalCount, String shareText) {
        // The loading view is hidden first. The code then chooses between the empty state and the
        // result rows.
        hideLoading();
        this.title = title;
        this.shareText = shareText;
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;

        // A null or empty list shows the empty view. renderResults reads options.get(0) for the
        // cover, so it needs at least one option.
        if (options == null || options.size() == 0) {
            showEmpty();
        } else {
            renderResults(options, title, qiniuPhotoPrefix, totalCount);
        }
    }

    private void renderResults(List<BallotOptionModel> options, String title, String photoPrefix, int totalCount) {
        headerTitle.setText(title);
        headerTotalCount.setText(String.valueOf(totalCount));

        loadCover(options.get(0).getImageURL(), photoPrefix);

        // Old rows are removed first, so a second call to showResults replaces the rows instead of
        // adding them again.
        resultsContainer.removeAllViews();
        for (int i=0; i<options.size(); i++) {
            addResultRow(i, options.get(i));
        }
    }

    private void loadCover(String imgURL, String photoPrefix) {
        // A blank path, or the fixed default vote-item path, shows a bundled drawable URI instead
        // of loading a remote image.
        if (StringUtil.isBlank(imgURL) || imgURL.equals("def/vote_item")) {
            ImageLoader.getInstance().displayImage("drawable://2130837588", headerCover);
            return;
        }
        imgURL = photoPrefix + imgURL;
        // getMeasuredWidth returns 0 if the header has not been measured yet. The height is 100dp
        // converted to pixels.
        int width = headerCover.getMeasuredWidth();
        int height = DensityUtils.dpToPx(getActivity(), 100.0F);
        // The image loads asynchronously. CoverImageLoadingListener gets this fragment so it can
        // apply the result to the header later.
        ImageLoader.getInstance().loadImage(imgURL, new ImageSize(width, height), new CoverImageLoadingListener(this));
    }

    private void addResultRow(int index, BallotOptionModel option) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ballot_result_show_off, resultsContainer, false);
        ImageView rankIcon = (ImageView)itemView.findViewById(R.id.rank_icon);
        ImageView optionCover = (ImageView) itemView.findViewById(R.id.option_cover);
        TextView optionName = (TextView)itemView.findViewById(R.id.option_name);
        TextView optionCount = (TextView)itemView.findViewById(R.id.option_count);
        TextView optionPercentage = (TextView)itemView.findViewById(R.id.option_percentage);

        // Indexes 0, 1 and 2 get the first, second and third place icons. From index 3 on, the
        // icon is hidden. Rank follows the list order as it was given.
        if (index == 0) {
            rankIcon.setImageResource(R.mipmap.ballot_result_first_place);
        } else if (index == 1) {
            rankIcon.setImageResource(R.mipmap.ballot_result_second_place);
        } else if (index ==2) {
            rankIcon.setImageResource(R.mipmap.ballot_result_third_place);
        } else {
            rankIcon.setVisibility(View.GONE);
        }

        // An option without an image path hides its cover. Otherwise the prefix plus the path is
        // loaded, and tapping the image is handled by BallotOptionImageClickListener for that
        // option.
        if (StringUtil.isBlank(option.getImageURL())) {
            optionCover.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(qiniuPhotoPrefix + option.getImageURL(), optionCover, ImageUtils.ballotPicOptions());
            optionCover.setOnClickListener(new BallotOptionImageClickListener(this, option));
        }

        optionName.setText(option.getOptionName());
        optionCount.setText(String.valueOf(option.getCount()));
        // The percentage goes through the ballot_percentage string resource rather than being
        // joined to other text by hand.
        optionPercentage.setText(getActivity()
                .getString(R.string.ballot_percentage, option.getPercentage()));
        resultsContainer.addView(itemView);
    }

    @Override
    public void onClick(View v) {
        // Only show_off is handled. It sends the values last stored by showResults.
        switch (v.getId()) {
            case R.id.show_off:
                callback.onResult(eventId, title, shareText);
                break;
        }
    }
}
