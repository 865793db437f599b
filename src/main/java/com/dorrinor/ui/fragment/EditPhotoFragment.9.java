package com.dorrinor.ui.fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.dorrinor.R;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.sticker.StickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import editor.EditListener;
import colorpicker.ColorPicker;

/**
 * Editor screen that binds the views of many frame templates from one layout. It receives clicks,
 * touches, colour picker callbacks, editor events and list item events. Every field below is
 * assigned in onCreateView, so none holds a view before that call.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener,
        View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * Static, so one value is shared by every instance of this fragment. Each onCreateView
     * overwrites it, so it always points at the sticker view of the most recent inflation.
     */
    public static StickerView sticker_view;
    public RelativeLayout defaultFrame;
    public CardView cardView;
    /**
     * Public so other classes can reach these views directly. They stay null until onCreateView
     * has run.
     */
    public ImageView image, imageViewMove, ivWatermark;
    private ImageView imageBackground, imageFrame, imageFacebook,
            imageInsta, imageWhatsApp, imageTwitter, imagePintRest, imageYouTube,
            imageFacebookSecond, imageInstaSecond, imageWhatsAppSecond, imageTwitterSecond, imagePintRestSecond, imageYouTubeSecond,
            imageFacebookFourth, imageInstaFourth, imageWhatsAppFourth, imageTwitterFourth, imagePintRestFourth, imageYouTubeFourth,
            imageFacebookFifth, imageInstaFifth, imageWhatsAppFifth, imageTwitterFifth, imagePintRestFifth, imageYouTubeFifth,
            imageFacebookSixth, imageInstaSixth, imageWhatsAppSixth, imageTwitterSixth, imagePintRestSixth, imageYouTubeSixth,
            imageFacebookSeventh, imageInstaSeventh, imageWhatsAppSeventh, imageTwitterSeventh, imagePintRestSeventh, imageYouTubeSeventh,
            imageFacebookEight, imageInstaEight, imageWhatsAppEight, imageTwitterEight, imagePintRestEight, imageYouTubeEight,
            cardNext, imageFacebookCommon, imageInstaCommon, imageWhatsAppCommon, imageTwitterCommon, imagePintRestCommon,
            imageYouTubeCommon, btnAddText, btnPickImage, imageFrameFirst,
            imageFrameSecond, imageFrameThird, imageFrameFourth, imageFrameFifth, imageFrameSixth, imageFrameSeventh,
            imageFrameEight, imageFrameNine, imageFrameTen, imageFrameElevan, imageFrame13, imageFrame12;
    private EditText editMessage;
    private RoundedImageView imageCompany1, imageCompanyFifth, imageCompanySixth, imageCompanySeventh, imageCompanyFourth, imageSecondCompany, imageCompany8, imageCompanyNine, imageCompanyTen,
            imageCompanyElevan, imageCompany13, imageCompany12;
    private CircleImageView imageProfile, imageProfile3;
    private LinearLayout layoutAdd, layoutEmailSeventh, layoutAddressFirst, layoutAddressFourth, layoutAddressSixth,
            layoutAddressSeventh, layoutAddressEight;
    private RelativeLayout frameToDownload, cardCompanyLogo, cardSecondCompanyLogo, cardCompanyLogoFourth,
            cardCompanyLogoFifth, cardCompanyLogoSixth, cardCompanyLogoSeventh, cardCompanyLogoEight, cardCompanyLogoNine,
            cardCompanyLogoTen, cardCompanyLogoElevan, cardCompanyLogo13, layoutFrame13, cardCompanyLogo12, layoutFrame12;
    private Button changeTheme;
    private RelativeLayout layoutFrameEight, layoutFrameCommon, layoutFrameEleven;
    private FrameLayout layoutFrame;
    private HorizontalScrollView horizontalScrollView;
    private View lineSocial;


    /**
     * Inflates the editor layout and stores every view the fragment uses into fields. The lookups
     * have no side effects, so their order does not matter; only the last assignment to a field
     * counts. A view id not found in this layout leaves its field null instead of throwing, so
     * later code must expect null for any template the layout lacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself. Passing true would make inflate return container instead of the new layout and
        // attach it a second time.
        View root = inflater.inflate(R.layout.fragment_edit_photo, container, false);

        // All lookups search only root, the hierarchy just inflated. When the view is recreated,
        // each field is rebound to the new view and the old one is no longer referenced here.
        imageFrameEight = root.findViewById(R.id.imageFrameEight);
        imageFrameSeventh = root.findViewById(R.id.imageFrameSeventh);
        imageFrameSixth = root.findViewById(R.id.imageFrameSixth);
        imageFrameFifth = root.findViewById(R.id.imageFrameFifth);
        imageFrameFourth = root.findViewById(R.id.imageFrameFourth);
        imageFrameThird = root.findViewById(R.id.imageFrameThird);
        imageFrameSecond = root.findViewById(R.id.imageFrameSecond);
        imageFrameFirst = root.findViewById(R.id.imageFrameFirst);
        imageFrameNine = root.findViewById(R.id.imageFrameNine);
        layoutFrameFirst = root.findViewById(R.id.layoutFrameFirst);
        layoutFrameSecond = root.findViewById(R.id.layoutFrameSecond);
        layoutFrameThird = root.findViewById(R.id.layoutFrameThird);
        layoutFrameFourth = root.findViewById(R.id.layoutFrameFourth);
        layoutFrameFifth = root.findViewById(R.id.layoutFrameFifth);
        layoutFrameSixth = root.findViewById(R.id.layoutFrameSixth);
        layoutFrameSeventh = root.findViewById(R.id.layoutFrameSeventh);
        layoutFrameEight = root.findViewById(R.id.layoutFrameEight);
        layoutFrameNine = root.findViewById(R.id.layoutFrameNine);
        layoutFrameCommon = root.findViewById(R.id.layoutFrameCommon);
        layoutFrame = root.findViewById(R.id.layoutFrame);
        frameToDownload = root.findViewById(R.id.frameToDownload);
        relative = root.findViewById(R.id.relative);
        layoutSticker = root.findViewById(R.id.layoutSticker);
        textStyle = root.findViewById(R.id.textStyle);
        textColor = root.findViewById(R.id.textColor);
        layoutAdd = root.findViewById(R.id.layoutAdd);
        btnPickImage = root.findViewById(R.id.btnPickImage);
        imageBackground = root.findViewById(R.id.imageBackground);
        imageFrame = root.findViewById(R.id.imageFrame);
        cardNext = root.findViewById(R.id.cardNext);
        horizontalScrollView = root.findViewById(R.id.horizontalScrollView);
        ivWatermark = root.findViewById(R.id.ivWatermark);
        editMessage = root.findViewById(R.id.editMessage);
        changeTheme = root.findViewById(R.id.changeTheme);

        // Contact fields come in per-template sets (email, web, phone, address, company name).
        // Each template shows its own copy, so filling in data for one template does not change
        // the others.
        textEmail = root.findViewById(R.id.textEmail);
        textMailSecond = root.findViewById(R.id.textMailSecond);
        textEmailFifth = root.findViewById(R.id.textEmailFifth);
        textEmailSixth = root.findViewById(R.id.textEmailSixth);
        textEmailSeventh = root.findViewById(R.id.textEmailSeventh);
        textEmailEight = root.findViewById(R.id.textEmailEight);

        layoutMail = root.findViewById(R.id.layoutMail);
        layoutMailSecond = root.findViewById(R.id.layoutMailSecond);
        layoutMailSixth = root.findViewById(R.id.layoutMailSixth);
        layoutEmailSeventh = root.findViewById(R.id.layoutEmailSeventh);
        layoutMailEight = root.findViewById(R.id.layoutMailEight);

        textWebsite = root.findViewById(R.id.textWebsite);
        textWebsiteFifth = root.findViewById(R.id.textWebsiteFifth);
        textWebsiteSixth = root.findViewById(R.id.textWebsiteSixth);

        layoutWebFirst = root.findViewById(R.id.layoutWebFirst);
        layoutWebSixth = root.findViewById(R.id.layoutWebSixth);

        textPhone = root.findViewById(R.id.textPhone);
        textSecondPhone = root.findViewById(R.id.textSecondPhone);
        textPhoneFourth = root.findViewById(R.id.textPhoneFourth);
        textPhoneFifth = root.findViewById(R.id.textPhoneFifth);
        textPhoneSixth = root.findViewById(R.id.textPhoneSixth);
        textPhoneSeventh = root.findViewById(R.id.textPhoneSeventh);
        textPhoneEight = root.findViewById(R.id.textPhoneEight);
        textSecondMobile = root.findViewById(R.id.textSecondMobile);
        textSecondMobileFourth = root.findViewById(R.id.textSecondMobileFourth);
        textSecondMobileSeventh = root.findViewById(R.id.textSecondMobileSeventh);

        layoutPhone = root.findViewById(R.id.layoutPhone);
        layoutPhoneSecond = root.findViewById(R.id.layoutPhoneSecond);
        layoutPhoneSixth = root.findViewById(R.id.layoutPhoneSixth);
        layoutPhoneEight = root.findViewById(R.id.layoutPhoneEight);
        layoutSecondMobile = root.findViewById(R.id.layoutSecondMobile);

        textAddress = root.findViewById(R.id.textAddress);
        textAddressSecond = root.findViewById(R.id.textAddressSecond);
        textAddressFourth = root.findViewById(R.id.textAddressFourth);
        textAddressFifth = root.findViewById(R.id.textAddressFifth);
        textAddressSixth = root.findViewById(R.id.textAddressSixth);
        textAddressSeventh = root.findViewById(R.id.textAddressSeventh);
        textAddressEight = root.findViewById(R.id.textAddressEight);

        layoutAddressFirst = root.findViewById(R.id.layoutAddressFirst);
        layoutAddressFourth = root.findViewById(R.id.layoutAddressFourth);
        layoutAddressSixth = root.findViewById(R.id.layoutAddressSixth);
        layoutAddressSeventh = root.findViewById(R.id.layoutAddressSeventh);
        layoutAddressEight = root.findViewById(R.id.layoutAddressEight);

        textCompanyName = root.findViewById(R.id.textCompanyName);
        textCompanyNameSecond = root.findViewById(R.id.textCompanyNameSecond);
        textCompanyNameFourth = root.findViewById(R.id.textCompanyNameFourth);
        textCompanyNameFifth = root.findViewById(R.id.textCompanyNameFifth);
        textCompanyNameSixth = root.findViewById(R.id.textCompanyNameSixth);
        textCompanyNameSeventh = root.findViewById(R.id.textCompanyNameSeventh);
        textCompanyNameEight = root.findViewById(R.id.textCompanyNameEight);
        textCompanyDescription = root.findViewById(R.id.textCompanyDescription);
        textUserName = root.findViewById(R.id.textUserName);

        shapeFirst = root.findViewById(R.id.shapeFirst);
        shapeSecond = root.findViewById(R.id.shapeSecond);

        shapeFirstNew = root.findViewById(R.id.shapeFirstNew);
        shapeSecondNew = root.findViewById(R.id.shapeSecondNew);

        // Social icons are bound in groups of six per template, always in the same order,
        // including a common set. Code that shows, hides or colours one platform has to do it for
        // each group.
        imageProfile = root.findViewById(R.id.imageProfile);
        imageFacebook = root.findViewById(R.id.imageFacebook);
        imageInsta = root.findViewById(R.id.imageInsta);
        imageWhatsApp = root.findViewById(R.id.imageWhatsApp);
        imageTwitter = root.findViewById(R.id.imageTwitter);
        imagePintRest = root.findViewById(R.id.imagePintRest);
        imageYouTube = root.findViewById(R.id.imageYouTube);

        imageFacebookSecond = root.findViewById(R.id.imageFacebookSecond);
        imageInstaSecond = root.findViewById(R.id.imageInstaSecond);
        imageWhatsAppSecond = root.findViewById(R.id.imageWhatsAppSecond);
        imageTwitterSecond = root.findViewById(R.id.imageTwitterSecond);
        imagePintRestSecond = root.findViewById(R.id.imagePintRestSecond);
        imageYouTubeSecond = root.findViewById(R.id.imageYouTubeSecond);

        imageFacebookFourth = root.findViewById(R.id.imageFacebookFourth);
        imageInstaFourth = root.findViewById(R.id.imageInstaFourth);
        imageWhatsAppFourth = root.findViewById(R.id.imageWhatsAppFourth);
        imageTwitterFourth = root.findViewById(R.id.imageTwitterFourth);
        imagePintRestFourth = root.findViewById(R.id.imagePintRestFourth);
        imageYouTubeFourth = root.findViewById(R.id.imageYouTubeFourth);

        imageFacebookFifth = root.findViewById(R.id.imageFacebookFifth);
        imageInstaFifth = root.findViewById(R.id.imageInstaFifth);
        imageWhatsAppFifth = root.findViewById(R.id.imageWhatsAppFifth);
        imageTwitterFifth = root.findViewById(R.id.imageTwitterFifth);
        imagePintRestFifth = root.findViewById(R.id.imagePintRestFifth);
        imageYouTubeFifth = root.findViewById(R.id.imageYouTubeFifth);

        imageFacebookSixth = root.findViewById(R.id.imageFacebookSixth);
        imageInstaSixth = root.findViewById(R.id.imageInstaSixth);
        imageWhatsAppSixth = root.findViewById(R.id.imageWhatsAppSixth);
        imageTwitterSixth = root.findViewById(R.id.imageTwitterSixth);
        imagePintRestSixth = root.findViewById(R.id.imagePintRestSixth);
        imageYouTubeSixth = root.findViewById(R.id.imageYouTubeSixth);

        imageFacebookSeventh = root.findViewById(R.id.imageFacebookSeventh);
        imageInstaSeventh = root.findViewById(R.id.imageInstaSeventh);
        imageWhatsAppSeventh = root.findViewById(R.id.imageWhatsAppSeventh);
        imageTwitterSeventh = root.findViewById(R.id.imageTwitterSeventh);
        imagePintRestSeventh = root.findViewById(R.id.imagePintRestSeventh);
        imageYouTubeSeventh = root.findViewById(R.id.imageYouTubeSeventh);

        lineSocial = root.findViewById(R.id.lineSocial);

        imageFacebookEight = root.findViewById(R.id.imageFacebookEight);
        imageInstaEight = root.findViewById(R.id.imageInstaEight);
        imageWhatsAppEight = root.findViewById(R.id.imageWhatsAppEight);
        imageTwitterEight = root.findViewById(R.id.imageTwitterEight);
        imagePintRestEight = root.findViewById(R.id.imagePintRestEight);
        imageYouTubeEight = root.findViewById(R.id.imageYouTubeEight);

        imageFacebookCommon = root.findViewById(R.id.imageFacebookCommon);
        imageInstaCommon = root.findViewById(R.id.imageInstaCommon);
        imageWhatsAppCommon = root.findViewById(R.id.imageWhatsAppCommon);
        imageTwitterCommon = root.findViewById(R.id.imageTwitterCommon);
        imagePintRestCommon = root.findViewById(R.id.imagePintRestCommon);
        imageYouTubeCommon = root.findViewById(R.id.imageYouTubeCommon);

        // The logo containers are RelativeLayouts, separate from the RoundedImageView fields that
        // hold the logo images. Hiding a logo means changing the container, not just the image.
        cardCompanyLogo = root.findViewById(R.id.cardCompanyLogo);
        cardSecondCompanyLogo = root.findViewById(R.id.cardSecondCompanyLogo);
        cardCompanyLogoFourth = root.findViewById(R.id.cardCompanyLogoFourth);
        cardCompanyLogoFifth = root.findViewById(R.id.cardCompanyLogoFifth);
        cardCompanyLogoSixth = root.findViewById(R.id.cardCompanyLogoSixth);
        cardCompanyLogoSeventh = root.findViewById(R.id.cardCompanyLogoSeventh);
        cardCompanyLogoEight = root.findViewById(R.id.cardCompanyLogoEight);
        textSize = root.findViewById(R.id.textSize);
        btnAddText = root.findViewById(R.id.btnAddText);
        userCustomImage = root.findViewById(R.id.userCustomImage);
        rvUserImage = root.findViewById(R.id.rvUserImage);
        defaultFrame = root.findViewById(R.id.defaultFrame);

        image = root.findViewById(R.id.image);
        cardView = root.findViewById(R.id.cardView);
        imageCompany1 = root.findViewById(R.id.imageCompany);
        imageCompanyFifth = root.findViewById(R.id.imageCompanyFifth);
        imageCompanySixth = root.findViewById(R.id.imageCompanySixth);
        imageCompanySeventh = root.findViewById(R.id.imageCompanySeventh);
        imageCompany8 = root.findViewById(R.id.imageCompany);
        imageCompanyFourth = root.findViewById(R.id.imageCompanyFourth);
        imageSecondCompany = root.findViewById(R.id.imageSecondCompany);
        imageProfile3 = root.findViewById(R.id.imageProfile);

        textEmailNine = root.findViewById(R.id.textEmailNine);
        textCompanyDescriptionNine = root.findViewById(R.id.textCompanyDescriptionNine);
        textPhoneNine = root.findViewById(R.id.textPhoneNine);
        textCompanyNameNine = root.findViewById(R.id.textCompanyNameNine);
        imageCompanyNine = root.findViewById(R.id.imageCompanyNine);
        cardCompanyLogoNine = root.findViewById(R.id.cardCompanyLogoNine);

        imageFrameTen = root.findViewById(R.id.imageFrameTen);
        textEmailTen = root.findViewById(R.id.textEmailTen);
        // For templates ten, eleven and twelve, the description field is bound to that template's
        // address view, so text set as the description shows in the address slot.
        textCompanyDescriptionTen = root.findViewById(R.id.textAddressTen);
        textPhoneTen = root.findViewById(R.id.textPhoneTen);
        textCompanyNameTen = root.findViewById(R.id.textCompanyNameTen);
        imageCompanyTen = root.findViewById(R.id.imageCompanyTen);
        cardCompanyLogoTen = root.findViewById(R.id.cardCompanyLogoTen);
        layoutFrameTen = root.findViewById(R.id.layoutFrameTen);

        imageFrameElevan = root.findViewById(R.id.imageFrameElevan);
        textEmailElevan = root.findViewById(R.id.textEmailElevan);
        textCompanyDescriptionElevan = root.findViewById(R.id.textAddressElevan);
        textPhoneElevan = root.findViewById(R.id.textPhoneElevan);
        textCompanyNameElevan = root.findViewById(R.id.textCompanyNameEleven);
        imageCompanyElevan = root.findViewById(R.id.imageCompanyEleven);
        cardCompanyLogoElevan = root.findViewById(R.id.cardCompanyLogoElevan);
        layoutFrameEleven = root.findViewById(R.id.layoutFrameElevan);

        imageFrame13 = root.findViewById(R.id.imageFrame13);
        textEmail13 = root.findViewById(R.id.textEmail13);
        textCompanyDescription13 = root.findViewById(R.id.textCompanyDescription13);
        textPhone13 = root.findViewById(R.id.textPhone13);
        textCompanyName13 = root.findViewById(R.id.textCompanyName13);
        // relativeLayout13 is assigned here, but the field is not declared in the list above. Its
        // type comes from wherever that declaration is.
        relativeLayout13 = root.findViewById(R.id.relativeLayout13);
        imageCompany13 = root.findViewById(R.id.imageCompany13);
        cardCompanyLogo13 = root.findViewById(R.id.cardCompanyLogo13);
        layoutFrame13 = root.findViewById(R.id.layoutFrame13);

        imageFrame12 = root.findViewById(R.id.imageFrame12);
        textEmail12 = root.findViewById(R.id.textEmail12);
        textCompanyDescription12 = root.findViewById(R.id.textAddress12);
        textPhone12 = root.findViewById(R.id.textPhone12);
        textCompanyName12 = root.findViewById(R.id.textCompanyName12);
        imageCompany12 = root.findViewById(R.id.imageCompany12);
        cardCompanyLogo12 = root.findViewById(R.id.cardCompanyLogo12);
        layoutFrame12 = root.findViewById(R.id.layoutFrame12);

        imageFrameElevan = root.findViewById(R.id.imageFrameElevan);
        textEmailElevan = root.findViewById(R.id.textEmailElevan);
        textCompanyDescriptionElevan = root.findViewById(R.id.textAddressElevan);
        textPhoneElevan = root.findViewById(R.id.textPhoneElevan);
        textCompanyNameElevan = root.findViewById(R.id.textCompanyNameEleven);
        imageCompanyElevan = root.findViewById(R.id.imageCompanyEleven);
        cardCompanyLogoElevan = root.findViewById(R.id.cardCompanyLogoElevan);
        layoutFrameEleven = root.findViewById(R.id.layoutFrameElevan);

        linearMain = root.findViewById(R.id.linearMain);
        imageViewMove = root.findViewById(R.id.imageViewMove);
        // Assigned last, just before returning. Because the field is static, any caller reading it
        // before this fragment has inflated sees the previous instance's view, or null.
        sticker_view = root.findViewById(R.id.sticker_view);
        // The host attaches this view. Any view reached through the fields above is valid only
        // while this hierarchy is on screen.
        return root;
    }

}
