package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Contact Us fragment class
 */
public class ContactUsFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Ties the permission request to the annotated method below. Both must use this same value.
     */
    private static final int RC_PHONE_CALL = 456;
    private ImageView imageWhatsApp, imageCall;
    private String ContactNumber;

    /**
     * on permission call
     */
    @AfterPermissionGranted(RC_PHONE_CALL)
    private void checkForCallPermission() {
        // When CALL_PHONE is granted, dials ContactNumber directly with ACTION_CALL. Otherwise it
        // requests the permission and shows the rationale text.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (getActivity() == null)
            return;
        if (EasyPermissions.hasPermissions(getActivity(), perms))
            baseActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(new StringBuilder().append("tel:").append(ContactNumber).toString())));
        else
            EasyPermissions.requestPermissions(this, getString(R.string.permission_call), RC_PHONE_CALL, perms);
    }

    /**
     * click listener or widgets
     *
     * @param v: view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageCall:
                checkForCallPermission();
                break;
            case R.id.imageWhatsApp:
                openWhatsApp();
                break;
            default:
        }
    }

    /**
     * on creation of ContactUs page
     *
     * @param savedInstanceState: state saved
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(baseActivity.getResources().getString(R.string.title_contact_us));
    }

    /**
     * initialize view object
     *
     * @param inflater:           inflater instance of view
     * @param container:          container view
     * @param savedInstanceState: state saved
     * @return : view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        imageWhatsApp = view.findViewById(R.id.imageWhatsApp);
        imageCall = view.findViewById(R.id.imageCall);
        return view;
    }

    /**
     * Deny permission callback
     *
     * @param perms :permission list
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handle permission denied, i.e show dialog to take back to app settings
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }

    /**
     * permission callback
     *
     * @param permissions  : String []
     * @param grantResults : int []
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * setOnClick Listener of Widgets
     *
     * @param view:               view of fragment
     * @param savedInstanceState: state saved
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageCall.setOnClickListener(this);
        imageWhatsApp.setOnClickListener(this);
        // The number is read once, when the view is created. A later change in the session is not
        // picked up until the view is recreated.
        ContactNumber = SessionManager.getInstance().getContactNumber();
    }

    /**
     * on permission grant callback
     *
     * @param perms :permission list
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * open whatsApp at click of whatsApp image
     */
    public void openWhatsApp() {
        String smsNumber = ContactNumber;
        // The number is appended as it is, without any encoding.
        String url = new StringBuilder().append("https://api.whatsapp.com/send?phone=").append(smsNumber).toString();
        try {
            PackageManager pm = baseActivity.getPackageManager();
            // This only checks that the package is installed. If it is missing,
            // NameNotFoundException leads to the snackbar. The link itself opens in whichever app
            // handles it.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Snackbar.make(imageCall, getActivity().getResources().getString(R.string.err_no_app_found), Snackbar.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
