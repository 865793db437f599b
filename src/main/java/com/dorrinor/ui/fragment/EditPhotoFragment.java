package com.dorrinor.ui.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrinor.core.pojo.CustomFrameList;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.ui.adapter.UserImageAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.stickerView.TextStickerViewNew;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.sticker.StickerView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import imagepicker.CameraImagePicker;
import imagepicker.GalleryImagePicker;

import listener.EditListener;
import colorpicker.ColorPicker;
import app.sticker.TextSticker;

/**
 * Screen fragment that is its own listener for clicks, touches, colour picks, edit events and list
 * item events. Most views come in sets, one per frame layout, told apart by the suffix in their
 * names.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * Touch gesture modes held in mode, which starts at NONE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int MIN_DISTANCE = 150;
    private static final int RC_EXTERNAL_STORAGE = 123;
    private static final String TAG = "EditPhotoFragment";
    /**
     * These static fields belong to the class, not to one fragment, so their values outlive a
     * single instance and carry over to the next one. The two public ones hold view references,
     * which stay reachable after this fragment's views are gone.
     */
    public static TextStickerViewNew mTextStickerView;
    public static StickerView sticker_view;
    private static String selectedFrame = "10";
    private static int sizeProgress = 20;
    private static boolean isDownload = true;
    private static boolean isShare = false;
    /**
     * Public and static, so every instance, and any class that reaches it, works on the same list.
     */
    public static ArrayList<Integer> arrayList = new ArrayList<>();
    private static int selected_color = 0;
    private static int selected_text_color = 0;
    private static boolean IS_SHOW_ADDRESS = true;
    private static boolean IS_SHOW_EMAIL = true;
    private static boolean IS_SHOW_WEBSITE = true;

    private ImageView btnAddText;
    private ImageView btnPickImage;
    private CameraImagePicker cameraPicker;
    private RelativeLayout cardCompanyLogo;
    private RelativeLayout cardCompanyLogo12;
    private RelativeLayout cardCompanyLogo13;
    private RelativeLayout cardCompanyLogoEight;
    private RelativeLayout cardCompanyLogoElevan;
    private RelativeLayout cardCompanyLogoFifth;
    private RelativeLayout cardCompanyLogoFourth;
    private RelativeLayout cardCompanyLogoNine;
    private RelativeLayout cardCompanyLogoSeventh;
    private RelativeLayout cardCompanyLogoSixth;
    private RelativeLayout cardCompanyLogoTen;
    private ImageView cardNext;
    private RelativeLayout cardSecondCompanyLogo;
    public CardView cardView;
    private Button changeTheme;
    public RelativeLayout defaultFrame;
    private EditText editMessage;
    private RelativeLayout frameToDownload;
    private HorizontalScrollView horizontalScrollView;
    public ImageView image;
    private ImageView imageBackground;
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
    private ImageView imageFacebook;
    private ImageView imageFacebookCommon;
    private ImageView imageFacebookEight;
    private ImageView imageFacebookFifth;
    private ImageView imageFacebookFourth;
    private ImageView imageFacebookSecond;
    private ImageView imageFacebookSeventh;
    private ImageView imageFacebookSixth;
    private ImageView imageFrame;
    private ImageView imageFrame12;
    private ImageView imageFrame13;
    private ImageView imageFrameEight;
    private ImageView imageFrameElevan;
    private ImageView imageFrameFifth;
    private ImageView imageFrameFirst;
    private ImageView imageFrameFourth;
    private ImageView imageFrameNine;
    private ImageView imageFrameSecond;
    private ImageView imageFrameSeventh;
    private ImageView imageFrameSixth;
    private ImageView imageFrameTen;
    private ImageView imageFrameThird;
    private ImageView imageInsta;
    private ImageView imageInstaCommon;
    private ImageView imageInstaEight;
    private ImageView imageInstaFifth;
    private ImageView imageInstaFourth;
    private ImageView imageInstaSecond;
    private ImageView imageInstaSeventh;
    private ImageView imageInstaSixth;
    private GalleryImagePicker imagePicker;
    private ImageView imagePintRest;
    private ImageView imagePintRestCommon;
    private ImageView imagePintRestEight;
    private ImageView imagePintRestFifth;
    private ImageView imagePintRestFourth;
    private ImageView imagePintRestSecond;
    private ImageView imagePintRestSeventh;
    private ImageView imagePintRestSixth;
    private CircleImageView imageProfile;
    private CircleImageView imageProfile3;
    private RoundedImageView imageSecondCompany;
    private ImageView imageTwitter;
    private ImageView imageTwitterCommon;
    private ImageView imageTwitterEight;
    private ImageView imageTwitterFifth;
    private ImageView imageTwitterFourth;
    private ImageView imageTwitterSecond;
    private ImageView imageTwitterSeventh;
    private ImageView imageTwitterSixth;
    public ImageView imageViewMove;
    private ImageView imageWhatsApp;
    private ImageView imageWhatsAppCommon;
    private ImageView imageWhatsAppEight;
    private ImageView imageWhatsAppFifth;
    private ImageView imageWhatsAppFourth;
    private ImageView imageWhatsAppSecond;
    private ImageView imageWhatsAppSeventh;
    private ImageView imageWhatsAppSixth;
    private ImageView imageYouTube;
    private ImageView imageYouTubeCommon;
    private ImageView imageYouTubeEight;
    private ImageView imageYouTubeFifth;
    private ImageView imageYouTubeFourth;
    private ImageView imageYouTubeSecond;
    private ImageView imageYouTubeSeventh;
    private ImageView imageYouTubeSixth;
    public ImageView ivWatermark;
    private int lastColor;
    private LinearLayout layoutAdd;
    private LinearLayout layoutAddressEight;
    private LinearLayout layoutAddressFirst;
    private LinearLayout layoutAddressFourth;
    private LinearLayout layoutAddressSeventh;
    private LinearLayout layoutAddressSixth;
    private LinearLayout layoutEmailSeventh;
    private FrameLayout layoutFrame;
    private RelativeLayout layoutFrame12;
    private RelativeLayout layoutFrame13;
    private RelativeLayout layoutFrameCommon;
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
    private RelativeLayout layoutFrameThird;
    private LinearLayout layoutMail;
    private LinearLayout layoutMailEight;
    private LinearLayout layoutMailSecond;
    private LinearLayout layoutMailSixth;
    private LinearLayout layoutPhone;
    private LinearLayout layoutPhoneEight;
    private LinearLayout layoutPhoneSecond;
    private LinearLayout layoutPhoneSixth;
    private LinearLayout layoutSecondMobile;
    private RelativeLayout layoutSticker;
    private LinearLayout layoutWebFirst;
    private LinearLayout layoutWebSixth;
    private View lineSocial;
    private LinearLayout linearMain;
    private TextStickerView mCurrentTextStickerView12;
    private TextStickerView mCurrentTextStickerView13;
    private TextStickerView mCurrentTextStickerViewCommon;
    private TextStickerView mCurrentTextStickerViewEight;
    private TextStickerView mCurrentTextStickerViewElevan;
    private TextStickerView mCurrentTextStickerViewFifth;
    private TextStickerView mCurrentTextStickerViewFirst;
    private TextStickerView mCurrentTextStickerViewFourth;
    private TextStickerView mCurrentTextStickerViewNine;
    private TextStickerView mCurrentTextStickerViewSecond;
    private TextStickerView mCurrentTextStickerViewSeventh;
    private TextStickerView mCurrentTextStickerViewSixth;
    private TextStickerView mCurrentTextStickerViewTen;
    private com.dorrinor.ui.stickerView.StickerView mCurrentView;
    private StickerViewImage mCurrentViewLogo12;
    private StickerViewImage mCurrentViewLogo13;
    private StickerViewImage mCurrentViewLogoCommon;
    private StickerViewImage mCurrentViewLogoEight;
    private StickerViewImage mCurrentViewLogoElevan;
    private StickerViewImage mCurrentViewLogoFifth;
    private StickerViewImage mCurrentViewLogoFirst;
    private StickerViewImage mCurrentViewLogoFourth;
    private StickerViewImage mCurrentViewLogoNine;
    private StickerViewImage mCurrentViewLogoSecond;
    private StickerViewImage mCurrentViewLogoSeventh;
    private StickerViewImage mCurrentViewLogoSixth;
    private StickerViewImage mCurrentViewLogoTen;
    private EditText mInputText;
    public RewardedAd mRewardedAd;
    private ArrayList<View> mViews;
    private SharedPreferences mysharedpreferences;
    public RelativeLayout.LayoutParams params;
    private ProductList productList;
    private RelativeLayout relative;
    private RelativeLayout relativeLayout13;
    private RewardedInterstitialAd rewardedInterstitialAd;
    public RecyclerView rvUserImage;
    public float scaleDifference;
    private int selectedPos;
    private int selectedPosition;
    private ImageView shapeFirst;
    private ImageView shapeFirstNew;
    private ImageView shapeSecond;
    private ImageView shapeSecondNew;
    public int startHeight;
    public int startWidth;
    private TextSticker sticker;
    private com.dorrinor.ui.stickerView.StickerView stickerView;
    private StickerViewImage stickerViewImage1, stickerViewImage10, stickerViewImage11, stickerViewImage12,
            stickerViewImage13, stickerViewImage2, stickerViewImage3, stickerViewImage5, stickerViewImage6,
            stickerViewImage7, stickerViewImage8, stickerViewImage9;
    private StickerViewImage stickerViewImageCommon;
    private TextView textAddress;
    private TextView textAddressEight;
    private TextView textAddressFifth;
    private TextView textAddressFourth;
    private TextView textAddressSecond;
    private TextView textAddressSeventh;
    private TextView textAddressSixth;
    private ImageView textColor;
    private MaterialTextView textCompanyDescription;
    private TextView textCompanyDescription12;
    private TextView textCompanyDescription13;
    private TextView textCompanyDescriptionElevan;
    private TextView textCompanyDescriptionNine;
    private TextView textCompanyDescriptionTen;
    private MaterialTextView textCompanyName;
    private TextView textCompanyName12;
    private TextView textCompanyName13;
    private MaterialTextView textCompanyNameEight;
    private TextView textCompanyNameElevan;
    private MaterialTextView textCompanyNameFifth;
    private MaterialTextView textCompanyNameFourth;
    private TextView textCompanyNameNine;
    private MaterialTextView textCompanyNameSecond;
    private MaterialTextView textCompanyNameSeventh;
    private MaterialTextView textCompanyNameSixth;
    private TextView textCompanyNameTen;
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
    private ImageView textSize;
    private TextStickerView textStickerView1, textStickerView10, textStickerView11, textStickerView12,
            textStickerView13, textStickerView2, textStickerView4, textStickerView5, textStickerView6,
            textStickerView7, textStickerView8, textStickerView9;
    private TextStickerView textStickerViewCommon;
    private ImageView textStyle;
    private TextView textUserName;
    private TextView textWebsite;
    private TextView textWebsiteFifth;
    private TextView textWebsiteSixth;
    public ImageView userCustomImage;
    public UserImageAdapter userImageAdapter;
    public VideoView videoView;
    private float x1;
    private float x2;
    private int xDelta;
    private int yDelta;
    private int mode = NONE;
    private float oldDist = 1f;
    private float d = 0f;
    private float newRotation = 0f;
    public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
    private ArrayList<ProductList> productLists = new ArrayList<>();
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    private List<TextStickerViewNew> mTextList = new ArrayList<>();

    /**
     * Wraps the bitmap in a new sticker, stacks it on top of layoutSticker and records it in
     * mViews. mViews and layoutSticker must already be set, since both are used without a null
     * check.
     */
    private void addStickerView(Bitmap bitmap) {
        stickerView = new com.dorrinor.ui.stickerView.StickerView(getActivity());
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new com.dorrinor.ui.stickerView.StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from the list and from the layout together, so mViews and
                // the layout children stay in step.
                mViews.remove(stickerView);
                layoutSticker.removeView(stickerView);
            }

            @Override
            public void onEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
                // mCurrentView is read before it is replaced, so it must already be non-null when
                // this callback fires. Only one sticker is in edit mode at a time: the old one is
                // switched off before the new one is switched on.
                mCurrentView.setInEdit(false);
                // The parameter hides the stickerView field, so the sticker passed to the callback
                // becomes the current one.
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(com.dorrinor.ui.stickerView.StickerView stickerView) {
                // The sticker must be in mViews. If indexOf returned -1, it would go on to
                // remove(-1) and throw IndexOutOfBoundsException.
                int position = mViews.indexOf(stickerView);
                // A sticker that is already last has nothing to move. This also covers a list of
                // one, where position 0 equals size - 1.
                if (position == mViews.size() - 1) {
                    return;
                }
                // Move the touched sticker to the end of the list
                View stickerTemp = mViews.remove(position);
                // After the remove, the list is one shorter, so adding at size() appends. For
                // example, with three stickers and position 0, the remove leaves two and the add
                // puts the sticker at index 2, the end. Only mViews is reordered here. The child
                // order inside layoutSticker is not changed.
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // Every sticker fills the whole of layoutSticker, so all stickers overlap. RelativeLayout
        // draws children in the order they were added, so the newest one is drawn on top.
        layoutSticker.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Appended after addView, so mViews keeps the same order as the layout children, with the
        // last entry being the topmost sticker.
        mViews.add(stickerView);
        // The new sticker becomes the active one right away.
        setCurrentEdit(stickerView);
    }
}
