/*
 * onCreate picks add or edit, onViewCreated fills the form and starts the category request, and
 * onClick validates and sends. The logo path lives in baseActivity.pickerPath, which is shared
 * with the host activity and the camera picker. That path is reset on create, saved and restored
 * around a camera capture, and read at submit time. Social choices live in socialList, kept in
 * step with the check boxes and sent as one comma-joined string. The category id lives in
 * businessCategoryId, set first from the edited business and then from the spinner.
 */
package com.dorrinor.ui.fragment;

import android.Manifest;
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

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.AddBusinessResponse;
import com.dorrinor.core.pojo.BusinessCategoryList;
import com.dorrinor.core.pojo.BusinessCategoryListResponse;
import com.dorrinor.core.pojo.BusinessList;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RequestUtils;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.utils.AppUtils;
import com.dorrinor.ui.utils.FileUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adstate.AdsHelper;
import ads.AdManager;
import picker.CameraPicker;
import picker.GalleryImagePicker;
import pickerentity.PickedImage;
import pickerlistener.PickerListener;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Adds a business of the signed-in user, or edits the one handed in under "attachment" (a
 * BusinessList). The logo is picked, cropped by the host activity (which hands it back through
 * setImage), and sent with the fields to add_business or edit_business. On success the screen
 * closes, so Home and My Business reload on resume; a refusal shows the server's message.
 */
public class AddBusinessFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PickerListener {
    private static final int RC_EXTERNAL_STORAGE = 123;
    private Button btnSubmit;
    private EditText editCompanyName, editCompanyEmail, editCompanyWebsite, editMobile, editCompanyPhone2, editCompanyAddress, editCompanyDescription;
    private CheckBox checkYouTube, checkPintRest, checkTwitter, checkWhatsApp, checkInsta, checkFacebook;
    private View companyLogo;
    private ImageView imageCompany;
    private ProgressBar progressBar;
    public Spinner spinnerBusiness;
    private GalleryImagePicker imagePicker;
    private CameraPicker cameraPicker;
    /**
     * The logo path held before the camera was opened, kept in case the capture is cancelled.
     */
    private String previousPickerPath;
    /**
     * The business being edited, or null when adding.
     */
    private BusinessList businessList;
    /**
     * Category id sent with the form; empty means the hint row is selected or no category is
     * known.
     */
    private String businessCategoryId = "";
    /**
     * Keys of the checked social boxes, each held once, in the order they were parsed or checked.
     */
    private ArrayList<String> socialList = new ArrayList<>();
    /**
     * Categories from the last reply, in the same order as the spinner labels that follow the
     * hint.
     */
    private ArrayList<BusinessCategoryList> businessCategoryListArrayList = new ArrayList<>();
    /**
     * Spinner labels: index 0 is the hint, index n+1 the name of businessCategoryListArrayList.get(n).
     */
    public ArrayList<String> businessCategoryList = new ArrayList<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public AddBusinessFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The instanceof test also turns away a missing or differently typed argument, which
        // leaves businessList null and the screen in add mode.
        if (bundle != null && bundle.getSerializable("attachment") instanceof BusinessList) {
            businessList = (BusinessList) bundle.getSerializable("attachment");
        }
        setToolbarTitle(businessList == null ? R.string.title_add_business : R.string.title_edit_business);
        // The crop result is kept on the activity; a new screen starts without a logo.
        baseActivity.pickerPath = "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_business, container, false);
        companyLogo = view.findViewById(R.id.companyLogo);
        imageCompany = view.findViewById(R.id.imageCompany);
        progressBar = view.findViewById(R.id.progressBar);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        editCompanyName = view.findViewById(R.id.editCompanyName);
        editCompanyEmail = view.findViewById(R.id.editCompanyEmail);
        editCompanyWebsite = view.findViewById(R.id.editCompanyWebsite);
        editMobile = view.findViewById(R.id.editMobile);
        editCompanyPhone2 = view.findViewById(R.id.editCompanyPhone2);
        editCompanyAddress = view.findViewById(R.id.editCompanyAddress);
        editCompanyDescription = view.findViewById(R.id.editCompanyDescription);
        checkYouTube = view.findViewById(R.id.checkYouTube);
        checkPintRest = view.findViewById(R.id.checkPintRest);
        checkTwitter = view.findViewById(R.id.checkTwitter);
        checkWhatsApp = view.findViewById(R.id.checkWhatsApp);
        checkInsta = view.findViewById(R.id.checkInsta);
        checkFacebook = view.findViewById(R.id.checkFacebook);
        spinnerBusiness = view.findViewById(R.id.spinnerBusiness);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSubmit.setOnClickListener(this);
        companyLogo.setOnClickListener(this);
        checkFacebook.setOnClickListener(this);
        checkInsta.setOnClickListener(this);
        checkWhatsApp.setOnClickListener(this);
        checkTwitter.setOnClickListener(this);
        checkPintRest.setOnClickListener(this);
        checkYouTube.setOnClickListener(this);

        // Edit mode copies the stored values into the form before the category request starts, so
        // businessCategoryId is already set when the spinner selection is worked out.
        if (businessList != null) {
            editCompanyName.setText(businessList.getCompanyName());
            editCompanyEmail.setText(businessList.getCompanyEmail());
            editCompanyWebsite.setText(businessList.getCompanyWebsite());
            editMobile.setText(businessList.getMobileNumber());
            editCompanyPhone2.setText(businessList.getMobileNumber2());
            editCompanyAddress.setText(businessList.getCompanyAddress());
            editCompanyDescription.setText(businessList.getCompanyDescription());
            // A null subcategory id becomes "", the same value the hint row gives, so the id sent
            // with the form is never null.
            businessCategoryId = businessList.getSubcategoryId() == null ? "" : businessList.getSubcategoryId();
            String social = businessList.getCompanySocial();
            if (social != null) {
                // The stored string is split on commas and each part is trimmed, which reads back
                // the "a, b" form that doSubmit sends. Blank parts are dropped.
                for (String key : social.split(",")) {
                    if (!key.trim().isEmpty()) socialList.add(key.trim());
                }
            }
            checkFacebook.setChecked(socialList.contains(Constants.CHECK_FACEBOOK));
            checkInsta.setChecked(socialList.contains(Constants.CHECK_INSTA));
            checkWhatsApp.setChecked(socialList.contains(Constants.CHECK_WHATSAPP));
            checkTwitter.setChecked(socialList.contains(Constants.CHECK_TWITTER));
            checkPintRest.setChecked(socialList.contains(Constants.CHECK_PINTREST));
            checkYouTube.setChecked(socialList.contains(Constants.CHECK_YOUTUBE));
            // The existing logo is only displayed here; pickerPath is not set from it.
            setImage(businessList.getCompanyLogo());
        }

        // The hint goes in as index 0 before the server names are appended, so every spinner
        // position is one more than its category index.
        businessCategoryList.add(getString(R.string.hint_spinner_business));
        doBusinessCategoryList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            if (!validateData()) {
                return;
            }
            String logo = baseActivity.pickerPath;
            // A new business needs a logo; an edited one keeps its logo unless another is picked.
            if (businessList == null && (logo == null || logo.isEmpty())) {
                Snackbar.make(btnSubmit, getString(R.string.err_no_company_image), Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Size is measured in whole KiB. A file of 2,097,152 bytes gives 2048 and is refused,
            // while one of 2,097,151 bytes gives 2047 and passes. A missing file has length 0 and
            // passes this check.
            if (logo != null && !logo.isEmpty() && new File(logo).length() / 1024 >= 2048) {
                Snackbar.make(btnSubmit, getString(R.string.err_image_size), Snackbar.LENGTH_SHORT).show();
                return;
            }
            doSubmit();
        } else if (id == R.id.companyLogo) {
            // The image dialog opens only once the camera and the storage or media permissions are
            // held.
            checkForExternalStorage();
        } else if (id == R.id.checkFacebook) {
            toggleSocial(checkFacebook, Constants.CHECK_FACEBOOK);
        } else if (id == R.id.checkInsta) {
            toggleSocial(checkInsta, Constants.CHECK_INSTA);
        } else if (id == R.id.checkWhatsApp) {
            toggleSocial(checkWhatsApp, Constants.CHECK_WHATSAPP);
        } else if (id == R.id.checkTwitter) {
            toggleSocial(checkTwitter, Constants.CHECK_TWITTER);
        } else if (id == R.id.checkPintRest) {
            toggleSocial(checkPintRest, Constants.CHECK_PINTREST);
        } else if (id == R.id.checkYouTube) {
            toggleSocial(checkYouTube, Constants.CHECK_YOUTUBE);
        }
    }

    /**
     * Runs after the box has toggled, so isChecked is already the new state. The contains test
     * stops a key from being added twice, and remove does nothing for a key that is absent.
     */
    private void toggleSocial(CheckBox box, String key) {
        if (box.isChecked()) {
            if (!socialList.contains(key)) socialList.add(key);
        } else {
            socialList.remove(key);
        }
    }

    private boolean validateData() {
        return AppUtils.validateEditTextIp(editCompanyName, "^(?=\\s*\\S).*$", getString(R.string.err_companyname))
                && AppUtils.validateEditTextIp(editCompanyName, "^.{3,}$", getString(R.string.err_company_name))
                && AppUtils.validateEditTextIp(editMobile, "^(?=\\s*\\S).*$", getString(R.string.err_mobile))
                && AppUtils.validateEditTextIp(editCompanyEmail, "^(?=\\s*\\S).*$", getString(R.string.err_email))
                && AppUtils.validateEditTextIp(editCompanyEmail, "[a-zA-Z0-9_\\.\\+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-\\.]+", getString(R.string.err_not_valid_email))
                && AppUtils.validateEditTextIp(editCompanyAddress, "^(?s).{20,}$", getString(R.string.err_company_address));
    }

    /**
     * Both branches send the form fields as multipart parts and share one callback; the edit
     * branch adds the business id after the user id.
     */
    private void doSubmit() {
        AppUtils.hideKeyBoard(baseActivity);
        showProgressBarWithoutHide();
        // Arrays.toString gives "[a, b]", and stripping the brackets leaves "a, b"; an empty list
        // gives "".
        String social = Arrays.toString(socialList.toArray()).replace("[", "").replace("]", "");
        VPNCallBack<AddBusinessResponse> callBack = new VPNCallBack<>(new VPNCallBack.VPNICallBack<AddBusinessResponse>() {
            @Override
            public void onResponse(AddBusinessResponse response) {
                hideProgressBar();
                // The reply can arrive after the fragment has left its activity, and then nothing
                // is shown or finished.
                if (getActivity() != null && isAdded()) {
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    // Ad-free users leave at once. Everyone else leaves from the interstitial's
                    // callback, so the activity finishes only after the ad step returns.
                    if (AdsHelper.isAdFree()) {
                        submitBusinessForm(AddBusinessFragment.this);
                    } else {
                        AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> submitBusinessForm(AddBusinessFragment.this));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                // The progress bar is hidden before the attached check, so it is cleared even when
                // no message can be shown.
                hideProgressBar();
                if (getActivity() != null && isAdded()) {
                    Snackbar.make(btnSubmit, errorMessage, Snackbar.LENGTH_LONG).show();
                }
            }
        });
        ApiService service = RetrofitClient.createServiceWithAuth(ApiService.class);
        // A null businessList means add; the edit call also names the business by its id.
        if (businessList == null) {
            service.addBusiness(RequestUtils.createPartFromString(SessionManager.getInstance().getUserId()),
                    RequestUtils.createPartFromString(editCompanyName.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyEmail.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyWebsite.getText().toString()),
                    RequestUtils.createPartFromString(editMobile.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyPhone2.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyAddress.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyDescription.getText().toString()),
                    RequestUtils.createPartFromString(social),
                    RequestUtils.createPartFromString(businessCategoryId),
                    RequestUtils.prepareFilePart(getActivity(), "company_logo", FileUtils.createValidFile(baseActivity.pickerPath))).enqueue(callBack);
        } else {
            service.updateBusiness(RequestUtils.createPartFromString(SessionManager.getInstance().getUserId()),
                    RequestUtils.createPartFromString(businessList.getId()),
                    RequestUtils.createPartFromString(editCompanyName.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyEmail.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyWebsite.getText().toString()),
                    RequestUtils.createPartFromString(editMobile.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyPhone2.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyAddress.getText().toString()),
                    RequestUtils.createPartFromString(editCompanyDescription.getText().toString()),
                    RequestUtils.createPartFromString(social),
                    RequestUtils.createPartFromString(businessCategoryId),
                    RequestUtils.prepareFilePart(getActivity(), "company_logo", FileUtils.createValidFile(baseActivity.pickerPath))).enqueue(callBack);
        }
    }

    /**
     * Leaves the form after a saved business (directly or from the interstitial callback).
     */
    public static void submitBusinessForm(AddBusinessFragment fragment) {
        // AdManager.interShowing is reset on both exit paths before the host activity is finished.
        AdManager.interShowing = false;
        fragment.baseActivity.finish();
    }

    /**
     * Fetches the category names and appends them after the hint, then builds the spinner. The
     * selection is the entry whose id equals businessCategoryId, or the hint if none matches.
     */
    private void doBusinessCategoryList() {
        RetrofitClient.createServiceWithAuth(ApiService.class).businessCategoryList().enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<BusinessCategoryListResponse>() {
            @Override
            public void onResponse(BusinessCategoryListResponse response) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Position 0 is the hint row; it stays selected when the reply has no data or no
                // id matches.
                int selected = 0;
                if (response.getData() != null && response.getData().getBusinessCategoryLists() != null) {
                    businessCategoryListArrayList = response.getData().getBusinessCategoryLists();
                    for (int i = 0; i < businessCategoryListArrayList.size(); i++) {
                        businessCategoryList.add(businessCategoryListArrayList.get(i).getSubCategoryName());
                        if (businessCategoryListArrayList.get(i).getId().equals(businessCategoryId)) {
                            // List index i is spinner position i+1, so a match at index 2 selects
                            // position 3.
                            selected = i + 1;
                        }
                    }
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, businessCategoryList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerBusiness.setAdapter(arrayAdapter);
                spinnerBusiness.setSelection(selected);
                // The listener maps a position back to a category by subtracting one; the hint row
                // clears businessCategoryId.
                spinnerBusiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Position 3 reads businessCategoryListArrayList.get(2); position 0 gives
                        // "".
                        businessCategoryId = position == 0 ? "" : businessCategoryListArrayList.get(position - 1).getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                // A failure without a failureObject shows no message.
                if (getActivity() != null && isAdded() && failureObject != null) {
                    Snackbar.make(btnSubmit, errorMessage, Snackbar.LENGTH_LONG).show();
                }
            }
        }));
    }

    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    private void checkForExternalStorage() {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, older versions ask for
        // external storage read and write, and both ask for the camera.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            showOptionListDialog();
        } else {
            // When the user grants all of them, @AfterPermissionGranted calls this method again
            // and the dialog opens.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_EXTERNAL_STORAGE, permissions);
        }
    }

    private void showOptionListDialog() {
        // Option 0 captures a photo, option 1 picks from the gallery, and any other choice only
        // closes the dialog.
        CharSequence[] options = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), "Cancel"};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseActivity);
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (i == 0) {
                    takePicture();
                } else if (i == 1) {
                    pickImage();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void pickImage() {
        // Picks one image from the gallery, with cropping on and a maxSize of 400; the result
        // returns through onActivityResult and then onImagesChosen.
        imagePicker = new GalleryImagePicker(this);
        imagePicker.maxSize = 400;
        imagePicker.cropEnabled = true;
        imagePicker.allowMultiple = false;
        imagePicker.host = this;
        imagePicker.start();
    }

    public void takePicture() {
        cameraPicker = new CameraPicker(this);
        cameraPicker.cropEnabled = true;
        cameraPicker.allowMultiple = false;
        cameraPicker.host = this;
        // The current path is saved first because start() returns the capture path, which replaces
        // pickerPath at once. A cancelled capture puts the saved path back.
        previousPickerPath = baseActivity.pickerPath;
        baseActivity.pickerPath = cameraPicker.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK the data goes to the matching picker. A picker whose field is null, as in
        // a new fragment instance, is rebuilt first, and a rebuilt camera picker takes the path
        // stored on the activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GalleryImagePicker.REQUEST_CODE) {
                if (imagePicker == null) {
                    imagePicker = new GalleryImagePicker(this);
                }
                imagePicker.handleResult(data);
            } else if (requestCode == CameraPicker.REQUEST_CODE) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraPicker(this);
                    cameraPicker.pickerPath = baseActivity.pickerPath;
                }
                cameraPicker.handleResult(data);
            }
        } else if (requestCode == CameraPicker.REQUEST_CODE) {
            // Any other camera result restores the path held before the capture, or "" when none
            // was saved.
            baseActivity.pickerPath = previousPickerPath == null ? "" : previousPickerPath;
        }
    }

    /**
     * The picked image is cropped in place by the host activity, whose result comes back in
     * setImage(Uri).
     */
    @Override
    public void onImagesChosen(List<PickedImage> list) {
        // Only the first image is used; a null or empty list, or a null first entry, does nothing.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            String originalPath = list.get(0).originalPath;
            Uri uri = Uri.parse(FileUtils.validateFileUrl(originalPath));
            Bundle cropBundle = new Bundle();
            cropBundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
            // Input and output are the same URI, so the crop overwrites the picked file.
            cropBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, uri);
            // A path containing ".png" is cropped to PNG; any other file uses UCrop's default
            // format.
            if (originalPath.contains(".png")) {
                cropBundle.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
            }
            Intent intent = new Intent();
            intent.setClass(baseActivity, UCropActivity.class);
            intent.putExtras(cropBundle);
            // The crop is started from the activity, not the fragment, so its result reaches the
            // activity's onActivityResult.
            baseActivity.startActivityForResult(intent, UCrop.REQUEST_CROP);
        }
    }

    @Override
    public void onError(String error) {
        // Picker errors are shown as a long toast.
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * The cropped logo, from BaseFragmentActivity.onActivityResult.
     */
    public void setImage(Uri uri) {
        // Passes the URI's text to the string version.
        setImage(String.valueOf(uri));
    }

    private void setImage(String imagePath) {
        // A null or empty path leaves the current image as it is. Otherwise the progress bar stays
        // visible until Glide reports failure or success.
        if (imagePath != null && !imagePath.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            new GlideImageLoader(getActivity()).bindImage(imageCompany, imagePath, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    // Returning false in both callbacks lets Glide carry on with its normal
                    // handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and run
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog. An ordinary denial changes
        // nothing, so the next tap on the logo asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
