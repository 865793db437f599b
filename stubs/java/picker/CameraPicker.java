// Stand-in for the image-picker library's camera picker: the camera is a device, so this only asks
// the system camera (ACTION_IMAGE_CAPTURE, request 4222) to write a photo into a new file of the app
// and hands that file to host once the result arrives.
package picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import pickerentity.PickedImage;
import pickerlistener.PickerListener;

public class CameraPicker {
    public static final int REQUEST_CODE = 4222;
    private final Fragment fragment;
    public boolean cropEnabled;
    public boolean allowMultiple;
    public PickerListener host;
    /** The file the camera writes to; kept by callers across recreation. */
    public String pickerPath;

    public CameraPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public String start() {
        File file = GalleryImagePicker.newImageFile(fragment.getActivity(), "CAM_", ".jpg");
        pickerPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        fragment.startActivityForResult(intent, REQUEST_CODE);
        return pickerPath;
    }

    public void handleResult(Intent data) {
        if (pickerPath == null || pickerPath.isEmpty()) {
            host.onError("No camera output file");
            return;
        }
        File file = new File(pickerPath);
        // A camera that ignores EXTRA_OUTPUT returns a small bitmap instead.
        Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (file.length() == 0 && thumbnail instanceof Bitmap) {
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                host.onError(e.getMessage());
                return;
            }
        }
        if (file.length() == 0) {
            host.onError("The camera returned no image");
            return;
        }
        host.onImagesChosen(Collections.singletonList(new PickedImage(file.getPath(), Uri.fromFile(file).toString())));
    }
}
