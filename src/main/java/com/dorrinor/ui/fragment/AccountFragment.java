/*
 * Runs the account screen: it shows the session user's name, number and photo, and turns each
 * tapped row into an action. onCreateView inflates the layout and caches the views. onViewCreated
 * then wires the click listeners and the watermark choice, and onResume refills the profile from
 * SessionManager each time the screen comes back. Premium users go straight to edit-profile and
 * subscription; other users first pass through AdManager. The static openEditProfileFragment and
 * openSubscriptionScreen hooks clear AdManager.interShowing and then open the same targets. Logout
 * asks for confirmation, clears the session and restarts at the registration screen.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;
import adstate.AdsHelper;
import app.advert.AdvertPrefs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import com.dorrinor.R;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.SubscriptionActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The fragment is itself the click listener for every row registered in onViewCreated, so onClick
 * tells the rows apart by view id.
 */
public class AccountFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    private static final String TAG = AccountFragment.class.getSimpleName();
    /**
     * Created lazily by showProgressBarWithoutHide and kept afterwards, so later calls reuse the
     * same dialog instead of stacking new ones.
     */
    private ProgressDialog progress;
    private CircleImageView profileImg;
    private RelativeLayout ivEditProfile, layoutLogout, layoutShare,
            layoutWatermark, layoutRateUs, layoutContactUs, layoutPrivacy, layoutTerms, layoutSubscription;
    private TextView textUserMobile, textUserName, textViewEditProfile;
    private RadioGroup waterMark;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The view fields are filled here, before onViewCreated and onResume read them; those
        // methods assume the fields are set.
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so a name or photo changed in another activity shows
        // when the user returns.
        fillUI();
    }

    private void initViews(View view) {
        ivEditProfile = view.findViewById(R.id.ivEditProfile);
        layoutLogout = view.findViewById(R.id.layoutLogout);
        layoutShare = view.findViewById(R.id.layoutShare);
        layoutWatermark = view.findViewById(R.id.layoutWatermark);
        layoutRateUs = view.findViewById(R.id.layoutRateUs);
        layoutContactUs = view.findViewById(R.id.layoutContactUs);
        layoutPrivacy = view.findViewById(R.id.layoutPrivacy);
        layoutTerms = view.findViewById(R.id.layoutTerms);
        layoutSubscription = view.findViewById(R.id.layoutSubscription);
        textUserMobile = view.findViewById(R.id.textUserMobile);
        textViewEditProfile = view.findViewById(R.id.textViewEditProfile);
        textUserName = view.findViewById(R.id.textUserName);
        progressBar = view.findViewById(R.id.progressBar);
        profileImg = view.findViewById(R.id.profileImg);
        waterMark = view.findViewById(R.id.radioGroupWaterMark);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profileImg.setOnClickListener(this);
        layoutSubscription.setOnClickListener(this);
        layoutTerms.setOnClickListener(this);
        layoutPrivacy.setOnClickListener(this);
        layoutContactUs.setOnClickListener(this);
        layoutRateUs.setOnClickListener(this);
        layoutShare.setOnClickListener(this);
        layoutLogout.setOnClickListener(this);
        ivEditProfile.setOnClickListener(this);
        textViewEditProfile.setOnClickListener(this);
        // The edit-profile link is only visible while SessionManager reports a logged-in user.
        if (SessionManager.getInstance().isLoggedIn()) {
            textViewEditProfile.setVisibility(View.VISIBLE);
        } else {
            textViewEditProfile.setVisibility(View.GONE);
        }
        // The stored value is compared with "Yes" ignoring case, so "yes" or "YES" also selects
        // radio0; any other value selects radio1.
        if (SessionManager.getInstance().getWatermark().equalsIgnoreCase("Yes")) {
            waterMark.check(R.id.radio0);
        } else {
            waterMark.check(R.id.radio1);
        }
        // The listener is attached after the initial check so that restoring the saved choice does
        // not write it back. It stores the checked button's visible label as the new watermark
        // value.
        waterMark.setOnCheckedChangeListener((radioGroup, i) ->
                SessionManager.getInstance().setWatermark(((RadioButton) radioGroup.findViewById(i)).getText().toString()));
    }

    @Override
    public void onClick(View view) {
        // Ids without a case, such as profileImg and ivEditProfile, fall out of the switch with no
        // action.
        switch (view.getId()) {
            case R.id.textViewEditProfile:
                // Non-premium users are handed to AdManager with a dispatcher holding this
                // fragment and the code 0; the subscription row below does the same with code 1.
                if (AdsHelper.isPremiumUser()) {
                    startBusinessIntent(new EditProfileFragment(), "");
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentDispatcher(this, 0));
                }
                return;
            case R.id.layoutSubscription:
                if (AdsHelper.isPremiumUser()) {
                    startActivity(new Intent(getContext(), SubscriptionActivity.class));
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcherTwo(this, 1));
                }
                return;
            case R.id.layoutLogout:
                // Logout happens only if the user confirms; see showMaterialDialog.
                showMaterialDialog(getActivity().getResources().getString(R.string.title_logout),
                        getActivity().getResources().getString(R.string.confirm_logout));
                return;
            case R.id.layoutContactUs:
                startBusinessIntent(new ContactUsFragment(), "");
                return;

            case R.id.layoutRateUs:
                rateUs();
                return;

            case R.id.layoutPrivacy:
                // The URL is read from AdvertPrefs at tap time. Any exception, such as
                // ActivityNotFoundException when no app can open the link, is swallowed, so the
                // tap just does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdvertPrefs.getAdvertString(getContext(),
                            "privacy_url"))));
                } catch (Exception ignored) {
                }
                return;

            case R.id.layoutTerms:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdvertPrefs.getAdvertString(getContext(),
                            "terms_condition"))));
                } catch (Exception ignored) {
                }
                return;

            case R.id.layoutShare:
                // Opens the system chooser with a plain-text message: the app name as subject, and
                // a store link built from this app's package name as body.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, "Best app for Create Poster \n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share, "choose one"));
                return;

        }
    }

    /**
     * Returns false and does nothing for a null fragment. Otherwise it replaces whatever is in
     * fragment_container, tagged with the fragment's class name, and returns true.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getActivity().
                    getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fragmentManager);
            ft.replace(R.id.fragment_container, fragment,
                    fragment.getClass().getName());
            // commit() schedules the transaction, so the new fragment is not in place when this
            // method returns.
            ft.commit();
            return true;
        }
        return false;
    }

    private void fillUI() {
        // A null map leaves the header as it was; missing keys give null, which setText shows as
        // empty text.
        HashMap<String, String> params = SessionManager.getInstance().getUserDetails();
        if (params != null) {
            // The profile_img value is loaded with Glide with a full-size thumbnail and a disk
            // cache strategy, and the chain continues on the next line before the image is bound
            // to profileImg.
            RequestBuilder<Drawable> request = Glide.with(this.getContext()).load(params.get("profile_img")).
                    thumbnail(1.0f).OooOO0().diskCacheStrategy(DiskCacheStrategy.OooO0O0);
            request = request.OooO0o();
            request.into(profileImg);
            textUserName.setText( params.get("user_name"));
            textUserMobile.setText(params.get("mobile_no_user"));
        }
    }

    private void rateUs() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        // Opens the store details page for this app's own package name in whatever app handles the
        // link.
        rateIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        startActivity(rateIntent);
    }

    private void showMaterialDialog(String title, String msg) {
        // The confirm button reuses the logout title as its label and calls doLogout; cancel only
        // dismisses the dialog.
        new MaterialAlertDialogBuilder(getActivity()).
                setTitle(title).setMessage(msg).setPositiveButton(getActivity().getResources().getString(R.string.title_logout),
                        (dialogInterface, i) -> doLogout()).setNegativeButton(getActivity().getResources().getString(R.string.dialog_cancel),
                        (dialogInterface, i) ->
                                dialogInterface.dismiss()).show();
    }

    /**
     * Opens BaseFragmentActivity with the fragment object as an extra and a nested "bundle" extra
     * carrying ss_id; every caller here passes an empty ss_id.
     */
    private void startBusinessIntent(BaseFragment fragment, String ssId) {
        Intent landingPageIntent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ss_id", ssId);
        landingPageIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        landingPageIntent.putExtra("bundle", bundle);
        startActivity(landingPageIntent);
    }

    /**
     * Null or empty paths return at once, without showing the spinner.
     */
    public void setImage(String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }
        // The spinner stays up until Glide reports success or failure, and both callbacks hide it.
        progressBar.setVisibility(View.VISIBLE);
        GlideImageLoader imgLoader = new GlideImageLoader(getActivity());
        imgLoader.bindImage(profileImg, imagePath, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                progressBar.setVisibility(View.GONE);
                // Returning false in both callbacks lets Glide go on with its normal handling of
                // the target, such as setting the image on success.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Static entry point for code that holds only a fragment reference. The boolean passed on is
     * not read by the handler.
     */
    public static void openEditProfileFragment(AccountFragment view) {
        view.onEditProfileAccepted(true);
    }

    public static void openSubscriptionScreen(AccountFragment view) {
        view.onSubscriptionAccepted(true);
    }

    private void onEditProfileAccepted(Boolean accepted) {
        // Clears the shared AdManager.interShowing flag before leaving the screen;
        // onSubscriptionAccepted does the same.
        AdManager.interShowing = false;
        startBusinessIntent(new EditProfileFragment(), "");
    }

    private void onSubscriptionAccepted(Boolean accepted) {
        AdManager.interShowing = false;
        startActivity(new Intent(getContext(), SubscriptionActivity.class));
    }

    /**
     * Called by the dialog's confirm button once the user confirms logout.
     */
    public void doLogout() {
        clearAppSession();
    }

    public void showProgressBarWithoutHide() {
        // Creates the dialog only while the fragment is attached. If no dialog exists yet and
        // getActivity() is null, nothing is shown.
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    /**
     * dismiss() keeps the dialog instance, so the next showProgressBarWithoutHide reuses it.
     */
    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    public void clearAppSession() {
        SessionManager sessionManager = SessionManager.getInstance();
        // The session is cleared before the registration screen starts, so that screen sees a
        // logged-out state.
        sessionManager.logoutUser();
        Intent registrationProfileIntent = new Intent(getActivity(), BaseFragmentActivity.class);
        registrationProfileIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", new RegisterProfileFragment());
        startActivity(registrationProfileIntent);
        // Finishing the host activity keeps Back from returning to the account screen after
        // logout.
        getActivity().finish();
    }
}
