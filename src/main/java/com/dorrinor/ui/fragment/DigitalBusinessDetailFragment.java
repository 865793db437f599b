/*
 * Second step of the digital card chain: shows business detail fields pre-filled from the stored
 * user details, and nextPage launches the social media step in a new BaseFragmentActivity. Fields
 * are bound in onCreateView and filled in onViewCreated, so fillUI runs only after every field
 * reference is set.
 */
package com.dorrinor.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public class DigitalBusinessDetailFragment extends BaseFragment {

    public TextInputEditText editYourName, editCompanyName, editCompanyEmail, editCompanyWebsite,
            editCompanyAddress, editMobile, editWhatsappNo;

    /**
     * ViewModels from the default factory receive no creation extras from this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tag_business_details);
        // Like the other steps, it raises the static next flag and then rebuilds the options menu.
        BaseFragmentActivity.isNextEnable = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_digital_business_detail, container, false);
        editYourName = view.findViewById(R.id.editYourName);
        editCompanyName = view.findViewById(R.id.editCompanyName);
        editCompanyEmail = view.findViewById(R.id.editCompanyEmail);
        editCompanyWebsite = view.findViewById(R.id.editCompanyWebsite);
        editCompanyAddress = view.findViewById(R.id.editCompanyAddress);
        editMobile = view.findViewById(R.id.editMobile);
        editWhatsappNo = view.findViewById(R.id.editWhatsappNo);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fillUI();
    }

    public void nextPage() {
        startBusinessIntent(new DigitalSocialMediaFragment());
    }

    /**
     * The fragment goes under "EXTRA_FRAGMENT_SIGNUP" with an empty "bundle" extra.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Copies values from the session's user-details map. When the map is null, the fields stay as
     * inflated. A missing key yields null, which the field shows as empty.
     */
    private void fillUI() {
        HashMap<String, String> mUserDetailsMap = SessionManager.getInstance().getUserDetails();

        if (mUserDetailsMap != null) {
            String name = mUserDetailsMap.get("user_name");
            String companyName = mUserDetailsMap.get("company_name");
            String companyEmail = mUserDetailsMap.get("company_email");
            String companyWebsite = mUserDetailsMap.get("company_website");
            String companyAddres = mUserDetailsMap.get("company_address");
            String companyPhone = mUserDetailsMap.get("mobile_no");

            editYourName.setText(name);
            editCompanyName.setText(companyName);
            editCompanyEmail.setText(companyEmail);
            editCompanyWebsite.setText(companyWebsite);
            editCompanyAddress.setText(companyAddres);
            editMobile.setText(companyPhone);
            // The WhatsApp field gets the same "mobile_no" value as the mobile field.
            editWhatsappNo.setText(companyPhone);
        }
    }
}
