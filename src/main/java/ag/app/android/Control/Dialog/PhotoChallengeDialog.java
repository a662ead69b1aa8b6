package ag.app.android.Control.Dialog;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.view.Components.TogglePasswordOrShowScreenshotClickListener;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Sheet that asks where an image comes from: the screenshot taken when support was opened (on the
 * support ticket form only) or a photo from the gallery. A picked photo is copied into the cache
 * and handed to the listener as a file.
 */
public class PhotoChallengeDialog extends BottomSheetDialogFragment {
    public static final int IMAGE_MODE_MESSAGE = 1;

    public PhotoChallengeDialogListener listener;
    public FontProvider fontProvider;
    public Fragment parent;
    public int mode;

    public final ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    public PhotoChallengeDialog() {
    }

    public PhotoChallengeDialog(Context context, FontProvider fontProvider, PhotoChallengeDialogListener listener, Fragment parent, int mode) {
        this.fontProvider = fontProvider;
        this.listener = listener;
        this.parent = parent;
        this.mode = mode;
    }

    public static PhotoChallengeDialog getInstance(String tag, PhotoChallengeDialogListener listener) {
        PhotoChallengeDialog dialog = new PhotoChallengeDialog();
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Shows the sheet over the fragment it was built for.
     */
    public void show() {
        show(parent.getChildFragmentManager(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_challenge_dialog, container, false);
        TextView useScreenshot = view.findViewById(R.id.use_screenshot);
        TextView choosePhoto = view.findViewById(R.id.choose_photo);
        TextView cancel = view.findViewById(R.id.cancel);
        if (fontProvider != null) {
            fontProvider.setPoppinsBold(useScreenshot);
            fontProvider.setPoppinsBold(choosePhoto);
            fontProvider.setPoppinsBold(cancel);
        }
        // Only the ticket form has a screenshot to offer: the one stored when support was opened.
        if (listener instanceof CreateSupportTicketFragment) {
            useScreenshot.setVisibility(View.VISIBLE);
            useScreenshot.setOnClickListener(v -> {
                new TogglePasswordOrShowScreenshotClickListener(listener, 1).onClick(v);
                dismiss();
            });
        } else {
            useScreenshot.setVisibility(View.GONE);
        }
        choosePhoto.setOnClickListener(v -> galleryLauncher.launch("image/*"));
        cancel.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * A cancelled pick (null) or a sheet rebuilt without its listener closes the sheet without a
     * callback.
     */
    public void onImagePicked(Uri uri) {
        if (uri == null || listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        File file = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            listener.imageSelectedCallback(Collections.singletonList(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissAllowingStateLoss();
    }
}
