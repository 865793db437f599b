// Stand-in for the image-picker library's gallery picker: asks the system for an image
// (ACTION_GET_CONTENT, request 3111) and, from the returned result, copies each picked image into
// a file of the app (scaled down to maxSize pixels on its longer side) and hands the files to host.
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pickerentity.PickedImage;
import pickerlistener.PickerListener;

public class GalleryImagePicker {
    public static final int REQUEST_CODE = 3111;
    private final Fragment fragment;
    public int maxSize;
    public boolean cropEnabled;
    public boolean allowMultiple;
    public PickerListener host;

    public GalleryImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public void handleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            host.onError("No image was picked");
            return;
        }
        List<PickedImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                images.add(new PickedImage(copyToFile(fragment.getActivity(), uri, maxSize).getPath(), uri.toString()));
            }
        } catch (IOException e) {
            host.onError(e.getMessage());
            return;
        }
        host.onImagesChosen(images);
    }

    static File newImageFile(Context context, String prefix, String extension) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + extension);
    }

    private static File copyToFile(Activity activity, Uri uri, int maxSize) throws IOException {
        String type = activity.getContentResolver().getType(uri);
        String name = String.valueOf(uri.getLastPathSegment()).toLowerCase();
        boolean png = "image/png".equals(type) || name.endsWith(".png");
        File file = newImageFile(activity, "IMG_", png ? ".png" : ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (maxSize > 0 && longer > maxSize) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap != null) {
                float scale = (float) maxSize / longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                try (OutputStream out = new FileOutputStream(file)) {
                    scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        }
        return file;
    }
}
