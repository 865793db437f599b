/*
 * Shows the image files of the app's download folder as a two-column grid, and lets the user open,
 * share or delete each one. On every resume checkForExternalStorage checks storage or media
 * permission. Once permission is held, loadMedia resolves the folder and displayfiles rebuilds
 * statusImageList, newest first, under a fresh DownloadAdapter that reports back to this fragment.
 * Opening an item shows an interstitial first unless ads are off, then showFullImage, a
 * full-screen dialog whose buttons share, delete or close through the sibling listener classes.
 * Deletion uses a MediaStore delete request from API 30 on, and a direct file delete below it.
 */
package com.dorrinor.ui.fragment;

import adstate.AdsHelper;

import ads.AdManager;

import app.advert.AdvertPrefs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.DataModel;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.DownloadAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.request.target.Target;

public class DownloadFragment extends Fragment implements EasyPermissions.PermissionCallbacks, RecyclerViewItemInterface {
    private static final String TAG = "DownloadFragment";
    private static final int RC_EXTERNAL_STORAGE = 123;

    public RecyclerView mRecyclerView;
    public DownloadAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set from Constants.DOWNLOAD_PATH in onViewCreated, which runs before the first onResume, so
     * loadMedia sees the real folder name.
     */
    public String folderName = "";
    /**
     * Cleared and refilled in place by displayfiles, handed to each new adapter, and indexed by
     * position in OnItemShare.
     */
    public ArrayList<DataModel> statusImageList = new ArrayList<>();
    /**
     * Holds the directory most recently resolved by loadMedia, even when that path turned out not
     * to be a directory.
     */
    public File file;
    public LinearLayout layoutEmpty;
    public TextView textEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        mRecyclerView = view.findViewById(R.id.rvDownload);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        textEmpty = view.findViewById(R.id.textEmpty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A VmPolicy built with no detections replaces the process-wide policy, switching off the
        // platform's file URI exposure check for the whole app, not just this fragment.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        folderName = Constants.DOWNLOAD_PATH;
        mRecyclerView.setHasFixedSize(true);
        // Two columns; the adapter itself is only attached later, in displayfiles.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        textEmpty.setText(getActivity().getResources().getString(R.string.there_s_no_image_downloaded));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Loading after a grant comes from the annotation rerunning checkForExternalStorage, not from
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing now,
        // and the next onResume asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Called from every onResume and rerun by EasyPermissions once every permission in the
     * RC_EXTERNAL_STORAGE request is granted; with no host activity it does nothing.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    private void checkForExternalStorage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] per = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS};

        // From API 33 the image permission is checked and the per set (camera, media,
        // notifications) requested; earlier versions use the legacy storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() != null) {
                // Only READ_MEDIA_IMAGES decides whether to load, so denying camera, video or
                // notifications alone does not block the grid on a later resume.
                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, per);

                } else {
                    loadMedia();
                }
            }
        } else {
            if (getActivity() != null) {
                if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, perms);

                } else {
                    loadMedia();
                }
            }
        }

    }

    public void loadMedia() {
        // API 30 and up read from the public Downloads directory, API 29 and below from the
        // storage root. folderName, set in onViewCreated, is appended to it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            StringBuilder path = new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile())
                    .append(File.separator);
            // Example: on API 31 with folderName "Saved" this gives the Downloads directory
            // followed by "/Saved/".
            file = new File(path.append(folderName).append(File.separator).toString());
            // A missing folder returns before displayfiles, so the list, adapter and empty view
            // keep their earlier state; on a first run no adapter is attached at all.
            if (!file.isDirectory()) return;
            displayfiles(file, mRecyclerView);
        } else {
            StringBuilder path = new StringBuilder()
                    .append(Environment.getExternalStorageDirectory().getAbsoluteFile())
                    .append(File.separator);
            file = new File(path.append(folderName).append(File.separator).toString());
            if (!file.isDirectory()) return;
            displayfiles(file, mRecyclerView);
        }
    }

    /**
     * Fills rvChildList rather than the field directly, so the caller chooses which RecyclerView
     * receives the new adapter.
     */
    public void displayfiles(File files, RecyclerView rvChildList) {

        // Cleared first so that repeated scans on each resume never duplicate entries.
        statusImageList.clear();
        File[] listFile = dirListByAscendingDate(files);
        // dirListByAscendingDate passes on a null listing, in which case no items are added and
        // the empty view is shown.
        if (listFile != null) {
            for (int k = 0; k < listFile.length; k++) {
                // Any path containing .nomedia is skipped, which also drops the marker file
                // itself.
                if (!listFile[k].getAbsolutePath().contains(".nomedia")) {
                    String fielPath12 = listFile[k].getAbsolutePath();
                    // The pattern is anchored at the end of the path and lists lowercase .jpg,
                    // .png, .gif, .jpeg and .bmp; a file is kept only when getBack returns a
                    // non-empty string for it.
                    String fielPath1 = FileUtils.getBack(fielPath12, "((\\.jpg|\\.png|\\.gif|\\.jpeg|\\.bmp)$)");
                    if (!fielPath1.isEmpty()) {
                        statusImageList.add(new DataModel(listFile[k].getAbsolutePath(), listFile[k].getName()));
                    }
                }
            }
        }


        if (null != statusImageList) {
            // The empty view is visible exactly when no file survived the filters.
            if (statusImageList.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }

        // A new adapter is built on every scan, with this fragment registered as its
        // RecyclerViewItemInterface listener.
        mAdapter = new DownloadAdapter(getActivity(), statusImageList);
        rvChildList.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Despite the name, returns the entries newest first, because the comparator gives -1 when o1
     * has the later lastModified. Example: times 100, 300, 200 come back as 300, 200, 100. A
     * non-directory yields an empty array, and a null listing is returned as null.
     */
    public static File[] dirListByAscendingDate(File folder) {
        if (!folder.isDirectory()) {
            return new File[0];
        }

        File[] files = folder.listFiles();

        // Sorting is skipped for a null listing or one with fewer than two entries.
        if (files != null && files.length > 1) {
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return files;
    }

    public void checkPermission(Activity activity, List<Uri> uri) {
        // From API 30 the system shows its own confirmation for deleting the given MediaStore
        // items; below that nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), uri);
            try {
                // The outcome goes to the activity's result callback with request code 1, so
                // nothing here refreshes the grid.
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Looks up the MediaStore image row whose DATA column equals path and requests deletion of
     * that row's content URI; only the first match is used.
     */
    public void delete(String path) {
        List<Uri> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] imageId = {MediaStore.MediaColumns._ID};
            String selectionImage = MediaStore.MediaColumns.DATA + "= ?";
            String[] selectionArgsImage = new String[]{path};
            cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageId, selectionImage, selectionArgsImage, null);

            // A null cursor throws here, and any error from here on is caught below and only
            // printed.
            int columnIndex = cursor.getColumnIndex(imageId[0]);


            if (cursor.moveToFirst()) {
                long id = cursor.getInt(columnIndex);
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Example: an _ID of 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
                Uri uri = Uri.withAppendedPath(imageUri, String.valueOf(id));
                list.add(uri);
                checkPermission(getActivity(), list);
            } else {
                // No row means the path is not indexed as an image, so nothing is deleted.
                Toast.makeText(getContext(), "Can not delete video", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the cursor is always released.
            if (cursor != null) cursor.close();
        }

    }

    /**
     * From API 30 the file is removed through the user-confirmed MediaStore request; older
     * versions delete it in place through the static overload and toast immediately.
     */
    public void deleteFile(String path) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            delete(path);
        } else {
            File file = new File(path);
            deleteFile(file, getContext());
            Toast.makeText(getContext(), "Delete successfully", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a centered confirmation popup and deletes imagePath only when its delete button is
     * tapped; cancel just closes it.
     */
    public void deleteImage(final String imagePath) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_delete_media, null);
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        // dim the screen behind the popup
        View container;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The popup's wrapper views exist only after showAtLocation, so the window root is
            // looked up afterwards: above API 22 it is the grandparent of the content view,
            // otherwise the parent.
            container = (View) popupWindow.getContentView().getParent().getParent();
        } else {
            container = (View) popupWindow.getContentView().getParent();
        }
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims the content behind by 30 percent, on a scale where 0 is no dimming and 1 is fully
        // dark.
        layoutParams.dimAmount = 0.3f;
        windowManager.updateViewLayout(container, layoutParams);

        TextView txtCancel = popupView.findViewById(R.id.txt_cancel);
        TextView txtDelete = popupView.findViewById(R.id.txt_delete);
        TextView deleteDesc = popupView.findViewById(R.id.delete_desc);
        deleteDesc.setText(getString(R.string.delete_image));

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                deleteFile(imagePath);
            }
        });
    }

    /**
     * Deletes f if it exists, then rescans its path so MediaStore can drop the entry; a missing
     * file is neither deleted nor scanned, and the empty callback tells callers nothing about when
     * the scan ends.
     */
    public static void deleteFile(final File f, Context context) {
        if (f.exists()) {
            f.delete();
            MediaScannerConnection.scanFile(context, new String[]{f.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }

    /**
     * Opens path in a full-screen dialog whose delete and share handlers all act on that same
     * path.
     */
    public void showFullImage(final Activity activity, final String path) {
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_full_image);
        // Passing true here also makes the dialog cancelable again, overriding
        // setCancelable(false) above, so the back key cancels it too.
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageClose = dialog.findViewById(R.id.iconClose);
        ImageView imageShare = dialog.findViewById(R.id.iconShare);
        ImageView fbShare = dialog.findViewById(R.id.imageViewFb);
        ImageView instaShare = dialog.findViewById(R.id.imageViewInsta);
        ImageView whatsappShare = dialog.findViewById(R.id.imageViewWp);
        ImageView imageFull = dialog.findViewById(R.id.imageFull);
        ImageView homeBtn = dialog.findViewById(R.id.imageViewHome);
        ImageView deleteBtn = dialog.findViewById(R.id.imageViewDelete);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        deleteBtn.setVisibility(View.VISIBLE);

        // The banner is added only for users without a subscription, when both advert prefs read
        // exactly "yes".
        if (!SessionManager.getInstance().getSubscription() && AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes") && AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {
            ViewGroup container = dialog.findViewById(R.id.native_banner);
            AdManager.getInstance(getContext()).selectBannerByCountry(container);
        }

        // A null or empty path skips image loading and leaves the view blank, while the buttons
        // are still wired.
        if (null != path && !path.isEmpty()) {
            // Both callbacks return false, so Glide still delivers the drawable or the error to
            // the target itself.
            new GlideImageLoader(getActivity()).bindFileImage(imageFull, path, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer is closed before deleteFile starts the deletion route.
                dialog.dismiss();
                deleteFile(path);
            }
        });

        // Home and close share this dialog and decide for themselves whether an interstitial runs
        // before it is dismissed.
        homeBtn.setOnClickListener(new HomeClickListener(this, dialog));
        imageClose.setOnClickListener(new CloseClickListener(this, dialog));
        // Each brand icon sends the file to one fixed app package through sharedata.
        whatsappShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File image = new File(path);
                sharedata(image, "com.whatsapp");
            }
        });
        fbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File image = new File(path);
                sharedata(image, "com.facebook.katana");
            }
        });
        instaShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File image = new File(path);
                sharedata(image, "com.instagram.android");
            }
        });

        imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // General share through FileUtils.mShare with no target package, using the
                // dialog's context.
                FileUtils.mShare(path, dialog.getContext());
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
    }


    /**
     * Sends file as an image to the single app shareAppPackage, together with a text line built
     * from this app's package name. Naming one package makes startActivity throw
     * ActivityNotFoundException when that app is absent, which is turned into a toast.
     */
    public void sharedata(File file, String shareAppPackage) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/*");
                whatsappIntent.setPackage(shareAppPackage);
                Uri uri = Uri.fromFile(file);
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "");
                startActivity(whatsappIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Uri uri = FileProvider.getUriForFile(getContext(), "com.brandemaker.dailypost.fileprovider", file);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.setPackage(shareAppPackage);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "");
                startActivity(sharingIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // May reload the grid when access is already held; the empty view below then reflects
        // whatever the list now contains.
        checkForExternalStorage();
        if (null != statusImageList) {
            if (statusImageList.size() > 0) {
                layoutEmpty.setVisibility(View.GONE);
            } else {
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    void showFullImageAfterAd(Object object, Boolean isShown) {
        // Item-tap ad callback: clears the AdManager.interShowing flag before opening the viewer.
        AdManager.interShowing = false;
        if (object != null && object instanceof DataModel) {
            DataModel dataModel = (DataModel) object;
            showFullImage(getActivity(), dataModel.getFilePath());
        }
    }


    @Override
    public void OnItemClick(int position, Object object) {
        // Objects that are not DataModel are ignored on the ad-free path, and also inside the ad
        // callback after the ad has run.
        if (AdsHelper.isAdFree()) {
            if (object != null && object instanceof DataModel) {
                DataModel dataModel = (DataModel) object;
                showFullImage(getActivity(), dataModel.getFilePath());
            }
        } else {
            AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () ->
                    showFullImageAfterAd(object, Boolean.TRUE));
        }

    }

    @Override
    public void OnItemShare(int position, Object object) {
        if (object != null && object instanceof DataModel) {
            // The type check is on object, but the shared path comes from statusImageList at
            // position, so position must index the current list.
            FileUtils.mShare(statusImageList.get(position).getFilePath(), getActivity());
        }
    }

    @Override
    public void OnItemClick(int position) {

    }

    @Override
    public void OnItemMoved(int pos, Object object) {

    }

    //click to share
    public class ShareClickListener implements View.OnClickListener {
        /**
         * ShareClickListener is a non-static inner class, so each instance also holds its
         * enclosing DownloadFragment.
         */
        private final String imagePath;
        private final Dialog dialog;

        public ShareClickListener(String imagePath, Dialog dialog) {
            this.imagePath = imagePath;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Shares imagePath through FileUtils.mShare using the dialog's context instead of the
            // fragment's.
            FileUtils.mShare(imagePath, dialog.getContext());
        }
    }




}
