/*
 * Shows an event's QR code as a full page. The factory stores the image URL, the event title and a
 * display type, and onCreate reads them back. onCreateView loads the image with Universal Image
 * Loader, chooses the subtitle and bottom text by type, and sizes the parts from the screen
 * height. Closing, tapping the page, or saving all end in the host's onShareDone. Save first
 * writes the QR layout out as an image. The host must implement ShareResultListener, and the
 * delegate is dropped in onDetach.
 */
package com.jaltelin.baomingba.core.event.share;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

/**
 * Fragment to show the Qrcode image
 */
public class QrCodeFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_QRCODE_URL="qrcode-url";
    private static final String ARG_TITLE="event-title";
    private static final String ARG_DISPLAY_TYPE="display-type";

    private String qrCodeUrl;
    private String eventTitle;
    /**
     * 201, 202 or 203 pick the texts; getInt defaults to 0 when the argument is missing, and then
     * no branch matches.
     */
    private int displayType;

    /**
     * Host callback set in onAttach and nulled in onDetach; onClick checks for null before each
     * use.
     */
    private ShareResultListener delegate;

    private View wholePage;
    private View qrCodeLayout;
    private View saveButton;
    private ImageView closeButton;
    private ImageView qrCodeImage;
    private TextView titleView;
    private TextView displayTypeView;
    private TextView bottomTextView;

    /**
     * @param url Qrcode image url
     * @param title Event title
     * @param type Display type, 201 - sign in; 202 - sign up; 203 - photo flow
     */
    public static QrCodeFragment newInstance(String url, String title, int type) {
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QRCODE_URL, url);
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_DISPLAY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the entering transition slides in from the bottom; the exit gets no custom
        // animation.
        return enter
                ? AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom)
                : null;
    }

    /**
     * Required empty public constructor
     */
    public QrCodeFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            qrCodeUrl = getArguments().getString(ARG_QRCODE_URL);
            eventTitle = getArguments().getString(ARG_TITLE);
            displayType = getArguments().getInt(ARG_DISPLAY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_qr_code, container, false);

        wholePage = contentView.findViewById(R.id.whole_page);
        qrCodeLayout = contentView.findViewById(R.id.qrcode_layout);
        closeButton = (ImageView)contentView.findViewById(R.id.close);
        saveButton = contentView.findViewById(R.id.save);
        qrCodeImage = (ImageView)contentView.findViewById(R.id.qrcode);
        titleView = (TextView)contentView.findViewById(R.id.title);

        // The image loads asynchronously into the view, so the page can appear before the QR code
        // does.
        ImageLoader.getInstance().displayImage(qrCodeUrl, qrCodeImage);
        titleView.setText(eventTitle);

        displayTypeView = (TextView)contentView.findViewById(R.id.display_type);
        bottomTextView = (TextView)contentView.findViewById(R.id.display_type2);

        // Any type other than these three leaves both text views with whatever the layout defines.
        if (displayType == 201) {
            displayTypeView.setText(getString(R.string.manage_event_signin_qr_subtitle));
            bottomTextView.setText(getString(R.string.manage_event_signin_qr_bottom_txt));
        } else if (displayType == 202) {
            displayTypeView.setText(getString(R.string.manage_event_signup_qr_subtitle));
            bottomTextView.setText(getString(R.string.manage_event_signup_qr_bottom_txt));
        } else if (displayType == 203){
            displayTypeView.setText(getString(R.string.manage_event_photoflow_qr_subtitle));
            bottomTextView.setText(getString(R.string.manage_event_photoflow_qr_bottom_txt));
        }
        // Runs after every view field is assigned, since adjustLayout reads closeButton,
        // saveButton, qrCodeLayout, qrCodeImage, titleView and bottomTextView.
        adjustLayout();
        setClickListeners(contentView);

        return contentView;
    }

    private void setClickListeners(View view) {
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        wholePage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All three targets dismiss through onShareDone; only save does extra work first.
        switch (view.getId()) {
            case R.id.close:
                if (delegate != null) {
                    delegate.onShareDone();
                }
                break;

            case R.id.whole_page:
                if (delegate != null) {
                    delegate.onShareDone();
                }
                break;

            case R.id.save:
                // Saves the whole qrCodeLayout view (image plus texts) rather than the raw image,
                // with a name joined from the event title, "_" and a string resource.
                ImageUtils.saveQrCode(getActivity(), qrCodeLayout,
                        eventTitle + "_" + getString(R.string.manage_event_signup_qr_subtitle));
                if (delegate != null) {
                    delegate.onShareDone();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrows with a readable message so a host that forgets the interface fails at
            // attach time instead of on the first click.
            delegate = (ShareResultListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement QrCodeFragmentDelegate");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so a late click cannot reach a host that has already detached.
        delegate = null;
    }

    public void adjustLayout(){
        // st is one percent of the screen height in whole pixels, because integer division drops
        // the rest. For a height of 1920, st is 19: the QR image becomes 703 by 703 px with a 38
        // px top margin. The title gets 76 px above and 38 below, and the bottom text 38 above and
        // 76 below.
        int st = SharedState.screenHeight/100;

        // Measuring with spec 0 (unspecified) gives the button's natural size before layout. The
        // side margins are a third of that width, so a 48 px button gives 16 px margins.
        closeButton.measure(0,0);
        int measuredWidth=closeButton.getMeasuredWidth();
        int margin=measuredWidth/3;
        ViewGroup.LayoutParams lp = qrCodeLayout.getLayoutParams();
        // Margins are applied only when the parent's layout params support them; otherwise this
        // view keeps its layout values.
        if (lp instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) lp).setMargins(margin, margin, margin, 0);
            qrCodeLayout.requestLayout();
        }

        ViewGroup.LayoutParams  lpSave = saveButton.getLayoutParams();
        if (lpSave instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) lpSave).setMargins(margin, 0, margin, 0);
            saveButton.requestLayout();
        }


        // New params replace the image's own, so any other attributes from the layout, such as
        // weight or gravity, are lost.
        LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(st*37,st*37);
        lpImage.setMargins(0, st*2, 0, 0);
        qrCodeImage.setLayoutParams(lpImage);

        ViewGroup.LayoutParams lp2 = titleView.getLayoutParams();
        if (lp2 instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) lp2).setMargins(0, st*4, 0, st*2);
            titleView.requestLayout();
        }
        ViewGroup.LayoutParams lp3 = bottomTextView.getLayoutParams();
        if (lp3 instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) lp3).setMargins(0, st*2, 0, st*4);
            bottomTextView.requestLayout();
        }
    }
}
