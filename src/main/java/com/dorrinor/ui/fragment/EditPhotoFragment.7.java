package com.dorrinor.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;

import picker.CameraPicker;
import picker.ImagePicker;

import listener.EditListener;
import colorpicker.ColorPicker;

/**
 * Fragment that fills several alternative frame layouts with the user's and company's details from
 * the session and tracks which frame is selected. Only one frame is meant to be visible at a time
 * (see hideShowFrames).
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * Static, so the selection is shared by every instance of this fragment and outlives any
     * single one; it starts at "10" until hideShowFrames stores another key.
     */
    private static String selectedFrame = "10";

    private CameraPicker cameraPicker;
    private RoundedImageView imageCompany1;
    private RoundedImageView imageCompany12;
    private RoundedImageView imageCompany13;
    private RoundedImageView imageCompany8;
    private RoundedImageView imageCompanyElevan;
    private RoundedImageView imageCompanyFifth;
    private RoundedImageView imageCompanyFourth;
    private RoundedImageView imageCompanyNine;
    private RoundedImageView imageCompanySeventh;
    private RoundedImageView imageCompanySixth;
    private RoundedImageView imageCompanyTen;
    private ImageView imageFacebookCommon;
    private ImageView imageInstaCommon;
    private ImagePicker imagePicker;
    private ImageView imagePintRestCommon;
    private CircleImageView imageProfile;
    private CircleImageView imageProfile3;
    private RoundedImageView imageSecondCompany;
    private ImageView imageTwitterCommon;
    private ImageView imageWhatsAppCommon;
    private ImageView imageYouTubeCommon;
    private LinearLayout layoutAddressEight;
    private LinearLayout layoutAddressFirst;
    private LinearLayout layoutAddressFourth;
    private LinearLayout layoutAddressSeventh;
    private LinearLayout layoutAddressSixth;
    private LinearLayout layoutEmailSeventh;
    private RelativeLayout layoutFrame12;
    private RelativeLayout layoutFrame13;
    private RelativeLayout layoutFrameEight;
    private RelativeLayout layoutFrameEleven;
    private RelativeLayout layoutFrameFifth;
    private RelativeLayout layoutFrameFirst;
    private RelativeLayout layoutFrameFourth;
    private RelativeLayout layoutFrameNine;
    private RelativeLayout layoutFrameSecond;
    private RelativeLayout layoutFrameSeventh;
    private RelativeLayout layoutFrameSixth;
    private RelativeLayout layoutFrameTen;
    private LinearLayout layoutMail;
    private LinearLayout layoutMailEight;
    private LinearLayout layoutMailSecond;
    private LinearLayout layoutMailSixth;
    private LinearLayout layoutPhone;
    private LinearLayout layoutPhoneEight;
    private LinearLayout layoutPhoneSecond;
    private LinearLayout layoutPhoneSixth;
    private LinearLayout layoutSecondMobile;
    private LinearLayout layoutWebSixth;
    private View lineSocial;
    private ImageView shapeFirst;
    private ImageView shapeFirstNew;
    private ImageView shapeSecond;
    private ImageView shapeSecondNew;
    private TextView textAddress;
    private TextView textAddressEight;
    private TextView textAddressFifth;
    private TextView textAddressFourth;
    private TextView textAddressSecond;
    private TextView textAddressSeventh;
    private TextView textAddressSixth;
    private MaterialTextView textCompanyDescription;
    private TextView textCompanyDescription12;
    private TextView textCompanyDescription13;
    private TextView textCompanyDescriptionElevan;
    private TextView textCompanyDescriptionNine;
    private TextView textCompanyDescriptionTen;
    private TextView textEmail;
    private TextView textEmail12;
    private TextView textEmail13;
    private TextView textEmailEight;
    private TextView textEmailElevan;
    private TextView textEmailFifth;
    private TextView textEmailNine;
    private TextView textEmailSeventh;
    private TextView textEmailSixth;
    private TextView textEmailTen;
    private TextView textMailSecond;
    private TextView textPhone;
    private TextView textPhone12;
    private TextView textPhone13;
    private TextView textPhoneEight;
    private TextView textPhoneElevan;
    private TextView textPhoneFifth;
    private TextView textPhoneFourth;
    private TextView textPhoneNine;
    private TextView textPhoneSeventh;
    private TextView textPhoneSixth;
    private TextView textPhoneTen;
    private TextView textSecondMobile;
    private TextView textSecondMobileFourth;
    private TextView textSecondMobileSeventh;
    private TextView textSecondPhone;
    private TextStickerView textStickerView1;
    private TextStickerView textStickerView10;
    private TextStickerView textStickerView11;
    private TextStickerView textStickerView12;
    private TextStickerView textStickerView13;
    private TextStickerView textStickerView2;
    private TextStickerView textStickerView4;
    private TextStickerView textStickerView5;
    private TextStickerView textStickerView6;
    private TextStickerView textStickerView7;
    private TextStickerView textStickerView8;
    private TextStickerView textStickerView9;
    private TextView textUserName;
    private TextView textWebsite;
    private TextView textWebsiteFifth;
    private TextView textWebsiteSixth;


    /**
     * Copies session user details into every frame's views at once, so switching frames needs no
     * refill. Each value must be a String or null, or the casts throw ClassCastException. A null
     * or empty value leaves its views untouched. A view made visible by an earlier call stays
     * visible, because nothing here sets views back to GONE. When img is false, the company-name
     * stickers are not rebuilt.
     */
    public void fillUI(boolean img) {
        HashMap<String, ?> hashMap = SessionManager.getInstance().getUserDetails();
        SessionManager.getInstance().getBussinessDetails();
        // With no user details the whole method does nothing, and every view keeps its previous
        // content.
        if (hashMap != null) {
            String str2 = (String) hashMap.get("company_image");
            // The images are set without a null or empty check, so setImage receives whatever the
            // map holds, including null.
            setImage((String) hashMap.get("profile_img"), this.imageProfile);
            this.imageCompany1.setVisibility(View.VISIBLE);

            this.imageSecondCompany.setVisibility(View.VISIBLE);
            setImage((String) hashMap.get("company_image"), this.imageCompany1);

            setImage((String) hashMap.get("company_image"), this.imageSecondCompany);
            setImage((String) hashMap.get("company_image"), this.imageProfile3);
            setImage((String) hashMap.get("company_image"), this.imageCompanyFourth);
            setImage((String) hashMap.get("company_image"), this.imageCompanyFifth);
            setImage((String) hashMap.get("company_image"), this.imageCompanySixth);
            setImage((String) hashMap.get("company_image"), this.imageCompanySeventh);
            setImage((String) hashMap.get("company_image"), this.imageCompany8);
            setImage((String) hashMap.get("company_image"), this.imageCompanyNine);
            setImage((String) hashMap.get("company_image"), this.imageCompanyTen);
            setImage((String) hashMap.get("company_image"), this.imageCompanyElevan);
            setImage((String) hashMap.get("company_image"), this.imageCompany12);
            setImage((String) hashMap.get("company_image"), this.imageCompany13);
            if (!(hashMap.get("company_email") == null || ((String) hashMap.get("company_email")).isEmpty())) {
                this.textEmail.setText((String) hashMap.get("company_email"));
                this.layoutMail.setVisibility(View.VISIBLE);
                this.textMailSecond.setText((String) hashMap.get("company_email"));
                this.layoutMailSecond.setVisibility(View.VISIBLE);
                this.textEmailFifth.setText((String) hashMap.get("company_email"));
                this.textEmailFifth.setVisibility(View.VISIBLE);
                this.textEmailSixth.setText((String) hashMap.get("company_email"));
                this.layoutMailSixth.setVisibility(View.VISIBLE);
                this.textEmailSeventh.setText((String) hashMap.get("company_email"));
                this.layoutEmailSeventh.setVisibility(View.VISIBLE);
                this.textEmailEight.setText((String) hashMap.get("company_email"));
                this.layoutMailEight.setVisibility(View.VISIBLE);
                this.textEmailNine.setText((String) hashMap.get("company_email"));
                this.textEmailTen.setText((String) hashMap.get("company_email"));
                this.textEmailElevan.setText((String) hashMap.get("company_email"));
                this.textEmail13.setText((String) hashMap.get("company_email"));
                this.textEmail12.setText((String) hashMap.get("company_email"));
            }
            if (!(hashMap.get("company_website") == null || ((String) hashMap.get("company_website")).isEmpty())) {
                this.textWebsite.setText((String) hashMap.get("company_website"));
                this.textWebsiteFifth.setText((String) hashMap.get("company_website"));
                this.textWebsiteFifth.setVisibility(View.VISIBLE);
                this.textWebsiteSixth.setText((String) hashMap.get("company_website"));
                this.layoutWebSixth.setVisibility(View.VISIBLE);
            }
            if (!(hashMap.get("mobile_no") == null || ((String) hashMap.get("mobile_no")).isEmpty())) {
                // The number is passed through the no_with_country_code format string, so the
                // displayed text depends on that resource. The second mobile number below is shown
                // raw, with no format.
                this.textPhone.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhone.setVisibility(View.VISIBLE);
                this.textSecondPhone.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhoneSecond.setVisibility(View.VISIBLE);
                this.textPhoneFourth.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneFourth.setVisibility(View.VISIBLE);

                // These shapes appear only with the first mobile number, and
                // shapeFirstNew/shapeSecondNew only with the second, so each shape pair tracks its
                // own number.
                this.shapeFirst.setVisibility(View.VISIBLE);
                this.shapeSecond.setVisibility(View.VISIBLE);
                this.textPhoneFifth.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneFifth.setVisibility(View.VISIBLE);
                this.textPhoneSixth.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhoneSixth.setVisibility(View.VISIBLE);
                this.textPhoneSeventh.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneSeventh.setVisibility(View.VISIBLE);
                this.textPhoneEight.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhoneEight.setVisibility(View.VISIBLE);
                this.textPhoneNine.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneTen.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneElevan.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhone13.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhone12.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
            }
            if (!(hashMap.get("second_mobile_no") == null || ((String) hashMap.get("second_mobile_no")).isEmpty())) {
                this.textSecondMobile.setText((String) hashMap.get("second_mobile_no"));
                this.layoutSecondMobile.setVisibility(View.VISIBLE);
                this.textSecondMobileSeventh.setText((String) hashMap.get("second_mobile_no"));
                this.textSecondMobileSeventh.setVisibility(View.VISIBLE);

                this.textSecondMobileFourth.setText((String) hashMap.get("second_mobile_no"));
                this.textSecondMobileFourth.setVisibility(View.VISIBLE);

                this.shapeFirstNew.setVisibility(View.VISIBLE);
                this.shapeSecondNew.setVisibility(View.VISIBLE);
            }
            // The address is trimmed before display. The test is on the untrimmed value, so an
            // address of only spaces passes and shows as blank text.
            if (!(hashMap.get("company_address") == null || ((String) hashMap.get("company_address")).isEmpty())) {
                this.textAddress.setText(((String) hashMap.get("company_address")).trim());
                this.layoutAddressFirst.setVisibility(View.VISIBLE);
                this.textAddressSecond.setText(((String) hashMap.get("company_address")).trim());
                this.textAddressSecond.setVisibility(View.VISIBLE);
                this.textAddressFourth.setText(((String) hashMap.get("company_address")).trim());
                this.layoutAddressFourth.setVisibility(View.VISIBLE);
                this.textAddressFifth.setText(((String) hashMap.get("company_address")).trim());
                this.textAddressFifth.setVisibility(View.VISIBLE);
                this.textAddressSixth.setText(((String) hashMap.get("company_address")).trim());
                this.layoutAddressSixth.setVisibility(View.VISIBLE);
                this.textAddressSeventh.setText(((String) hashMap.get("company_address")).trim());
                this.layoutAddressSeventh.setVisibility(View.VISIBLE);
                this.textAddressEight.setText(((String) hashMap.get("company_address")).trim());
                this.layoutAddressEight.setVisibility(View.VISIBLE);
                // Frames nine to thirteen show the company address in their description views, not
                // company_description.
                this.textCompanyDescriptionNine.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescriptionTen.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescriptionElevan.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescription13.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescription12.setText(((String) hashMap.get("company_address")).trim());
            }
            // Runs only when img is true and a name exists. All twelve sticker fields get new
            // instances before any addTextSticker call. Calling this again with img true replaces
            // those fields again.
            if (!(hashMap.get("company_name") == null || ((String) hashMap.get("company_name")).isEmpty() || !img)) {
                this.textStickerView1 = new TextStickerView(getActivity());
                this.textStickerView2 = new TextStickerView(getActivity());
                this.textStickerView4 = new TextStickerView(getActivity());
                this.textStickerView5 = new TextStickerView(getActivity());
                this.textStickerView6 = new TextStickerView(getActivity());
                this.textStickerView7 = new TextStickerView(getActivity());
                this.textStickerView8 = new TextStickerView(getActivity());
                this.textStickerView10 = new TextStickerView(getActivity());
                this.textStickerView11 = new TextStickerView(getActivity());
                this.textStickerView13 = new TextStickerView(getActivity());
                this.textStickerView12 = new TextStickerView(getActivity());
                this.textStickerView9 = new TextStickerView(getActivity());
                addTextSticker(this.layoutFrameFirst, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameSecond, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameFourth, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameFifth, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameSixth, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameSeventh, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameEight, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameTen, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameEleven, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrame13, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrame12, (String) hashMap.get("company_name"), false);
                addTextSticker(this.layoutFrameNine, (String) hashMap.get("company_name"), false);
            }
            if (!(hashMap.get("user_name") == null || ((String) hashMap.get("user_name")).isEmpty())) {
                this.textUserName.setText((String) hashMap.get("user_name"));
                this.textUserName.setVisibility(View.VISIBLE);
            }
            if (!(hashMap.get("company_description") == null || ((String) hashMap.get("company_description")).isEmpty())) {
                this.textCompanyDescription.setText((String) hashMap.get("company_description"));
                this.textCompanyDescription.setVisibility(View.VISIBLE);
            }
            // The icon line is shown for any non-empty value, even when it matches none of the
            // checks below.
            if (!(hashMap.get("company_social_media") == null || ((String) hashMap.get("company_social_media")).isEmpty())) {
                String str3 = (String) hashMap.get("company_social_media");
                this.lineSocial.setVisibility(View.VISIBLE);
                // Each network is detected by substring, so one string can turn on several icons.
                // Icons shown by an earlier call are never hidden here.
                if (str3.contains(Constants.CHECK_FACEBOOK)) {
                    this.imageFacebookCommon.setVisibility(View.VISIBLE);
                }
                if (str3.contains(Constants.CHECK_INSTA)) {
                    this.imageInstaCommon.setVisibility(View.VISIBLE);
                }
                if (str3.contains(Constants.CHECK_WHATSAPP)) {
                    this.imageWhatsAppCommon.setVisibility(View.VISIBLE);
                }
                if (str3.contains(Constants.CHECK_TWITTER)) {
                    this.imageTwitterCommon.setVisibility(View.VISIBLE);
                }
                if (str3.contains(Constants.CHECK_PINTREST)) {
                    this.imagePintRestCommon.setVisibility(View.VISIBLE);
                }
                if (str3.contains(Constants.CHECK_YOUTUBE)) {
                    this.imageYouTubeCommon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Makes the first view visible and hides the other twelve, so callers must pass the chosen
     * frame first and the rest after it. The key is stored in selectedFrame.
     */
    public void hideShowFrames(String str, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13) {
        // fillUI must run before the visibility changes. Run later, it would re-show the social
        // icons that frame "3" hides below. Passing false keeps the company-name stickers from
        // being rebuilt on every frame switch.
        fillUI(false);
        selectedFrame = str;
        view.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);
        view7.setVisibility(View.GONE);
        view8.setVisibility(View.GONE);
        view9.setVisibility(View.GONE);
        view10.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);

        view13.setVisibility(View.GONE);
        view12.setVisibility(View.GONE);
        // For frame "3", every social icon is hidden after fillUI, whatever the session's social
        // media value holds.
        if (str == "3") {
            this.imageFacebookCommon.setVisibility(View.GONE);
            this.imageInstaCommon.setVisibility(View.GONE);
            this.imageWhatsAppCommon.setVisibility(View.GONE);
            this.imageTwitterCommon.setVisibility(View.GONE);
            this.imagePintRestCommon.setVisibility(View.GONE);
            this.imageYouTubeCommon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1) {
            if (i == 3111) {
                // Each picker is created on first use and reused afterwards.
                if (this.imagePicker == null) {
                    this.imagePicker = new ImagePicker(this);
                }
                this.imagePicker.handleIntent(intent);
            } else if (i == 4222) {
                if (this.cameraPicker == null) {
                    // pickerPath is copied from the activity only when the picker is created, so
                    // an existing picker keeps its first path even if pickerPathSticker changes
                    // later.
                    this.cameraPicker = new CameraPicker(this);
                    this.cameraPicker.pickerPath = this.baseActivity.pickerPathSticker;
                }
                this.cameraPicker.handleIntent(intent);
            }
        }
        if (i == 16061) {
            Toast.makeText(getActivity(), getString(R.string.per_setting_updated), Toast.LENGTH_SHORT).show();
        }
    }
}
