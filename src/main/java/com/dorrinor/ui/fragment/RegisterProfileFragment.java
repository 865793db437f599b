/*
 * Collects a new user's profile (name, email, mobile number and an optional picture), checks the
 * number with the server, and then either signs the user up or updates the existing account before
 * saving a login session and opening the main screen. A tap on the picture goes through a
 * permission check, a camera-or-gallery dialog, the picker library and a crop screen. The picked
 * file path lives in the host activity's pickerPathProfile so it survives recreation through the
 * saved-state bundle. All three network paths end in createLoginSession, which fills
 * SessionManager and then calls startIntent.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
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

import androidx.lifecycle.viewmodel.CreationExtras;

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
import com.dorrinor.ui.activity.DorriNorActivity;
import com.dorrinor.ui.utils.AppUtils;
import com.dorrinor.ui.utils.FileUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hbb20.CountryCodePicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import adstate.AdsHelper;

import ads.AdManager;

import picker.GalleryImagePicker;
import picker.CameraPicker;

import pickerlistener.PickerListener;

import pickerentity.PickedImage;

import app.advert.AdvertPrefs;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterProfileFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PickerListener {

    private static final String TAG = "RegisterProfile";
    private EditText editName;
    private EditText editEmail;
    private EditText editMobile;
    private ImageView btnContinue;
    private CircleImageView profileImg;
    private ImageView profileImg1;
    public CountryCodePicker ccp;
    /**
     * Used as the dialing prefix in doCheckNumber until the user picks another country, which
     * updates it through the picker's change listener.
     */
    private String selected_country_code = "+91";
    private ProgressBar progressBar;

    private GalleryImagePicker imagePicker;
    private CameraPicker cameraPicker;
    /**
     * File sent by doUpdateProfile; it is copied from the host activity's pickerPathProfile just
     * before that call.
     */
    private String path = "";
    /**
     * Shared by the permission request in checkForExternalStorage and the check in
     * onPermissionsGranted, so the two must stay equal.
     */
    private static final int RC_EXTERNAL_STORAGE = 123;
    private String countryCode, mobileNo;
    /**
     * Filled from the arguments in onCreate, then overwritten in doCheckNumber with the country
     * prefix and the typed number before any request uses it.
     */
    private String phoneWithCountryCode;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view models created through this fragment's default factory get
        // no fragment arguments or saved-state handle through them.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Restores the picker path written by onSaveInstanceState, so a camera capture can still
        // be resolved if the activity was recreated while the camera app was open.
        if (bundle != null && bundle.containsKey("picker_path")) {
            baseActivity.pickerPathProfile = bundle.getString("picker_path");
        }
        if (getView() != null) {
            // Making the root view focusable in touch mode lets it take focus once the view
            // exists.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        }
    }

    public static String requestForDeviceToken() {
        String[] holder = new String[1];
        holder[0] = "";
        // The token arrives later on the task's listener; when the task succeeds it is stored in
        // SessionManager, which doCheckNumber and doRegister read when they send the device token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    holder[0] = task.getResult();
                    SessionManager.getInstance().setDeviceToken(holder[0]);
                }
            }
        });
        return holder[0];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == android.app.Activity.RESULT_OK) {
            // A picker may be null here if the fragment was recreated while the external app was
            // open, so a fresh one is built to parse the result.
            if (requestCode == GalleryImagePicker.REQUEST_CODE) {
                if (imagePicker == null) {
                    imagePicker = new GalleryImagePicker(this);
                }
                imagePicker.handleResult(data);
            } else if (requestCode == CameraPicker.REQUEST_CODE) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraPicker(this);
                    // The camera picker needs the path it wrote to; that path is restored from the
                    // host activity, which kept it across recreation.
                    cameraPicker.pickerPath = this.baseActivity.pickerPathProfile;
                }
                cameraPicker.handleResult(data);
            }
        }
        // This runs whatever the result code is, because returning from the system settings screen
        // is reported regardless of what the user changed there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(getActivity(), getString(R.string.per_setting_updated), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only two views are wired to this listener in onViewCreated; the continue button runs
        // validation, and the network check happens only when every field passes.
        if (id != R.id.btnContinue) {
            if (id == R.id.profileImg) {
                checkForExternalStorage();
            }
        } else if (validateData()) {
            doCheckNumber();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbar();
        // When arguments are present, the incoming country code and phone are joined, for example
        // "+1" and "5550100" become "+15550100".
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.countryCode = arguments.getString("country_code");
            this.mobileNo = arguments.getString("user_phone");
            this.phoneWithCountryCode = this.countryCode + this.mobileNo;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_register_profile, viewGroup, false);
        this.profileImg = (CircleImageView) inflate.findViewById(R.id.profileImg);
        this.profileImg1 = (ImageView) inflate.findViewById(R.id.profileImg1);
        this.editName = (EditText) inflate.findViewById(R.id.editName);
        this.editEmail = (EditText) inflate.findViewById(R.id.editEmail);
        this.editMobile = (EditText) inflate.findViewById(R.id.editPhone);
        this.btnContinue = (ImageView) inflate.findViewById(R.id.btnContinue);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.ccp = (CountryCodePicker) inflate.findViewById(R.id.codePicker);
        return inflate;
    }

    private void checkForExternalStorage() {
        // Before API 33, camera plus the legacy read-storage permission is enough; from API 33 the
        // granular image and video media permissions replace it.
        String[] strArr = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] strArr2 = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        if (Build.VERSION.SDK_INT >= 33) {
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), strArr2)) {
                    showOptionListDialog();
                } else {
                    // If permissions are missing, EasyPermissions shows the rationale and requests
                    // them; the outcome comes back through onRequestPermissionsResult to
                    // onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, strArr2);
                }
            }
        } else if (getActivity() != null) {
            if (EasyPermissions.hasPermissions(getActivity(), strArr)) {
                showOptionListDialog();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, strArr);
            }
        }
    }

    @Override
    public void onImagesChosen(List<PickedImage> list) {
        if (list != null) {
            // Only the first picked image is used, and an empty list or a null first entry does
            // nothing.
            if (list.size() > 0 && list.get(0) != null) {
                String originalPath = list.get(0).originalPath;
                // A path containing ".png" anywhere gets the crop screen told to keep PNG output;
                // all other paths use the crop screen's default format.
                if (originalPath.contains(".png")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
                    Uri fromFile = Uri.parse(FileUtils.validateFileUrl(originalPath));
                    // Input and output URIs are built from the same path, so the cropped image is
                    // written back over the picked file and the stored path stays valid.
                    Uri parse = Uri.parse(FileUtils.validateFileUrl(originalPath));
                    Intent intent = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable(UCrop.EXTRA_INPUT_URI, fromFile);
                    bundle2.putParcelable(UCrop.EXTRA_OUTPUT_URI, parse);
                    bundle2.putAll(bundle);
                    intent.setClass(this.baseActivity, UCropActivity.class);
                    intent.putExtras(bundle2);
                    // Started from the host activity, so the crop result is delivered to that
                    // activity's onActivityResult rather than to this fragment's.
                    this.baseActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
                    return;
                }
                Uri fromFile1 = Uri.parse(FileUtils.validateFileUrl(originalPath));
                Uri parse2 = Uri.parse(FileUtils.validateFileUrl(originalPath));
                Intent intent2 = new Intent();
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable(UCrop.EXTRA_INPUT_URI, fromFile1);
                bundle3.putParcelable(UCrop.EXTRA_OUTPUT_URI, parse2);
                intent2.setClass(this.baseActivity, UCropActivity.class);
                intent2.putExtras(bundle3);
                this.baseActivity.startActivityForResult(intent2, UCrop.REQUEST_CROP);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // Only a permanent denial opens the app-settings dialog; an ordinary denial just leaves
        // the picture unchanged until the next tap.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Other request codes are ignored, so permission grants from elsewhere do not open the
        // picture dialog.
        if (i == RC_EXTERNAL_STORAGE) {
            showOptionListDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Forwarding the raw result lets EasyPermissions work out which permissions were granted
        // or denied and call the two callbacks above.
        EasyPermissions.onRequestPermissionsResult(i, strArr, iArr, this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saved before the superclass call so onActivityCreated can restore the pending camera
        // path after recreation.
        bundle.putString("picker_path", this.baseActivity.pickerPathProfile);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The banner is loaded only when the user is not ad-free and both stored flags equal
        // "yes"; any other value skips it.
        if (!AdsHelper.isAdFree()) {
            if (AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
                if (AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {
                    AdManager.getInstance(getContext()).selectBannerByCountry((ViewGroup) view.findViewById(R.id.native_banner));
                }
            }
        }

        // Fetched here so the token has a chance to be stored before the user presses continue and
        // doCheckNumber sends it.
        requestForDeviceToken();
        this.btnContinue.setOnClickListener(this);
        this.profileImg.setOnClickListener(this);
        this.ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                RegisterProfileFragment.this.selected_country_code = RegisterProfileFragment.this.ccp.getSelectedCountryCodeWithPlus();
            }
        });
    }

    public void pickImage() {

        this.imagePicker = new GalleryImagePicker(this);
        // The gallery picker is recreated on every pick with cropping on and a single selection;
        // results arrive in onImagesChosen.
        this.imagePicker.maxSize = 400;
        this.imagePicker.cropEnabled = true;
        this.imagePicker.allowMultiple = false;
        this.imagePicker.host = this;
        this.imagePicker.start();
    }

    public void setImage(String str) {
        // Null or empty URLs are ignored, so the placeholder image stays visible.
        if (str != null && !str.isEmpty()) {
            // The placeholder is hidden and the spinner shown until Glide reports success or
            // failure; both callbacks hide the spinner.
            this.profileImg1.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            new GlideImageLoader(getActivity()).bindImage(this.profileImg, str, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                    RegisterProfileFragment.this.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its normal handling, so the target
                    // still gets the error drawable if one is set.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                    RegisterProfileFragment.this.progressBar.setVisibility(View.GONE);
                    // Returning false lets Glide set the loaded drawable on the circular image
                    // view itself.
                    return false;
                }
            });
        }
    }

    private void showOptionListDialog() {
        final CharSequence[] options = {getString(R.string.dialog_capture_img),
                getString(R.string.dialog_choose_img),
                "Cancel"};

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseActivity);
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is matched by label text rather than by index, so the labels here
                // must match the strings used to build the options.
                if (options[item].equals(getString(R.string.dialog_capture_img))) {

                    takePicture();

                } else if (options[item].equals(getString(R.string.dialog_choose_img))) {
                    pickImage();

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    public void takePicture() {
        this.cameraPicker = new CameraPicker(this);
        this.cameraPicker.cropEnabled = true;
        this.cameraPicker.allowMultiple = false;
        this.cameraPicker.host = this;
        // The camera picker returns the path it will write the photo to; storing it on the host
        // activity makes it the file later uploaded by doUpdateProfile or doRegister.
        this.baseActivity.pickerPathProfile = this.cameraPicker.start();
    }


    private boolean validateData() {
        return AppUtils.validateEditTextIp(this.editMobile, "^(?=\\s*\\S).*$", getString(R.string.fmobile)) && AppUtils.validateEditTextIp(this.editName, "^(?=\\s*\\S).*$", getString(R.string.err_fname)) && AppUtils.validateEditTextIp(this.editName, "^.{3,}$", getString(R.string.err_first_name)) && AppUtils.validateEditTextIp(this.editEmail, "^(?=\\s*\\S).*$", getString(R.string.err_email)) && AppUtils.validateEditTextIp(this.editEmail, "[a-zA-Z0-9_\\.\\+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-\\.]+", getString(R.string.err_not_valid_email));
    }

    public void createLoginSession(UserDetail userDetail) {
        if (userDetail != null) {
            // Every field is read before any session call so that the whole profile is written in
            // one setUserProfile call. A null userDetail does nothing and does not navigate.
            String id = userDetail.getId();
            String name = userDetail.getName();
            String email = userDetail.getEmail();
            String mobileNumber = userDetail.getMobileNumber();
            String profileImage = userDetail.getProfileImage();
            String companyName = userDetail.getCompanyName();
            String companyEmail = userDetail.getCompanyEmail();
            String companyWebsite = userDetail.getCompanyWebsite();
            // The chat number and the main mobile number are both taken from getMobileNumber, so
            // they are stored with the same value.
            String chatNumber = userDetail.getMobileNumber();
            String secondaryMobileNumber = userDetail.getMobileNumber2();
            String address = userDetail.getAddress();
            String description = userDetail.getDescription();
            String companyLogo = userDetail.getCompanyLogo();
            String companySocial = userDetail.getCompanySocial();
            String subCategoryId = userDetail.getSubCategoryId();
            String packageId = userDetail.getPackageId();
            String startDate = userDetail.getStartDate();
            String endDate = userDetail.getEndDate();
            SessionManager.getInstance().createLoginSession(mobileNumber);
            // The company id is reset to an empty string so no company from an earlier session
            // stays attached to this login.
            SessionManager.getInstance().setCompanyId("");
            SessionManager.getInstance().setUserProfile(id, name, chatNumber, mobileNumber, secondaryMobileNumber, email, profileImage, companyName, companyEmail, companyWebsite, address, description, companyLogo, companySocial, subCategoryId);
            SessionManager.getInstance().setPackageData(packageId, startDate, endDate);
            // Navigation happens only after the session and package data are written, so the next
            // screen reads a complete session.
            startIntent();
        }
    }

    @Override
    public void onError(String str) {
        // Reports picker failures from the gallery or camera library as a long toast.
        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
    }


    public void doCheckNumber() {

        // The number is rebuilt from the current country prefix and the trimmed input, for example
        // "+91" and " 12345 " give "+9112345". doRegister later reuses this field.
        phoneWithCountryCode = selected_country_code + this.editMobile.getText().toString().trim();

        AppUtils.hideKeyBoard(this.baseActivity);

        // The spinner stays up through this check; on the existing-user path with a picture,
        // doUpdateProfile does not show it again and relies on it still being visible.
        showProgressBarWithoutHide();
        RetrofitClient.createServiceWithAuth(ApiService.class).userCheckNumber(this.phoneWithCountryCode, SessionManager.getInstance().getDeviceToken()).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
            @Override
            public void onFailure(int i, String str, Object obj) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded()) {
                    if (obj != null) {
                        obj.toString();
                    }

                    Snackbar.make(RegisterProfileFragment.this.btnContinue, str, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
                // If the fragment has left its activity, the response is dropped after hiding the
                // spinner, because the Snackbar and navigation need an attached view.
                if (RegisterProfileFragment.this.getActivity() == null || !RegisterProfileFragment.this.isAdded()) {
                    RegisterProfileFragment.this.hideProgressBar();
                } else if (loginResponse == null || loginResponse.getData() == null) {
                    RegisterProfileFragment.this.hideProgressBar();
                    if (loginResponse != null) {
                        Snackbar.make(RegisterProfileFragment.this.btnContinue, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                } else if (loginResponse.getData().getIsfound() != 1) {
                    RegisterProfileFragment.this.hideProgressBar();
                    RegisterProfileFragment registerProfileFragment = RegisterProfileFragment.this;
                    registerProfileFragment.doRegister(registerProfileFragment.editName.getText().toString().trim(), RegisterProfileFragment.this.editEmail.getText().toString().trim());
                } else {
                    UserDetail data = loginResponse.getData();

                    String pickerPathProfile = RegisterProfileFragment.this.baseActivity.pickerPathProfile;
                    // With no picked picture the account is updated with the name only; otherwise
                    // the picker path is copied into path and uploaded as the profile image.
                    if (pickerPathProfile == null || pickerPathProfile.isEmpty()) {
                        RegisterProfileFragment.this.doUpdateWithoutProfile(data.getId().toString());
                        return;
                    }
                    RegisterProfileFragment registerProfileFragment2 = RegisterProfileFragment.this;
                    registerProfileFragment2.path = registerProfileFragment2.baseActivity.pickerPathProfile;
                    RegisterProfileFragment.this.doUpdateProfile(data.getId().toString());
                }
            }
        }));
    }

    public void doUpdateProfile(String str) {
        AppUtils.hideKeyBoard(this.baseActivity);

        // Sends the user id and the untrimmed name as text parts and the file at path as the
        // "profile_image" part; a successful reply with data creates the session.
        RetrofitClient.createServiceWithAuth(ApiService.class).updateProfile(RequestUtils.createPartFromString(str), RequestUtils.createPartFromString(this.editName.getText().toString()), RequestUtils.prepareFilePart(getActivity(), "profile_image", FileUtils.createValidFile(this.path))).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
            @Override
            public void onFailure(int i, String str, Object obj) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded()) {
                    if (obj != null) {
                        obj.toString();
                    }

                    Snackbar.make(RegisterProfileFragment.this.profileImg, str, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
                RegisterProfileFragment.this.hideProgressBar();
                // A null response only hides the spinner, and a response without data shows its
                // message and stops before any session is created.
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded() && loginResponse != null) {
                    if (loginResponse.getData() == null) {
                        Snackbar.make(RegisterProfileFragment.this.profileImg, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    RegisterProfileFragment.this.createLoginSession(loginResponse.getData());
                }
            }
        }));
    }

    public void doUpdateWithoutProfile(String str) {
        AppUtils.hideKeyBoard(this.baseActivity);

        // Shows the spinner again because it may have been hidden before this path was chosen.
        showProgressBarWithoutHide();
        RetrofitClient.createServiceWithAuth(ApiService.class).updateWithoutProfile(RequestUtils.createPartFromString(str), RequestUtils.createPartFromString(this.editName.getText().toString())).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
            @Override
            public void onFailure(int i, String str, Object obj) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded()) {
                    if (obj != null) {
                        obj.toString();
                    }

                    Snackbar.make(RegisterProfileFragment.this.profileImg, str, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded() && loginResponse != null) {
                    if (loginResponse.getData() == null) {
                        Snackbar.make(RegisterProfileFragment.this.profileImg, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        return;
                    }

                    // Reads the business list from the returned data before the session is
                    // created.
                    loginResponse.getData().getBusinessLists().toString();
                    Objects.toString(loginResponse.getData());

                    RegisterProfileFragment.this.createLoginSession(loginResponse.getData());
                }
            }
        }));
    }

    private void doRegister(String name, String email) {
        AppUtils.hideKeyBoard(this.baseActivity);

        showProgressBarWithoutHide();
        // Sends the trimmed name and email, the phone built in doCheckNumber and the stored device
        // token. The other text fields are sent as empty parts, the company logo part is built
        // from an empty path, and the profile image comes from the host activity's picker path.
        RetrofitClient.createServiceWithAuth(ApiService.class).userSignUp(RequestUtils.createPartFromString(name), RequestUtils.createPartFromString(email), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(this.phoneWithCountryCode), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(""), RequestUtils.createPartFromString(SessionManager.getInstance().getDeviceToken()), RequestUtils.createPartFromString(""), RequestUtils.prepareFilePart(getActivity(), "company_logo", FileUtils.createValidFile("")), RequestUtils.prepareFilePart(getActivity(), "profile_image", FileUtils.createValidFile(this.baseActivity.pickerPathProfile))).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
            @Override
            public void onFailure(int i, String str, Object obj) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded()) {
                    if (obj != null) {
                        obj.toString();
                    }

                    Snackbar.make(RegisterProfileFragment.this.btnContinue, str, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
                RegisterProfileFragment.this.hideProgressBar();
                if (RegisterProfileFragment.this.getActivity() != null && RegisterProfileFragment.this.isAdded() && loginResponse != null) {
                    if (loginResponse.getData() == null) {
                        Snackbar.make(RegisterProfileFragment.this.btnContinue, loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // The returned data is passed straight to createLoginSession as the user
                    // details to store.
                    LoginResponse.Data data = loginResponse.getData();
                    RegisterProfileFragment.this.createLoginSession(data);
                }
            }
        }));
    }

    private void openMainActivity(Boolean bool) {
        // Clears the shared interstitial flag before leaving, then finishes the host activity so
        // Back does not return to registration.
        AdManager.interShowing = false;
        startActivity(new Intent(this.baseActivity, DorriNorActivity.class));
        this.baseActivity.finish();
    }

    /**
     * Packs the phone, name, email and profile values into a bundle under "bundle" and passes the
     * fragment to show under "EXTRA_FRAGMENT_SIGNUP" for BaseFragmentActivity.
     */
    private void startBusinessIntent(BaseFragment baseFragment, String phone, String name, String email, String profile) {
        Intent intent = new Intent(this.baseActivity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_phone", phone);
        bundle.putString("user_name", name);
        bundle.putString("user_email", email);
        bundle.putString("user_profile", profile);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", baseFragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void startIntent() {
        // Ad-free users go straight to the main screen; everyone else gets it only through the
        // interstitial callback.
        if (!AdsHelper.isAdFree()) {
            // Opens the main screen once the interstitial ad is done
            AdManager.getInstance(getActivity()).showInterstitial(getActivity(), new FragmentActionDispatcherTwo(this, 5));
        } else {
            startActivity(new Intent(baseActivity, DorriNorActivity.class));
            baseActivity.finish();
        }

    }

    /**
     * Static entry point that lets outside callers reach the private openMainActivity on a given
     * fragment instance.
     */
    public static void onStartIntentCallback(RegisterProfileFragment registerProfileFragment) {
        registerProfileFragment.openMainActivity(true);
    }
}
