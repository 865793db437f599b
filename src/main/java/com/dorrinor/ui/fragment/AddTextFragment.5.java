package com.dorrinor.ui.fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerView;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;

import editor.EditListener;
import colorpicker.ColorPicker;

/**
 * Editor screen that places the session user's company details into several frame templates. Each
 * frame id has its own logo sticker, text sticker and layout field.
 */
public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback,
        EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * These are static, so they are shared by every instance of this fragment. selectedFrame
     * starts at "10" and holds frame ids as strings.
     */
    private static boolean isDownload = true;
    private static boolean isShare;
    private static String selectedFrame = "10";
    /**
     * Public and static, so other code can reach the view created by the latest fillUI call.
     */
    public static TextStickerView textStickerView;
    private StickerView stickerView;
    private StickerView mCurrentView;
    private View lineSocial;
    private StickerViewImage mCurrentViewLogoFirst, mCurrentViewLogoSecond, mCurrentViewLogoFourth, mCurrentViewLogoFifth, mCurrentViewLogoSixth, mCurrentViewLogoSeventh, mCurrentViewLogoEight, mCurrentViewLogoNine, mCurrentViewLogoTen, mCurrentViewLogoElevan, mCurrentViewLogo12, mCurrentViewLogo13;
    private TextStickerView mCurrentTextStickerViewFirst, mCurrentTextStickerViewSecond, mCurrentTextStickerViewFourth, mCurrentTextStickerViewFifth, mCurrentTextStickerViewSixth, mCurrentTextStickerViewSeventh, mCurrentTextStickerViewEight, mCurrentTextStickerViewNine, mCurrentTextStickerViewTen, mCurrentTextStickerViewElevan, mCurrentTextStickerView12, mCurrentTextStickerView13;
    private RelativeLayout layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13;

    /**
     * download image with everything that we added into it.
     */
    public void downloadImageFinal(boolean isShare, boolean isDownload) {

        // The general sticker is cleared before the frame-specific ones. Every sticker touched
        // here is left out of edit mode before the storage check.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        // Only the selected frame's logo and text stickers are taken out of edit mode. "3", or any
        // value without a branch, matches nothing, so only mCurrentView is cleared. The exact
        // equals means testing "13" before "12" does not change the result.
        if (selectedFrame.equals("1")) {
            if (mCurrentViewLogoFirst != null) {
                mCurrentViewLogoFirst.setInEdit(false);
            }
            if (mCurrentTextStickerViewFirst != null) {
                mCurrentTextStickerViewFirst.setInEdit(false);
            }
        } else if (selectedFrame.equals("2")) {
            if (mCurrentViewLogoSecond != null) {
                mCurrentViewLogoSecond.setInEdit(false);
            }
            if (mCurrentTextStickerViewSecond != null) {
                mCurrentTextStickerViewSecond.setInEdit(false);
            }
        } else if (selectedFrame.equals("4")) {
            if (mCurrentViewLogoFourth != null) {
                mCurrentViewLogoFourth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFourth != null) {
                mCurrentTextStickerViewFourth.setInEdit(false);
            }
        } else if (selectedFrame.equals("5")) {
            if (mCurrentViewLogoFifth != null) {
                mCurrentViewLogoFifth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFifth != null) {
                mCurrentTextStickerViewFifth.setInEdit(false);
            }

        } else if (selectedFrame.equals("6")) {
            if (mCurrentViewLogoSixth != null) {
                mCurrentViewLogoSixth.setInEdit(false);
            }
            if (mCurrentTextStickerViewSixth != null) {
                mCurrentTextStickerViewSixth.setInEdit(false);
            }

        } else if (selectedFrame.equals("7")) {
            if (mCurrentViewLogoSeventh != null) {
                mCurrentViewLogoSeventh.setInEdit(false);
            }
            if (mCurrentTextStickerViewSeventh != null) {
                mCurrentTextStickerViewSeventh.setInEdit(false);
            }

        } else if (selectedFrame.equals("8")) {
            if (mCurrentViewLogoEight != null) {
                mCurrentViewLogoEight.setInEdit(false);
            }
            if (mCurrentTextStickerViewEight != null) {
                mCurrentTextStickerViewEight.setInEdit(false);
            }

        } else if (selectedFrame.equals("9")) {
            if (mCurrentViewLogoNine != null) {
                mCurrentViewLogoNine.setInEdit(false);
            }
            if (mCurrentTextStickerViewNine != null) {
                mCurrentTextStickerViewNine.setInEdit(false);
            }

        } else if (selectedFrame.equals("10")) {
            if (mCurrentViewLogoTen != null) {
                mCurrentViewLogoTen.setInEdit(false);
            }
            if (mCurrentTextStickerViewTen != null) {
                mCurrentTextStickerViewTen.setInEdit(false);
            }

        } else if (selectedFrame.equals("11")) {
            if (mCurrentViewLogoElevan != null) {
                mCurrentViewLogoElevan.setInEdit(false);
            }
            if (mCurrentTextStickerViewElevan != null) {
                mCurrentTextStickerViewElevan.setInEdit(false);
            }
        } else if (selectedFrame.equals("13")) {
            if (mCurrentViewLogo13 != null) {
                mCurrentViewLogo13.setInEdit(false);
            }
            if (mCurrentTextStickerView13 != null) {
                mCurrentTextStickerView13.setInEdit(false);
            }

        } else if (selectedFrame.equals("12")) {
            if (mCurrentViewLogo12 != null) {
                mCurrentViewLogo12.setInEdit(false);
            }
            if (mCurrentTextStickerView12 != null) {
                mCurrentTextStickerView12.setInEdit(false);
            }
        }
        // The message cursor is hidden together with the stickers, as part of the same
        // preparation.
        editMessage.setCursorVisible(false);
        // The parameters shadow the static fields, so the class name is needed here. A bare
        // isDownload = isDownload would assign the parameter to itself and leave the field
        // unchanged.
        AddTextFragment.isDownload = isDownload;
        AddTextFragment.isShare = isShare;
        // Both flags are stored first so that anything this call starts sees the choice made by
        // this call, not a choice left over from an earlier one.
        checkForExternalStorage();
    }

    private ImageView shapeFirst, shapeSecond, shapeFirstNew, shapeSecondNew;
    private RoundedImageView imageCompany1, imageCompanyNine, imageCompanyTen, imageCompanyElevan, imageCompany12, imageCompany13;

    private TextView textAddress, textCompanyDescriptionNine, textCompanyDescriptionTen, textCompanyDescriptionElevan, textCompanyDescription12, textCompanyDescription13, textEmail, textEmailFifth, textAddressSecond, textEmailNine, textAddressFourth, textAddressFifth, textEmailSixth, textAddressSixth, textAddressSeventh, textEmailSeventh, textAddressEight, textEmailEight
            , textEmailTen, textEmailElevan, textEmail13, textEmail12;
    private CircleImageView imageProfile, imageProfile3;
    private LinearLayout layoutAddressFirst, layoutAddressFourth, layoutAddressSixth, layoutAddressSeventh, layoutAddressEight, layoutPhone, layoutPhoneSecond, layoutPhoneSixth, layoutPhoneEight, layoutSecondMobile, layoutMail, layoutMailSecond, layoutMailSixth, layoutMailEight, layoutEmailSeventh, layoutWebSixth;
    public ImageView imageCompany, imageSecondCompany, imageCompanyFourth, imageCompanyFifth, imageCompanySixth, imageCompanySeventh, imageCompany8;
    private MaterialTextView textCompanyDescription;

    private ImageView imageFacebookCommon, imageInstaCommon, imagePintRestCommon, imageYouTubeCommon, imageWhatsAppCommon, imageTwitterCommon;
    private EditText editMessage;


    /**
     * Fills every frame template from the session's user details. When addSticker is true and a
     * company name is present, a company-name text sticker is also added to each frame.
     */
    public void fillUI(boolean addSticker) {
        // Replaced on every call, even when the session has no user details.
        textStickerView = new TextStickerView(getActivity());

        HashMap<String, String> user = SessionManager.getInstance().getUserDetails();
        if (user != null) {
            String logoImage = user.get("company_image");

            setImage(user.get("profile_img"), imageProfile);

            imageCompany1.setVisibility(View.VISIBLE);
            imageSecondCompany.setVisibility(View.VISIBLE);
            imageCompany.setVisibility(View.VISIBLE);
            imageCompanyFourth.setVisibility(View.VISIBLE);
            imageCompanyFifth.setVisibility(View.VISIBLE);
            imageCompanySixth.setVisibility(View.VISIBLE);
            imageCompanySeventh.setVisibility(View.VISIBLE);
            imageCompany8.setVisibility(View.VISIBLE);

            // The same company image goes to every frame, including the circular imageProfile3.
            setImage(user.get("company_image"), imageCompany);
            setImage(user.get("company_image"), imageSecondCompany);
            setImage(user.get("company_image"), imageProfile3);
            setImage(user.get("company_image"), imageCompanyFourth);
            setImage(user.get("company_image"), imageCompanyFifth);
            setImage(user.get("company_image"), imageCompanySixth);
            setImage(user.get("company_image"), imageCompanySeventh);
            setImage(user.get("company_image"), imageCompany8);
            setImage(user.get("company_image"), imageCompanyNine);
            setImage(user.get("company_image"), imageCompanyTen);
            setImage(user.get("company_image"), imageCompanyElevan);
            setImage(user.get("company_image"), imageCompany12);
            setImage(user.get("company_image"), imageCompany13);

            // Each field is written only when it is non-null and non-empty. This method never
            // hides a view or clears a value, so a view keeps whatever it showed before when the
            // field is missing.
            if (user.get("company_email") != null && !user.get("company_email").isEmpty()) {
                textEmail.setText(user.get("company_email"));
                layoutMail.setVisibility(View.VISIBLE);

                textMailSecond.setText(user.get("company_email"));
                layoutMailSecond.setVisibility(View.VISIBLE);

                textEmailFifth.setText(user.get("company_email"));
                textEmailFifth.setVisibility(View.VISIBLE);

                textEmailSixth.setText(user.get("company_email"));
                layoutMailSixth.setVisibility(View.VISIBLE);

                textEmailSeventh.setText(user.get("company_email"));
                layoutEmailSeventh.setVisibility(View.VISIBLE);

                textEmailEight.setText(user.get("company_email"));
                layoutMailEight.setVisibility(View.VISIBLE);
                // Frames nine to thirteen only receive text here. Their visibility is not changed.
                textEmailNine.setText(user.get("company_email"));
                textEmailTen.setText(user.get("company_email"));
                textEmailElevan.setText(user.get("company_email"));
                textEmail13.setText(user.get("company_email"));
                textEmail12.setText(user.get("company_email"));
            }
            if (user.get("company_website") != null && !user.get("company_website").isEmpty()) {
                textWebsite.setText(user.get("company_website"));

                textWebsiteFifth.setText(user.get("company_website"));
                textWebsiteFifth.setVisibility(View.VISIBLE);

                textWebsiteSixth.setText(user.get("company_website"));
                layoutWebSixth.setVisibility(View.VISIBLE);

            }
            if (user.get("mobile_no") != null && !user.get("mobile_no").isEmpty()) {
                // The number is formatted through the no_with_country_code string resource before
                // it is shown. Every phone view below uses the same format.
                textPhone.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhone.setVisibility(View.VISIBLE);

                textSecondPhone.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhoneSecond.setVisibility(View.VISIBLE);

                textPhoneFourth.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneFourth.setVisibility(View.VISIBLE);

                // These shapes appear only when a first mobile number exists.
                shapeFirst.setVisibility(View.VISIBLE);
                shapeSecond.setVisibility(View.VISIBLE);
                textPhoneFifth.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneFifth.setVisibility(View.VISIBLE);

                textPhoneSixth.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhoneSixth.setVisibility(View.VISIBLE);

                textPhoneSeventh.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneSeventh.setVisibility(View.VISIBLE);

                textPhoneEight.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhoneEight.setVisibility(View.VISIBLE);

                textPhoneNine.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneTen.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneElevan.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhone13.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhone12.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
            }
            if (user.get("second_mobile_no") != null && !user.get("second_mobile_no").isEmpty()) {
                textSecondMobile.setText(user.get("second_mobile_no"));
                layoutSecondMobile.setVisibility(View.VISIBLE);

                textSecondMobileSeventh.setText(user.get("second_mobile_no"));
                textSecondMobileSeventh.setVisibility(View.VISIBLE);

                textSecondMobileFourth.setText(user.get("second_mobile_no"));
                textSecondMobileFourth.setVisibility(View.VISIBLE);

                // These shapes depend only on the second mobile number, separately from the first.
                shapeFirstNew.setVisibility(View.VISIBLE);
                shapeSecondNew.setVisibility(View.VISIBLE);

            }
            // The emptiness test runs on the untrimmed value. An address made only of whitespace
            // therefore passes, writes an empty string and still makes the address layouts
            // visible.
            if (user.get("company_address") != null && !user.get("company_address").isEmpty()) {
                textAddress.setText(user.get("company_address").trim());
                layoutAddressFirst.setVisibility(View.VISIBLE);
                textAddressSecond.setText(user.get("company_address").trim());
                textAddressSecond.setVisibility(View.VISIBLE);

                textAddressFourth.setText(user.get("company_address").trim());
                layoutAddressFourth.setVisibility(View.VISIBLE);

                textAddressFifth.setText(user.get("company_address").trim());
                textAddressFifth.setVisibility(View.VISIBLE);


                textAddressSixth.setText(user.get("company_address").trim());
                layoutAddressSixth.setVisibility(View.VISIBLE);

                textAddressSeventh.setText(user.get("company_address").trim());
                layoutAddressSeventh.setVisibility(View.VISIBLE);

                textAddressEight.setText(user.get("company_address").trim());
                layoutAddressEight.setVisibility(View.VISIBLE);
                // Frames nine to thirteen show the trimmed address in their description views.
                textCompanyDescriptionNine.setText(user.get("company_address").trim());
                textCompanyDescriptionTen.setText(user.get("company_address").trim());
                textCompanyDescriptionElevan.setText(user.get("company_address").trim());
                textCompanyDescription13.setText(user.get("company_address").trim());
                textCompanyDescription12.setText(user.get("company_address").trim());
            }

            if (user.get("company_name") != null && !user.get("company_name").isEmpty()) {
                // Company-name stickers are built only when addSticker is true and a company name
                // exists. Each call with true assigns new views to textStickerView1 to 13, with no
                // 3, and adds a sticker to every frame layout again.
                if (addSticker) {
                    textStickerView1 = new TextStickerView(getActivity());
                    textStickerView2 = new TextStickerView(getActivity());
                    textStickerView4 = new TextStickerView(getActivity());
                    textStickerView5 = new TextStickerView(getActivity());
                    textStickerView6 = new TextStickerView(getActivity());
                    textStickerView7 = new TextStickerView(getActivity());
                    textStickerView8 = new TextStickerView(getActivity());
                    textStickerView10 = new TextStickerView(getActivity());
                    textStickerView11 = new TextStickerView(getActivity());
                    textStickerView13 = new TextStickerView(getActivity());
                    textStickerView12 = new TextStickerView(getActivity());
                    textStickerView9 = new TextStickerView(getActivity());

                    addTextSticker(layoutFrameFirst, user.get("company_name"), false);
                    addTextSticker(layoutFrameSecond, user.get("company_name"), false);
                    addTextSticker(layoutFrameFourth, user.get("company_name"), false);
                    addTextSticker(layoutFrameFifth, user.get("company_name"), false);
                    addTextSticker(layoutFrameSixth, user.get("company_name"), false);
                    addTextSticker(layoutFrameSeventh, user.get("company_name"), false);
                    addTextSticker(layoutFrameEight, user.get("company_name"), false);
                    addTextSticker(layoutFrameTen, user.get("company_name"), false);
                    addTextSticker(layoutFrameEleven, user.get("company_name"), false);
                    addTextSticker(layoutFrame13, user.get("company_name"), false);
                    addTextSticker(layoutFrame12, user.get("company_name"), false);
                    addTextSticker(layoutFrameNine, user.get("company_name"), false);


                }


            }
            if (user.get("user_name") != null && !user.get("user_name").isEmpty()) {
                textUserName.setText(user.get("user_name"));
                textUserName.setVisibility(View.VISIBLE);
            }
            if (user.get("company_description") != null && !user.get("company_description").isEmpty()) {
                textCompanyDescription.setText(user.get("company_description"));
                textCompanyDescription.setVisibility(View.VISIBLE);
            }

            // This return is the last step, so the only thing skipped without social media is the
            // icon block. User name and company description are already set above it.
            if (user.get("company_social_media") == null || user.get("company_social_media").isEmpty()) {
                return;
            }
            String socialMedia = user.get("company_social_media");
            // The divider is shown whenever the string is non-empty, even if none of the known
            // keys below match it.
            lineSocial.setVisibility(View.VISIBLE);
            // contains() is a substring test, and each check is independent. One string can turn
            // on several icons, in any combination.
            if (socialMedia.contains(Constants.CHECK_FACEBOOK)) {
                imageFacebookCommon.setVisibility(View.VISIBLE);

            }
            if (socialMedia.contains(Constants.CHECK_INSTA)) {
                imageInstaCommon.setVisibility(View.VISIBLE);
            }
            if (socialMedia.contains(Constants.CHECK_WHATSAPP)) {
                imageWhatsAppCommon.setVisibility(View.VISIBLE);
            }
            if (socialMedia.contains(Constants.CHECK_TWITTER)) {
                imageTwitterCommon.setVisibility(View.VISIBLE);
            }
            if (socialMedia.contains(Constants.CHECK_PINTREST)) {
                imagePintRestCommon.setVisibility(View.VISIBLE);
            }
            if (socialMedia.contains(Constants.CHECK_YOUTUBE)) {
                imageYouTubeCommon.setVisibility(View.VISIBLE);
            }
        }
    }

}
