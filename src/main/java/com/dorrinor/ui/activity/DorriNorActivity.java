/*
 * Hosts five bottom-navigation screens in one fragment container and runs the start-up checks for
 * the signed-in user. onCreate shows the home screen and then starts three independent chains. The
 * first checks whether a state is stored, and if not it fetches the state list, opens a picker and
 * posts the choice back. The second checks the subscription, sets the session's download flag, and
 * then either caches custom frames or shows a settings image dialog. The third counts launches and
 * may show a rating dialog. Back presses open a rating sheet instead of leaving, and each resume
 * rechecks connectivity.
 */
package com.dorrinor.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.CheckSubscription;
import com.dorrinor.core.pojo.CustomFrameListResponse;
import com.dorrinor.core.pojo.MyBusinessCategoryListResponse;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.pojo.SettingResponse;
import com.dorrinor.core.pojo.StateList;
import com.dorrinor.core.pojo.StateListResponse;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.remote.VPNCallBack.VPNICallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.fragment.AccountFragment;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.fragment.BusinessFragment;
import com.dorrinor.ui.fragment.CustomFragment;
import com.dorrinor.ui.fragment.DownloadFragment;
import com.dorrinor.ui.fragment.HomeFragment;
import com.dorrinor.ui.fragment.ProductFragment;
import com.dorrinor.ui.interfaces.HostInterface;
import com.dorrinor.ui.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hsalf.smilerating.SmileRating;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.rate.DisableRateListener;
import app.rate.GooglePlayRateListener;
import app.rate.OnRateButtonListener;
import app.rate.PrefsEditorProvider;
import app.rate.RateManager;
import app.rate.RateState;
import app.rate.RemindLaterListener;

import nointernet.DialogPropertiesSignal;

import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class DorriNorActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, HostInterface {
    private static final String TAG = "DorriNorActivity";
    /**
     * Static, so other classes can read it. Every fragment switch sets it to false and then
     * invalidates the options menu, so the menu is rebuilt from the cleared value.
     */
    public static boolean isEditEnable = false;
    private boolean doubleBackToExitPressedOnce = false;
    public FloatingActionButton fabBusiness;
    public BottomNavigationView nav_view;
    public static final String TIME_SERVER = "https://google.com/";
    /**
     * Written by the state spinner's selection callback. Only selectedPosition is sent to the
     * server; selectedItem just keeps the chosen name.
     */
    private String selectedItem;
    private String categoryName;
    private int selectedPosition;
    /**
     * Holds the number of custom frames in the last frame-list response. It is updated only when
     * that response carries data.
     */
    private int recentDataCount = 0;
    /**
     * Static status from the last subscription check. The value 1 takes the downloadable path, and
     * any other value takes the settings-dialog path.
     */
    public static int subscriptionStatus;
    /**
     * Filled together with stateList, one display name per StateList entry and in the same order.
     * Spinner positions therefore line up with the server's list.
     */
    private final ArrayList<String> stateArrayList = new ArrayList<>();
    private final ArrayList<StateList> stateList = new ArrayList<>();
    /**
     * Cleared before each business-category request and then replaced by the list from the
     * response.
     */
    private ArrayList<ProductList> productList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call or fragment transaction that targets
        // R.id.fragment_container.
        setContentView(R.layout.activity_brande_post);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Puts the home screen into the container first, so something is visible while the network
        // checks below are still running.
        changeCurrentFragmentTo(new HomeFragment());

        ((BottomNavigationView) findViewById(R.id.nav_view)).setOnNavigationItemSelectedListener(this);

        // Looks up the same view again so the public field can be used by fragments, and then
        // clears the icon tint so menu icons keep their own colours.
        nav_view = findViewById(R.id.nav_view);

        nav_view.setItemIconTintList(null);

        // These requests run asynchronously and in parallel, and their callbacks may open dialogs
        // in any order. showRateDialog also counts this launch each time the activity is created.
        doCheckStateAdded();
        doCheckSubscription();
        showRateDialog();

        SessionManager.getInstance().getUserDetails();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every fragment is added with its class name as its tag, so a lookup by class name finds
        // the screen only if it is the one now in the container. The replace call removes the
        // earlier screen.
        FragmentManager manager = getSupportFragmentManager();

        Fragment fragment = null;

        // When the tapped tab's fragment is already shown, fragment stays null and nothing is
        // reloaded. An unknown item id also leaves it null.
        switch (item.getItemId()) {
            case R.id.nav_home: {
                HomeFragment homeFragment = (HomeFragment) manager.findFragmentByTag(HomeFragment.class.getName());
                if (homeFragment == null) {
                    fragment = new HomeFragment();
                }
                break;
            }
            case R.id.nav_custom: {
                CustomFragment customFragment = (CustomFragment) manager.findFragmentByTag(CustomFragment.class.getName());
                if (customFragment == null) {
                    fragment = new CustomFragment();
                }
                break;
            }
            case R.id.nav_business: {
                BusinessFragment businessFragment = (BusinessFragment) manager.findFragmentByTag(BusinessFragment.class.getName());

                if (businessFragment == null) {
                    fragment = new BusinessFragment();
                }
                break;
            }
            case R.id.nav_download: {
                DownloadFragment downloadFragment = (DownloadFragment) manager.findFragmentByTag(DownloadFragment.class.getName());
                if (downloadFragment == null) {
                    fragment = new DownloadFragment();
                }
                break;
            }
            case R.id.nav_account: {
                AccountFragment accountFragment = (AccountFragment) manager.findFragmentByTag(AccountFragment.class.getName());
                if (accountFragment == null) {
                    fragment = new AccountFragment();
                }
                break;
            }
        }

        // Returning false tells BottomNavigationView not to mark the item as selected. That is
        // what happens when the tapped screen is already on display.
        return loadFragment(fragment);
    }

    /**
     * Same transaction as changeCurrentFragmentTo, but it accepts null and reports whether a
     * replacement happened. The replace adds nothing to the back stack, and back presses are
     * handled separately.
     */
    private boolean loadFragment(Fragment fragment) {
        isEditEnable = false;
        invalidateOptionsMenu();
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(manager);
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
            transaction.commit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a new no-internet dialog helper is created each time the
        // activity comes back to the foreground.
        checkInternet();
    }

    /**
     * The HostInterface toolbar methods below do nothing when the activity has no support action
     * bar.
     */
    @Override
    public void setToolbarTitle(int title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setIcon(int resId) {
        if (getSupportActionBar() != null) getSupportActionBar().setHomeAsUpIndicator(resId);
    }

    @Override
    public void showToolbar() {
        if (getSupportActionBar() != null) getSupportActionBar().show();
    }

    @Override
    public void hideToolbar() {
        if (getSupportActionBar() != null) getSupportActionBar().hide();
    }

    @Override
    public void changeCurrentFragmentTo(Fragment fragment) {
        isEditEnable = false;
        invalidateOptionsMenu();

        FragmentManager manager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getName());
        transaction.commit();

    }

    /**
     * Opens BaseFragmentActivity with the fragment passed as an extra under the key
     * EXTRA_FRAGMENT_SIGNUP. doMyBusinessCategoryList uses the same key, so the receiving activity
     * reads the screen to show from it.
     */
    public void startBusinessIntent(BaseFragment fragment) {
        Intent i = new Intent(this, BaseFragmentActivity.class);
        i.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(i);
    }

    /**
     * Builds the dialog properties by hand. The dialog cannot be cancelled, and it offers Wi-Fi,
     * mobile-data and airplane-mode buttons with texts taken from string resources.
     */
    public void checkInternet() {
        Lifecycle lifecycle = getLifecycle();
        DialogPropertiesSignal properties = new DialogPropertiesSignal();

        properties.cancelable = false;
        properties.connectionCallback = null;
        properties.noInternetConnectionTitle = getString(com.brandemaker.dailypost.R.string.default_title);
        properties.noInternetConnectionMessage = getString(com.brandemaker.dailypost.R.string.default_message);
        properties.showInternetOnButtons = true;
        properties.pleaseTurnOnText = getString(com.brandemaker.dailypost.R.string.please_turn_on);
        properties.wifiOnButtonText = getString(com.brandemaker.dailypost.R.string.wifi);
        properties.mobileDataOnButtonText = getString(com.brandemaker.dailypost.R.string.mobile_data);
        properties.airplaneModeTitle = getString(com.brandemaker.dailypost.R.string.default_title);
        properties.airplaneModeMessage = getString(com.brandemaker.dailypost.R.string.default_airplane_mode_message);
        properties.pleaseTurnOffText = getString(com.brandemaker.dailypost.R.string.please_turn_off);
        properties.airplaneModeOffButtonText = getString(com.brandemaker.dailypost.R.string.airplane_mode);
        properties.showAirplaneModeOffButtons = true;

        // The helper is given this activity's Lifecycle, so it can tie itself to the activity. The
        // created object is not kept in a field.
        new NoInternetDialogSignal(this, lifecycle, properties);
    }

    /**
     * Called only after doStateList has filled stateArrayList, so the spinner shows every name
     * received so far. The sheet cannot be dismissed by back or by an outside touch, so the user
     * leaves it through Submit.
     */
    @SuppressLint("ResourceType")
    public void doChooseState() {
        View layout = getLayoutInflater().inflate(R.layout.layout_choose_state, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DorriNorActivity.this);
        bottomSheetDialog.setContentView(layout);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();

        Spinner spinner = (Spinner) layout.findViewById(R.id.spinnerState);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, stateArrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedItem = spinner.getSelectedItem().toString();
                // The value sent to the server is the zero-based spinner index plus one. For
                // example, picking the third name (index 2) sends "3".
                selectedPosition = i + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Button btnSubmit = (Button) layout.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the choice and closes the sheet at once, without waiting for the server's
                // reply. The reply only shows a toast.
                doUpdateState(String.valueOf(selectedPosition));
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Shown by every back press in place of the default behaviour. The sheet is cancellable, and
     * its peek height of 1200 pixels lets most of the layout show without dragging.
     */
    public void doExit() {
        View layout = getLayoutInflater().inflate(R.layout.dailog_rating, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DorriNorActivity.this);
        bottomSheetDialog.setContentView(layout);
        bottomSheetDialog.setCancelable(true);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) layout.getParent());
        behavior.setPeekHeight(1200);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        // The "later" button is the route to close the screen from this sheet, and it hands the
        // activity to AppUtils.closeScreen.
        bottomSheetDialog.findViewById(R.id.tv_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.closeScreen(DorriNorActivity.this);
            }
        });

        SmileRating smileRating = bottomSheetDialog.findViewById(R.id.ratingbar);
        // Preselects a smile before the user touches the rating bar. The chosen value is not read
        // anywhere in this method.
        smileRating.setSelectedSmile(4);

        bottomSheetDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting always opens the store page, whatever rating is selected, and then
                // closes the sheet.
                rateUs();
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never pops or finishes the activity directly.
        doExit();
    }

    /**
     * Asks the server whether the user already has a state. The picker flow starts only when the
     * returned state id differs (ignoring case) from Constants.IS_STATE_ADDED.
     */
    private void doCheckStateAdded() {
        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .checkStateAdded(SessionManager.getInstance().getUserId())
                .enqueue(new VPNCallBack<>(new VPNICallBack<StateListResponse>() {
                    @Override
                    public void onResponse(StateListResponse response) {
                        Objects.toString(response);

                        if (response != null) {

                            if (!response
                                    .getData()
                                    .getStateId()
                                    .equalsIgnoreCase(Constants.IS_STATE_ADDED)) {
                                doStateList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        // Failures are ignored, so when the request fails no state picker is shown
                        // on this launch.
                        if (obj != null) obj.toString();
                    }
                }));
    }

    /**
     * Sets the session's download permission from the subscription status and picks the follow-up
     * request.
     */
    private void doCheckSubscription() {
        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .checkSubscription(SessionManager.getInstance().getUserId())
                .enqueue(new VPNCallBack<>(new VPNICallBack<CheckSubscription>() {
                    @Override
                    public void onResponse(CheckSubscription response) {
                        Objects.toString(response);

                        if (response != null) {
                            response.getData().getSubscriptionData().getSubscriptionStatus();

                            // A null response leaves the static status as it was. On a first run
                            // that is the default 0, which leads to the non-subscribed branch.
                            subscriptionStatus = response.getData().getSubscriptionData().getSubscriptionStatus();
                        }

                        // Status 1 allows downloads and loads custom frames. Any other status
                        // disallows downloads and shows the settings image dialog.
                        if (subscriptionStatus == 1) {
                            SessionManager.getInstance().setIsDownloadable(true);
                            doCustomFrameList();
                        } else {
                            SessionManager.getInstance().setIsDownloadable(false);
                            doSettingDialog();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        if (obj != null) obj.toString();
                    }
                }));
    }

    /**
     * Caches the user's custom frame categories in the session, but only when the server returns
     * at least one. With an empty list, the value held before is left in place.
     */
    public void doCustomFrameList() {
        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .customFrameList(SessionManager.getInstance().getUserId())
                .enqueue(new VPNCallBack<>(new VPNICallBack<CustomFrameListResponse>() {
                    @Override
                    public void onResponse(CustomFrameListResponse response) {
                        if (response.getData() != null) {
                            recentDataCount = response.getData().getCustomFrameLists().size();
                            if (recentDataCount > 0) {
                                SessionManager.getInstance().setCutsomFrameCategory(response.getData().getCustomFrameLists());
                            } else {
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        if (obj != null) obj.toString();
                    }
                }));

    }

    /**
     * Public inner click listener that opens ExitAppActivity and finishes this activity, so the
     * exit screen replaces this one on the stack.
     */
    public class ExitClickListener implements View.OnClickListener {

        public void exitApp() {
            Intent i = new Intent(DorriNorActivity.this, ExitAppActivity.class);
            startActivity(i);
            finish();
        }

        @Override
        public void onClick(View v) {
            exitApp();
        }
    }

    /**
     * Fetches every state, appends them to what stateList and stateArrayList already hold, and
     * then opens the picker, which reads stateArrayList.
     */
    public void doStateList() {
        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .stateList()
                .enqueue(new VPNCallBack<>(new VPNICallBack<StateListResponse>() {
                    @Override
                    public void onResponse(StateListResponse response) {
                        Objects.toString(response);

                        if (response != null) {
                            stateList.addAll(response
                                    .getData()
                                    .getStateLists());

                            for (int i = 0; i < response
                                    .getData()
                                    .getStateLists()
                                    .size(); i++) {
                                stateArrayList.add(response
                                        .getData()
                                        .getStateLists()
                                        .get(i)
                                        .getName());
                            }

                            doChooseState();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        if (obj != null) obj.toString();
                    }
                }));
    }

    /**
     * Sends the user id with the chosen state id. The server's message is shown as a short toast
     * when a response arrives.
     */
    public void doUpdateState(String stateId) {
        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .updateState(SessionManager
                        .getInstance()
                        .getUserId(), stateId)
                .enqueue(new VPNCallBack<>(new VPNICallBack<StateListResponse>() {
                    @Override
                    public void onResponse(StateListResponse response) {
                        Objects.toString(response);

                        if (response != null) {
                            Toast
                                    .makeText(DorriNorActivity.this, response.getMessage(), Toast.LENGTH_SHORT)
                                    .show();

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        if (obj != null) obj.toString();
                    }
                }));
    }

    /**
     * Shows a message with a single positive button, whose click handler is a shared listener
     * instance.
     */
    public void showBusinessMaterialDialog(String message) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.dialog_business_count), DorriNorActivityBussinessDailog.INSTANCE)
                .show();
    }

    /**
     * Looks up the products for the user's stored sub_category_id. On success it opens
     * BaseFragmentActivity on a ProductFragment, with the products and the category name in a
     * bundle.
     */
    public void doMyBusinessCategoryList() {
        productList.clear();

        RetrofitClient.createServiceWithAuth(ApiService.class)
                .businessSubCategoryList(SessionManager.getInstance().getUserDetails().get("sub_category_id"))
                .enqueue(new VPNCallBack<>(new VPNICallBack<MyBusinessCategoryListResponse>() {
                    @Override
                    public void onResponse(MyBusinessCategoryListResponse response) {
                        if (response.getData() != null) {
                            Objects.toString(response.getData().getProductLists());

                            productList = response.getData().getProductLists();
                            categoryName = response.getData().getBusinessCategoryList().getSubCategoryName();

                            Intent intent = new Intent(DorriNorActivity.this, BaseFragmentActivity.class);
                            Bundle bundle = new Bundle();
                            // The receiving screen reads these two values under the keys
                            // design_detail and category_name. The bundle itself travels under the
                            // key bundle.
                            bundle.putSerializable("design_detail", productList);
                            bundle.putString("category_name", categoryName);
                            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                        if (obj != null) obj.toString();
                    }
                }));
    }

    /**
     * Builds the dialog before the request returns, but shows it only after a non-empty login
     * image URL arrives. With no image, the dialog is never shown.
     */
    public void doSettingDialog() {
        final Dialog dialog = new Dialog(DorriNorActivity.this);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        View v1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_setting, null);
        // Sets the minimum width to 90% of the visible window frame. For example, a frame 1080
        // pixels wide gives 972.
        v1.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        dialog.setContentView(v1);
        // Back cannot dismiss the dialog, but an outside touch or the close icon can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        final ImageView imageSetting = (ImageView) dialog.findViewById(R.id.imageSetting);

        RetrofitClient
                .createServiceWithAuth(ApiService.class)
                .getSettings()
                .enqueue(new VPNCallBack<>(new VPNICallBack<SettingResponse>() {
                    @Override
                    public void onResponse(SettingResponse response) {
                        // The callback can arrive after the activity is gone. Loading into the
                        // view or showing the dialog at that point would act on a dead window, so
                        // this check skips both.
                        if (!isFinishing() && !isDestroyed()) {
                            if (response != null && response.getData() != null) {
                                {
                                    String loginImage = response.getData().getLoginImage();

                                    if (loginImage != null && !loginImage.isEmpty()) {
                                        Glide.with(DorriNorActivity.this)
                                                .load(loginImage)
                                                .OooOO0()
                                                .OooO0o()
                                                .into(imageSetting);

                                        dialog.show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Object obj) {
                    }
                }));

        ImageView iconClsoe = (ImageView) dialog.findViewById(R.id.iconClose);

        iconClsoe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        imageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Opens the store listing for this app's package name with a generic view intent. Whichever
     * app handles that link shows the page.
     */
    private void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Counts launches and shows a rating dialog once the RateManager conditions are met. The
     * singleton is created lazily, with a second null check inside the lock so only one instance
     * is ever stored.
     */
    public void showRateDialog() {
        if (RateManager.instance == null) {
            synchronized (RateManager.class) {
                if (RateManager.instance == null) {
                    RateManager.instance = new RateManager(this);
                }
            }
        }
        RateManager rateManager = RateManager.instance;

        // With installDays 0 the install-date condition does not hold the dialog back by age.
        // launchTimes 2 means the first launch (count 1) shows nothing and the second (count 2)
        // can show it.
        rateManager.installDays = 0;

        rateManager.launchTimes = 2;

        rateManager.remindInterval = 3;

        rateManager.options.showNeutralButton = true;

        rateManager.isDebug = false;

        OnRateButtonListener buttonListener = new OnRateButtonListener() {
            @Override
            public void onClickButton(int which) {
            }
        };
        // Only a weak reference to the listener is stored, so it is read back through that
        // reference further down.
        rateManager.options.listenerReference = new WeakReference<>(buttonListener);

        // Remember the first launch as the install date
        if (rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = PrefsEditorProvider.getEditor(rateManager.context);
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }

        Context context = rateManager.context;
        // Adds one to the stored launch count on every call. For example, a stored 1 becomes 2,
        // which meets launchTimes 2.
        int launchTimes = context.getSharedPreferences("android_rate_pref_file", 0)
                .getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = PrefsEditorProvider.getEditor(context);
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // Show the dialog in debug mode, or once the user still agrees, enough launches happened
        // and both the install date and the last reminder are old enough
        if (rateManager.isDebug
                || (rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getInt("android_rate_launch_times", 0) >= rateManager.launchTimes
                && RateManager.isOverDate(rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L), rateManager.installDays)
                && RateManager.isOverDate(rateManager.context.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_remind_interval", 0L), rateManager.remindInterval))) {
            // Skips showing the dialog while the activity is finishing, to avoid attaching a
            // dialog to a closing window.
            if (!isFinishing()) {
                RateState options = rateManager.options;
                int sdkInt = Build.VERSION.SDK_INT;
                // API levels 21 and 22 get a custom dialog style. Other versions pass 0, which
                // uses the default alert dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkInt == 21 || sdkInt == 22
                                ? com.brandemaker.dailypost.R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(com.brandemaker.dailypost.R.string.rate_dialog_message));
                builder.setTitle(getString(com.brandemaker.dailypost.R.string.rate_dialog_title));
                builder.setCancelable(false);

                // The listener may already be gone. In that case null is passed to each button
                // handler.
                Reference reference = options.listenerReference;
                OnRateButtonListener listener;
                if (reference != null) {
                    listener = (OnRateButtonListener) reference.get();
                } else {
                    listener = null;
                }

                builder.setPositiveButton(getString(com.brandemaker.dailypost.R.string.rate_dialog_ok),
                        new GooglePlayRateListener(options, this, listener));
                // showNeutralButton was set to true earlier in this method, so the remind-later
                // button is added on every call that reaches this point.
                if (options.showNeutralButton) {
                    builder.setNeutralButton(getString(com.brandemaker.dailypost.R.string.rate_dialog_cancel),
                            new RemindLaterListener(this, listener));
                }
                builder.setNegativeButton(getString(com.brandemaker.dailypost.R.string.rate_dialog_no),
                        new DisableRateListener(this, listener));
                builder.create().show();
            }
        }
    }
}
