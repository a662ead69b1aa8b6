// Stand-in for the EasyImage picker library (not on Maven Central): camera capture into a cache file, gallery picks copied to cache files.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    // the app starts the gallery itself with this code and stores the type under TYPE_KEY
    static final int REQ_GALLERY = 4972;
    static final int REQ_CAMERA = 4973;
    static final String TYPE_KEY = "pl.aprilapps.easyphotopicker.type";
    static final String PHOTO_KEY = "pl.aprilapps.easyphotopicker.photo";

    public enum ImageSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private EasyImage() {
    }

    /** Starts the camera app, which writes the photo into a new file of the app's cache. */
    public static void openCameraForImage(Fragment fragment) {
        Context context = fragment.requireContext();
        File photo = new File(folder(context), "photo_" + System.currentTimeMillis() + ".jpg");
        prefs(context).edit().putString(PHOTO_KEY, photo.getAbsolutePath()).putInt(TYPE_KEY, 0).commit();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQ_CAMERA);
    }

    /** The file of a camera capture that was cancelled, or null. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(PHOTO_KEY, null);
        if (path == null) {
            return null;
        }
        prefs(context).edit().remove(PHOTO_KEY).commit();
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /** Turns the result of a camera or gallery request into files; other request codes are ignored. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) {
            return;
        }
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA_IMAGE : ImageSource.GALLERY;
        int type = prefs(activity).getInt(TYPE_KEY, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            List<File> files = new ArrayList<>();
            if (source == ImageSource.CAMERA_IMAGE) {
                String path = prefs(activity).getString(PHOTO_KEY, null);
                prefs(activity).edit().remove(PHOTO_KEY).commit();
                File photo = path == null ? null : new File(path);
                if (photo == null || !photo.exists() || photo.length() == 0) {
                    throw new IOException("the camera wrote no photo");
                }
                files.add(photo);
            } else {
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        files.add(copy(activity, clip.getItemAt(i).getUri()));
                    }
                } else if (data != null && data.getData() != null) {
                    files.add(copy(activity, data.getData()));
                } else {
                    throw new IOException("the gallery returned no image");
                }
            }
            callbacks.onImagesPicked(files, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static File copy(Context context, Uri uri) throws IOException {
        File file = new File(folder(context), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File folder(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return dir;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
