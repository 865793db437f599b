/*
 * Verifies a phone number by code and then routes the user. onCreate builds the full number from
 * the arguments, and onViewCreated requests the device token and sends the first code. Entering
 * the full code calls verifyCode, which cancels the timer and calls doCheckNumber on success.
 * NumberCheckCallback reads the server's answer and calls back into createLoginSession,
 * openMainActivity or openRegisterProfile. verificationId, the only state shared between sending
 * and checking, is filled only by a successful send.
 */
package com.dorrinor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinor.R;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.UserDetail;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.DorriNorActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.mukesh.mukeshotpview.mukeshOtpView.MukeshOtpView;

import ads.AdManager;
import adstate.AdsHelper;

/**
 * Code screen opened by LoginFragment with country_code and user_phone. A code is sent to the
 * number through the phone sign-in service and checked once all its digits are entered; a new one
 * can be asked for when the timer has run out. A verified number is then looked up on the server
 * (NumberCheckCallback): a known user is signed in and sent to the main screen, a new one goes
 * on to RegisterProfileFragment.
 */
public class VerificationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Wait before a new code may be requested. The timer counts it down in steps of one second.
     */
    private static final long RESEND_WAIT_MS = 60000;
    private MukeshOtpView otpView;
    private ProgressBar progressOTP;
    private View resendotpLayout;
    private TextView textResendOTP, timer, textPhone;
    private FirebaseAuth mAuth;
    private CountDownTimer countDownTimer;
    /**
     * "+91" is used only when the arguments carry no country_code. The full number is the code and
     * the number joined with no separator.
     */
    private String countryCode = "+91", mobileNo, phoneWithCountryCode;
    /**
     * Null until a send succeeds. Every successful send replaces it, so only the latest code can
     * be checked.
     */
    private String verificationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        Bundle arguments = getArguments();
        if (arguments != null) {
            countryCode = arguments.getString("country_code", countryCode);
            mobileNo = arguments.getString("user_phone");
        }
        phoneWithCountryCode = countryCode + mobileNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_verification, container, false);
        otpView = root.findViewById(R.id.otpView);
        progressOTP = root.findViewById(R.id.progressOTP);
        resendotpLayout = root.findViewById(R.id.resendotpLayout);
        textResendOTP = root.findViewById(R.id.textResendOTP);
        timer = root.findViewById(R.id.timer);
        textPhone = root.findViewById(R.id.textPhone);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textPhone.setText(getString(R.string.we_are_sending_you_otp_to_verify_your_phont_number) + "\n" + phoneWithCountryCode);
        mAuth = FirebaseAuth.getInstance();
        // The token goes along with the number check below.
        RegisterProfileFragment.requestForDeviceToken();
        otpView.setOtpCompletionListener(this::verifyCode);
        textResendOTP.setOnClickListener(this);
        sendCode();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textResendOTP) {
            // The entered digits and any error are cleared before a new code is sent, so an old
            // code is not left half-entered against the new id.
            otpView.setText("");
            otpView.setError(null);
            sendCode();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching this fragment's views after
        // it has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void sendCode() {
        progressOTP.setVisibility(View.VISIBLE);
        // The resend option stays hidden while a send is in progress. It comes back when the send
        // fails or when the timer ends.
        resendotpLayout.setVisibility(View.GONE);
        mAuth.sendVerificationCode(phoneWithCountryCode).addOnCompleteListener(task -> {
            // The send completes asynchronously. If the user has left the screen by then, the
            // result is dropped instead of touching detached views.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressOTP.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                verificationId = task.getResult();
                Toast.makeText(getActivity(), getString(R.string.otp_sent), Toast.LENGTH_SHORT).show();
                startTimer();
            } else {
                Toast.makeText(getActivity(), task.getException().getMessage(), Toast.LENGTH_LONG).show();
                resendotpLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startTimer() {
        timer.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(RESEND_WAIT_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are shown as whole seconds after "00:". For example,
                // 45300 ms left shows "00:45"; the wait never exceeds a minute, so no minutes
                // field is needed.
                timer.setText(String.format("00:%02d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timer.setVisibility(View.GONE);
                resendotpLayout.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void verifyCode(String code) {
        // A code typed before any send has succeeded has no id to be checked against, so it is
        // rejected as a wrong code.
        if (verificationId == null) {
            otpView.setError(getString(R.string.err_otp));
            return;
        }
        progressOTP.setVisibility(View.VISIBLE);
        mAuth.signInWithSmsCode(verificationId, code).addOnCompleteListener(task -> {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            progressOTP.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                // After a successful check the countdown is no longer needed. Cancelling it keeps
                // the resend option from reappearing while the number is looked up.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                doCheckNumber();
            } else {
                otpView.setError(getString(R.string.err_otp));
                otpView.requestFocus();
            }
        });
    }

    private void doCheckNumber() {
        // The progress view stays up until NumberCheckCallback hides it in either of its branches.
        showProgressBarWithoutHide();
        RetrofitClient.createServiceWithAuth(ApiService.class).userCheckNumber(phoneWithCountryCode, SessionManager.getInstance().getDeviceToken()).enqueue(new VPNCallBack<>(new NumberCheckCallback(this)));
    }

    /**
     * Stores the known user's session, as RegisterProfileFragment does after sign-up.
     */
    void createLoginSession(UserDetail userDetail) {
        // The session is opened with the number first; the profile and package fields are filled
        // afterwards. The company id is reset to empty, so no company from an earlier session
        // carries over.
        SessionManager.getInstance().createLoginSession(userDetail.getMobileNumber());
        SessionManager.getInstance().setCompanyId("");
        SessionManager.getInstance().setUserProfile(userDetail.getId(), userDetail.getName(), userDetail.getMobileNumber(), userDetail.getMobileNumber(), userDetail.getMobileNumber2(), userDetail.getEmail(), userDetail.getProfileImage(), userDetail.getCompanyName(), userDetail.getCompanyEmail(), userDetail.getCompanyWebsite(), userDetail.getAddress(), userDetail.getDescription(), userDetail.getCompanyLogo(), userDetail.getCompanySocial(), userDetail.getSubCategoryId());
        SessionManager.getInstance().setPackageData(userDetail.getPackageId(), userDetail.getStartDate(), userDetail.getEndDate());
    }

    void openMainActivity() {
        // The showing flag is cleared here because this method also runs after an interstitial has
        // closed.
        AdManager.interShowing = false;
        startActivity(new Intent(baseActivity, DorriNorActivity.class));
        baseActivity.finish();
    }

    /**
     * A number with no account yet goes on to the profile form with the verified number.
     */
    void openRegisterProfile() {
        Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        // The same keys that onCreate reads are used, so the profile form receives the country
        // code and the number separately, not the joined string.
        bundle.putString("country_code", countryCode);
        bundle.putString("user_phone", mobileNo);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new RegisterProfileFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        baseActivity.finish();
    }

    /**
     * Answer of check_mobile_number for the verified number. A known user (is_found 1) is signed in
     * and, after an interstitial unless ad-free, sent to the main screen through
     * completeResponseRedirect; a new number goes on to registration.
     */
    static class NumberCheckCallback implements VPNCallBack.VPNICallBack<LoginResponse> {
        public final VerificationFragment fragment;

        public NumberCheckCallback(VerificationFragment verificationFragment) {
            this.fragment = verificationFragment;
        }

        @Override
        public void onResponse(LoginResponse loginResponse) {
            fragment.hideProgressBar();
            if (fragment.getActivity() == null || !fragment.isAdded()) {
                return;
            }
            // A response without data is shown as a message and leaves the user on this screen to
            // try again.
            if (loginResponse.getData() == null) {
                Snackbar.make(fragment.getView(), loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
            } else if (loginResponse.getData().getIsfound() == 1) {
                fragment.createLoginSession(loginResponse.getData());
                if (AdsHelper.isAdFree()) {
                    completeResponseRedirect(this);
                } else {
                    // ObjectDispatcher receives this callback with selector 1.
                    // completeResponseRedirect is the static entry point for finishing the
                    // redirect once the ad closes.
                    AdManager.getInstance(fragment.getActivity()).showInterstitial(fragment.getActivity(), new ObjectDispatcher(this, 1));
                }
            } else {
                // Any data whose found flag is not 1 is treated as a new number.
                fragment.openRegisterProfile();
            }
        }

        @Override
        public void onFailure(int stat, String msg, Object errorObject) {
            fragment.hideProgressBar();
            if (fragment.getActivity() != null && fragment.isAdded()) {
                Snackbar.make(fragment.getView(), msg, Snackbar.LENGTH_LONG).show();
            }
        }

        /**
         * Static entry point used once the interstitial has closed.
         */
        public static void completeResponseRedirect(NumberCheckCallback callback) {
            callback.fragment.openMainActivity();
        }
    }
}
