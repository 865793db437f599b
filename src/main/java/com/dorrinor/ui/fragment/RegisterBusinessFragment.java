/*
 * Runs the second step of a sign-up flow, from the arguments handed over by the previous step to a
 * finished session. onCreate reads the user fields from the arguments and onCreateView binds the
 * views. onViewCreated wires the click listeners, starts a push-token fetch and loads the category
 * spinner. A logo tap goes through the permission check, then a camera-or-gallery dialog, a picker
 * and uCrop. The chosen logo path lives in the host activity's pickerPathBusiness, which survives
 * recreation through the saved instance state. Submit validates the form and checks the logo,
 * sends the multipart sign-up, then stores the session and moves on to home, directly or after an
 * interstitial.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.BusinessCategoryList;
import com.dorrinor.core.pojo.BusinessCategoryListResponse;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.UserDetail;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RequestUtils;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.dorrinor.ui.utils.AppUtils;
import com.dorrinor.ui.utils.FileUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

import adstate.AdsHelper;

import ads.AdManager;

import picker.GalleryImagePicker;
import picker.CameraPicker;

import pickerlistener.PickerListener;

import pickerentity.PickedImage;

import okhttp3.RequestBody;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * The business registration step. User details come in through the arguments. The screen collects
 * the company fields, a logo, a category and social links, then submits them as one multipart
 * request. On success it stores the session and opens DorriNorActivity.
 */
public class RegisterBusinessFragment extends BaseFragment implements View.OnClickListener,EasyPermissions.PermissionCallbacks,PickerListener{
    private static final int RC_EXTERNAL_STORAGE = 123;
    private static final String TAG = "RegisterBusiness";
    private Button btnSubmit;
    private EditText editCompanyDescription;
    /**
     * Each box stands for one Constants social key, which onClick adds to or removes from
     * socialList.
     */
    private CheckBox checkYouTube, checkPintRest,checkTwitter,checkWhatsApp,checkInsta,checkFacebook;
    private EditText editCompanyAddress,editCompanyWebsite,editCompanyEmail,editCompanyName;
    /**
     * The user fields are filled from the fragment arguments in onCreate and stay null if no
     * arguments were passed. profileImg is a file path that doRegister uploads as the
     * profile_image part.
     */
    private String profileImg, userName, userEmail, mobileNo;
    private CardView companyLogo;
    private ImageView imageCompany;
    private ProgressBar progressBar;
    private String countryCode;
    /**
     * Created fresh by pickImage and takePicture. onActivityResult rebuilds them if they are null,
     * for example after the fragment was recreated while the picker was open.
     */
    private GalleryImagePicker imagePicker;
    private CameraPicker cameraPicker;
    /**
     * The logo path held before the camera was opened, kept in case the capture is cancelled.
     */
    private String previousPickerPath;

    /**
     * Stays empty until a real category is picked in the spinner, and selecting the hint row
     * resets it to empty. validateData does not check it, so an empty id is submitted if no
     * category is chosen.
     */
    private String businessCategoryId = "";
    /**
     * Social keys in the order they were ticked. doRegister joins them into one comma-separated
     * string.
     */
    private ArrayList<String> socialList = new ArrayList<>();
    public Spinner spinnerBusiness;
    private ArrayAdapter arrayAdapterBusiness;
    private int recentDataCount = 0;
    /**
     * Server entries and spinner labels are kept in step. The label list has the hint at index 0,
     * so the label at position p belongs to the entry at p - 1.
     */
    private ArrayList<BusinessCategoryList> businessCategoryListArrayList=new ArrayList<>();
    public ArrayList<String> businessCategoryList=new ArrayList<>();

    /**
     * Also rerun by EasyPermissions after a grant under RC_EXTERNAL_STORAGE, so a successful
     * request leads straight to the picker dialog.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    private void checkForExternalStorage() {

        String[] permissions = {android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};

        // This set for Android 13 and later asks for no write permission, and READ_MEDIA_IMAGES
        // takes the place of READ_EXTERNAL_STORAGE.
        String[] permissionsNew = {android.Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES};

        // Android 13 and later replace the storage permissions with the image media
        // permission. The picker dialog opens only when every permission in the chosen set is
        // held. Otherwise a request is made under RC_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // at least android 13
            if (getActivity() != null) {
                // hasPermissions is true only when every permission in the array is held. One
                // missing permission sends the whole set to a new request.
                if (EasyPermissions.hasPermissions(getActivity(), permissionsNew)) {
                    // Have permission, do the thing!
                    showOptionListDialog();
                } else {
                    EasyPermissions.requestPermissions(this,
                            getString(R.string.permission_storage),
                            RC_EXTERNAL_STORAGE, permissionsNew);
                }
            }
        } else {
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    // Have permission, do the thing!
                    showOptionListDialog();
                } else {
                    EasyPermissions.requestPermissions(this,
                            getString(R.string.permission_storage),
                            RC_EXTERNAL_STORAGE, permissions);
                }
            }
        }
    }


    /**
     * PickerListener callback for picker failures, which shows the picker's message as a long
     * toast.
     */
    @Override
    public void onError(String error) {
        //Toast message
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Expects onClick to have already validated the fields and checked that the logo exists and is
     * under the size limit. The progress bar stays up until one of the callbacks hides it.
     */
    private void doRegister() {
        AppUtils.hideKeyBoard(baseActivity);
        showProgressBarWithoutHide();

        // Arrays.toString gives "[a, b]", and stripping the brackets leaves "a, b". An empty list
        // becomes "". Every bracket character is removed, including any inside a key.
        String social = Arrays.toString(socialList.toArray())
                .replace("[", "")
                .replace("]", "");

        // Reads whatever token the session holds at this moment. That token is written by the
        // asynchronous listener in requestForDeviceToken.
        String deviceTocken=SessionManager.getInstance().getDeviceToken();

        RequestBody requestBodyUserName = RequestUtils.createPartFromString(userName);
        RequestBody reqEmail = RequestUtils.createPartFromString(userEmail);
        RequestBody requestBodyCompanyName = RequestUtils.createPartFromString(editCompanyName.getText().toString());
        RequestBody requestBodyPhoneNumber = RequestUtils.createPartFromString(mobileNo);
        RequestBody requestBodyCompanyEmail = RequestUtils.createPartFromString(editCompanyEmail.getText().toString());
        RequestBody requestBodyCompanyWebsite = RequestUtils.createPartFromString(editCompanyWebsite.getText().toString());
        RequestBody requestBodyCompanyAddressOne = RequestUtils.createPartFromString(editCompanyAddress.getText().toString());
        // The description field travels as the second address part. createLoginSession reads it
        // back through getDescription into companyAddress2.
        RequestBody requestBodyCompanyAddressTwo = RequestUtils.createPartFromString(editCompanyDescription.getText().toString());
        RequestBody requestBodyBusinessCategory = RequestUtils.createPartFromString(businessCategoryId);
        RequestBody requestBodyCompanySocial = RequestUtils.createPartFromString(social);
        RequestBody requestBodyDeviceToken = RequestUtils.createPartFromString(deviceTocken);

        // Arguments are positional. Their order has to match the userSignUp declaration in
        // ApiService, and a swap would send values under the wrong part names.
        RetrofitClient.createServiceWithAuth(ApiService.class)
                .userSignUp(requestBodyUserName,
                        reqEmail,
                        requestBodyCompanyName,
                        requestBodyPhoneNumber,
                        requestBodyCompanyEmail,
                        requestBodyCompanyWebsite,
                        requestBodyCompanyAddressOne,
                        requestBodyCompanyAddressTwo,
                        requestBodyCompanySocial,
                        requestBodyDeviceToken,
                        requestBodyBusinessCategory,
                        RequestUtils.prepareFilePart(getActivity(), "company_logo", FileUtils.createValidFile(baseActivity.pickerPathBusiness)),
                        RequestUtils.prepareFilePart(getActivity(), "profile_image", FileUtils.createValidFile(profileImg))
                )
                .enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
                    @Override
                    public void onResponse(LoginResponse response) {
                        hideProgressBar();
                        Objects.toString(response);
                        if (getActivity() != null && isAdded()) {

                            if (response != null) {
                                response.toString();
                                // A response without data is treated as a rejection, and only its
                                // message is shown. With data, the session is stored and
                                // navigation follows.
                                if (response.getData() == null) {
                                    Snackbar.make(btnSubmit, response.getMessage(), Snackbar.LENGTH_LONG).show();
                                } else {
                                    LoginResponse.Data data = response.getData();
                                    Objects.toString(response.getData());
                                    // The call compiles only because LoginResponse.Data is
                                    // assignable to UserDetail, which is the type
                                    // createLoginSession takes.
                                    createLoginSession(data);

                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int reason, String message, Object object) {
                        hideProgressBar();
                        if (getActivity() != null && isAdded()) {
                            if (object != null) {
                                object.toString();
                            }
                            // The transport or server message is shown on the submit button's
                            // snackbar. The form keeps its contents, so the user can submit again.
                            Snackbar.make(btnSubmit, message, Snackbar.LENGTH_LONG).show();
                        }


                    }
                }));
    }


    /**
     * Clears the interstitial-showing flag before leaving. Finishing the host activity removes the
     * sign-up screens from the back stack.
     */
    private void navigateToHome(Boolean isSignUp) {
        AdManager.interShowing=false;
        startActivity(new Intent(baseActivity, DorriNorActivity.class));
        baseActivity.finish();
    }



    /**
     * Returns at once with the holder's current value. That value is the token only if the
     * completion listener has already run, and otherwise it is "". The one-element array lets the
     * anonymous listener write into a local.
     */
    public static String requestForDeviceToken()  {
        final String[] deviceToken = {""};
         FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

            public void onComplete(Task<String> task) {

                // read the token only if the task succeeded
                if (task.isSuccessful()) {
                    String result = task.getResult();
                    deviceToken[0] = result;
                    // The session copy is what doRegister later sends as the device token.
                    SessionManager.getInstance().setDeviceToken(deviceToken[0]);
                    String deviceToken2 = deviceToken[0];
                }
            }
        });
        return deviceToken[0];
    }


    /**
     * The three labels double as the keys for dispatch in the click handler. Changing a string
     * resource or the "Cancel" literal here requires the same change in the comparisons below.
     */
    private void showOptionListDialog() {


        CharSequence[] charSequenceArr=new CharSequence[3];
        charSequenceArr[0]= getString(R.string.dialog_capture_img);
        charSequenceArr[1]= getString(R.string.dialog_choose_img);
        charSequenceArr[2]="Cancel";



        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseActivity);
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(charSequenceArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Items are matched by their text and not their index, so reordering the array
                // does not change which action runs.
                if (charSequenceArr[i].equals(getString(R.string.dialog_capture_img))){
                    takePicture();
                }else if (charSequenceArr[i].equals(getString(R.string.dialog_choose_img))){
                    pickImage();
                }else if (charSequenceArr[i].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * When ads are skipped, the code goes straight to home and finishes the host activity.
     * Otherwise it hands a FragmentDispatcher for this fragment to the interstitial, and that
     * dispatcher decides the next step.
     */
    private void startIntent() {


        if (AdsHelper.shouldSkipAds()){
            startActivity(new Intent(baseActivity,DorriNorActivity.class));
            baseActivity.finish();
        }else {
            AdManager.getInstance(getActivity()).showInterstitial(getActivity(),new FragmentDispatcher(this,3));
        }

    }

    //validation Method
    private boolean validateData() {
        return AppUtils.validateEditTextIp(editCompanyName, "^(?=\\s*\\S).*$",
                getString(R.string.err_companyname)) && AppUtils.validateEditTextIp(editCompanyName, "^.{3,}$",
                getString(R.string.err_company_name))
                && AppUtils.validateEditTextIp(editCompanyEmail, "^(?=\\s*\\S).*$",
                getString(R.string.err_email)) && AppUtils.validateEditTextIp(editCompanyEmail,
                "[a-zA-Z0-9_\\.\\+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-\\.]+",
                getString(R.string.err_not_valid_email))
                && AppUtils.validateEditTextIp(editCompanyAddress,"^(?s).{20,}$",getString(R.string.err_company_address));


    }

    //Create Login Session
    public void createLoginSession(UserDetail data) {
        // A null result returns without navigating. The progress bar was already hidden by the
        // response callback.
        if (data == null) {
            return;
        }
        String userId = data.getId();
        String name = data.getName();
        String email = data.getEmail();
        String phoneNumber = data.getMobileNumber();
        String profileImageUrl = data.getProfileImage();
        String companyName = data.getCompanyName();
        String companyEmail = data.getCompanyEmail();
        String companyWebsite = data.getCompanyWebsite();

        // Both the company phone and the login phone come from getMobileNumber.
        String companyPhone = data.getMobileNumber();
        String companyPhone2 = data.getMobileNumber2();
        String companyAddress1 = data.getAddress();
        String companyAddress2 = data.getDescription();


        String companyLogo = data.getCompanyLogo();
        String companySocial= data.getCompanySocial();
        String businessCategoryId= data.getSubCategoryId();

        String packageId =data.getPackageId();
        String packageStartDate =data.getStartDate();

        String packageEndDate =data.getEndDate();



        // The session is keyed by phone number, and the company id is reset to empty before the
        // profile and package data are written. Navigation runs only after all of this, so the
        // next screen finds a complete session.
        SessionManager.getInstance().createLoginSession(phoneNumber);
        SessionManager.getInstance().setCompanyId("");
        // Positional arguments must match the setUserProfile parameter order. Note that
        // companyPhone comes before phoneNumber.
        SessionManager.getInstance().setUserProfile(userId, name, companyPhone, phoneNumber, companyPhone2, email, profileImageUrl, companyName, companyEmail, companyWebsite, companyAddress1, companyAddress2, companyLogo, companySocial, businessCategoryId);
        SessionManager.getInstance().setPackageData(packageId, packageStartDate,packageEndDate);

        // Starting DorriNorActivity
        startIntent();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the logo path under the same "picker_path" key that onSaveInstanceState writes.
        // The activity can be recreated while the camera or cropper is in front.
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            baseActivity.pickerPathBusiness = savedInstanceState.getString("picker_path");
        }

        if (getView() != null) {
            this.getView().setFocusableInTouchMode(true);
            this.getView().requestFocus();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker results are forwarded only on RESULT_OK. A cancelled capture puts back the
        // logo path held before the camera opened.
        if (resultCode == Activity.RESULT_OK) {
            // The gallery picker works from the returned intent alone, so a fresh instance can
            // handle the result.
            if (requestCode == GalleryImagePicker.REQUEST_CODE) {
                if(imagePicker == null) {
                    imagePicker = new GalleryImagePicker(this);
                }
                imagePicker.handleResult(data);
            } else if (requestCode == CameraPicker.REQUEST_CODE) {
                // A rebuilt camera picker has no record of where it wrote the photo. It is given
                // the path that takePicture stored in the activity.
                if(cameraPicker == null) {
                    cameraPicker = new CameraPicker(this);
                    cameraPicker.pickerPath = baseActivity.pickerPathBusiness;
                }
                cameraPicker.handleResult(data);
            }
        } else if (requestCode == CameraPicker.REQUEST_CODE) {
            // A cancelled capture restores the logo path held before the camera opened, or "" if
            // there was none. For example, with logo P chosen, opening the camera switches the
            // path to a new file, and cancelling brings back P.
            baseActivity.pickerPathBusiness = previousPickerPath == null ? "" : previousPickerPath;
        }

        // This code comes back from the settings screen opened in onPermissionsDenied and is
        // checked whatever the result code was. The toast is the only follow-up, and the user taps
        // the logo again to retry.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(getActivity(),
                    getString(R.string.per_setting_updated),
                    Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSubmit:
                if (!validateData()){
                    return;
                }
                // A logo is required before any network call is made.
                if (baseActivity.pickerPathBusiness == null || baseActivity.pickerPathBusiness.isEmpty()) {
                    Snackbar.make(btnSubmit, baseActivity.getResources().getString(R.string.err_no_company_image), Snackbar.LENGTH_SHORT).show();

                    return;
                }

                // The size is in whole KiB, using integer division. A file of 2,097,152 bytes
                // gives 2048 and is rejected, while 2,096,128 bytes gives 2047 and passes. A
                // missing file reports length 0 and so passes this check.
                long imageFileSize = new File(baseActivity.pickerPathBusiness).length() / 1024;

                if (imageFileSize >= 2048) {
                    Snackbar.make(btnSubmit, baseActivity.getResources().getString(R.string.err_image_size), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                doRegister();
                break;
            case R.id.companyLogo:
                   // Tapping the logo card does not open a picker directly. It goes through the
                   // permission check, which shows the option dialog once access is held.
                   checkForExternalStorage();

                break;
            case R.id.checkFacebook:
                // The box has already toggled when the click arrives, so isChecked is the new
                // state. Adding on check and removing on uncheck keeps the list in step with the
                // boxes.
                if (checkFacebook.isChecked()){
                    socialList.add(Constants.CHECK_FACEBOOK);
                }else {
                    socialList.remove(Constants.CHECK_FACEBOOK);
                }

                break;
            case R.id.checkInsta:
                if (checkInsta.isChecked()){
                   socialList.add(Constants.CHECK_INSTA);
                }else {
                    socialList.remove(Constants.CHECK_INSTA);
                }
                break;
            case R.id.checkWhatsApp:
                if (checkWhatsApp.isChecked()){
                    socialList.add(Constants.CHECK_WHATSAPP);
                }else {
                    socialList.remove(Constants.CHECK_WHATSAPP);
                }

                break;
            case R.id.checkTwitter:
                if (checkTwitter.isChecked()){
                    socialList.add(Constants.CHECK_TWITTER);
                }else {
                    socialList.remove(Constants.CHECK_TWITTER);
                }
                break;

            case R.id.checkPintRest:
                if (checkPintRest.isChecked()){
                    socialList.add(Constants.CHECK_PINTREST);
                }else {
                    socialList.remove(Constants.CHECK_PINTREST);
                }
                break;
            case R.id.checkYouTube:
                if (checkYouTube.isChecked()){
                    socialList.add(Constants.CHECK_YOUTUBE);
                }else {
                    socialList.remove(Constants.CHECK_YOUTUBE);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is hidden as soon as the fragment is created.
        hideToolbar();
        // Keys written by the screen that opens this fragment. A missing key leaves its field
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobileNo = bundle.getString("user_phone");
            userName = bundle.getString("user_name");
            userEmail = bundle.getString("user_email");
            profileImg = bundle.getString("user_profile");
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are only looked up here. Listeners are attached in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_register_business, container, false);
        companyLogo = (CardView) view.findViewById(R.id.companyLogo);
        progressBar = view.findViewById(R.id.progressBar);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        editCompanyDescription = view.findViewById(R.id.editCompanyDescription);
        checkYouTube=view.findViewById(R.id.checkYouTube);
        checkPintRest=view.findViewById(R.id.checkPintRest);
        checkTwitter=view.findViewById(R.id.checkTwitter);
        checkWhatsApp=view.findViewById(R.id.checkWhatsApp);
        checkInsta=view.findViewById(R.id.checkInsta);
        checkFacebook=view.findViewById(R.id.checkFacebook);

        editCompanyAddress = view.findViewById(R.id.editCompanyAddress);
        editCompanyWebsite = view.findViewById(R.id.editCompanyWebsite);
        editCompanyEmail = view.findViewById(R.id.editCompanyEmail);
        editCompanyName = view.findViewById(R.id.editCompanyName);
        imageCompany = view.findViewById(R.id.imageCompany);
        spinnerBusiness = view.findViewById(R.id.spinnerBusiness);

        return view;
    }

    @Override
    public void onImagesChosen(List<PickedImage> list) {
        // Only the first picked image is used, and an empty or null list does nothing.
        if(list != null && list.size() > 0 && list.get(0) != null) {
            String imgUrl = list.get(0).originalPath;
            String imgUrl2 = list.get(0).originalPath;
            String imgUrl3 = list.get(0).queryUri;

            // A path containing ".png" tells uCrop to keep PNG compression. Other images use
            // uCrop's default format. In both branches the input and output URIs are the same, so
            // the crop is written over the picked file.
            if (imgUrl.contains(".png")) {
                Bundle cropCompressBundle = new Bundle();
                cropCompressBundle.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
                Uri sourceUri = Uri.parse(FileUtils.validateFileUrl(imgUrl));
                Uri dstUri = Uri.parse(FileUtils.validateFileUrl(imgUrl));
                Intent intent = new Intent();
                Bundle cropBundle = new Bundle();
                cropBundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
                cropBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, dstUri);
                cropBundle.putAll(cropCompressBundle);
                intent.setClass(baseActivity, UCropActivity.class);
                intent.putExtras(cropBundle);
                // Started from the host activity, so the crop result is delivered to the
                // activity's onActivityResult and not to this fragment's.
                baseActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
            } else {
                Uri sourceUri = Uri.parse(FileUtils.validateFileUrl(imgUrl));
                Uri dstUri = Uri.parse(FileUtils.validateFileUrl(imgUrl));
                Intent intent = new Intent();
                Bundle cropBundle = new Bundle();
                cropBundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri);
                cropBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, dstUri);
                intent.setClass(baseActivity, UCropActivity.class);
                intent.putExtras(cropBundle);
                baseActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode,
                                    @NonNull List<String> perms) {

        // Only a permanent denial opens the app-settings dialog. A plain denial leaves the user on
        // the form to tap the logo again. Returning from settings arrives in onActivityResult with
        // DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            new AppSettingsDialog
                    .Builder(this)
                    .build()
                    .show();
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode,
                                     @NonNull List<String> perms) {



    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Without this forwarding, EasyPermissions would not deliver the grant and deny callbacks
        // or rerun the annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to the permission helper
        EasyPermissions.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                RegisterBusinessFragment.this);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The path lives in the host activity, so it is copied into the bundle for
        // onActivityCreated to read back.
        outState.putString("picker_path", baseActivity.pickerPathBusiness);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetching the token here gives the listener time to save it to the session before the
        // user submits.
        requestForDeviceToken();
        btnSubmit.setOnClickListener(this);
        companyLogo.setOnClickListener(this);
        checkFacebook.setOnClickListener(this);
        checkInsta.setOnClickListener(this);
        checkWhatsApp.setOnClickListener(this);
        checkTwitter.setOnClickListener(this);
        checkPintRest.setOnClickListener(this);
        checkYouTube.setOnClickListener(this);

        // The hint is added before the request so it stays at index 0, ahead of the server labels
        // appended in doBusinessCategoryList.
        businessCategoryList.add(getActivity().getResources().getString(R.string.hint_spinner_business));
        doBusinessCategoryList();

    }


    public void pickImage() {
        // Single gallery image with cropping on, and a maxSize of 400 passed to the picker.
        imagePicker = new GalleryImagePicker(this);
        imagePicker.maxSize = 400;
        imagePicker.cropEnabled = true;
        imagePicker.allowMultiple = false;
        imagePicker.host = this;
        imagePicker.start();
    }


    /**
     * A null or empty path does nothing. Otherwise the progress bar shows while Glide loads, and
     * both callbacks hide it. Returning false lets Glide apply the image or its failure handling
     * as usual.
     */
    public void setImage(String imagePath) {
        if (imagePath != null && !imagePath.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            new GlideImageLoader(getActivity()).bindImage(imageCompany, imagePath, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            });

        }
    }








    /**
     * The current path is saved before start() replaces it, so a cancelled capture can restore it.
     * start() returns the file the camera will write, and that file becomes the logo path before
     * any photo exists.
     */
    public void takePicture() {
        cameraPicker = new CameraPicker(this);
        cameraPicker.cropEnabled = true;
        cameraPicker.allowMultiple = false;
        cameraPicker.host = this;
        previousPickerPath = baseActivity.pickerPathBusiness;
        baseActivity.pickerPathBusiness = cameraPicker.start();
    }



    /**
     * Static entry point for code holding only a fragment reference, going straight to home
     * without the ad check in startIntent.
     */
    public static void goToHomeScreen(RegisterBusinessFragment registerFragment) {
        registerFragment.navigateToHome(true);
    }

    //doBusinessCategoryList API
    private void doBusinessCategoryList() {
        // Fills the category spinner. It runs once per onViewCreated.
        RetrofitClient.createServiceWithAuth(ApiService.class)
                .businessCategoryList()
                .enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<BusinessCategoryListResponse>() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onResponse(@NonNull BusinessCategoryListResponse response) {
                        hideProgressBar();

                        if (response.getData() != null && response.getData().getBusinessCategoryLists() != null
                                && !response.getData().getBusinessCategoryLists().isEmpty()) {
                            // Reads the first entry only when the list is present and non-empty.
                            response.getData().getBusinessCategoryLists().get(0).getSubCategoryName();
                        }




                        // The adapter is built even when data is null, so the spinner then shows
                        // only the hint row.
                        if (getActivity() != null && isAdded()) {

                            if (response.getData() != null) {
                                // The server list replaces businessCategoryListArrayList as a
                                // whole, and its labels are appended after the hint in the same
                                // order, so the two lists stay aligned.
                                recentDataCount = response.getData().getBusinessCategoryLists().size();
                                if (recentDataCount > 0) {
                                    businessCategoryListArrayList = response.getData().getBusinessCategoryLists();



                                    for (int i=0; i<response.getData().getBusinessCategoryLists().size();i++){
                                        businessCategoryList.add(response.getData().getBusinessCategoryLists().get(i).getSubCategoryName());
                                    }

                                }
                            }
                            //sub category category dropdown
                            arrayAdapterBusiness = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, businessCategoryList);
                            arrayAdapterBusiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerBusiness.setAdapter(arrayAdapterBusiness);
                            spinnerBusiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position 0 is the hint row. For example, position 3 maps to
                                    // server entry 2.
                                    if (position == 0) {
                                        businessCategoryId = "";
                                    } else {
                                        businessCategoryId = businessCategoryListArrayList.get(position - 1).getId();
                                        String stateId = businessCategoryId;

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure(int reason, String message, Object object) {
                        // The progress bar is always cleared. A snackbar appears only when the
                        // callback provides an error object.
                        hideProgressBar();
                        if (getActivity() != null && isAdded()) {
                            if (object != null) {
                                object.toString();
                                   Snackbar.make(btnSubmit, message, Snackbar.LENGTH_LONG).show();

                            }
                        }
                    }
                }));
    }


}
