package com.dorrinor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import listeners.EditListener;
import colorpicker.ColorPicker;

/**
 * Implements the platform View.OnClickListener and View.OnTouchListener, so an instance can be
 * registered directly as the click or touch handler of any view it binds below.
 */
public class AddTextFragment extends BaseFragment implements View.OnClickListener,
        ColorPicker.ClickCallback, EditListener, View.OnTouchListener,
        RecyclerViewItemInterface {

    /**
     * Static, so one field is shared by every instance of this fragment; each onCreateView
     * replaces it with the StickerView from the hierarchy just inflated. Code reading it sees the
     * most recently created view.
     */
    public static StickerView sticker_view;
    private ImageView imageStickerRemove, imageSticker, backgroundColor,
            imageFrameFirst, imageFrameSecond, imageFrameThird, imageFrameFourth, imageFrameFifth,
            imageFrameSixth, imageFrameSeventh, imageFrame12, imageFrame13,
            imageFrameEight, imageFrameNine, imageFrameTen, imageFrameElevan;
    /**
     * The public view fields can be read from other classes. onCreateView assigns them, and before
     * it runs the shown code leaves them at their default null.
     */
    public ImageView ivWatermark;
    public ImageView imageCompany;
    public ImageView imageSecondCompany;
    public ImageView imageCompanyFourth, imageCompanyFifth, imageCompanySixth,
            imageCompanySeventh, imageCompany8;
    public ImageView imageViewAddText;
    private RelativeLayout cardCompanyLogo, cardSecondCompanyLogo, cardCompanyLogoFourth,
            cardCompanyLogoFifth, cardCompanyLogoSixth, cardCompanyLogoSeventh, cardCompanyLogoEight,
            cardCompanyLogoNine, cardCompanyLogoTen, cardCompanyLogoElevan,
            cardCompanyLogo12, cardCompanyLogo13;
    private CircleImageView imageProfile;
    private ImageView imageFacebook, imageInsta, imageWhatsApp, imageTwitter,
            imagePintRest, imageYouTube, imageFacebookSecond, imageInstaSecond, imageWhatsAppSecond,
            imageTwitterSecond, imagePintRestSecond, imageYouTubeSecond, imageFacebookFourth,
            imageInstaFourth, imageWhatsAppFourth, imageTwitterFourth, imagePintRestFourth,
            imageYouTubeFourth, imageFacebookFifth, imageInstaFifth, imageWhatsAppFifth,
            imageTwitterFifth, imagePintRestFifth, imageYouTubeFifth, imageFacebookSixth,
            imageInstaSixth, imageWhatsAppSixth, imageTwitterSixth, imagePintRestSixth,
            imageYouTubeSixth, imageFacebookSeventh, imageInstaSeventh, imageWhatsAppSeventh,
            imageTwitterSeventh, imagePintRestSeventh, imageYouTubeSeventh, imageFacebookEight,
            imageInstaEight, imageWhatsAppEight, imageTwitterEight, imagePintRestEight,
            imageYouTubeEight, imageYouTubeCommon, imagePintRestCommon, imageTwitterCommon,
            imageWhatsAppCommon, imageInstaCommon, imageFacebookCommon;
    private LinearLayout layoutEmailSeventh, layoutAddressFirst,
            layoutAddressFourth, layoutAddressSixth, layoutAddressSeventh, layoutAddressEight;
    public RelativeLayout defaultFrame;
    private CardView cardNext;
    private RelativeLayout layoutFrameFirst,
            layoutFrameFourth, layoutFrameFifth,
            layoutFrameEight, layoutFrameNine, layoutFrameEleven, layoutFrame13,
            layoutFrame12;
    private FrameLayout layoutFrame;
    private RelativeLayout frameToDownload;
    private HorizontalScrollView horizontalScrollView;
    private EditText editMessage;
    public CardView cardView;
    private CircleImageView imageProfile3;
    private RoundedImageView imageCompany1, imageCompanyNine, imageCompanyTen, imageCompanyElevan,
            imageCompany12, imageCompany13;

    /**
     * Inflates fragment_add_text and stores its sub-views in fields. Runs again each time the
     * fragment's view is recreated, so every field is rebound to the new hierarchy and earlier
     * references are replaced.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing container still lets the root pick up the parent's layout
        // parameters.
        final View view = inflater.inflate(R.layout.fragment_add_text, container, false);

        // Each lookup searches only the inflated layout. An id that layout does not contain yields
        // null and no error, so a field bound that way fails only when it is first used.
        imageCompany = view.findViewById(R.id.imageCompany);
        imageSecondCompany = view.findViewById(R.id.imageSecondCompany);
        imageCompanyFourth = view.findViewById(R.id.imageCompanyFourth);
        imageCompanyFifth = view.findViewById(R.id.imageCompanyFifth);
        imageCompanySixth = view.findViewById(R.id.imageCompanySixth);
        imageCompanySeventh = view.findViewById(R.id.imageCompanySeventh);
        imageCompany8 = view.findViewById(R.id.imageCompany8);
        imageFrameEight = view.findViewById(R.id.imageFrameEight);
        imageFrameNine = view.findViewById(R.id.imageFrameNine);
        imageFrameSeventh = view.findViewById(R.id.imageFrameSeventh);
        imageFrameSixth = view.findViewById(R.id.imageFrameSixth);
        imageFrameFifth = view.findViewById(R.id.imageFrameFifth);
        imageFrameFourth = view.findViewById(R.id.imageFrameFourth);
        imageFrameThird = view.findViewById(R.id.imageFrameThird);
        imageFrameSecond = view.findViewById(R.id.imageFrameSecond);
        imageFrameFirst = view.findViewById(R.id.imageFrameFirst);
        layoutFrameFirst = view.findViewById(R.id.layoutFrameFirst);
        layoutFrameSecond = view.findViewById(R.id.layoutFrameSecond);
        layoutFrameThird = view.findViewById(R.id.layoutFrameThird);
        layoutFrameFourth = view.findViewById(R.id.layoutFrameFourth);
        layoutFrameFifth = view.findViewById(R.id.layoutFrameFifth);
        layoutFrameSixth = view.findViewById(R.id.layoutFrameSixth);
        layoutFrameSeventh = view.findViewById(R.id.layoutFrameSeventh);
        layoutFrameEight = view.findViewById(R.id.layoutFrameEight);
        layoutFrame = view.findViewById(R.id.layoutFrame);
        frameToDownload = view.findViewById(R.id.frameToDownload);
        layoutSticker = view.findViewById(R.id.layoutSticker);
        imageSticker = view.findViewById(R.id.imageSticker);
        imageStickerRemove = view.findViewById(R.id.imageStickerRemove);
        textDecrease = view.findViewById(R.id.textDecrease);
        textIncrease = view.findViewById(R.id.textIncrease);
        textColor = view.findViewById(R.id.textColor);
        textStyle = view.findViewById(R.id.textStyle);
        backgroundColor = view.findViewById(R.id.backgroundColor);
        cardNext = view.findViewById(R.id.cardNext);
        // imageProfile3 and imageProfile resolve the same id, so both hold the same
        // CircleImageView. A change made through one is visible through the other.
        imageProfile3 = view.findViewById(R.id.imageProfile);
        horizontalScrollView = view.findViewById(R.id.horizontalScrollView);
        ivWatermark = view.findViewById(R.id.ivWatermark);
        editMessage = view.findViewById(R.id.editMessage);
        textEmail = view.findViewById(R.id.textEmail);
        textMailSecond = view.findViewById(R.id.textMailSecond);
        textEmailFifth = view.findViewById(R.id.textEmailFifth);
        textEmailSixth = view.findViewById(R.id.textEmailSixth);
        textEmailSeventh = view.findViewById(R.id.textEmailSeventh);
        textEmailEight = view.findViewById(R.id.textEmailEight);
        textEmailNine = view.findViewById(R.id.textEmailNine);
        layoutMail = view.findViewById(R.id.layoutMail);
        layoutMailSecond = view.findViewById(R.id.layoutMailSecond);
        layoutMailSixth = view.findViewById(R.id.layoutMailSixth);
        layoutEmailSeventh = view.findViewById(R.id.layoutEmailSeventh);
        layoutMailEight = view.findViewById(R.id.layoutMailEight);

        textWebsite = view.findViewById(R.id.textWebsite);
        textWebsiteFifth = view.findViewById(R.id.textWebsiteFifth);
        textWebsiteSixth = view.findViewById(R.id.textWebsiteSixth);
        layoutWebFirst = view.findViewById(R.id.layoutWebFirst);
        layoutWebSixth = view.findViewById(R.id.layoutWebSixth);
        textPhone = view.findViewById(R.id.textPhone);
        textPhoneNine = view.findViewById(R.id.textPhoneNine);
        textSecondPhone = view.findViewById(R.id.textSecondPhone);
        textPhoneFourth = view.findViewById(R.id.textPhoneFourth);
        textPhoneFifth = view.findViewById(R.id.textPhoneFifth);
        textPhoneSixth = view.findViewById(R.id.textPhoneSixth);
        textPhoneSeventh = view.findViewById(R.id.textPhoneSeventh);
        textPhoneEight = view.findViewById(R.id.textPhoneEight);
        textSecondMobile = view.findViewById(R.id.textSecondMobile);
        textSecondMobileFourth = view.findViewById(R.id.textSecondMobileFourth);
        textSecondMobileSeventh = view.findViewById(R.id.textSecondMobileSeventh);
        layoutPhone = view.findViewById(R.id.layoutPhone);
        layoutPhoneSecond = view.findViewById(R.id.layoutPhoneSecond);
        layoutPhoneSixth = view.findViewById(R.id.layoutPhoneSixth);
        layoutPhoneEight = view.findViewById(R.id.layoutPhoneEight);
        layoutSecondMobile = view.findViewById(R.id.layoutSecondMobile);
        textAddress = view.findViewById(R.id.textAddress);
        textAddressSecond = view.findViewById(R.id.textAddressSecond);
        textAddressFourth = view.findViewById(R.id.textAddressFourth);
        textAddressFifth = view.findViewById(R.id.textAddressFifth);
        textAddressSixth = view.findViewById(R.id.textAddressSixth);
        textCompanyDescriptionNine = view.findViewById(R.id.textCompanyDescriptionNine);
        textAddressSeventh = view.findViewById(R.id.textAddressSeventh);
        textAddressEight = view.findViewById(R.id.textAddressEight);
        layoutAddressFirst = view.findViewById(R.id.layoutAddressFirst);
        layoutAddressFourth = view.findViewById(R.id.layoutAddressFourth);
        layoutAddressSixth = view.findViewById(R.id.layoutAddressSixth);
        layoutAddressSeventh = view.findViewById(R.id.layoutAddressSeventh);
        layoutAddressEight = view.findViewById(R.id.layoutAddressEight);
        textCompanyName = view.findViewById(R.id.textCompanyName);
        textCompanyNameFourth = view.findViewById(R.id.textCompanyNameFourth);
        textCompanyNameFifth = view.findViewById(R.id.textCompanyNameFifth);
        textCompanyNameSixth = view.findViewById(R.id.textCompanyNameSixth);
        textCompanyNameSeventh = view.findViewById(R.id.textCompanyNameSeventh);
        textCompanyNameEight = view.findViewById(R.id.textCompanyNameEight);
        textCompanyDescription = view.findViewById(R.id.textCompanyDescription);
        textUserName = view.findViewById(R.id.textUserName);

        shapeFirst = view.findViewById(R.id.shapeFirst);
        shapeSecond = view.findViewById(R.id.shapeSecond);
        shapeFirstNew = view.findViewById(R.id.shapeFirstNew);
        shapeSecondNew = view.findViewById(R.id.shapeSecondNew);

        // The generic findViewById result is cast to the field's declared type on assignment. The
        // view with this id must be a CircleImageView, or this line throws ClassCastException.
        imageProfile = view.findViewById(R.id.imageProfile);
        imageFacebook = view.findViewById(R.id.imageFacebook);
        imageInsta = view.findViewById(R.id.imageInsta);
        imageWhatsApp = view.findViewById(R.id.imageWhatsApp);
        imageTwitter = view.findViewById(R.id.imageTwitter);
        imagePintRest = view.findViewById(R.id.imagePintRest);
        imageYouTube = view.findViewById(R.id.imageYouTube);

        imageFacebookSecond = view.findViewById(R.id.imageFacebookSecond);
        imageInstaSecond = view.findViewById(R.id.imageInstaSecond);
        imageWhatsAppSecond = view.findViewById(R.id.imageWhatsAppSecond);
        imageTwitterSecond = view.findViewById(R.id.imageTwitterSecond);
        imagePintRestSecond = view.findViewById(R.id.imagePintRestSecond);
        imageYouTubeSecond = view.findViewById(R.id.imageYouTubeSecond);

        imageFacebookFourth = view.findViewById(R.id.imageFacebookFourth);
        imageInstaFourth = view.findViewById(R.id.imageInstaFourth);
        imageWhatsAppFourth = view.findViewById(R.id.imageWhatsAppFourth);
        imageTwitterFourth = view.findViewById(R.id.imageTwitterFourth);
        imagePintRestFourth = view.findViewById(R.id.imagePintRestFourth);
        imageYouTubeFourth = view.findViewById(R.id.imageYouTubeFourth);

        imageFacebookFifth = view.findViewById(R.id.imageFacebookFifth);
        imageInstaFifth = view.findViewById(R.id.imageInstaFifth);
        imageWhatsAppFifth = view.findViewById(R.id.imageWhatsAppFifth);
        imageTwitterFifth = view.findViewById(R.id.imageTwitterFifth);
        imagePintRestFifth = view.findViewById(R.id.imagePintRestFifth);
        imageYouTubeFifth = view.findViewById(R.id.imageYouTubeFifth);

        imageFacebookSixth = view.findViewById(R.id.imageFacebookSixth);
        imageInstaSixth = view.findViewById(R.id.imageInstaSixth);
        imageWhatsAppSixth = view.findViewById(R.id.imageWhatsAppSixth);
        imageTwitterSixth = view.findViewById(R.id.imageTwitterSixth);
        imagePintRestSixth = view.findViewById(R.id.imagePintRestSixth);
        imageYouTubeSixth = view.findViewById(R.id.imageYouTubeSixth);

        imageFacebookSeventh = view.findViewById(R.id.imageFacebookSeventh);
        imageInstaSeventh = view.findViewById(R.id.imageInstaSeventh);
        imageWhatsAppSeventh = view.findViewById(R.id.imageWhatsAppSeventh);
        imageTwitterSeventh = view.findViewById(R.id.imageTwitterSeventh);
        imagePintRestSeventh = view.findViewById(R.id.imagePintRestSeventh);
        imageYouTubeSeventh = view.findViewById(R.id.imageYouTubeSeventh);

        lineSocial = view.findViewById(R.id.lineSocial);

        imageFacebookEight = view.findViewById(R.id.imageFacebookEight);
        imageInstaEight = view.findViewById(R.id.imageInstaEight);
        imageWhatsAppEight = view.findViewById(R.id.imageWhatsAppEight);
        imageTwitterEight = view.findViewById(R.id.imageTwitterEight);
        imagePintRestEight = view.findViewById(R.id.imagePintRestEight);
        imageYouTubeEight = view.findViewById(R.id.imageYouTubeEight);

        imageFacebookCommon = view.findViewById(R.id.imageFacebookCommon);
        imageInstaCommon = view.findViewById(R.id.imageInstaCommon);
        imageWhatsAppCommon = view.findViewById(R.id.imageWhatsAppCommon);
        imageTwitterCommon = view.findViewById(R.id.imageTwitterCommon);
        imagePintRestCommon = view.findViewById(R.id.imagePintRestCommon);
        imageYouTubeCommon = view.findViewById(R.id.imageYouTubeCommon);

        cardCompanyLogo = view.findViewById(R.id.cardCompanyLogo);
        cardSecondCompanyLogo = view.findViewById(R.id.cardSecondCompanyLogo);
        cardCompanyLogoFourth = view.findViewById(R.id.cardCompanyLogoFourth);
        cardCompanyLogoFifth = view.findViewById(R.id.cardCompanyLogoFifth);
        cardCompanyLogoSixth = view.findViewById(R.id.cardCompanyLogoSixth);
        cardCompanyLogoSeventh = view.findViewById(R.id.cardCompanyLogoSeventh);
        cardCompanyLogoEight = view.findViewById(R.id.cardCompanyLogoEight);
        userCustomImage = view.findViewById(R.id.userCustomImage);
        rvUserImage = view.findViewById(R.id.rvUserImage);
        defaultFrame = view.findViewById(R.id.defaultFrame);
        // The view with id sticker_view must be a StickerView for the same reason. The static
        // field is overwritten here on every inflation.
        sticker_view = view.findViewById(R.id.sticker_view);
        cardView = view.findViewById(R.id.cardView);
        relativePost = view.findViewById(R.id.relativePost);


        imageViewAddText = view.findViewById(R.id.imageViewAddText);

        textEmailNine = view.findViewById(R.id.textEmailNine);

        textCompanyDescriptionNine = view.findViewById(R.id.textCompanyDescriptionNine);
        textPhoneNine = view.findViewById(R.id.textPhoneNine);
        textCompanyNameNine = view.findViewById(R.id.textCompanyNameNine);
        imageCompanyNine = view.findViewById(R.id.imageCompanyNine);
        cardCompanyLogoNine = view.findViewById(R.id.cardCompanyLogoNine);

        imageFrameTen = view.findViewById(R.id.imageFrameTen);
        textEmailTen = view.findViewById(R.id.textEmailTen);

        // The description field for this frame is bound to the view whose id is textAddressTen.
        // Renaming or removing that id in the layout changes what this field holds.
        textCompanyDescriptionTen = view.findViewById(R.id.textAddressTen);
        textPhoneTen = view.findViewById(R.id.textPhoneTen);
        textCompanyNameTen = view.findViewById(R.id.textCompanyNameTen);
        imageCompanyTen = view.findViewById(R.id.imageCompanyTen);
        cardCompanyLogoTen = view.findViewById(R.id.cardCompanyLogoTen);
        layoutFrameTen = view.findViewById(R.id.layoutFrameTen);



        imageFrameElevan = view.findViewById(R.id.imageFrameElevan);
        textEmailElevan = view.findViewById(R.id.textEmailElevan);

        // Here too the description field comes from an address id. The ids in this group mix the
        // spellings Elevan and Eleven (for example imageCompanyEleven and cardCompanyLogoElevan),
        // and each lookup must match the layout's id exactly.
        textCompanyDescriptionElevan = view.findViewById(R.id.textAddressElevan);
        textPhoneElevan = view.findViewById(R.id.textPhoneElevan);
        textCompanyNameElevan = view.findViewById(R.id.textCompanyNameEleven);
        imageCompanyElevan = view.findViewById(R.id.imageCompanyEleven);
        cardCompanyLogoElevan = view.findViewById(R.id.cardCompanyLogoElevan);
        // The field name uses Eleven while the id it looks up uses Elevan. Only the id has to
        // agree with the layout.
        layoutFrameEleven = view.findViewById(R.id.layoutFrameElevan);

        imageFrame13 = view.findViewById(R.id.imageFrame13);
        textEmail13 = view.findViewById(R.id.textEmail13);
        textCompanyDescription13 = view.findViewById(R.id.textCompanyDescription13);
        textPhone13 = view.findViewById(R.id.textPhone13);
        textCompanyName13 = view.findViewById(R.id.textCompanyName13);
        // relativeLayout13 is bound here with the rest of frame 13. Its id carries no Frame
        // prefix, unlike layoutFrame13 below.
        relativeLayout13 = view.findViewById(R.id.relativeLayout13);
        imageCompany13 = view.findViewById(R.id.imageCompany13);
        cardCompanyLogo13 = view.findViewById(R.id.cardCompanyLogo13);
        layoutFrame13 = view.findViewById(R.id.layoutFrame13);


        imageFrame12 = view.findViewById(R.id.imageFrame12);
        textEmail12 = view.findViewById(R.id.textEmail12);
        // Frame 12 also reads its description field from the textAddress12 id, not from a
        // description id.
        textCompanyDescription12 = view.findViewById(R.id.textAddress12);
        textPhone12 = view.findViewById(R.id.textPhone12);
        textCompanyName12 = view.findViewById(R.id.textCompanyName12);
        imageCompany12 = view.findViewById(R.id.imageCompany12);
        cardCompanyLogo12 = view.findViewById(R.id.cardCompanyLogo12);
        layoutFrame12 = view.findViewById(R.id.layoutFrame12);

        // imageCompany1 looks up the same id as imageCompany, so both fields refer to one view.
        // Because imageCompany1 is declared RoundedImageView, that view must be a RoundedImageView
        // for the cast on assignment to succeed.
        imageCompany1 = view.findViewById(R.id.imageCompany);
        layoutFrameNine = view.findViewById(R.id.layoutFrameNine);

        imageFrameElevan = view.findViewById(R.id.imageFrameElevan);
        textEmailElevan = view.findViewById(R.id.textEmailElevan);

        textCompanyDescriptionElevan = view.findViewById(R.id.textAddressElevan);
        textPhoneElevan = view.findViewById(R.id.textPhoneElevan);
        textCompanyNameElevan = view.findViewById(R.id.textCompanyNameEleven);
        imageCompanyElevan = view.findViewById(R.id.imageCompanyEleven);
        cardCompanyLogoElevan = view.findViewById(R.id.cardCompanyLogoElevan);
        layoutFrameEleven = view.findViewById(R.id.layoutFrameElevan);

        // The fragment shows the returned hierarchy. Nothing is restored from savedInstanceState
        // in this method.
        return view;
    }

}
