/*
 * Shows a generated invitation card image at two thirds of the screen width, with cancel and save
 * actions under it. Tapping the backdrop or cancel asks the host, through ShareDismissListener, to
 * dismiss the card. Save first checks the write-storage permission, then downloads the image
 * through ImageUtils and dismisses. The permission step either shows an explanation dialog or
 * requests permissions with code 201, and onRequestPermissionsResult completes the save when
 * permission is granted.
 */
package com.jaltelin.baomingba.core.event.share;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

/** Use the {@link InvitationCardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InvitationCardFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_URL = "ARG_URL";

    /**
     * Set from the arguments in onCreate. It is both the image shown and the file downloaded on
     * save.
     */
    private String cardUrl;
    private ShareDismissListener listener;
    private View wrapperView;
    private View textWrapper;
    private ImageView cardImage;
    private TextView cancelButton;
    private TextView saveButton;

    public static InvitationCardFragment newInstance(String cardUrl) {
        InvitationCardFragment fragment = new InvitationCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, cardUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cardUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitation_card, container, false);
        wrapperView = view.findViewById(R.id.invitation_card_wrapper);
        textWrapper = view.findViewById(R.id.invitation_card_tv_wrapper);
        cardImage = (ImageView) view.findViewById(R.id.invitation_card);
        cancelButton = (TextView) view.findViewById(R.id.invitation_card_cancel);
        saveButton = (TextView) view.findViewById(R.id.invitation_card_save);
        bindCardLayout();
        bindClickListeners();
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only entering gets the slide-in. Returning null on exit leaves the exit to whatever
        // animation the transaction supplies.
        if(enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        } else {
            return null;
        }
    }

    private void bindCardLayout() {
        // The card and the text row share one width, 66% of the screen width: 1080 px gives 712
        // px, because the int cast truncates 712.8.
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams((int) (SharedState.screenWidth * 0.66f), ViewGroup.LayoutParams.WRAP_CONTENT);
        cardImage.setLayoutParams(imageLayout);
        ImageLoader.getInstance().displayImage(cardUrl, cardImage);

        LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams((int) (SharedState.screenWidth * 0.66f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 17 dp is converted to pixels for the current density before it is used as the top
        // margin.
        textLayout.setMargins(0, DensityUtils.dip2px(getActivity(), 17f), 0, 0);
        textWrapper.setLayoutParams(textLayout);
    }

    private void bindClickListeners() {
        wrapperView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The wrapper is the backdrop, so a tap outside the buttons dismisses the card the
            // same way cancel does.
            case R.id.invitation_card_wrapper:
                if (listener != null) listener.onCardDismiss();
                break;
            case R.id.invitation_card_cancel:
                if (listener != null) listener.onCardDismiss();
                break;
            case R.id.invitation_card_save:
                checkStoragePermission();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to a host that is not a ShareDismissListener fails right away, not at the
            // first click.
            listener = (ShareDismissListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void checkStoragePermission() {
        int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If permission is already granted, the save happens at once. Otherwise the method returns
        // without saving, and the save can only continue through the dialog listener or the
        // permission callback.
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // When the system reports that no rationale is needed, an explanation dialog with a
            // StoragePermissionClickListener is shown. Otherwise the permissions are requested
            // directly.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new SmartDialogBuilder(getActivity())
                        .setMessage("保存图片需要获得写入存储器权限")
                        .setPositiveText(getString(R.string.dialog_positive_confirm))
                        .setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setListener(new StoragePermissionClickListener(this))
                        .show();
                return;
            } else {
                // Code 201 must match the case in onRequestPermissionsResult. Read and write are
                // both requested, in that order.
                requestPermissions(
                        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        201);
                return;
            }
        } else {
            saveCardImage();
        }
    }

    public void saveCardImage() {
        ImageUtils.downloadAndSaveImage(getActivity(), cardUrl, null, null);
        // The card is dismissed as soon as downloadAndSaveImage returns.
        if (listener != null) listener.onCardDismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 201:
                // Only grantResults[0], the result for the first requested permission, decides. An
                // empty array, as after a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCardImage();
                } else {
                    ToastUtil.show(getActivity(), "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                // Other request codes are passed on to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
