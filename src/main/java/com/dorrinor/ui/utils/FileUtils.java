/*
 * Picks a base folder by API level, builds the app's folders under it, writes bitmaps there and
 * shares files through a FileProvider. The remaining helpers turn paths into files, MIME types and
 * urls. downloadDir is computed once when the class loads, while makeDirectory looks the base
 * folder up again on every call.
 */
package com.dorrinor.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dorrinor.core.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files of the app: the folder the editor saves posters to and the Downloads tab reads
 * (Downloads/Brand Maker/Downloads from API 30, the storage root below), sharing, paths for crops
 * and uploads.
 */
public class FileUtils {

    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static final String AUTHORITY = "com.brandemaker.dailypost.fileprovider";

    public static File downloadDir = new File(baseDir(), Constants.DOWNLOAD_PATH);

    /**
     * The folder the app's folders sit in, as DownloadFragment.loadMedia reads it.
     */
    private static File baseDir() {
        // Above Android 10 (Q) the base is the public Downloads folder; up to Q it is the root of
        // external storage.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile();
        }
        return Environment.getExternalStorageDirectory().getAbsoluteFile();
    }

    /**
     * Creates the folder (e.g. Constants.DOWNLOAD_PATH) under the base folder and returns its path.
     */
    public static String makeDirectory(String folder) {
        File dir = new File(baseDir(), folder);
        // mkdirs also creates missing parents. Its result is not checked; if the folder is still
        // missing, the FileOutputStream in saveFileInSDCard throws and the exception is caught
        // there.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes the bitmap as folder/name.jpg in the given format, replacing a file of that name.
     */
    public static void saveFileInSDCard(boolean isLogoImage, Activity activity, Bitmap bitmap, String folder, String name, Bitmap.CompressFormat format) {
        File file = new File(makeDirectory(folder) + File.separator + name + ".jpg");
        // try-with-resources closes the stream even when compress fails. An IOException is
        // printed, not rethrown, so the caller gets no signal of a failed write. Quality 100 is
        // the highest value for lossy formats.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first match of the pattern in the path (its first group if it has one), or "".
     */
    public static String getBack(String path, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        if (matcher.find()) {
            // With a group the first group is returned, without one the whole match. A group that
            // took no part in the match gives null, which becomes "". E.g. "/a/b.jpg" with
            // "([^/]+)$" gives "b.jpg".
            String found = matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
            return found == null ? "" : found;
        }
        return "";
    }

    /**
     * Offers the image to the apps that take a shared image.
     */
    public static void mShare(String path, Context context) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the chosen app open the content uri without any storage permission
        // of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, "Share Image");
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * The file at the path, or null when there is no path.
     */
    public static File createValidFile(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return new File(path);
    }

    public static String getMimeType(String path) {
        // The type is guessed from the file name's extension alone; an unknown extension gives the
        // generic binary type.
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }

    /**
     * A plain path as a file:// url; an url is returned as it is.
     */
    public static String validateFileUrl(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }
}
