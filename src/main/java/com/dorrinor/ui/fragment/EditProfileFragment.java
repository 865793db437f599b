/*
 * Lets the user change their name and profile photo. It reads the current values from
 * SessionManager, and a photo tap goes through the permission check, the capture-or-gallery choice
 * and a uCrop pass. doUpdateProfile then sends either a text-only or a multipart update, depending
 * on whether the host holds a picked path. The host activity carries the shared state:
 * pickerPathProfileUpdate holds the camera path between picking and saving, and the static
 * isEditProfileEnable flag tells its menu to offer the save action.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrinor.R;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.UserDetail;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RequestUtils;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.utils.AppUtils;
import com.dorrinor.ui.utils.FileUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.util.HashMap;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import picker.CameraPicker;
import picker.GalleryImagePicker;
import pickerentity.PickedImage;
import pickerlistener.PickerListener;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Edit profile screen, opened from the account tab: the user's name and photo. The photo is picked
 * and cropped like the one of RegisterProfileFragment (the crop result reaches setImage through the
 * host); the host's edit menu item runs validateData and doUpdateProfile, which sends
 * update_profile and stores the answer in the session.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PickerListener {

    /**
     * Request code EasyPermissions uses to route the permission answer back to
     * checkForExternalStorage.
     */
    private static final int RC_EXTERNAL_STORAGE = 123;
    private CircleImageView profileImg;
    /**
     * Placeholder image, hidden once a real photo starts loading in setImage.
     */
    private ImageView profileImg1;
    private EditText editName;
    private ProgressBar progressBar;
    private GalleryImagePicker imagePicker;
    private CameraPicker cameraPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.edit_profile));
        // The static flag is set before invalidateOptionsMenu, so the host rebuilds its menu and
        // can read the flag while doing so.
        BaseFragmentActivity.isEditProfileEnable = true;
        baseActivity.invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        profileImg = view.findViewById(R.id.profileImg);
        profileImg1 = view.findViewById(R.id.profileImg1);
        editName = view.findViewById(R.id.editName);
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, String> user = SessionManager.getInstance().getUserDetails();
        editName.setText(user.get(SessionManager.KEY_USER_NAME));
        // A stored photo url replaces the placeholder. setImage does nothing for an empty or null
        // value, so the placeholder stays.
        setImage(user.get(SessionManager.KEY_PROFILE_IMG));
        profileImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.profileImg) {
            checkForExternalStorage();
        }
    }

    /**
     * With AfterPermissionGranted, EasyPermissions calls this method again once every permission
     * in the set is granted, so the option dialog then opens without a second tap.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    private void checkForExternalStorage() {
        // Android 13 (API 33) and later split storage reading into the media permissions; older
        // releases need READ_EXTERNAL_STORAGE. CAMERA is always asked for because the dialog
        // offers capture.
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showOptionListDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, perms);
        }
    }

    private void showOptionListDialog() {
        final CharSequence[] options = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), getString(R.string.dialog_cancel)};
        // Item indexes follow the options array: 0 is capture, 1 is gallery, and anything else
        // (cancel) only closes the dialog.
        new MaterialAlertDialogBuilder(baseActivity).setTitle(getString(R.string.dialog_select_img_title)).setItems(options, (dialog, item) -> {
            if (item == 0) {
                cameraPicker = new CameraPicker(this);
                cameraPicker.host = this;
                // The path returned by the camera picker is stored on the host, where
                // doUpdateProfile later reads it to decide whether to upload a file.
                baseActivity.pickerPathProfileUpdate = cameraPicker.start();
            } else if (item == 1) {
                imagePicker = new GalleryImagePicker(this);
                // Only one picker field is set per choice. onActivityResult checks the matching
                // field for null, so a result for a picker never started here is ignored.
                imagePicker.maxSize = 400;
                imagePicker.host = this;
                imagePicker.start();
            } else {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when it is RESULT_OK, its request code belongs to a picker
        // and that picker exists. Cancelled picks and foreign request codes fall through
        // untouched.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == GalleryImagePicker.REQUEST_CODE && imagePicker != null) {
            imagePicker.handleResult(data);
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == CameraPicker.REQUEST_CODE && cameraPicker != null) {
            cameraPicker.handleResult(data);
        }
    }

    @Override
    public void onImagesChosen(List<PickedImage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Cropped in place; the host hands the result to setImage.
        String originalPath = list.get(0).originalPath;
        // Only the first picked image is used. Its path is normalised by FileUtils before being
        // parsed into a Uri.
        Uri uri = Uri.parse(FileUtils.validateFileUrl(originalPath));
        Intent intent = new Intent(baseActivity, UCropActivity.class);
        intent.putExtra(UCrop.EXTRA_INPUT_URI, uri);
        intent.putExtra(UCrop.EXTRA_OUTPUT_URI, uri);
        // A path containing ".png" keeps PNG output so transparency survives the crop; any other
        // file uses uCrop's default format.
        if (originalPath.contains(".png")) {
            intent.putExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
        }
        // The crop is started from the host activity, not the fragment, so the crop result arrives
        // in the host's onActivityResult.
        baseActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing, and the next photo tap asks again. Only a permanent denial
        // sends the user to the app settings dialog, because the system would no longer show the
        // prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers the AfterPermissionGranted re-run
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void setImage(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        profileImg1.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Both Glide callbacks only hide the spinner and return false. Glide then still applies
        // the loaded image, or its error handling, to profileImg itself.
        new GlideImageLoader(getActivity()).bindImage(profileImg, path, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
    }

    public boolean validateData() {
        // The first pattern needs at least one non-blank character, and the second needs at least
        // three characters of any kind. With && the second check runs only when the first passes,
        // so at most one error is shown. For example, "Al" passes the first check and fails the
        // second.
        return AppUtils.validateEditTextIp(editName, "^(?=\\s*\\S).*$", getString(R.string.err_fname))
                && AppUtils.validateEditTextIp(editName, "^.{3,}$", getString(R.string.err_first_name));
    }

    public void doUpdateProfile() {
        AppUtils.hideKeyBoard(baseActivity);
        // The progress view stays up until one of the callbacks below hides it. Both callbacks
        // hide it before the attachment check.
        showProgressBarWithoutHide();
        String userId = SessionManager.getInstance().getUserId();
        String name = editName.getText().toString().trim();
        // The presence of a picked path chooses the endpoint: with no path, only userId and the
        // trimmed name are sent; otherwise the file goes along as the "profile_image" part.
        String path = baseActivity.pickerPathProfileUpdate;
        ApiService apiService = RetrofitClient.createServiceWithAuth(ApiService.class);
        (path == null || path.isEmpty()
                ? apiService.updateWithoutProfile(RequestUtils.createPartFromString(userId), RequestUtils.createPartFromString(name))
                : apiService.updateProfile(RequestUtils.createPartFromString(userId), RequestUtils.createPartFromString(name),
                RequestUtils.prepareFilePart(getActivity(), "profile_image", FileUtils.createValidFile(path))))
                .enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
                    @Override
                    public void onFailure(int stat, String msg, Object errorObject) {
                        hideProgressBar();
                        if (getActivity() != null && isAdded()) {
                            Snackbar.make(editName, msg, Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(LoginResponse response) {
                        hideProgressBar();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        // A response without data counts as a refusal. Its message is shown and
                        // the session is left as it was.
                        if (response.getData() == null) {
                            Snackbar.make(editName, response.getMessage(), Snackbar.LENGTH_LONG).show();
                            return;
                        }
                        UserDetail data = response.getData();
                        SessionManager.getInstance().setUserProfile(data.getId(), data.getName(), data.getMobileNumber(), data.getMobileNumber(), data.getMobileNumber2(), data.getEmail(), data.getProfileImage(), data.getCompanyName(), data.getCompanyEmail(), data.getCompanyWebsite(), data.getAddress(), data.getDescription(), data.getCompanyLogo(), data.getCompanySocial(), data.getSubCategoryId());
                        // Clearing the host's path after a successful save stops a later save from
                        // uploading the same photo again.
                        baseActivity.pickerPathProfileUpdate = "";
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        baseActivity.finish();
                    }
                }));
    }
}
