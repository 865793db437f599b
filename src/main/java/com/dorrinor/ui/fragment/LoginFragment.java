/*
 * Phone-number login screen that validates a ten-digit number and opens VerificationFragment
 * inside BaseFragmentActivity. It first loads an optional banner based on stored advert prefs and
 * builds tappable terms and privacy links. It also tracks the country code chosen in the picker.
 * Unless the user is ad-free, an interstitial is shown first and validation runs only in its close
 * callback. A credentials hint picker can also fill the phone field, trimming international
 * numbers to their last ten characters.
 */
package com.dorrinor.ui.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.utils.AppUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;

import auth.credential.PhoneAuthCallbacks;
import auth.credential.ForceResendingToken;

import app.advert.AdvertPrefs;

import ads.AdManager;

import compat.ColorHelper;

import adstate.AdsHelper;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "LoginFragment";
    private ImageView btnSendOtp;
    EditText editPhone;
    private PhoneAuthCallbacks mCallbacks;
    private ForceResendingToken mResendToken;
    private FirebaseAuth mAuth;
    public TextView linkTcPP;
    public CountryCodePicker ccp;
    /**
     * Sent with the phone number; stays "+91" until the picker reports a change.
     */
    private String selected_country_code = "+91";
    public GoogleApiClient mGoogleApiClient;

    /**
     * getHintPhoneNumber and onActivityResult both use this request code, so a picked number is
     * recognised only while they match.
     */
    private int RESOLVE_HINT = 2;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_login, container, false);

        // These lookups must happen here, because onViewCreated uses the fields straight away.
        btnSendOtp = root.findViewById(R.id.btnSendOtp);
        editPhone = root.findViewById(R.id.editPhone);
        linkTcPP = root.findViewById(R.id.linkTcPP);
        ccp = root.findViewById(R.id.codePicker);


        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner loads only when the user is not ad-free and both the "IsShowAds" and
        // "isBanner" prefs equal "yes".
        if (!AdsHelper.isAdFree()) {

            if (AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
                if (AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {
                    ViewGroup viewGroup = view.findViewById(R.id.native_banner);
                    AdManager.getInstance(getContext()).selectBannerByCountry(viewGroup);
                }
            }
        }

        //Initializing our Firebase Auth instance
        mAuth = FirebaseAuth.getInstance();

        // The links sit at fixed offsets of R.string.link_tc_privacy: 46 to 67, and 71 to the end.
        // Each range gets a ClickableSpan plus a primary-color span. If the string is edited or
        // translated so its words move, the links land in the wrong place. If it becomes shorter
        // than 67 characters, setSpan throws.
        SpannableString stringTnC = new SpannableString(getString(R.string.link_tc_privacy));

        stringTnC.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    // The URL comes from the "terms_condition" advert pref. Any failure to parse
                    // or launch it is caught, so the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdvertPrefs.getAdvertString(getContext(), "terms_condition"))));
                } catch (Exception e) {

                }

            }

            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // The underline is removed, so the link shows only through the color span.
                textPaint.setUnderlineText(false);
            }
        }, 46, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringTnC.setSpan(new ForegroundColorSpan(ColorHelper.getColor(baseActivity, R.color.colorPrimary)), 46, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringTnC.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    // Same handling as the terms link, using the "privacy_url" pref.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdvertPrefs.getAdvertString(getContext(), "privacy_url"))));
                } catch (Exception e) {

                }
            }

            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, 71, stringTnC.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringTnC.setSpan(new ForegroundColorSpan(ColorHelper.getColor(baseActivity, R.color.colorPrimary)), 71, stringTnC.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text is
        // only colored.
        linkTcPP.setMovementMethod(LinkMovementMethod.getInstance());
        linkTcPP.setText(stringTnC);

        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Stored with its leading plus, such as "+1", in the same format as the "+91"
                // default.
                selected_country_code = ccp.getSelectedCountryCodeWithPlus();
            }
        });

        editPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editPhone.clearFocus();
                    AppUtils.hideKeyBoard(getActivity());
                }
                // Returning false leaves the action to default handling, after Done has cleared
                // focus and hidden the keyboard.
                return false;
            }
        });

        btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ad-free users are validated at once. Others see an interstitial first, and the
                // same check runs in its close callback.
                if (AdsHelper.isAdFree()) {
                    String strMobile = editPhone.getText().toString().trim();
                    // The pattern accepts exactly ten digits. "9876543210" passes, while
                    // "+919876543210" and "98765 43210" fail, since trim removes only outer
                    // spaces.
                    if (strMobile.isEmpty() || strMobile.length() < 10 || !strMobile.matches("^[0-9]([0-9]{9}$)")) {
                        editPhone.setError(getActivity().getResources().getString(R.string.err_mobile));
                        editPhone.requestFocus();
                        return;
                    } else {
                        startBusinessIntent(new VerificationFragment(), strMobile);
                    }
                } else {
                    // Validate the number once the interstitial ad has closed
                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), () -> {
                        // Resets the shared interstitial flag before acting on the close.
                        AdManager.interShowing = false;

                        // The number is read when the ad closes, not at tap time.
                        String strMobile = editPhone.getText().toString().trim();
                        if (strMobile.isEmpty() || strMobile.length() < 10 || !strMobile.matches("^[0-9]([0-9]{9}$)")) {
                            editPhone.setError(getActivity().getResources().getString(R.string.err_mobile));
                            editPhone.requestFocus();
                        } else {
                            startBusinessIntent(new VerificationFragment(), strMobile);
                        }
                    });
                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Acts only for views other than btnSendOtp, which has its own listener set in
        // onViewCreated.
        if (view.getId() != R.id.btnSendOtp) {

            if (AdsHelper.isAdFree()) {
                String strMobile = editPhone.getText().toString().trim();
                if (strMobile.isEmpty() || strMobile.length() < 10 || !strMobile.matches("^[0-9]([0-9]{9}$)")) {
                    editPhone.setError(baseActivity.getResources().getString(R.string.err_mobile));
                    editPhone.requestFocus();
                    return;
                } else {
                    startBusinessIntent(new VerificationFragment(), strMobile);
                }
            } else {
                // The Boolean passed to validateAndProceed is not read by it.
                AdManager.getInstance(getActivity()).showInterstitial(getActivity(), () -> validateAndProceed(true));
            }
        }
    }

    /**
     * Close-callback body: clears AdManager.interShowing, then applies the same ten-digit check
     * and either flags the field or opens verification.
     */
    public void validateAndProceed (Boolean validate)
    {

        AdManager.interShowing = false;

        final String strMobile = editPhone.getText().toString().trim();
        if (strMobile.isEmpty() || strMobile.length() < 10 || !strMobile.matches("^[0-9]([0-9]{9}$)") ){
            editPhone.setError(baseActivity.getResources().getString(R.string.err_mobile));
            editPhone.requestFocus();
            return;
        }else {
            startBusinessIntent(new VerificationFragment(), strMobile);
        }

    }

    public void getHintPhoneNumber(){

        try {
            // Asks the hint picker for phone-number identifiers; the picker is started from
            // baseActivity with request code RESOLVE_HINT.
            HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build();
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent( mGoogleApiClient, hintRequest);
            baseActivity.startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);

        // Only RESOLVE_HINT results with RESULT_OK and non-null data are handled, so a cancelled
        // picker leaves the field unchanged.
        if(requestCode == RESOLVE_HINT) {
            if(resultCode == Activity.RESULT_OK && dataIntent != null) {
                //GET PHONE NUMBER FROM INTENT
                Credential credentials = dataIntent.getParcelableExtra (Credential.EXTRA_KEY);
                //Only assign this when you want to verify phone number
                editPhone.setText( credentials.getId() );
                // IDs of length 12, 13 or 14 that start with "+" keep only their last ten
                // characters. For example, "+919876543210" (13) becomes "9876543210". Other
                // lengths keep the full ID set just above.
                if(credentials.getId().startsWith("+")) {
                    if(credentials.getId().length() == 12){
                        editPhone.setText(credentials.getId().substring(2));
                    }else if(credentials.getId().length() == 13){
                        editPhone.setText(credentials.getId().substring(3));
                    }else if(credentials.getId().length() == 14){
                        editPhone.setText(credentials.getId().substring(4));
                    }
                }else{
                    // Without a leading plus, the ID is shown as is.
                    editPhone.setText( credentials.getId());
                }

            }

        }
    }

    /**
     * Opens BaseFragmentActivity carrying the given fragment under "EXTRA_FRAGMENT_SIGNUP". The
     * bundle holds the country code and the number, which is stored under both "user_phone" and
     * "ss_id".
     */
    public void startBusinessIntent(BaseFragment fragment, String contactNo) {
        Intent intent = new Intent( baseActivity, BaseFragmentActivity.class );
        Bundle bundle = new Bundle();
        // Read at call time, so a country picked after typing the number still applies.
        bundle.putString("country_code", selected_country_code);
        bundle.putString("user_phone", contactNo);
        bundle.putString("ss_id", contactNo);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

}
