/*
 * Hosts one fragment passed in the launching intent, together with a toolbar, a shared options
 * menu and a lazily created progress dialog. onCreate resets the static menu flags and installs
 * the fragment, tagged with its class name. onPrepareOptionsMenu shows four menu items according
 * to those flags. Menu choices and crop results are routed by looking up known fragment classes by
 * that tag and calling each one present. A saved-state flag keeps a recreated activity from adding
 * the fragment a second time.
 */
package com.dorrinor.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrinor.R;
import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.dorrinor.ui.fragment.AddTextFragment;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.fragment.DemoDigitalCardFragment;
import com.dorrinor.ui.fragment.DigitalBusinessDetailFragment;
import com.dorrinor.ui.fragment.DigitalSocialMediaFragment;
import com.dorrinor.ui.fragment.EditPhotoFragment;
import com.dorrinor.ui.fragment.EditProfileFragment;
import com.dorrinor.ui.fragment.RegisterBusinessFragment;
import com.dorrinor.ui.fragment.RegisterProfileFragment;
import com.yalantis.ucrop.UCrop;

public class BaseFragmentActivity extends AppCompatActivity {

    private static final String TAG = "BaseFragmentActivity";
    /**
     * These switches are static, so all instances of this activity share them; onCreate resets
     * them, and onPrepareOptionsMenu reads isEditProfileEnable, isDownloadEnable, isShareEnable
     * and isNextEnable.
     */
    public static boolean isBackEnable = true, isNextEnable = true;
    public static boolean isEnableNotification = true;
    public static boolean isLogoutEnable, isBlock = true;
    public static boolean isUnblock = true, isShareEnable;
    public static boolean isSaveEnable;
    public static boolean isDoneEnable;
    public static boolean isDownloadEnable;
    public static  boolean isAddEnable;
    public static  boolean isShowActivityAction;
    public static  boolean isEditTextEnable;
    public static boolean isFilterEnable;
    public static boolean isSearchEnable;
    public static boolean isEditPostEnable;
    public static boolean isEditProfileEnable;
    private ProgressDialog progress;
    public Toolbar toolbar;
    private boolean isStateSaved = false;
    public TextView toolbar_title;
    /**
     * onActivityResult sets these from the crop output, one field per target screen; the photo
     * editor and the text editor both write pickerPathSticker.
     */
    public String pickerPath = "", pickerPathProfile = "", pickerPathProfileUpdate = "", pickerPathBusiness = "",pickerPathSticker ="";


    public void checkInternet() {

    }


    /**
     * Replaces whatever is in layoutFHostFragment with newFragment, tagged by its class name;
     * every findFragmentByTag in this class depends on that tag. The transaction is not added to
     * the back stack, so Back does not pop to an earlier fragment.
     */
    private void ChangeCurrentFragment(Fragment newFragment) {
        FragmentManager ft = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(ft);
        // The animation fields are set before replace because each op copies the current
        // animations when it is added; fade in and out are used on entry, and pops have no
        // animation.
        fragmentTransaction.mEnterAnim = R.anim.fade_in;
        fragmentTransaction.mExitAnim = R.anim.fade_out;
        fragmentTransaction.mPopEnterAnim = 0;
        fragmentTransaction.mPopExitAnim = 0;
        fragmentTransaction.replace(R.id.layoutFHostFragment, newFragment, newFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager childFragmentManager = getSupportFragmentManager();

        // Crop results are handled only on RESULT_OK, and every tagged fragment that is present
        // receives the image.
        if (resultCode == RESULT_OK) {
            if (requestCode==UCrop.REQUEST_CROP) {
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

                AddBusinessFragment addBusinessFragment = (AddBusinessFragment) childFragmentManager.findFragmentByTag(AddBusinessFragment.class.getName());
                String path = String.valueOf(resultUri).replace("file://", "").replace("%20", " ");
                if (addBusinessFragment != null) {
                    // The business and sticker screens receive the Uri itself, the profile screens
                    // its string form.
                    addBusinessFragment.setImage(resultUri);
                    pickerPath = path;
                }

                EditProfileFragment editProfileFragment = (EditProfileFragment) childFragmentManager.findFragmentByTag(EditProfileFragment.class.getName());
                if (editProfileFragment != null) {
                    editProfileFragment.setImage(String.valueOf(resultUri));
                    pickerPathProfileUpdate = path;
                }

                RegisterProfileFragment registerProfileFragment = (RegisterProfileFragment) childFragmentManager.findFragmentByTag(RegisterProfileFragment.class.getName());
                if (registerProfileFragment != null) {
                    registerProfileFragment.setImage(String.valueOf(resultUri));
                    pickerPathProfile = path;
                }


                RegisterBusinessFragment registerBusinessFragment = (RegisterBusinessFragment) childFragmentManager.findFragmentByTag(RegisterBusinessFragment.class.getName());
                if (registerBusinessFragment != null) {
                    registerBusinessFragment.setImage(String.valueOf(resultUri));
                    pickerPathBusiness = path;
                }


                AddTextFragment addTextFragment = (AddTextFragment) childFragmentManager.findFragmentByTag(AddTextFragment.class.getName());
                if (addTextFragment != null) {
                    addTextFragment.setImageSticker(resultUri);
                    pickerPathSticker=path;
                }


                EditPhotoFragment editPhotoFragment = (EditPhotoFragment) childFragmentManager.findFragmentByTag(EditPhotoFragment.class.getName());
                if (editPhotoFragment != null) {
                    editPhotoFragment.setImageSticker(resultUri);
                    pickerPathSticker=path;
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            }

        }


        // This toast appears for the settings screen's request whatever the result code.
        if (requestCode == pub.devrel.easypermissions.AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(BaseFragmentActivity.this, getString(R.string.per_setting_updated), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables vector drawables from resources before the layout is inflated.
        VectorEnabledTintResources.setCompatVectorFromResourcesEnabled(true);
        // Resets the shared flags so each new activity starts with only Back enabled, whatever an
        // earlier instance left.
        isAddEnable=false;
        isSaveEnable=false;
        isDoneEnable=false;
        isShowActivityAction=false;
        isEditTextEnable=false;
        isFilterEnable=false;
        isLogoutEnable=false;
        isBackEnable =true;
        isSearchEnable=false;
        isEditPostEnable=false;
        isEditProfileEnable=false;
        isEnableNotification=false;
        isBlock=false;
        isUnblock=false;
        isDownloadEnable=false;
        isShareEnable=false;
        isNextEnable=false;
        setContentView(R.layout.activity_base_fragment);

        // Installs an empty VM policy and a thread policy that permits everything, including disk
        // and network access on the main thread, replacing any stricter policy set earlier in the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // onSaveInstanceState writes true, so a restored state here means the fragment manager
        // already holds the hosted fragment.
        if (savedInstanceState != null) {
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The navigation arrow finishes the activity instead of popping a fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        // The fragment arrives as a Serializable under this key, and its arguments come from the
        // separate "bundle" extra; an intent without extras makes getExtras return null and this
        // line throw.
        BaseFragment baseFragment = (BaseFragment) getIntent().getExtras().getSerializable("EXTRA_FRAGMENT_SIGNUP");

        if (baseFragment != null) {
            baseFragment.setArguments(getIntent().getBundleExtra("bundle"));
            // A restored state already holds the fragment
            if (!isStateSaved) {
                ChangeCurrentFragment(baseFragment);
            }
            // Rebuilds the menu so onPrepareOptionsMenu reads the flags again.
            invalidateOptionsMenu();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // All four ids must exist in menu_base, otherwise setVisible is called on null; visibility
        // follows the static flags as they are when the menu is prepared.
        MenuItem edit = menu.findItem(R.id.menu_editProfile);
        edit.setVisible(isEditProfileEnable);
        MenuItem download = menu.findItem(R.id.menu_download);
        download.setVisible(isDownloadEnable);
        MenuItem share = menu.findItem(R.id.menu_share);
        share.setVisible(isShareEnable);
        MenuItem next = menu.findItem(R.id.menu_next);
        next.setVisible(isNextEnable);
        return super.onPrepareOptionsMenu(menu);
    }


    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setToolbarTitle(int string) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(string);
        }
    }

    public void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void setToolbarIcon(int resLogo) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setIcon(resLogo);
        }
    }

    /**
     * Creates the non-cancelable spinner dialog on first use and later only shows it again;
     * hideProgressBar dismisses it but keeps the instance for reuse.
     */
    public void showProgressBarWithoutHide() {
        if (progress == null) {
            progress = new ProgressDialog(this,
                    R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();

        } else {
            if (!progress.isShowing()) {
                progress.show();
            }
        }
    }

    public void hideProgressBar() {

        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkInternet();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks the saved state so that onCreate, after recreation, skips adding the fragment
        // again.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes to the custom title view, and only while an action bar is set.
     */
    public void setEditToolbarTitle(String fragment_title) {
        if (getSupportActionBar() != null) {
            toolbar_title.setText(fragment_title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled item returns true to consume the event; any other item goes to the
            // superclass.
            case R.id.menu_editProfile:
                editProfile();
                return true;
            case R.id.menu_download:
                downloadImage();
                return true;
            case R.id.menu_share:
                shareImage();
                return true;
            case R.id.menu_next:
                nextPage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Forwards Next to the three card-step fragments; each one present is called, in this order.
     */
    private void nextPage() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        DemoDigitalCardFragment fragment = (DemoDigitalCardFragment) childFragmentManager.findFragmentByTag(DemoDigitalCardFragment.class.getName());
        if (fragment != null) {
            fragment.nextPage();

        }

        DigitalBusinessDetailFragment fragment1 = (DigitalBusinessDetailFragment) childFragmentManager.findFragmentByTag(DigitalBusinessDetailFragment.class.getName());
        if (fragment1 != null) {
            fragment1.nextPage();

        }

        DigitalSocialMediaFragment fragment2 = (DigitalSocialMediaFragment) childFragmentManager.findFragmentByTag(DigitalSocialMediaFragment.class.getName());
        if (fragment2 != null) {
            fragment2.nextPage();

        }
    }

    /**
     * Share, like download, goes to both the photo editor and the text editor, whichever are
     * present.
     */
    private void shareImage() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        EditPhotoFragment fragment = (EditPhotoFragment) childFragmentManager.findFragmentByTag(EditPhotoFragment.class.getName());
        if (fragment != null) {
            fragment.shareImage();

        }

        AddTextFragment addTextFragment = (AddTextFragment) childFragmentManager.findFragmentByTag(AddTextFragment.class.getName());
        if (addTextFragment != null) {
            addTextFragment.shareImage();

        }
    }

    private void downloadImage() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        EditPhotoFragment fragment = (EditPhotoFragment) childFragmentManager.findFragmentByTag(EditPhotoFragment.class.getName());
        if (fragment != null) {
            fragment.downloadImage();

        }

        AddTextFragment addTextFragment = (AddTextFragment) childFragmentManager.findFragmentByTag(AddTextFragment.class.getName());
        if (addTextFragment != null) {
            addTextFragment.downloadImage();

        }
    }


    /**
     * The profile is saved only when the fragment's own validation passes.
     */
    private void editProfile() {
        FragmentManager childFragmentManager = getSupportFragmentManager();
        EditProfileFragment fragment = (EditProfileFragment) childFragmentManager.findFragmentByTag(EditProfileFragment.class.getName());

        if (fragment != null) {

            if (fragment.validateData()) {
                fragment.doUpdateProfile();
            }
        }

    }
}
