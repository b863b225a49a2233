/*
 * ListView adapter for ballot results. It shows a header row with the voter total, then one row
 * per option. While sign-up is visible, options are votable rows with a check image; otherwise
 * they are ranked rows with a rank badge, a progress bar and a count. Each row optionally carries
 * a cover image. Click listeners read and write this adapter's package-private fields to track the
 * current selection and to open other screens.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.List;

public class BallotResultAdapter extends BaseAdapter {
    /**
     * Shared with the click listeners, which start activities and show toasts through it.
     */
    Context context;
    /**
     * List position p maps to options index p - 1, because position 0 is the header.
     */
    private List<BallotOptionModel> options;
    private int voterCount;
    private String qiniuPhotoPrefix;
    /**
     * 1 switches rows to radio images and single-choice logic; 0 leaves multi-choice unlimited.
     */
    int maxVoteNum;
    /**
     * Number of checked options; only the multi-choice branch of BallotOptionClickListener updates
     * it.
     */
    int selectedCount;
    /**
     * Single-choice state: the checked option and its check image, so the next tap can clear them.
     */
    BallotOptionModel selectedOption;
    ImageView selectedView;
    String eventId;
    /**
     * Chooses votable rows (types 0/1) when true and ranked rows (types 3/4) when false.
     */
    private boolean signUpVisible;
    /**
     * Taken from the first option only; it drives header and first-row spacing, not per-row cover
     * choice.
     */
    private boolean hasImages;
    /**
     * True when the vote rate is 3; votable row names then get their vote count appended.
     */
    private boolean rankMode;
    /**
     * When true, the header's show-off view gets no click listener.
     */
    private boolean readOnly;

    /**
     * Re-reads every value the constructor reads and clears the selection state. Without the
     * reset, selectedView could point at a check image from the old data. The notify call then
     * redraws the list.
     */
    public void bind(EventDetailModel model, boolean readOnly) {
        this.options = model.getVoteDetails();
        this.voterCount = model.getVoterCount();
        this.qiniuPhotoPrefix = model.getQiniuPhotoPrefix();
        this.maxVoteNum = model.getVoteNum();
        this.signUpVisible = model.getEventStatus() != null && model.getEventStatus().isSignUpVisible();
        this.rankMode = model.getVoteRate() == 3;
        this.updateHasImages(this.options);
        this.selectedCount = 0;
        this.selectedOption = null;
        this.selectedView = null;
        this.eventId = model.getId();
        this.readOnly = readOnly;
        this.notifyDataSetChanged();
    }

    public BallotResultAdapter(Context context, EventDetailModel model, boolean readOnly) {
        this.context = context;
        this.options = model.getVoteDetails();
        this.voterCount = model.getVoterCount();
        this.qiniuPhotoPrefix = model.getQiniuPhotoPrefix();
        this.maxVoteNum = model.getVoteNum();
        this.signUpVisible = model.getEventStatus() != null && model.getEventStatus().isSignUpVisible();
        this.rankMode = model.getVoteRate() == 3;
        this.updateHasImages(this.options);
        this.selectedCount = 0;
        this.selectedOption = null;
        this.selectedView = null;
        this.eventId = model.getId();
        this.readOnly = readOnly;
    }

    /**
     * An empty or null list gives false; otherwise only the first option's image key decides.
     */
    private void updateHasImages(List<BallotOptionModel> list) {
        if(list != null && list.size() != 0) {
            this.hasImages = !StringUtil.isBlank(list.get(0).getImageURL());
        } else {
            this.hasImages = false;
        }
    }

    // 2: header, 0/1: votable rows without/with cover, 3/4: ranked rows without/with cover
    @Override
    public int getItemViewType(int position) {
        // The header has no option behind it; getItem returns null here.
        if(position == 0) {
            return 2;
        } else {
            BallotOptionModel option = (BallotOptionModel)this.getItem(position);
            // A null entry in the list yields -1, which getView handles with its default branch,
            // producing an empty View.
            if(option == null) {
                return -1;
            } else if(this.signUpVisible) {
                return !StringUtil.isBlank(option.getImageURL())?1:0;
            } else {
                return StringUtil.isBlank(option.getImageURL())?3:4;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Example: position 3 returns options.get(2).
        return position == 0?null:this.options.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the five type values 0 to 4 that getItemViewType returns for option rows and the
        // header.
        return 5;
    }

    @Override
    public int getCount() {
        // One extra row for the header.
        return this.options.size() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only votable rows are enabled. Ranked rows and the header are not clickable as list
        // items.
        return position != 0 && this.signUpVisible && (this.getItemViewType(position) == 1 || this.getItemViewType(position) == 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TextView totalText;
        View showOffView;
        View rankTitleView;
        switch(this.getItemViewType(position)) {
            case 0:
                if(convertView == null) {
                    holder = new ViewHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ballot_result, parent, false);
                    holder.nameText = (TextView)convertView.findViewById(R.id.option_name);
                    holder.checkBox = (ImageView)convertView.findViewById(R.id.checkbox);
                    // Single-choice ballots swap the check image to a radio-style selector; this
                    // is decided only at inflate time.
                    if(this.maxVoteNum == 1) {
                        holder.checkBox.setImageResource(R.drawable.radio_selector_bkg);
                    }

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder)convertView.getTag();
                }

                // Bound on every call, including recycled views, so the check state and listener
                // follow the current option.
                this.bindOptionRow(position, holder, convertView);
                break;
            case 1:
                if(convertView == null) {
                    holder = new ViewHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ballot_result_with_cover, parent, false);
                    holder.coverImage = (ImageView)convertView.findViewById(R.id.ballot_result_image);
                    holder.nameText = (TextView)convertView.findViewById(R.id.option_name);
                    holder.checkBox = (ImageView)convertView.findViewById(R.id.checkbox);
                    if(this.maxVoteNum == 1) {
                        holder.checkBox.setImageResource(R.drawable.radio_selector_bkg);
                    }

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder)convertView.getTag();
                }

                this.bindOptionRow(position, holder, convertView);
                this.bindCover(position, holder);
                break;
            case 2:
                // The header ignores convertView and is inflated afresh each time.
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ballot_title, parent, false);
                totalText = (TextView)convertView.findViewById(R.id.ballot_total);
                showOffView = convertView.findViewById(R.id.ballot_result_show_off);
                rankTitleView = convertView.findViewById(R.id.ballot_result_rank_text);
                if(this.signUpVisible) {
                    // 8 is View.GONE, 4 is View.INVISIBLE and 0 is View.VISIBLE. While voting is
                    // open, the show-off entry is hidden. The rank title keeps its space only when
                    // options have images.
                    showOffView.setVisibility(8);
                    rankTitleView.setVisibility(this.hasImages?4:8);
                } else {
                    showOffView.setVisibility(0);
                }

                // Read-only mode leaves the show-off view visible but unclickable.
                if(this.readOnly) {
                    showOffView.setClickable(false);
                } else {
                    showOffView.setOnClickListener(new ShowOffClickListener(this));
                }

                totalText.setText(String.valueOf(this.voterCount));
                break;
            case 3:
                if(convertView == null) {
                    holder = new ViewHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ranked_ballot_result, parent, false);
                    holder.rankText = (TextView)convertView.findViewById(R.id.ballot_result_rank);
                    holder.firstIcon = convertView.findViewById(R.id.first_item_icon);
                    holder.nameText = (TextView)convertView.findViewById(R.id.option_name);
                    holder.progressBar = (ProgressBar)convertView.findViewById(R.id.percentage_bar);
                    holder.countText = (TextView)convertView.findViewById(R.id.ballot_count);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder)convertView.getTag();
                }

                this.bindRankedItem(position, holder);
                break;
            case 4:
                if(convertView == null) {
                    holder = new ViewHolder(this);
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.item_ranked_ballot_result_with_cover, parent, false);
                    holder.rankText = (TextView)convertView.findViewById(R.id.ballot_result_rank);
                    holder.firstIcon = convertView.findViewById(R.id.first_item_icon);
                    holder.coverImage = (ImageView)convertView.findViewById(R.id.ballot_result_image);
                    holder.nameText = (TextView)convertView.findViewById(R.id.option_name);
                    holder.progressBar = (ProgressBar)convertView.findViewById(R.id.percentage_bar);
                    holder.countText = (TextView)convertView.findViewById(R.id.ballot_count);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder)convertView.getTag();
                }

                this.bindRankedItem(position, holder);
                this.bindCover(position, holder);
                break;
            default:
                // Fallback for a null option: a bare, empty view.
                convertView = new View(this.context);
        }

        return convertView;
    }

    /**
     * The cover URL is the photo prefix plus the option's image key. It gets the FILE scheme for
     * loading, while the preview listener receives the URL without a scheme and adds the scheme
     * itself.
     */
    private void bindCover(int position, ViewHolder holder) {
        String imageUrl = this.qiniuPhotoPrefix + ((BallotOptionModel)this.getItem(position)).getImageURL();
        ImageLoader.getInstance().displayImage(UrlUtils.addScheme(UrlUtils.SrcType.FILE, imageUrl), holder.coverImage, ImageUtils.ballotPicOptions());
        holder.coverImage.setOnClickListener(new PreviewImageClickListener(this, imageUrl));
    }

    private void bindOptionRow(int position, ViewHolder holder, View view) {
        BallotOptionModel option = (BallotOptionModel)this.getItem(position);
        // Restored from the model because recycled rows would otherwise keep a previous option's
        // selected state.
        holder.checkBox.setSelected(option.isChecked());
        this.bindOptionName(holder, option);
        // A new listener is attached on each bind, so a recycled row never acts on a stale option
        // or holder.
        view.setOnClickListener(new BallotOptionClickListener(this, option, holder));
    }

    private void bindOptionName(ViewHolder holder, BallotOptionModel option) {
        String countLabel;
        // Blank names set empty text, clearing whatever a recycled row showed before.
        if(!StringUtil.isBlank(option.getOptionName())) {
            if(this.rankMode) {
                SpannableString text;
                // Counts above 9999 are shown in ten-thousands. For example, 12345 passes 1.2345
                // to the format string.
                if(option.getCount() > 9999) {
                    countLabel = this.context.getResources().getString(R.string.ballot_count_ten_thousand, new Object[]{Double.valueOf((double)option.getCount() / 10000.0D)});
                } else {
                    countLabel = this.context.getResources().getString(R.string.ballot_count, new Object[]{Integer.valueOf(option.getCount())});
                }

                text = new SpannableString(option.getOptionName() + "  " + countLabel);
                // The span starts after the name and its two spaces, so only the count label is
                // recoloured. For a name "Tea", it covers index 5 to the end. Flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.font_subtitle_new)), option.getOptionName().length() + 2, text.length(), 17);
                holder.nameText.setText(text);
            } else {
                holder.nameText.setText(option.getOptionName());
            }
        } else {
            holder.nameText.setText("");
        }

    }

    /**
     * The rank shown is the list position, so the order of the options list decides the rank each
     * option gets.
     */
    private void bindRankedItem(int position, ViewHolder holder) {
        BallotOptionModel option = (BallotOptionModel)this.getItem(position);
        holder.rankText.setText(String.valueOf(position));
        // Background drawable levels 0, 1 and 2 style first, second and every later rank.
        if(position == 1) {
            holder.rankText.getBackground().setLevel(0);
        } else if(position == 2) {
            holder.rankText.getBackground().setLevel(1);
        } else {
            holder.rankText.getBackground().setLevel(2);
        }

        holder.firstIcon.setVisibility(position == 1?0:8);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.rankText.getLayoutParams();
        // Only the first ranked row gets a 10dp top margin, and only when options have no images.
        // Every other row is reset to 0, because recycled rows may carry the first row's margin.
        if(position == 1 && !this.hasImages) {
            layoutParams.topMargin = DensityUtils.dpToPx(this.context, 10.0F);
        } else {
            layoutParams.topMargin = 0;
        }

        holder.rankText.setLayoutParams(layoutParams);
        holder.nameText.setText(option.getOptionName());
        // The percentage is truncated to an int, so 66.7 shows as 66.
        holder.progressBar.setProgress((int)option.getPercentage());
        Resources resources = this.context.getResources();
        String countLabel;
        if(option.getCount() > 9999) {
            countLabel = resources.getString(R.string.ballot_count_ten_thousand, new Object[]{Double.valueOf((double)option.getCount() / 10000.0D)});
            holder.countText.setText(countLabel);
        } else {
            countLabel = resources.getString(R.string.ballot_count, new Object[]{Integer.valueOf(option.getCount())});
            holder.countText.setText(countLabel);
        }

        // Progress drawables go red, orange and yellow by rank. They are set on each bind because
        // rows are recycled across ranks.
        if(position == 1) {
            holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progressbar_red));
        } else if(position == 2) {
            holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progressbar_organge));
        } else {
            holder.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.progressbar_yellow));
        }

    }
}
