package com.dorrinor.ui.fragment;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrinor.core.pojo.CustomFrameList;
import com.dorrinor.ui.adapter.UserImageAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.stickerView.TextStickerViewNew;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.sticker.StickerView;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import imagepicker.CameraPicker;
import imagepicker.ImagePicker;
import editing.EditListener;
import colorpicker.ColorPicker;

/**
 * Editor screen for a branded post. It handles clicks, color-picker callbacks, edit events, touch
 * gestures and list item events itself. Its static fields are shared by every instance and outlive
 * any one fragment.
 */
public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * Touch-gesture states kept in mode. They are plain ints, so mode can hold any value; only
     * these three have meaning here.
     */
    private static final int DRAG = 1;
    private static final int NONE = 0;
    private static final int RC_EXTERNAL_STORAGE = 123;
    private static final String TAG = "AddTextFragment";
    private static final int ZOOM = 2;
    /**
     * Static, so the download or share choice persists across fragment instances until something
     * resets it.
     */
    private static boolean isDownload = true;
    private static boolean isShare;
    private static String selectedFrame = "10";
    /**
     * Static, so the last size survives recreation of this fragment. It starts at 20.
     */
    private static int sizeProgress = 20;
    /**
     * Public statics hold view references beyond this fragment's lifetime. Whatever reads them
     * must handle a view whose fragment is gone.
     */
    public static StickerView sticker_view;
    public static TextStickerView textStickerView;
    /**
     * One list shared by all instances. Clear it before reuse, or entries from an earlier screen
     * carry over.
     */
    public static ArrayList<Integer> arrayList = new ArrayList<Integer>();
    public static TextStickerViewNew mTextStickerView = null;
    private String adRewardId;
    private ImageView backgroundColor;
    private CameraPicker cameraPicker;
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
    private CardView cardNext;
    private RelativeLayout cardSecondCompanyLogo;
    public CardView cardView;
    public RelativeLayout defaultFrame;
    private EditText editMessage;
    private RelativeLayout frameToDownload;
    private HorizontalScrollView horizontalScrollView;
    public ImageView imageCompany;
    private RoundedImageView imageCompany1;
    private RoundedImageView imageCompany12;
    private RoundedImageView imageCompany13;
    public ImageView imageCompany8;
    private RoundedImageView imageCompanyElevan;
    public ImageView imageCompanyFifth;
    public ImageView imageCompanyFourth;
    private RoundedImageView imageCompanyNine;
    public ImageView imageCompanySeventh;
    public ImageView imageCompanySixth;
    private RoundedImageView imageCompanyTen;
    private ImageView imageFacebook;
    private ImageView imageFacebookCommon;
    private ImageView imageFacebookEight;
    private ImageView imageFacebookFifth;
    private ImageView imageFacebookFourth;
    private ImageView imageFacebookSecond;
    private ImageView imageFacebookSeventh;
    private ImageView imageFacebookSixth;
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
    private ImagePicker imagePicker;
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
    public ImageView imageSecondCompany;
    private ImageView imageSticker;
    private ImageView imageStickerRemove;
    private ImageView imageTwitter;
    private ImageView imageTwitterCommon;
    private ImageView imageTwitterEight;
    private ImageView imageTwitterFifth;
    private ImageView imageTwitterFourth;
    private ImageView imageTwitterSecond;
    private ImageView imageTwitterSeventh;
    private ImageView imageTwitterSixth;
    public ImageView imageViewAddText;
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
    private LinearLayout layoutAddressEight;
    private LinearLayout layoutAddressFirst;
    private LinearLayout layoutAddressFourth;
    private LinearLayout layoutAddressSeventh;
    private LinearLayout layoutAddressSixth;
    private LinearLayout layoutEmailSeventh;
    private FrameLayout layoutFrame;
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
    private TextStickerView mCurrentTextStickerView12;
    private TextStickerView mCurrentTextStickerView13;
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
    public RewardedAd mRewardedAd;
    private ArrayList<View> mViews;
    private SharedPreferences mysharedpreferences;
    public RelativeLayout.LayoutParams params;
    private RelativeLayout relativeLayout13;
    public RelativeLayout relativePost;
    public RecyclerView rvUserImage;
    public float scaleDifference;
    private ImageView shapeFirst;
    private ImageView shapeFirstNew;
    private ImageView shapeSecond;
    private ImageView shapeSecondNew;
    public int startHeight;
    public int startWidth;
    private com.dorrinor.ui.stickerView.StickerView stickerView;
    private StickerViewImage stickerViewImage1;
    private StickerViewImage stickerViewImage10;
    private StickerViewImage stickerViewImage11;
    private StickerViewImage stickerViewImage12;
    private StickerViewImage stickerViewImage13;
    private StickerViewImage stickerViewImage2;
    private StickerViewImage stickerViewImage3;
    private StickerViewImage stickerViewImage5;
    private StickerViewImage stickerViewImage6;
    private StickerViewImage stickerViewImage7;
    private StickerViewImage stickerViewImage8;
    private StickerViewImage stickerViewImage9;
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
    private MaterialTextView textCompanyNameSeventh;
    private MaterialTextView textCompanyNameSixth;
    private TextView textCompanyNameTen;
    private ImageView textDecrease;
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
    private ImageView textIncrease;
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
    private ImageView textStyle;
    private TextView textUserName;
    private TextView textWebsite;
    private TextView textWebsiteFifth;
    private TextView textWebsiteSixth;
    public ImageView userCustomImage;
    public UserImageAdapter userImageAdapter;
    /**
     * Holds one of NONE, DRAG or ZOOM. It starts at 0, which is NONE, so no gesture is active
     * until a touch sets one.
     */
    private int mode = 0;
    /**
     * Starts at 1 rather than 0, so a ratio against it cannot divide by zero before a real pinch
     * distance is measured.
     */
    private float oldDist = 1.0F;
    private float d = 0.0F;
    private float newRotation = 0.0F;
    public float dx = 0;
    public float dy = 0;
    public float x = 0;
    public float y = 0;
    public float angle = 0.0F;
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    /**
     * Starts at 0, and nothing here changes it.
     */
    private int app_adShowStatus = 0;
    private List<TextStickerViewNew> mTextList = new ArrayList<>();
    /**
     * A boxed Boolean, so it can be set to null. Unboxing it in a condition would then throw a
     * NullPointerException.
     */
    public Boolean isText = Boolean.TRUE;

    /**
     * Adds a bitmap as a new movable sticker on the sticker layer and makes it the one being
     * edited. mViews, layoutSticker, layoutFrame and stickerViewImage1 to 8 must already be set,
     * or this throws a NullPointerException. Each call makes a new view, so adding the same bitmap
     * twice gives two independent stickers.
     */
    private void addStickerView(final Bitmap bitmap) {

        // The field is overwritten on every call. Earlier stickers stay reachable only through
        // mViews and the layout.
        this.stickerView = new com.dorrinor.ui.stickerView.StickerView(getActivity());
        this.stickerView.setBitmap(bitmap);
        this.stickerView.setOperationListener(new com.dorrinor.ui.stickerView.StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {

                mViews.remove(stickerView);
                frameToDownload.removeView(stickerView);
            }

            @Override
            public void onEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {

                // mCurrentView must be non-null here. The old sticker is taken out of edit mode
                // before the switch, so only one sticker shows edit state at a time.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(com.dorrinor.ui.stickerView.StickerView stickerView) {

                // indexOf gives -1 for a sticker not in mViews, and remove(-1) then throws
                // IndexOutOfBoundsException. Only stickers added to mViews may call onTop.
                int position = mViews.indexOf(stickerView);
                // The sticker is already last, so reordering would change nothing.
                if (position == mViews.size() - 1) {
                    return;
                }
                // Move the sticker to the end of the list so it is drawn on top.
                View sticker = mViews.remove(position);
                // Adding at index size() appends. For example, with [A, B, C], onTop(A) gives [B,
                // C, A]. Only the list order changes here; the child order of layoutSticker stays
                // the same.
                mViews.add(mViews.size(), sticker);
            }
        });
        // MATCH_PARENT makes the sticker view span the whole layer, so it can be dragged and
        // receive touches anywhere in it, not only inside the bitmap bounds.
        layoutSticker.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // mViews keeps stickers in stacking order, with the last entry on top. onTop relies on
        // this order.
        mViews.add(stickerView);
        // The new sticker becomes the active one right away, so the user can move or scale it
        // without tapping it first.
        setCurrentEdit(stickerView);
        // bringToFront moves each view to the top of its own parent, so the latest call ends up
        // highest. Raising the frame and logo stickers after adding the new sticker keeps them
        // above it within a shared parent. If this block moved before addView, a new sticker in
        // the same parent would cover the frame and logos.
        layoutFrame.bringToFront();
        stickerViewImage1.bringToFront();
        stickerViewImage2.bringToFront();
        stickerViewImage3.bringToFront();
        stickerViewImage5.bringToFront();
        stickerViewImage6.bringToFront();
        stickerViewImage7.bringToFront();
        stickerViewImage8.bringToFront();
    }
}
