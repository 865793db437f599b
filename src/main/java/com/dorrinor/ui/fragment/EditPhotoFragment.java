/*
 * Builds and exports a branded post image. The post has a swipeable background taken from the
 * product list passed in the arguments, one of several frame overlays filled with the saved
 * business details, and movable text, logo and photo stickers on top. onCreate reads the product
 * list and start index, onCreateView binds every view, and onViewCreated creates a placeholder
 * sticker for each frame, loads the background, fills the frames and wires the listeners, so
 * fillUI and the click handlers need both of these to have run. The static selectedFrame key, set
 * when a frame is chosen, decides which frame's sticker fields every sticker callback, the
 * tap-to-deselect handler and downloadImageFinal act on. Saving and sharing run through the
 * subscription or interstitial check, the redirect methods, downloadImageFinal,
 * checkForExternalStorage and store, then showFullImage, whose dismissal opens the rating sheet.
 */
package com.dorrinor.ui.fragment;

import picker.GalleryImagePicker;
import pickerlistener.PickerListener;
import pickerentity.PickedImage;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import app.sticker.Sticker;
import fontsupport.FontLoader;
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
import app.sticker.TextSticker;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.session.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.text.Layout;
import android.util.TypedValue;
import android.widget.SeekBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import colordialog.ColorDialogBuilder;
import colordialog.OnColorClickListener;
import colorselect.OnColorSelectedListener;
import colorwheel.ColorWheelFactory;
import wheelrenderer.ColorWheelRenderer;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import com.dorrinor.ui.adapter.FontStyleAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hsalf.smilerating.SmileRating;
import ads.AdManager;
import android.widget.Toast;
import java.util.HashMap;
import picker.CameraPicker;
import android.os.Bundle;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.os.Environment;
import android.os.StrictMode;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import com.dorrinor.ui.adapter.RegistrationCallback;
import com.dorrinor.ui.utils.FileUtils;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import app.advert.AdvertPrefs;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.dorrinor.ui.stickerView.TextEditInputDialog;
import com.dorrinor.ui.stickerView.TextInputDialog;
import adstate.AdsHelper;
import app.ui.Utils;

/**
 * One instance serves as the click listener, the touch listener for the logo cards, the permission
 * callback, the picker callback and the recycler item callback. Each shared callback therefore
 * switches on the view id, on selectedFrame or on the type of the item object to decide what to
 * do.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PickerListener, View.OnTouchListener, RecyclerViewItemInterface {
    /**
     * Gesture states for the drag and pinch handlers. Those handlers write the literal values 0, 1
     * and 2 into mode, which are the same values as NONE, DRAG and ZOOM.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Same value as the literal 150 px threshold that SwipeTouchListener.onSwipe compares the
     * horizontal swipe distance against.
     */
    private static final int MIN_DISTANCE = 150;
    private static final int RC_EXTERNAL_STORAGE = 123;
    private static final String TAG = "EditPhotoFragment";
    /**
     * Static, so it holds only the sticker made by the latest createTextStickView call. Every such
     * sticker is also kept in mTextList.
     */
    public static TextStickerViewNew mTextStickerView;
    
    
    
    /**
     * Static and assigned in onCreateView. The static helpers currentTextSticker and onFontChange
     * read it, so they act on the most recently bound fragment view and return nothing useful
     * before any view has been bound.
     */
    public static StickerView sticker_view;
    
    
    
    
    
    
    /**
     * Key of the active frame, "1" to "13". Sticker callbacks, tap deselection and
     * downloadImageFinal all branch on it, and it becomes part of the saved file name. Because it
     * is static it outlives a fragment instance, which is why onViewCreated sets it again.
     */
    private static String selectedFrame = "10";
    
    /**
     * Text size in pixels applied to editMessage. doChangeSize keeps it at 20 or above, and
     * onViewCreated resets it to 20.
     */
    private static int sizeProgress = 20;
    
    
    /**
     * Which action checkForExternalStorage performs once the permissions are present. Download
     * wins if both flags are set, and with both false it opens the capture-or-choose dialog.
     */
    private static boolean isDownload = true;
    
    /**
     * Set by downloadImageFinal through its optionShare argument. btnPickImage clears it together
     * with isDownload.
     */
    private static boolean isShare = false;
    
    /**
     * Font resource ids that doFontStyleList fills. FontStyleAdapter shows them in this order, and
     * a tapped position is looked up here to load the typeface.
     */
    public static ArrayList<Integer> arrayList = new ArrayList<>();
    
    /**
     * Last colours picked in the theme sheet. A value of 0 means nothing was picked yet, and
     * doChangeTheme leaves the swatch unpainted in that case.
     */
    private static int selected_color = 0;
    private static int selected_text_color = 0;
    
    /**
     * Remembered switch states for the theme sheet. doChangeTheme reapplies them to the views
     * every time the sheet opens, and they survive the fragment because they are static.
     */
    private static boolean IS_SHOW_ADDRESS = true;
    private static boolean IS_SHOW_EMAIL = true;
    private static boolean IS_SHOW_WEBSITE = true;

 // by default show frameTen
    
    private ImageView btnAddText;
    private ImageView btnPickImage;
    /**
     * Recreated in onActivityResult when it is null, with the capture path restored from
     * baseActivity.pickerPathSticker.
     */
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
    private ImageView cardNext;
    private RelativeLayout cardSecondCompanyLogo;
    public CardView cardView;
    private Button changeTheme;
    /**
     * Shown together with the chosen frame and hidden when a custom frame image is chosen;
     * userCustomImage is toggled the opposite way.
     */
    public RelativeLayout defaultFrame;
    /**
     * The free message field drawn on the image. Its hint and cursor are hidden while the image is
     * captured, and the touch handler from doMessageTextTouch lets it be dragged, pinched and
     * rotated.
     */
    private EditText editMessage;
    /**
     * Container whose drawing cache becomes the saved bitmap. It also takes the horizontal swipes
     * that change the background, and a tap on it takes the stickers out of edit mode.
     */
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
    /**
     * Created by pickImage. onActivityResult recreates it when a gallery result arrives and the
     * field is empty.
     */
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
    
    /**
     * Per-frame "current" text sticker, one field per frame key except "3". onViewCreated starts
     * each one as a detached placeholder. Tapping a sticker replaces the placeholder, and the
     * customise, delete and deselect code then acts on whatever this field holds.
     */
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
    /**
     * Sticker currently in edit among the photo stickers added by addStickerView. setCurrentEdit
     * keeps only this one in edit mode.
     */
    private com.dorrinor.ui.stickerView.StickerView mCurrentView;
    /**
     * Per-frame "current" logo sticker, again with no field for frame "3". Placeholders from
     * onViewCreated keep onEdit's setInEdit(false) call from meeting null before the first logo is
     * tapped.
     */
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
    /**
     * Stacking list of the photo stickers: the last entry is treated as the top one. It has to
     * match layoutSticker's children, which is why delete removes from both.
     */
    private ArrayList<View> mViews;
    private SharedPreferences mysharedpreferences;
    /**
     * Layout params of the logo card being dragged, captured on ACTION_DOWN in onTouch and mutated
     * by the following move events.
     */
    public RelativeLayout.LayoutParams params;
    private ProductList productList;
    private RelativeLayout relative;
    private RelativeLayout relativeLayout13;
    private RewardedInterstitialAd rewardedInterstitialAd;
    public RecyclerView rvUserImage;
    /**
     * Last scale factor accepted by a pinch. The move handlers also add it to the margins while
     * zooming.
     */
    public float scaleDifference;
    /**
     * Index into productLists of the background shown now. Swipes move it, and the saved file name
     * uses the id of the entry at this index.
     */
    private int selectedPos;
    /**
     * Start index from the "ss_id" argument. onViewCreated loads the first background from it,
     * while selectedPos goes on to track swipes.
     */
    private int selectedPosition;
    private ImageView shapeFirst;
    private ImageView shapeFirstNew;
    private ImageView shapeSecond;
    private ImageView shapeSecondNew;
    /**
     * Width and height of the dragged view's layout params, recorded at ACTION_DOWN.
     */
    public int startHeight;
    public int startWidth;
    private TextSticker sticker;
    /**
     * Most recently created photo sticker. addStickerView reassigns it on every call, which is why
     * its delete callback captures a final local copy.
     */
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
    /**
     * fillUI(true) replaces these with fresh instances before adding the company-name stickers.
     * The stickers placed on screen are created inside addTextSticker.
     */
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
    /**
     * Start and end X of a swipe on frameToDownload, in view coordinates, written by
     * SwipeTouchListener.
     */
    private float x1;
    private float x2;
    /**
     * Offset between the finger and imageViewMove's margins at touch-down, so the view keeps the
     * same grab point while it follows the finger.
     */
    private int xDelta;
    private int yDelta;
    
    /**
     * Shared by onTouch and the editMessage touch handler, so a gesture on one view changes the
     * state seen by the other.
     */
    private int mode = NONE;
    /**
     * Finger spacing at the start of a pinch. It stays fixed for the whole gesture, and each move
     * scales by the ratio to it.
     */
    private float oldDist = 1f;
    // rotation at the start of a two-finger gesture
    
    private float d = 0f;
    /**
     * Finger angle of the current move event. Subtracting the start angle d gives the rotation
     * applied.
     */
    private float newRotation = 0f;
    
    /**
     * Drag state of onTouch: dx and dy are the grab offsets from ACTION_DOWN, x and y the latest
     * raw finger position, and angle the rotation step.
     */
    public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
    
    /**
     * Replaced in onCreate by the list from the "attachment" argument. It must hold the start
     * index, or populateImageAdapter fails on get.
     */
    private ArrayList<ProductList> productLists = new ArrayList<>();
    /**
     * Custom frames parsed from the session JSON, shown in rvUserImage.
     */
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    /**
     * Every sticker made by createTextStickView, in creation order; only the latest one is also in
     * the static field.
     */
    private List<TextStickerViewNew> mTextList = new ArrayList<>();

    /**
     * Adds a photo sticker covering layoutSticker and makes it the only one in edit mode. The
     * delete, edit and bring-to-top callbacks keep mViews, the layout and mCurrentView in step.
     */
    private void addStickerView(Bitmap bitmap) {
        stickerView = new com.dorrinor.ui.stickerView.StickerView(getActivity());
        stickerView.setBitmap(bitmap);
        // The stickerView field is overwritten by the next call, so the callbacks capture this
        // final copy to delete the right view.
        final com.dorrinor.ui.stickerView.StickerView addedSticker = stickerView;
        stickerView.setOperationListener(new com.dorrinor.ui.stickerView.StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing from both the list and the layout keeps the stacking list and the
                // actual children matching.
                mViews.remove(addedSticker);
                layoutSticker.removeView(addedSticker);
            }

            @Override
            public void onEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
                // mCurrentView is never null here, because setCurrentEdit at the end of this
                // method sets it before the user can tap the sticker.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(com.dorrinor.ui.stickerView.StickerView stickerView) {
                // Only the list order changes, not the layout's child order. Example: [A, B, C]
                // with A touched gives position 0 and becomes [B, C, A]; touching C returns at
                // once because it is already last.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // Move the touched sticker to the end of the list
                View stickerTemp = mViews.remove(position);
                // Adding at index size() is an append, so the touched sticker becomes the top
                // entry.
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        // Each sticker fills the whole layout and draws its bitmap itself, so stickers stack
        // instead of being laid out side by side.
        layoutSticker.addView(stickerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    // Adds a text sticker to the layout; its callbacks act on the sticker field of the selected frame.
    private void addTextSticker(final RelativeLayout relativeLayout, String title, final boolean isBottom) {
        int newInt = -16777216;
        final TextStickerView textStickerView2 = new TextStickerView(baseActivity, newInt, 0L);
        textStickerView2.setIsBottom(isBottom);
        // Only the bitmap's size depends on the title here; the text itself is set on the next
        // call.
        textStickerView2.setBitmap(textAsBitmap(title, 40.0F, 0));
        textStickerView2.setText(title);
        // fillUI passes false for every frame, so the company-name stickers start without edit
        // handles.
        if (isBottom) {
            textStickerView2.setInEdit(true);
        } else {
            textStickerView2.setInEdit(false);
        }
        textStickerView2.setOperationListener(new TextStickerView.OperationListener() {
                                                  @Override
                                                  public void onClick(TextStickerView textStickerView) {
                                                      textStickerView2.setInEdit(true);
                                                      // The nested checks are a lookup from selectedFrame
                                                      // to that frame's current text sticker. Example:
                                                      // with "12", checks "1" to "11" fail the negation in
                                                      // turn and the "12" check routes to
                                                      // mCurrentTextStickerView12. Any key outside the
                                                      // list, "3" included, returns without opening the
                                                      // dialog.
                                                      if (!selectedFrame.equals("1")) {
                                                          if (!selectedFrame.equals("2")) {
                                                              if (!selectedFrame.equals("4")) {
                                                                  if (!selectedFrame.equals("5")) {
                                                                      if (!selectedFrame.equals("6")) {
                                                                          if (!selectedFrame.equals("7")) {
                                                                              if (!selectedFrame.equals("8")) {
                                                                                  if (!selectedFrame.equals("9")) {
                                                                                      if (!selectedFrame.equals("10")) {
                                                                                          if (!selectedFrame.equals("11")) {
                                                                                              if (!selectedFrame.equals("12")) {
                                                                                                  if (!selectedFrame.equals("13")) {
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }

                                                  @Override
                                                  public void onDeleteClick() {
                                                      // Removes the sticker recorded as current for the
                                                      // active frame from the layout this listener was
                                                      // built for. If that view is only the detached
                                                      // placeholder, removeView finds no such child and
                                                      // changes nothing.
                                                      if (selectedFrame.equals("1")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFirst);
                                                      } else if (selectedFrame.equals("2")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSecond);
                                                      } else if (selectedFrame.equals("4")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFourth);
                                                      } else if (selectedFrame.equals("5")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFifth);
                                                      } else if (selectedFrame.equals("6")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSixth);
                                                      } else if (selectedFrame.equals("7")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSeventh);
                                                      } else if (selectedFrame.equals("10")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewTen);
                                                      } else if (selectedFrame.equals("9")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewNine);
                                                      } else if (selectedFrame.equals("11")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewElevan);
                                                      } else if (selectedFrame.equals("13")) {
                                                          relativeLayout.removeView(mCurrentTextStickerView13);
                                                      } else if (selectedFrame.equals("12")) {
                                                          relativeLayout.removeView(mCurrentTextStickerView12);
                                                      } else if (selectedFrame.equals("8")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewEight);
                                                      }
                                                  }

                                                  @Override
                                                  public void onDoubleClick(TextStickerView textStickerView) {
                                                      // The tapped sticker is stored as the frame's
                                                      // current sticker first, so the customise dialog
                                                      // opened by the chain below edits the one that was
                                                      // tapped.
                                                      textStickerView2.setInEdit(true);
                                                      if (EditPhotoFragment.selectedFrame.equals("1")) {
                                                          mCurrentTextStickerViewFirst = textStickerView;
                                                          mCurrentTextStickerViewFirst.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("2")) {
                                                          mCurrentTextStickerViewSecond = textStickerView;
                                                          mCurrentTextStickerViewSecond.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("4")) {
                                                          mCurrentTextStickerViewFourth = textStickerView;
                                                          mCurrentTextStickerViewFourth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("5")) {
                                                          mCurrentTextStickerViewFifth = textStickerView;
                                                          mCurrentTextStickerViewFifth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("6")) {
                                                          mCurrentTextStickerViewSixth = textStickerView;
                                                          mCurrentTextStickerViewSixth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("7")) {
                                                          mCurrentTextStickerViewSeventh = textStickerView;
                                                          mCurrentTextStickerViewSeventh.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("10")) {
                                                          mCurrentTextStickerViewTen = textStickerView;
                                                          mCurrentTextStickerViewTen.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("9")) {
                                                          mCurrentTextStickerViewNine = textStickerView;
                                                          mCurrentTextStickerViewNine.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("11")) {
                                                          mCurrentTextStickerViewElevan = textStickerView;
                                                          mCurrentTextStickerViewElevan.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("13")) {
                                                          mCurrentTextStickerView13 = textStickerView;
                                                          mCurrentTextStickerView13.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("12")) {
                                                          mCurrentTextStickerView12 = textStickerView;
                                                          mCurrentTextStickerView12.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("8")) {
                                                          mCurrentTextStickerViewEight = textStickerView;
                                                          mCurrentTextStickerViewEight.setInEdit(true);
                                                      }
                                                      // Same frame-to-field lookup as onClick, reading the
                                                      // field that was just updated above.
                                                      if (!EditPhotoFragment.selectedFrame.equals("1")) {
                                                          if (!EditPhotoFragment.selectedFrame.equals("2")) {
                                                              if (!EditPhotoFragment.selectedFrame.equals("4")) {
                                                                  if (!EditPhotoFragment.selectedFrame.equals("5")) {
                                                                      if (!EditPhotoFragment.selectedFrame.equals("6")) {
                                                                          if (!EditPhotoFragment.selectedFrame.equals("7")) {
                                                                              if (!EditPhotoFragment.selectedFrame.equals("8")) {
                                                                                  if (!EditPhotoFragment.selectedFrame.equals("9")) {
                                                                                      if (!EditPhotoFragment.selectedFrame.equals("10")) {
                                                                                          if (!EditPhotoFragment.selectedFrame.equals("11")) {
                                                                                              if (!EditPhotoFragment.selectedFrame.equals("12")) {
                                                                                                  if (!EditPhotoFragment.selectedFrame.equals("13")) {
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }

                                                  @Override
                                                  public void onEdit(TextStickerView textStickerView) {
                                                      // Records the sticker as current for the frame
                                                      // without opening any dialog, so later style, colour
                                                      // and delete actions target it.
                                                      textStickerView2.setInEdit(true);
                                                      if (EditPhotoFragment.selectedFrame.equals("1")) {
                                                          mCurrentTextStickerViewFirst = textStickerView;
                                                          mCurrentTextStickerViewFirst.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("2")) {
                                                          mCurrentTextStickerViewSecond = textStickerView;
                                                          mCurrentTextStickerViewSecond.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("4")) {
                                                          mCurrentTextStickerViewFourth = textStickerView;
                                                          mCurrentTextStickerViewFourth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("5")) {
                                                          mCurrentTextStickerViewFifth = textStickerView;
                                                          mCurrentTextStickerViewFifth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("6")) {
                                                          mCurrentTextStickerViewSixth = textStickerView;
                                                          mCurrentTextStickerViewSixth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("7")) {
                                                          mCurrentTextStickerViewSeventh = textStickerView;
                                                          mCurrentTextStickerViewSeventh.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("10")) {
                                                          mCurrentTextStickerViewTen = textStickerView;
                                                          mCurrentTextStickerViewTen.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("9")) {
                                                          mCurrentTextStickerViewNine = textStickerView;
                                                          mCurrentTextStickerViewNine.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("11")) {
                                                          mCurrentTextStickerViewElevan = textStickerView;
                                                          mCurrentTextStickerViewElevan.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("13")) {
                                                          mCurrentTextStickerView13 = textStickerView;
                                                          mCurrentTextStickerView13.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("12")) {
                                                          mCurrentTextStickerView12 = textStickerView;
                                                          mCurrentTextStickerView12.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("8")) {
                                                          mCurrentTextStickerViewEight = textStickerView;
                                                          mCurrentTextStickerViewEight.setInEdit(true);
                                                      }
                                                  }

                                                  @Override
                                                  public void onTop(TextStickerView textStickerView) {
                                                      // Opens the customise dialog for the frame's
                                                      // recorded sticker without updating the field first,
                                                      // unlike onEdit and onDoubleClick.
                                                      textStickerView2.setInEdit(true);
                                                      if (!EditPhotoFragment.selectedFrame.equals("1")) {
                                                          if (!EditPhotoFragment.selectedFrame.equals("2")) {
                                                              if (!EditPhotoFragment.selectedFrame.equals("4")) {
                                                                  if (!EditPhotoFragment.selectedFrame.equals("5")) {
                                                                      if (!EditPhotoFragment.selectedFrame.equals("6")) {
                                                                          if (!EditPhotoFragment.selectedFrame.equals("7")) {
                                                                              if (!EditPhotoFragment.selectedFrame.equals("8")) {
                                                                                  if (!EditPhotoFragment.selectedFrame.equals("9")) {
                                                                                      if (!EditPhotoFragment.selectedFrame.equals("10")) {
                                                                                          if (!EditPhotoFragment.selectedFrame.equals("11")) {
                                                                                              if (!EditPhotoFragment.selectedFrame.equals("12")) {
                                                                                                  if (!EditPhotoFragment.selectedFrame.equals("13")) {
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }
                                              }
        );
        // -1 is MATCH_PARENT for both sizes, so the sticker spans the whole frame layout.
        relativeLayout.addView(textStickerView2, new RelativeLayout.LayoutParams(-1, -1));
        // Takes both the old current sticker and the new one out of edit mode. The current field
        // is not reassigned here; the new sticker becomes current only when the user taps it.
        if (selectedFrame.equals("1")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFourth);
        } else if (selectedFrame.equals("5")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFifth);
        } else if (selectedFrame.equals("6")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSeventh);
        } else if (selectedFrame.equals("10")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewTen);
        } else if (selectedFrame.equals("9")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewNine);
        } else if (selectedFrame.equals("11")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewElevan);
        } else if (selectedFrame.equals("13")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerView13);
        } else if (selectedFrame.equals("12")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerView12);
        } else if (selectedFrame.equals("8")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewEight);
        }
    }
    private static final int RC_STORAGE_PERMISSION = 123;

    /**
     * True only when every argument is non-empty and all are equal ignoring case; with no
     * arguments the loop never runs and the result is true. Example: ("$", "$") is true, ("ab$",
     * "$") is false, and a null or "" argument is false straight away.
     */
    public static boolean isEquals(String... strings) {
        String last = null;
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            if (TextUtils.isEmpty(s))
                return false;
            if (last != null && last.equalsIgnoreCase(s) == false)
                return false;
            last = s;
        }
        return true;
    }

    /**
     * EasyPermissions calls this method again after request 123 is fully granted, so the pending
     * download, share or pick action is retried with the flags set before the request.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    private void checkForExternalStorage() {
        // Set for levels below API 33: camera plus the legacy write and read storage permissions.
        String[] perms = new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Set for API 33 and up: camera plus READ_MEDIA_IMAGES.
        String[] perms1 = new String[]{Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES};
        // Android 13 (TIRAMISU) replaces storage access with READ_MEDIA_IMAGES, so each API range
        // checks its own set and must request that same set.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // With the fragment detached there is no activity to check against, so the call does
            // nothing.
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), perms1)) {
                    if (isDownload) {
                        // An empty message would leave its hint visible in the capture, so the
                        // hint is blanked first and restored once store returns.
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        // Enabling the drawing cache with a white background makes areas with no
                        // background come out white in the bitmap. store turns the cache off
                        // again.
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        // File name = short app name + id of the product at selectedPos +
                        // selectedFrame. Example: product id 42 on frame "10" appends "4210". The
                        // trailing true is passed to store and on to the file utility as the
                        // download choice.
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, true);
                        // downloadImageFinal hid the cursor for the capture; it is shown again
                        // here.
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    }  else if (isShare) {

                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    } else {
                        // Both flags false means the call came from btnPickImage, so the
                        // image-source dialog opens instead of a save.
                        showOptionListDialog();
                    }
                } else {
                    // Requests the API 33 set under the same request code, so the annotated method
                    // runs again on grant.
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_STORAGE_PERMISSION, perms1);
                }
            }
        } else {
            // Below API 33 the same three outcomes apply, gated on the legacy storage permissions.
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    if (isDownload) {
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    }  else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        showOptionListDialog();
                    }
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), RC_STORAGE_PERMISSION, perms);
                }
            }
        }
    }

    /**
     * Clears the shared interstitial-showing flag before starting the download. isShow does not
     * affect what happens.
     */
    void onDownloadResult(Boolean isShow) {
        ads.AdManager.interShowing = false;
        redirectToDownloadScreen();
    }

    /**
     * Share counterpart of onDownloadResult, reached through triggerShareImage.
     */
    void onShareResult(Boolean isShow) {
        ads.AdManager.interShowing = false;
        redirectToShareScreen();
    }

    /**
     * Refreshes the detail text through fillUI(false), which never adds name stickers, then shows
     * the one view matching keys "1" to "8". Other views are left as they are, and any other key
     * shows nothing.
     */
    public void ShowFrames(String s, View frameView, View frameView1, View frameView2, View frameView3, View frameView4, View frameView5, View frameView6, View frameView7) {
        fillUI(false);
        selectedFrame = s;
        if ("1".equals(s)) {
            frameView.setVisibility(View.VISIBLE);
        } else if ("2".equals(s)) {
            frameView1.setVisibility(View.VISIBLE);
        } else if ("3".equals(s)) {
            frameView2.setVisibility(View.VISIBLE);
        } else if ("4".equals(s)) {
            frameView3.setVisibility(View.VISIBLE);
        } else if ("5".equals(s)) {
            frameView4.setVisibility(View.VISIBLE);
        } else if ("6".equals(s)) {
            frameView5.setVisibility(View.VISIBLE);
        } else if ("7".equals(s)) {
            frameView6.setVisibility(View.VISIBLE);
        } else if ("8".equals(s)) {
            frameView7.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Adds a wrap-content text sticker aligned to the top of relative, records it in mTextList and
     * the static field, then opens the input dialog to fill it.
     */
    private void createTextStickView() {
        mTextStickerView = new TextStickerViewNew(baseActivity,null);
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(lp);
        relative.addView(mTextStickerView);


        showInputDialog(mTextStickerView);
    }


    /**
     * addView's own MATCH_PARENT params replace lp, so this sticker fills relativeLayout instead
     * of wrapping its content.
     */
    private void createTextStickView1(RelativeLayout relativeLayout) {
        mTextStickerView = new TextStickerViewNew(baseActivity,null);
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(lp);
        relativeLayout.addView(mTextStickerView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));



        showInputDialog(mTextStickerView);
    }

    /**
     * This method provides the current in edit Text Sticker.
     *
     * @return the current in edit text.
     */
    public static TextSticker currentTextSticker() {
        // Returns null when no sticker view has been bound or when the selected sticker is not a
        // TextSticker, so callers must check for null.
        if (sticker_view != null && sticker_view.getCurrentSticker() instanceof TextSticker) {
            return (TextSticker) sticker_view.getCurrentSticker();
        } else {
            return null;
        }
    }


    /**
     * Appends the custom frames stored as JSON in the session, then builds their list. An empty
     * stored string skips parsing and shows an empty list.
     */
    private void doCustomImageUser() {
        Gson gson = new Gson();
        final String selectedUserFrame = SessionManager.getInstance().getKeyCustomFrameCategory();

        if (!selectedUserFrame.isEmpty()) {
            // The TypeToken carries the generic ArrayList<CustomFrameList> type to Gson, which a
            // plain class literal would lose.
            customFrameLists.addAll(gson.fromJson(selectedUserFrame, new TypeToken<ArrayList<CustomFrameList>>() {
            }.getType()));
        }

        populateAdapter();

    }


    /**
     * Measures the view at exactly the screen width with an unbounded height, lays it out at the
     * origin and draws it into a new ARGB_8888 bitmap. Example: a 1080 px wide screen and a view
     * wanting 600 px gives a 1080×600 bitmap of about 2.6 MB.
     */
    private Bitmap loadBitmapFromView(Context context, View v) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }

    /**
     * Static, so it acts on the sticker view last bound. Bounds are refitted after the typeface
     * change because glyph widths change, and replace plus invalidate redraw the sticker.
     */
    public static void onFontChange(Typeface font) {
        TextSticker currentSticker = currentTextSticker();
        if (currentSticker != null) {
            currentSticker.textPaint.setTypeface(font);
            currentSticker.fitTextToBounds();
            sticker_view.replace(currentSticker);
            sticker_view.invalidate();
        }
    }

    /**
     * Horizontal list of custom frames with this fragment as the item callback, so a tap lands in
     * OnItemClick(int, Object). It is skipped when the fragment is detached.
     */
    private void populateAdapter() {

        if(getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvUserImage.setLayoutManager(linearLayoutManager);
            rvUserImage.setHasFixedSize(true);
            userImageAdapter = new UserImageAdapter(getActivity(), customFrameLists);
            rvUserImage.setAdapter(userImageAdapter);
            rvUserImage.setNestedScrollingEnabled(false);
            userImageAdapter.setRecyclerViewItemInterface(this);
        }
    }

    /**
     * Stores the index used by the swipes and by file naming, then loads that product's image into
     * the background. A null or empty URL leaves the background unchanged.
     */
    private void populateImageAdapter(int selectedPos) {
        this.selectedPos = selectedPos;

        String selectedURL = productLists.get(selectedPos).getImage();

        if (selectedURL != null && !selectedURL.isEmpty()) {
            //load umage into imageView using glide
            Glide.with(baseActivity).load(selectedURL).OooOO0().OooO0o().into(imageBackground);
        }
    }

    /**
     * Only a CustomFrameList item has an effect: it hides the shared social icons and the default
     * frame, then shows the user's frame image. Null and other objects are ignored.
     */
    @Override
    public void OnItemClick(int pos, Object obj) {
        if (obj != null) {
            if (obj instanceof CustomFrameList) {

                imageFacebookCommon.setVisibility(View.GONE);
                imageInstaCommon.setVisibility(View.GONE);
                imageWhatsAppCommon.setVisibility(View.GONE);
                imageTwitterCommon.setVisibility(View.GONE);
                imagePintRestCommon.setVisibility(View.GONE);
                imageYouTubeCommon.setVisibility(View.GONE);
                defaultFrame.setVisibility(View.GONE);
                userCustomImage.setVisibility(View.VISIBLE);

                setImage(((CustomFrameList) obj).getImage(), userCustomImage);
            }
        }
    }

    /**
     * Null or empty paths are skipped, so the view keeps its earlier or layout image. Both
     * callbacks return false, which lets Glide go on with its normal handling of the target.
     */
    private void setImage(String path, ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            new GlideImageLoader(getActivity()).bindImage(imageView, path, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b){
                    return false;
                }
            });
        }
    }

    /**
     * Loads the logo as a bitmap and, once it is ready, adds it as a logo sticker to the given
     * layout. A null URL does nothing; on failure nothing is added.
     */
    private void setLogoSticker(String logoUrl, RelativeLayout view, StickerViewImage sticker){
        if (logoUrl != null){
            RequestBuilder<Bitmap> builder =
                    Glide.with(baseActivity).asBitmap().load(logoUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    addStickerViewLogo(resource, view , sticker);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }
                            });

            // the same target also receives the request's callbacks
            com.bumptech.glide.request.RequestFutureTarget<Bitmap> resultTarget = new com.bumptech.glide.request.RequestFutureTarget<>();
            // Callbacks run on the main-thread executor, so addStickerViewLogo can add views
            // safely from onResourceReady.
            builder.into(resultTarget, resultTarget, builder, com.bumptech.glide.util.Executors.mainThreadExecutor());
        }
    }


    /**
     * In this method we redirect user to google play store for rating.
     */
    private void rateUs() {
        // Opens this app's store page through ACTION_VIEW, built from the package name, so the
        // fragment must be attached.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        startActivity(intent);
    }
    /**
     * Items are matched by their label text, so each comparison must use the same string resource
     * as the array. Picking capture or choose starts the matching picker.
     */
    private void showOptionListDialog() {

        final CharSequence[] items = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), "Cancel"};

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {

                if (items[item].equals(getString(R.string.dialog_capture_img))) {

                    takePicture();

                } else if (items[item].equals(getString(R.string.dialog_choose_img))) {

                    pickImage();

                } else if (items[item].equals("Cancel")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }


    /**
     * CHECK_DOWNLOAD is set true just before it is tested, so this always calls
     * downloadImageFinal(false, true). Locking the sticker view keeps stickers from moving during
     * the capture.
     */
    private void redirectToDownloadScreen() {
        Constants.CHECK_DOWNLOAD = true;
        SessionManager.getInstance().setIsDownloadable(true);
        sticker_view.setLocked(true);
        if (Constants.CHECK_DOWNLOAD) {
            downloadImageFinal(false, true);
        } else {
            downloadImageFinal(true, false);
        }
    }

    /**
     * Sets CHECK_DOWNLOAD false, so the test always takes the share path, downloadImageFinal(true,
     * false). The flag is also read later by doChooseAds and DownloadClickListener.
     */
    private void redirectToShareScreen() {
        Constants.CHECK_DOWNLOAD = false;
        SessionManager.getInstance().setIsDownloadable(true);
        sticker_view.setLocked(true);
        if (Constants.CHECK_DOWNLOAD) {
            downloadImageFinal(false, true);
        } else {
            downloadImageFinal(true, false);
        }

    }

    /**
     * Keeps at most one photo sticker in edit mode by switching off the old one before marking the
     * new one.
     */
    private void setCurrentEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
        if (mCurrentView != null)
            mCurrentView.setInEdit(false);

        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Both the previous current sticker and the new one end up out of edit mode, so a sticker
     * added through addTextSticker appears without handles.
     */
    private void setCurrentEditTextSticker(TextStickerView currentText, TextStickerView oldSticker) {
        if (oldSticker != null)
            oldSticker.setInEdit(false);

        currentText.setInEdit(false);
    }

    /**
     * Same as the text version: the old and the new logo sticker both leave edit mode.
     */
    private void setCurrentEditLogo(StickerViewImage currentImage, StickerViewImage oldSticker) {
        if (oldSticker != null)
            oldSticker.setInEdit(false);

        currentImage.setInEdit(false);
    }

    /**
     * Tints the four compound drawables with SRC_ATOP so the icons beside the text take the text
     * colour while keeping their shape. Empty slots come back as null and are skipped.
     */
    private void setFontColors(TextView textView, int color){
        textView.setTextColor(color);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Adds a logo sticker filling the frame layout. Delete and edit act on the frame's
     * current-logo field chosen through selectedFrame; frame "3" has no branch, and bring-to-top
     * does nothing.
     */
    public void addStickerViewLogo(Bitmap bitmap, final RelativeLayout relativeLayout, StickerViewImage stickerViewImage) {
        final StickerViewImage stickerViewImageLogo = new StickerViewImage(getActivity());

        stickerViewImageLogo.setBitmap(bitmap);
        stickerViewImageLogo.setOperationListener(new StickerViewImage.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the frame's recorded current logo from this layout. If that is still the
                // detached placeholder, removeView leaves the layout unchanged.
                if (selectedFrame.equals("1")) {
                    relativeLayout.removeView(mCurrentViewLogoFirst);
                } else if (selectedFrame.equals("2")) {
                    relativeLayout.removeView(mCurrentViewLogoSecond);

                } else if (selectedFrame.equals("4")) {
                    relativeLayout.removeView(mCurrentViewLogoFourth);

                } else if (selectedFrame.equals("5")) {
                    relativeLayout.removeView(mCurrentViewLogoFifth);

                } else if (selectedFrame.equals("6")) {
                    relativeLayout.removeView(mCurrentViewLogoSixth);

                } else if (selectedFrame.equals("7")) {
                    relativeLayout.removeView(mCurrentViewLogoSeventh);

                } else {
                    if (selectedFrame.equals("9")) {
                        relativeLayout.removeView(mCurrentViewLogoNine);

                    } else if (selectedFrame.equals("10")) {
                        relativeLayout.removeView(mCurrentViewLogoTen);

                    } else if (selectedFrame.equals("11")) {
                        relativeLayout.removeView(mCurrentViewLogoElevan);

                    } else if (selectedFrame.equals("13")) {
                        relativeLayout.removeView(mCurrentViewLogo13);

                    } else if (selectedFrame.equals("12")) {
                        relativeLayout.removeView(mCurrentViewLogo12);

                    } else if (selectedFrame.equals("8")) {
                        relativeLayout.removeView(mCurrentViewLogoEight);

                    }
                }
            }

            @Override
            public void onEdit(StickerViewImage stickerViewImage) {

                // Each branch calls setInEdit on the old field before replacing it. The
                // placeholders created in onViewCreated keep that first call from meeting null.
                if (selectedFrame.equals("1")) {
                    mCurrentViewLogoFirst.setInEdit(false);
                    mCurrentViewLogoFirst = stickerViewImage;
                    mCurrentViewLogoFirst.setInEdit(true);

                } else if (selectedFrame.equals("2")) {
                    mCurrentViewLogoSecond.setInEdit(false);
                    mCurrentViewLogoSecond = stickerViewImage;
                    mCurrentViewLogoSecond.setInEdit(true);

                } else if (selectedFrame.equals("4")) {
                    mCurrentViewLogoFourth.setInEdit(false);
                    mCurrentViewLogoFourth = stickerViewImage;
                    mCurrentViewLogoFourth.setInEdit(true);

                } else if (selectedFrame.equals("5")) {
                    mCurrentViewLogoFifth.setInEdit(false);
                    mCurrentViewLogoFifth = stickerViewImage;
                    mCurrentViewLogoFifth.setInEdit(true);

                } else if (selectedFrame.equals("6")) {
                    mCurrentViewLogoSixth.setInEdit(false);
                    mCurrentViewLogoSixth = stickerViewImage;
                    mCurrentViewLogoSixth.setInEdit(true);

                } else if (selectedFrame.equals("7")) {
                    mCurrentViewLogoSeventh.setInEdit(false);
                    mCurrentViewLogoSeventh = stickerViewImage;
                    mCurrentViewLogoSeventh.setInEdit(true);

                } else {
                    if (selectedFrame.equals("9")) {
                        mCurrentViewLogoNine.setInEdit(false);
                        mCurrentViewLogoNine = stickerViewImage;
                        mCurrentViewLogoNine.setInEdit(true);

                    } else if (selectedFrame.equals("10")) {
                        mCurrentViewLogoTen.setInEdit(false);
                        mCurrentViewLogoTen = stickerViewImage;
                        mCurrentViewLogoTen.setInEdit(true);

                    } else if (selectedFrame.equals("11")) {
                        mCurrentViewLogoElevan.setInEdit(false);
                        mCurrentViewLogoElevan = stickerViewImage;
                        mCurrentViewLogoElevan.setInEdit(true);

                    } else if (selectedFrame.equals("13")) {
                        mCurrentViewLogo13.setInEdit(false);
                        mCurrentViewLogo13 = stickerViewImage;
                        mCurrentViewLogo13.setInEdit(true);

                    } else if (selectedFrame.equals("12")) {
                        mCurrentViewLogo12.setInEdit(false);
                        mCurrentViewLogo12 = stickerViewImage;
                        mCurrentViewLogo12.setInEdit(true);

                    } else if (selectedFrame.equals("8")) {
                        mCurrentViewLogoEight.setInEdit(false);
                        mCurrentViewLogoEight = stickerViewImage;
                        mCurrentViewLogoEight.setInEdit(true);

                    }
                }
            }

            @Override
            public void onTop(StickerViewImage stickerViewImage) {
            }
        });
        relativeLayout.addView(stickerViewImageLogo, new RelativeLayout.LayoutParams(-1, -1));
        // Leaves both the previous and the new logo out of edit mode; the new logo becomes current
        // only when tapped.
        if (selectedFrame.equals("1")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFirst);

        } else if (selectedFrame.equals("2")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSecond);

        } else if (selectedFrame.equals("4")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFourth);

        } else if (selectedFrame.equals("5")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFifth);

        } else if (selectedFrame.equals("6")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSixth);

        } else if (selectedFrame.equals("7")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSeventh);

        } else {
            if (selectedFrame.equals("9")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoNine);

            } else if (selectedFrame.equals("10")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoTen);

            } else if (selectedFrame.equals("11")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoElevan);

            } else if (selectedFrame.equals("13")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogo13);

            } else if (selectedFrame.equals("12")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogo12);

            } else if (selectedFrame.equals("8")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoEight);

            }
        }
    }

    /**
     * Adds a black, centre-aligned text sticker to the sticker view. The minimum and maximum text
     * size are both 6 × 9 = 54, and zIndex is the current sticker count, which puts the new one
     * above the existing stickers.
     */
    public void addText(String s) {
        final TextSticker textSticker = new TextSticker(getContext());
        String.valueOf(0);


        int
                color = Color.BLACK;
        float f = 6.0f;
        textSticker.textPaint.setLetterSpacing(0);
        textSticker.setTextColor(color);
        textSticker.text = s;
        f = 6.0f * 9;
        textSticker.minTextSize = f;
        textSticker.textPaint.setTextSize(f);
        textSticker.maxTextSize = textSticker.textPaint.getTextSize();
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.spacingAdd = 0;
        textSticker.spacingMult = 1.0f;
        textSticker.fitTextToBounds();
        // place the sticker in the middle of the sticker view
        textSticker.centerY = (sticker_view.getWidth() / 2) - (textSticker.getWidth() / 2);
        textSticker.centerX = (sticker_view.getHeight() / 2) - (textSticker.getHeight() / 2);
        textSticker.zIndex = sticker_view.getStickerCount();
        sticker_view.addSticker(textSticker);
    }

    /**
     * Opens a seek-bar sheet that starts at sizeProgress and applies that size to editMessage at
     * once, so the preview matches before the bar moves.
     */
    public void doChangeSize() {
        View mLayout = getLayoutInflater().inflate(R.layout.layout_font_seekbar, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        SeekBar seekBarSize = dialog.findViewById(R.id.seekBarSize);
        TextView textProgress = dialog.findViewById(R.id.textProgress);

        seekBarSize.setProgress(sizeProgress);
        editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeProgress);
        textProgress.setText(String.valueOf(sizeProgress));

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // the text size never goes below 20
                if (progress >= 20) {
                    seekBar.setProgress(progress);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                    textProgress.setText(String.valueOf(progress));
                    sizeProgress = progress;
                } else {
                    seekBar.setProgress(20);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
                    textProgress.setText(String.valueOf(seekBar.getProgress()));
                    sizeProgress = seekBar.getProgress();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Theme sheet: picks a colour for the swatch, picks and applies the contact text colour, and
     * toggles address, email and website. Each switch is set from its static flag and the matching
     * hide or show is applied before the listeners are attached.
     */
    public void doChangeTheme() {
        View mLayout = getLayoutInflater().inflate(R.layout.layout_theme_dialog, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView imageColor = dialog.findViewById(R.id.imageColor);
        ImageView fontColor = dialog.findViewById(R.id.fontColor);

        SwitchMaterial switchPhone = dialog.findViewById(R.id.switchPhone);
        SwitchMaterial switchAddress = dialog.findViewById(R.id.switchAddress);
        SwitchMaterial switchEmail = dialog.findViewById(R.id.switchEmail);
        SwitchMaterial switchWebsite = dialog.findViewById(R.id.switchWebsite);

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        // A stored 0 counts as "not chosen", so the swatch keeps its layout colour.
        if (selected_color != 0) {
            imageColor.setBackgroundColor(selected_color);
        }
        if (selected_text_color != 0) {
            fontColor.setBackgroundColor(selected_text_color);
        }

        imageColor.setOnClickListener(view -> {

            ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
            colorDialog.dialogBuilder.setTitle("Choose color");
            colorDialog.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            ColorWheelRenderer colorWheel = ColorWheelFactory.create(1);
            colorDialog.colorPickerView.setRenderer(colorWheel);
            colorDialog.colorPickerView.setDensity(12);
            colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {

                }
            });

            // Only remembers the colour and paints the swatch; the frames themselves are not
            // recoloured here.
            colorDialog.setOnColorClickListener(new OnColorClickListener() {
                @Override
                public void onClick(DialogInterface colorDialog, int color, Integer[] allColors) {
                    selected_color = color;
                    imageColor.setBackgroundColor(color);
                }
            });
            colorDialog.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            colorDialog.build().show();

        });

        fontColor.setOnClickListener(view -> {
            ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
            colorDialog.dialogBuilder.setTitle("Choose color");
            colorDialog.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            ColorWheelRenderer colorWheel = ColorWheelFactory.create(1);
            colorDialog.colorPickerView.setRenderer(colorWheel);
            colorDialog.colorPickerView.setDensity(12);
            colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {

                }
            });

            // Remembers the text colour and applies it to every contact text view through
            // doFontColor.
            colorDialog.setOnColorClickListener(new OnColorClickListener() {
                @Override
                public void onClick(DialogInterface colorDialog, int color, Integer[] allColors) {
                    selected_text_color = color;
                    fontColor.setBackgroundColor(color);
                    doFontColor(color);
                }
            });
            colorDialog.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            colorDialog.build().show();
        });

        // setChecked runs before the change listeners are attached, so these initial calls do not
        // trigger them; the matching hide or show call is made directly instead.
        if (IS_SHOW_ADDRESS) {
            switchAddress.setChecked(true);
            doHideShowAddressData(true);
        } else {
            switchAddress.setChecked(false);
            doHideShowAddressData(false);
        }

        if (IS_SHOW_EMAIL) {
            switchEmail.setChecked(true);
            doHideShowEmailData(true);
        } else {
            switchEmail.setChecked(false);
            doHideShowEmailData(false);
        }

        if (IS_SHOW_WEBSITE) {
            switchWebsite.setChecked(true);
            doHideShowWebsiteData(true);
        } else {
            switchWebsite.setChecked(false);
            doHideShowWebsiteData(false);
        }

        switchAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowAddressData(true);
            } else {
                doHideShowAddressData(false);
            }
        });

        switchEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowEmailData(true);
            } else {
                doHideShowEmailData(false);
            }
        });

        switchWebsite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowWebsiteData(true);
            } else {
                doHideShowWebsiteData(false);
            }
        });

    }

    /**
     * The ads option dismisses the sheet and runs the download or share chosen by CHECK_DOWNLOAD.
     * The subscription option only marks the session as downloadable and starts no save.
     */
    public void doChooseAds() {
        View mLayout = getLayoutInflater().inflate(R.layout.dialouge_bottom_choose_ads, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(baseActivity);
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.layoutAds).setOnClickListener(view -> {
            dialog.dismiss();
            if (Constants.CHECK_DOWNLOAD) {
                downloadImageFinal(false, true);
            } else {
                downloadImageFinal(true, false);
            }
        });

        dialog.findViewById(R.id.layoutSubscription).setOnClickListener(view -> {
            dialog.dismiss();

            SessionManager.getInstance().setIsDownloadable(true);
        });
    }


    /**
     * Rating sheet opened whenever the full-image dialog is dismissed. The 1200 px peek height
     * shows it open instead of partly collapsed, and Submit opens the store page.
     */
    public void doExit() {
        View view = getLayoutInflater().inflate(R.layout.dailog_rating, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // After setContentView the content sits inside the sheet container, so its parent is the
        // view that carries the bottom-sheet behaviour.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(1200);
        bottomSheetDialog.show();

        //set gone later tv_later
        bottomSheetDialog.findViewById(R.id.tv_later).setVisibility(View.GONE);

        SmileRating smileRating = bottomSheetDialog.findViewById(R.id.ratingbar);
        // Preselects smile index 4 as the starting rating.
        smileRating.setSelectedSmile(4);
        bottomSheetDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateUs();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * With syncTitle true the picked font goes to editMessage and to the sheet's title preview,
     * and textStickerView is not used. With false it goes only to the given text sticker.
     */
    public void doFontStyle(final boolean syncTitle, final TextStickerView textStickerView) {
        View view = getLayoutInflater().inflate(R.layout.layout_font_style, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        MaterialTextView materialTextView = bottomSheetDialog.findViewById(R.id.titleFontStyle);
        RecyclerView fontList = bottomSheetDialog.findViewById(R.id.rvSelectFont);
        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        if (syncTitle) {
            // The title shows the message only when it is non-empty, so an empty field leaves the
            // layout's title.
            if (editMessage.getText().toString().trim() != null && !editMessage.getText().toString().trim().isEmpty()) {
                materialTextView.setText(editMessage.getText().toString().trim());
            }
        }
        fontList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fontList.setFocusable(false);
        fontList.setHasFixedSize(true);
        fontList.setItemAnimator(new DefaultItemAnimator());
        fontList.setNestedScrollingEnabled(false);
        FontStyleAdapter adapter = new FontStyleAdapter(getActivity(), arrayList);
        fontList.setAdapter(adapter);
        adapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int position, Object object) {
                // The tapped position indexes the static font id list, so the adapter and
                // arrayList must stay in the same order.
                Typeface typeface = FontLoader.getFont(baseActivity, arrayList.get(position));
                if (syncTitle) {
                    editMessage.setTypeface(typeface);
                    if (editMessage.getText().toString().trim() != null && !editMessage.getText().toString().trim().isEmpty()) {
                        materialTextView.setTypeface(typeface);
                    }
                } else {
                    textStickerView.setTypeFace(typeface);
                }
            }

            @Override
            public void OnItemMoved(int fromPosition, Object object) {

            }

            @Override
            public void OnItemShare(int position, Object object) {

            }

            @Override
            public void OnItemClick(int position) {

            }
        });

    }


    /**
     * Customise sheet for one text sticker. Style closes the sheet and opens the font sheet for
     * that sticker; Colour opens a colour picker and leaves the sheet open.
     */
    public void doCompanyNameCustomize(final TextStickerView textStickerView) {
        View view = getLayoutInflater().inflate(R.layout.dialog_cutomize_font, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.findViewById(R.id.cardStyle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                doFontStyle(false, textStickerView);
            }
        });

        bottomSheetDialog.findViewById(R.id.cardColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialogBuilder settings = new ColorDialogBuilder(baseActivity);
                settings.dialogBuilder.setTitle("Choose color");
                settings.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                settings.colorPickerView.setRenderer(renderer);
                settings.colorPickerView.setDensity(12);
                settings.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                });
                settings.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Only the sticker passed in is recoloured; the other frames' stickers are
                        // not touched.
                        textStickerView.setFontColor(selectedColor);
                    }
                });
                settings.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                settings.build().show();
            }
        });
    }

    /**
     * Clears first, because the list is static and would otherwise grow on every view creation. It
     * then adds 28 ids, font_extra_bold followed by font1 to font27, and that order defines the
     * adapter positions.
     */
    public void doFontStyleList() {
        arrayList.clear();
        arrayList.add(R.font.font_extra_bold);
        arrayList.add(R.font.font1);
        arrayList.add(R.font.font2);
        arrayList.add(R.font.font3);
        arrayList.add(R.font.font4);
        arrayList.add(R.font.font5);
        arrayList.add(R.font.font6);
        arrayList.add(R.font.font7);
        arrayList.add(R.font.font8);
        arrayList.add(R.font.font9);
        arrayList.add(R.font.font10);
        arrayList.add(R.font.font11);
        arrayList.add(R.font.font12);
        arrayList.add(R.font.font13);
        arrayList.add(R.font.font14);
        arrayList.add(R.font.font15);
        arrayList.add(R.font.font16);
        arrayList.add(R.font.font17);
        arrayList.add(R.font.font18);
        arrayList.add(R.font.font19);
        arrayList.add(R.font.font20);
        arrayList.add(R.font.font21);
        arrayList.add(R.font.font22);
        arrayList.add(R.font.font23);
        arrayList.add(R.font.font24);
        arrayList.add(R.font.font25);
        arrayList.add(R.font.font26);
        arrayList.add(R.font.font27);
    }

    /**
     * Stores the flag, then shows or hides the 11 email text views across the frames. Their
     * container layouts keep whatever visibility fillUI gave them.
     */
    public void doHideShowEmailData(boolean status) {
        if (status) {
            IS_SHOW_EMAIL = status;
            textEmail.setVisibility(View.VISIBLE);
            textMailSecond.setVisibility(View.VISIBLE);
            textEmailFifth.setVisibility(View.VISIBLE);
            textEmailSixth.setVisibility(View.VISIBLE);
            textEmailSeventh.setVisibility(View.VISIBLE);
            textEmailEight.setVisibility(View.VISIBLE);
            textEmailNine.setVisibility(View.VISIBLE);
            textEmailTen.setVisibility(View.VISIBLE);
            textEmailElevan.setVisibility(View.VISIBLE);
            textEmail13.setVisibility(View.VISIBLE);
            textEmail12.setVisibility(View.VISIBLE);

        } else {
            IS_SHOW_EMAIL = status;
            textEmail.setVisibility(View.GONE);
            textMailSecond.setVisibility(View.GONE);
            textEmailFifth.setVisibility(View.GONE);
            textEmailSixth.setVisibility(View.GONE);
            textEmailSeventh.setVisibility(View.GONE);
            textEmailEight.setVisibility(View.GONE);
            textEmailNine.setVisibility(View.GONE);
            textEmailTen.setVisibility(View.GONE);
            textEmailElevan.setVisibility(View.GONE);
            textEmail13.setVisibility(View.GONE);
            textEmail12.setVisibility(View.GONE);
        }
    }

    /**
     * The 12 views toggled are seven address views plus the five description views of frames 9 to
     * 13, which fillUI fills with the address.
     */
    public void doHideShowAddressData(boolean status) {
        if (status) {
            IS_SHOW_ADDRESS = status;
            textAddress.setVisibility(View.VISIBLE);
            textAddressSecond.setVisibility(View.VISIBLE);
            textAddressFourth.setVisibility(View.VISIBLE);
            textAddressFifth.setVisibility(View.VISIBLE);
            textAddressSixth.setVisibility(View.VISIBLE);
            textAddressSeventh.setVisibility(View.VISIBLE);
            textAddressEight.setVisibility(View.VISIBLE);
            textCompanyDescriptionTen.setVisibility(View.VISIBLE);
            textCompanyDescriptionNine.setVisibility(View.VISIBLE);
            textCompanyDescriptionElevan.setVisibility(View.VISIBLE);
            textCompanyDescription13.setVisibility(View.VISIBLE);
            textCompanyDescription12.setVisibility(View.VISIBLE);
        } else {
            IS_SHOW_ADDRESS = status;
            textAddress.setVisibility(View.GONE);
            textAddressSecond.setVisibility(View.GONE);
            textAddressFourth.setVisibility(View.GONE);
            textAddressFifth.setVisibility(View.GONE);
            textAddressSixth.setVisibility(View.GONE);
            textAddressSeventh.setVisibility(View.GONE);
            textAddressEight.setVisibility(View.GONE);
            textCompanyDescriptionTen.setVisibility(View.GONE);
            textCompanyDescriptionNine.setVisibility(View.GONE);
            textCompanyDescriptionElevan.setVisibility(View.GONE);
            textCompanyDescription13.setVisibility(View.GONE);
            textCompanyDescription12.setVisibility(View.GONE);
        }
    }

    /**
     * Only the three website text views are toggled.
     */
    public void doHideShowWebsiteData(boolean status) {
        if (status) {
            IS_SHOW_WEBSITE = status;
            textWebsite.setVisibility(View.VISIBLE);
            textWebsiteFifth.setVisibility(View.VISIBLE);
            textWebsiteSixth.setVisibility(View.VISIBLE);
        } else {
            IS_SHOW_WEBSITE = status;
            textWebsite.setVisibility(View.GONE);
            textWebsiteFifth.setVisibility(View.GONE);
            textWebsiteSixth.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the colour and icon tint to all 38 contact and description views across the frames.
     * Company names are stickers and are not included.
     */
    public void doFontColor(int color) {
        setFontColors(textAddress, color);
        setFontColors(textPhone, color);
        setFontColors(textEmail, color);
        setFontColors(textCompanyDescription, color);
        setFontColors(textSecondPhone, color);
        setFontColors(textMailSecond, color);
        setFontColors(textAddressSecond, color);
        setFontColors(textAddressFourth, color);
        setFontColors(textPhoneFourth, color);
        setFontColors(textAddressFifth, color);
        setFontColors(textEmailFifth, color);
        setFontColors(textWebsiteFifth, color);
        setFontColors(textPhoneFifth, color);
        setFontColors(textAddressSixth, color);
        setFontColors(textEmailSixth, color);
        setFontColors(textWebsiteSixth, color);
        setFontColors(textPhoneSixth, color);
        setFontColors(textEmailSeventh, color);
        setFontColors(textPhoneSeventh, color);
        setFontColors(textAddressSeventh, color);
        setFontColors(textPhoneEight, color);
        setFontColors(textEmailEight, color);
        setFontColors(textAddressEight, color);
        setFontColors(textPhoneNine, color);
        setFontColors(textEmailNine, color);
        setFontColors(textCompanyDescriptionNine, color);
        setFontColors(textPhoneTen, color);
        setFontColors(textEmailTen, color);
        setFontColors(textCompanyDescriptionTen, color);
        setFontColors(textPhoneElevan, color);
        setFontColors(textEmailElevan, color);
        setFontColors(textCompanyDescriptionElevan, color);
        setFontColors(textPhone13, color);
        setFontColors(textEmail13, color);
        setFontColors(textCompanyDescription13, color);
        setFontColors(textPhone12, color);
        setFontColors(textEmail12, color);
        setFontColors(textCompanyDescription12, color);
    }


    /**
     * Subscribers skip the ad and download at once. Everyone else gets an interstitial through
     * AdManager, and what happens after the ad is left to the callback object passed with it.
     */
    public void downloadImage() {
        productLists.get(selectedPos).getFrameType();
        if (SessionManager.getInstance().getSubscription()) {
            redirectToDownloadScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcherThree(this, 2));
        }
    }


    /**
     * Lets the message field be dragged with one finger and pinched and rotated with two. The
     * listener returns false, so the EditText still handles focus and the cursor. Its parent's
     * layout params must be FrameLayout.LayoutParams, or the cast on touch-down fails.
     */
    public void doMessageTextTouch() {
        editMessage.setOnTouchListener(new View.OnTouchListener() {
            // These fields belong to this listener and shadow the fragment's fields of the same
            // names. mode, oldDist, d, newRotation and scaleDifference stay shared with the
            // fragment's onTouch.
            public FrameLayout.LayoutParams params;
            public int startWidth;
            public int startHeight;
            public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;

            public boolean onTouch(View view, MotionEvent event) {
                EditText customView = (EditText) view;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        params = (FrameLayout.LayoutParams) customView.getLayoutParams();
                        startWidth = params.width;
                        startHeight = params.height;
                        // Offset that keeps the grab point under the finger. Example: raw X 500
                        // and leftMargin 120 give dx 380, and moving to 560 sets leftMargin 180.
                        dx = event.getRawX() - params.leftMargin;
                        dy = event.getRawY() - params.topMargin;
                        mode = 1;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // After the second finger lifts, moves do nothing until a fresh
                        // ACTION_DOWN starts a drag.
                        mode = 0;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        // Zoom mode starts only above 10 px of spacing; pinches closer than that
                        // stay in the state set before.
                        if (oldDist > 10f) {
                            mode = 2;
                        }
                        d = rotation(event);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            x = event.getRawX();
                            y = event.getRawY();
                            params.leftMargin = (int) (x - dx);
                            params.topMargin = (int) (y - dy);
                            customView.setLayoutParams(params);
                        } else {
                            if (mode == 2) {
                                if (event.getPointerCount() == 2) {
                                    newRotation = rotation(event);
                                    angle = newRotation - d;
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    float newDist = spacing(event);
                                    if (newDist > 10f) {
                                        // The ratio is taken against the fixed start spacing and
                                        // multiplied by the current scale. Example: oldDist 200,
                                        // newDist 240 and scale 1 give 1.2, and the next move at
                                        // the same spacing gives 1.44. Scales of 0.6 and below are
                                        // ignored.
                                        float scale = newDist / oldDist * customView.getScaleX();
                                        if (scale > 0.6) {
                                            scaleDifference = scale;
                                            customView.setScaleX(scale);
                                            customView.setScaleY(scale);
                                        }
                                    }
                                    // angle is measured from the start angle d, and rotationBy
                                    // adds it to the current rotation on every move event.
                                    customView.animate().rotationBy(angle).setDuration(0).
                                            setInterpolator(new LinearInterpolator()).start();
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    params.leftMargin = (int) ((x - dx) + scaleDifference);
                                    params.topMargin = (int) ((y - dy) + scaleDifference);
                                    customView.setLayoutParams(params);
                                }
                            }
                        }
                        break;
                }

                return false;
            }
        });
        editMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
    }


    // Takes every sticker of the selected frame out of edit mode before saving or sharing the image
    public void downloadImageFinal(boolean optionShare, boolean optionDownload){
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        if (selectedFrame.equals("1")) {
            if (mCurrentViewLogoFirst != null){
                mCurrentViewLogoFirst.setInEdit(false);
            }
            if (mCurrentTextStickerViewFirst != null){
                mCurrentTextStickerViewFirst.setInEdit(false);
            }
        } else if (selectedFrame.equals("2")) {
            if (mCurrentViewLogoSecond != null){
                mCurrentViewLogoSecond.setInEdit(false);
            }
            if (mCurrentTextStickerViewSecond != null){
                mCurrentTextStickerViewSecond.setInEdit(false);
            }
        } else if (selectedFrame.equals("4")){
            if (mCurrentViewLogoFourth != null){
                mCurrentViewLogoFourth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFourth != null){
                mCurrentTextStickerViewFourth.setInEdit(false);
            }
        }else if (selectedFrame.equals("5")){
            if (mCurrentViewLogoFifth != null){
                mCurrentViewLogoFifth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFifth != null){
                mCurrentTextStickerViewFifth.setInEdit(false);
            }
        }else if (selectedFrame.equals("6")){
            if (mCurrentViewLogoSixth != null){
                mCurrentViewLogoSixth.setInEdit(false);
            }
            if (mCurrentTextStickerViewSixth != null){
                mCurrentTextStickerViewSixth.setInEdit(false);
            }
        }else if (selectedFrame.equals("7")){
            if (mCurrentViewLogoSeventh != null){
                mCurrentViewLogoSeventh.setInEdit(false);
            }
            if (mCurrentTextStickerViewSeventh != null){
                mCurrentTextStickerViewSeventh.setInEdit(false);
            }
        }else if (selectedFrame.equals("8")){
            if (mCurrentViewLogoEight != null){
                mCurrentViewLogoEight.setInEdit(false);
            }
            if (mCurrentTextStickerViewEight != null){
                mCurrentTextStickerViewEight.setInEdit(false);
            }
        }else if (selectedFrame.equals("9")){
            if (mCurrentViewLogoNine != null){
                mCurrentViewLogoNine.setInEdit(false);
            }
            if (mCurrentTextStickerViewNine != null){
                mCurrentTextStickerViewNine.setInEdit(false);
            }
        }else if (selectedFrame.equals("10")){
            if (mCurrentViewLogoTen != null){
                mCurrentViewLogoTen.setInEdit(false);
            }
            if (mCurrentTextStickerViewTen != null){
                mCurrentTextStickerViewTen.setInEdit(false);
            }
        }else if (selectedFrame.equals("11")){
            if (mCurrentViewLogoElevan != null){
                mCurrentViewLogoElevan.setInEdit(false);
            }
            if (mCurrentTextStickerViewElevan != null){
                mCurrentTextStickerViewElevan.setInEdit(false);
            }
        }else if (selectedFrame.equals("13")) {
            if (mCurrentViewLogo13 != null){
                mCurrentViewLogo13.setInEdit(false);
            }
            if (mCurrentTextStickerView13 != null){
                mCurrentTextStickerView13.setInEdit(false);
            }
        }else if (selectedFrame.equals("12")) {
            if (mCurrentViewLogo12 != null){
                mCurrentViewLogo12.setInEdit(false);
            }
            if (mCurrentTextStickerView12 != null){
                mCurrentTextStickerView12.setInEdit(false);
            }
        }
        // Hides the cursor so it is not drawn into the captured bitmap; checkForExternalStorage
        // shows it again after saving.
        editMessage.setCursorVisible(false);
        // Stored in fields rather than passed on, because the @AfterPermissionGranted rerun of
        // checkForExternalStorage takes no arguments.
        isDownload = optionDownload;
        isShare = optionShare;
        checkForExternalStorage();
    }


    /**
     * Copies the session's user details into every frame's matching views and shows their
     * containers. Each key is applied only when it is non-null and non-empty, and a null map
     * changes nothing. Company-name stickers are added only when img is true.
     */
    public void fillUI(boolean img) {
        HashMap<String, ?> hashMap = SessionManager.getInstance().getUserDetails();
        SessionManager.getInstance().getBussinessDetails();
        if (hashMap != null) {
            String str2 = (String) hashMap.get("company_image");
            // Every logo and profile view goes through setImage, so a missing image URL leaves
            // that view as it was.
            setImage((String) hashMap.get("profile_img"), this.imageProfile);
            this.imageCompany1.setVisibility(View.VISIBLE);

            this.imageSecondCompany.setVisibility(View.VISIBLE);
            setImage((String) hashMap.get("company_image"), this.imageCompany1);

            setImage((String) hashMap.get("company_image"), this.imageSecondCompany);
            // imageProfile3 is bound to the same view id as imageProfile, so this company image is
            // requested for the same view right after the profile image.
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
            // Keys absent or empty leave that frame row at its layout visibility, so frames show
            // only the details the user filled in.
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
                // The number is inserted into the no_with_country_code string resource, so every
                // frame shows the same formatting.
                this.textPhone.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhone.setVisibility(View.VISIBLE);
                this.textSecondPhone.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.layoutPhoneSecond.setVisibility(View.VISIBLE);
                this.textPhoneFourth.setText(String.format(getString(R.string.no_with_country_code), new Object[] {hashMap.get("mobile_no")}));
                this.textPhoneFourth.setVisibility(View.VISIBLE);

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
            if (!(hashMap.get("company_address") == null || ((String) hashMap.get("company_address")).isEmpty())) {
                // The address is trimmed before display, and frames 9 to 13 show it in their
                // description views.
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
                this.textCompanyDescriptionNine.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescriptionTen.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescriptionElevan.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescription13.setText(((String) hashMap.get("company_address")).trim());
                this.textCompanyDescription12.setText(((String) hashMap.get("company_address")).trim());
            }
            // Needs a non-empty company name and img true. Only onViewCreated passes true; frame
            // switching passes false, so switching frames does not add more name stickers.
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
                // One name sticker for each of the 12 frame layouts that have a sticker field; the
                // third frame gets none.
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
            // The social string is tested for each network's marker with contains, so any
            // combination of icons can show, and the divider appears whenever the string is
            // non-empty.
            if (!(hashMap.get("company_social_media") == null || ((String) hashMap.get("company_social_media")).isEmpty())) {
                String str3 = (String) hashMap.get("company_social_media");
                this.lineSocial.setVisibility(View.VISIBLE);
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
     * Refreshes the detail text, stores the frame key, shows the first view and hides the other
     * 12. Every onClick call lists all 13 frame layouts once, in differing orders.
     */
    public void hideShowFrames(String str, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, View view13) {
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
        // == compares references; the literal "3" passed by onClick is the same interned string,
        // so this branch runs for that call and hides the shared social icons.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GalleryImagePicker.REQUEST_CODE) {
                if (this.imagePicker == null) {
                    this.imagePicker = new GalleryImagePicker(this);
                }
                this.imagePicker.handleResult(data);
            } else if (requestCode == CameraPicker.REQUEST_CODE) {
                if (this.cameraPicker == null) {
                    this.cameraPicker = new CameraPicker(this);
                    // The capture path saved by takePicture on the activity is restored so the new
                    // picker can find the photo.
                    this.cameraPicker.pickerPath = this.baseActivity.pickerPathSticker;
                }
                this.cameraPicker.handleResult(data);
            }
        }
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(getActivity(), getString(R.string.per_setting_updated), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the image takes the current frame's logo and text sticker out of edit mode.
            // The early returns on a null text sticker end the same way as the final return.
            case R.id.frameToDownload:
                // Take the stickers of the selected frame out of edit mode
                if (selectedFrame.equals("1")) {
                    if (mCurrentViewLogoFirst != null) {
                        mCurrentViewLogoFirst.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewFirst == null) {
                        return;
                    }
                    mCurrentTextStickerViewFirst.setInEdit(false);
                } else if (selectedFrame.equals("2")) {
                    if (mCurrentViewLogoSecond != null) {
                        mCurrentViewLogoSecond.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewSecond == null) {
                        return;
                    }
                    mCurrentTextStickerViewSecond.setInEdit(false);
                } else if (selectedFrame.equals("4")) {
                    if (mCurrentViewLogoFourth != null) {
                        mCurrentViewLogoFourth.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewFourth == null) {
                        return;
                    }
                    mCurrentTextStickerViewFourth.setInEdit(false);
                } else if (selectedFrame.equals("5")) {
                    if (mCurrentViewLogoFifth != null) {
                        mCurrentViewLogoFifth.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewFifth == null) {
                        return;
                    }
                    mCurrentTextStickerViewFifth.setInEdit(false);
                } else if (selectedFrame.equals("6")) {
                    if (mCurrentViewLogoSixth != null) {
                        mCurrentViewLogoSixth.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewSixth == null) {
                        return;
                    }
                    mCurrentTextStickerViewSixth.setInEdit(false);
                } else if (selectedFrame.equals("7")) {
                    if (mCurrentViewLogoSeventh != null) {
                        mCurrentViewLogoSeventh.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewSeventh == null) {
                        return;
                    }
                    mCurrentTextStickerViewSeventh.setInEdit(false);
                } else {
                    if (selectedFrame.equals("9")) {
                        if (mCurrentViewLogoNine != null) {
                            mCurrentViewLogoNine.setInEdit(false);
                        }
                        if (mCurrentTextStickerViewNine == null) {
                            return;
                        }
                        mCurrentTextStickerViewNine.setInEdit(false);
                    } else if (selectedFrame.equals("10")) {
                        if (mCurrentViewLogoTen != null) {
                            mCurrentViewLogoTen.setInEdit(false);
                        }
                        if (mCurrentTextStickerViewTen == null) {
                            return;
                        }
                        mCurrentTextStickerViewTen.setInEdit(false);
                    } else if (selectedFrame.equals("11")) {
                        if (mCurrentViewLogoElevan != null) {
                            mCurrentViewLogoElevan.setInEdit(false);
                        }
                        if (mCurrentTextStickerViewElevan == null) {
                            return;
                        }
                        mCurrentTextStickerViewElevan.setInEdit(false);
                    } else if (selectedFrame.equals("13")) {
                        if (mCurrentViewLogo13 != null) {
                            mCurrentViewLogo13.setInEdit(false);
                        }
                        if (mCurrentTextStickerView13 == null) {
                            return;
                        }
                        mCurrentTextStickerView13.setInEdit(false);
                    } else if (selectedFrame.equals("12")) {
                        if (mCurrentViewLogo12 != null) {
                            mCurrentViewLogo12.setInEdit(false);
                        }
                        if (mCurrentTextStickerView12 == null) {
                            return;
                        }
                        mCurrentTextStickerView12.setInEdit(false);
                    } else if (selectedFrame.equals("8")) {
                        if (mCurrentViewLogoEight != null) {
                            mCurrentViewLogoEight.setInEdit(false);
                        }
                        if (mCurrentTextStickerViewEight == null) {
                            return;
                        }
                        mCurrentTextStickerViewEight.setInEdit(false);
                    }
                }
                return;
            // Each frame button shows that frame's logo view and the default frame, hides the
            // custom frame image, then switches frames with its own key.
            case R.id.imageFrameFirst:
                imageCompany1.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("1", layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSecond:
                imageSecondCompany.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("2", layoutFrameSecond, layoutFrameFirst, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameThird:
                imageProfile3.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("3", layoutFrameThird, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameFourth:
                imageCompanyFourth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("4", layoutFrameFourth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameFifth:
                imageCompanyFifth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("5", layoutFrameFifth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSixth:
                imageCompanySixth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("6", layoutFrameSixth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSeventh:
                imageCompanySeventh.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("7", layoutFrameSeventh, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameEight:
                imageCompany8.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("8", layoutFrameEight, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameNine:
                imageCompanyNine.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("9", layoutFrameNine, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameTen:
                imageCompanyTen.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("10", layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameElevan:
                imageCompanyElevan.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("11", layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrame12:
                imageCompany12.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("12", layoutFrame12, layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame13);
                return;
            case R.id.imageFrame13:
                imageCompany13.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("13", layoutFrame13, layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12);
                return;
            case R.id.changeTheme:
                doChangeTheme();
                return;
            case R.id.textStyle:
                // syncTitle is true, so the font goes to the message field and the sticker
                // argument is not used.
                doFontStyle(true, mCurrentTextStickerViewFifth);
                return;
            case R.id.textSize:
                doChangeSize();
                return;
            case R.id.btnPickImage:
                // Clearing both flags makes checkForExternalStorage open the image-source dialog
                // after the permission check.
                isDownload = false;
                isShare = false;
                checkForExternalStorage();
                return;
            case R.id.btnAddText:
                addText("type here..");
                return;
            case R.id.cardNext:
                // Scrolls the frame strip 200 px right from its current position, keeping the
                // vertical position.
                horizontalScrollView.smoothScrollTo(horizontalScrollView.getScrollX() + 200, horizontalScrollView.getScrollY());
                return;
            case R.id.textColor:
                final ColorDialogBuilder build = new ColorDialogBuilder(baseActivity);
                build.dialogBuilder.setTitle("Choose color");
                build.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer colorWheelRenderer = ColorWheelFactory.create(1);
                build.colorPickerView.setRenderer(colorWheelRenderer);
                build.colorPickerView.setDensity(12);
                build.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int i) {
                    }
                });
                // Only the message field is recoloured, hint and text together.
                build.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
                        editMessage.setHintTextColor(i);
                        editMessage.setTextColor(i);
                    }
                });
                build.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                build.build().show();
                return;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEditToolbarTitle(baseActivity.getResources().getString(R.string.title_edit_frame));
        BaseFragmentActivity.isDownloadEnable = true;
        BaseFragmentActivity.isShareEnable = true;
        getActivity().invalidateOptionsMenu();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The product list and start index arrive as "attachment" and "ss_id". The index seeds
            // both the moving selectedPos and the fixed selectedPosition.
            productLists = (ArrayList<ProductList>) bundle.getSerializable("attachment");
            selectedPos = selectedPosition = bundle.getInt("ss_id");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Only binds views here. Listeners and content are set in onViewCreated, which runs after
        // this returns the root.
        View root = inflater.inflate(R.layout.fragment_edit_photo, container, false);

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
        imageCompany8 = root.findViewById(R.id.imageCompany8);
        imageCompanyFourth = root.findViewById(R.id.imageCompanyFourth);
        imageSecondCompany = root.findViewById(R.id.imageSecondCompany);
        // Bound to the same id as imageProfile, so both fields refer to one view.
        imageProfile3 = root.findViewById(R.id.imageProfile);

        textEmailNine = root.findViewById(R.id.textEmailNine);
        textCompanyDescriptionNine = root.findViewById(R.id.textCompanyDescriptionNine);
        textPhoneNine = root.findViewById(R.id.textPhoneNine);
        textCompanyNameNine = root.findViewById(R.id.textCompanyNameNine);
        imageCompanyNine = root.findViewById(R.id.imageCompanyNine);
        cardCompanyLogoNine = root.findViewById(R.id.cardCompanyLogoNine);

        imageFrameTen = root.findViewById(R.id.imageFrameTen);
        textEmailTen = root.findViewById(R.id.textEmailTen);
        // The frame 10 description field is bound to the address view id, which is why the address
        // toggle hides it.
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
        // Assigning the static field makes the static sticker helpers act on this instance's view.
        sticker_view = root.findViewById(R.id.sticker_view);
        return root;
    }

    @Override
    public void onImagesChosen(List<PickedImage> d) {
        // Send the first chosen image to the crop screen
        if(d!=null && d.size()>0 && d.get(0)!=null) {

            String finalPath = d.get(0).originalPath;

            // The check is case-sensitive, so ".PNG" paths take the default branch without the PNG
            // format extra.
            if (finalPath.contains(".png")) {

                // keep PNG output for PNG input
                Bundle b1 = new Bundle();
                // Asks the crop screen to write PNG, so the saved crop keeps the source's format.
                b1.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                Uri resultUri1 = Uri.parse(FileUtils.validateFileUrl(finalPath));
                Uri destinationUri = Uri.parse(FileUtils.validateFileUrl(finalPath));

                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("com.yalantis.ucrop.InputUri", resultUri1);
                bundle1.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                bundle1.putAll(b1);

                intent1.setClass(baseActivity,UCropActivity.class);
                intent1.putExtras(bundle1);

                // Started from the activity with request code 69, so the crop result goes to the
                // activity's onActivityResult, not this fragment's.
                baseActivity.startActivityForResult(intent1, 69);


            } else {


                Uri resultUri = Uri.parse(FileUtils.validateFileUrl(finalPath));
                Uri destinationUri = Uri.parse(FileUtils.validateFileUrl(finalPath));

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.yalantis.ucrop.InputUri", resultUri);
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);


                intent.setClass(baseActivity,UCropActivity.class);
                intent.putExtras(bundle);

                baseActivity.startActivityForResult(intent, 69);

            }

        }

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {


    // When a permission is denied with "don't ask again", the app settings screen is offered;
    // returning from it shows the toast in onActivityResult.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the granted and denied callbacks and the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RelativeLayout layoutDrag = (RelativeLayout) v;


        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event); // calculates the distance between the two touch points
                // Minimal distance between both the fingers

                if (oldDist > 10f) {
                    mode = 2;
                }
                d = rotation(event); // calculates the angle between the two fingers

                break;


            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;


            case MotionEvent.ACTION_DOWN:
                params = (RelativeLayout.LayoutParams) layoutDrag.getLayoutParams();
                startWidth = params.width;
                startHeight = params.height;


                // Grab offset so the card moves with the finger. Example: raw X 400 and leftMargin
                // 100 give dx 300.
                dx = event.getRawX() - params.leftMargin;
                dy = event.getRawY() - params.topMargin;
                mode = 1;
                break;


            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    x = event.getRawX();
                    y = event.getRawY();
                    int nwX = (int) (event.getRawX() - dx);
                    int nwY = (int) (event.getRawY() - dy);
                    params.leftMargin = nwX;
                    params.topMargin = nwY;


                    // Right margin = layoutSticker width − left + card width. Example: 1000 − 300
                    // + 200 = 900. The bottom margin follows the same formula vertically.
                    params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layoutDrag.getMeasuredWidth();

                    params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layoutDrag.getMeasuredHeight();

                    layoutDrag.setLayoutParams(params);

                    break;

                } else if (mode == 2) {
                    // Events with more than two pointers are ignored while zooming.
                    if (event.getPointerCount() == 2) // 2 fingers only(including the first one)
                    {
                        // FOR ROTATION

                        newRotation = rotation(event);
                        angle = newRotation - d;

                        x = event.getRawX();
                        y = event.getRawY();

                        // CALCULATE SPACING
                        float newDist = spacing(event);
                        if (newDist > 10f) {


                            float scale = (newDist / oldDist) * layoutDrag.getScaleX(); // new scale relative to the current one
                            if (scale > 0.6) {

                                scaleDifference = scale;
                                layoutDrag.setScaleX(scale);
                                layoutDrag.setScaleY(scale);

                            }


                        }


                        layoutDrag.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start(); // rotating the view

                        x = event.getRawX();
                        y = event.getRawY();

                        // In zoom mode the margins also get the last accepted scale factor added,
                        // as a small pixel shift.
                        int nwX = (int) (event.getRawX() - dx + scaleDifference);
                        int nwY = (int) (event.getRawY() - dy + scaleDifference);
                        params.leftMargin = nwX;
                        params.topMargin = nwY;

                        params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layoutDrag.getMeasuredWidth();
                        params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layoutDrag.getMeasuredHeight();

                        layoutDrag.setLayoutParams(params);

                    }
                }


                break;
        }

        return true;
    }




    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);




        // An empty VM policy and a permit-all thread policy, so disk or network work on the main
        // thread raises no StrictMode penalty.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Banner only for non-subscribers, and only when both stored advert flags are "yes".
        if (!SessionManager.getInstance().getSubscription() && AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes") && AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {

            AdManager.getInstance(getContext()).selectBannerByCountry(
                    (ViewGroup) root.findViewById(R.id.native_banner)
            );
        }
        mViews = new ArrayList<>();
        // A placeholder current sticker for every frame except "3" lets the callbacks and
        // downloadImageFinal call setInEdit on them before the user has tapped any sticker.
        mCurrentViewLogoFirst = new StickerViewImage(getActivity());
          mCurrentViewLogoSecond = new StickerViewImage(getActivity());
         mCurrentViewLogoFourth = new StickerViewImage(getActivity());
         mCurrentViewLogoFifth = new StickerViewImage(getActivity());
         mCurrentViewLogoSixth = new StickerViewImage(getActivity());
         mCurrentViewLogoSeventh = new StickerViewImage(getActivity());
         mCurrentViewLogoEight = new StickerViewImage(getActivity());
         mCurrentViewLogoNine = new StickerViewImage(getActivity());
        mCurrentTextStickerViewNine = new TextStickerView(getActivity());
        mCurrentViewLogoTen = new StickerViewImage(getActivity());
        mCurrentTextStickerViewTen = new TextStickerView(getActivity());
        mCurrentViewLogoElevan = new StickerViewImage(getActivity());
        mCurrentTextStickerViewElevan = new TextStickerView(getActivity());
        mCurrentViewLogo13 = new StickerViewImage(getActivity());
         mCurrentTextStickerView13 = new TextStickerView(getActivity());
        mCurrentTextStickerViewFirst = new TextStickerView(getActivity());
        mCurrentTextStickerViewSecond = new TextStickerView(getActivity());
       mCurrentTextStickerViewFourth = new TextStickerView(getActivity());
        mCurrentTextStickerViewFifth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSixth = new TextStickerView(getActivity());
       mCurrentTextStickerViewSeventh = new TextStickerView(getActivity());
        mCurrentTextStickerViewEight = new TextStickerView(getActivity());
        mCurrentViewLogo12 = new StickerViewImage(getActivity());
        mCurrentTextStickerView12 = new TextStickerView(getActivity());

        sizeProgress=20;










        if (Constants.IS_GREETINGS) {
            layoutAdd.setVisibility(View.VISIBLE);
        } else {
            layoutAdd.setVisibility(View.GONE);
        }
        // Loads the background before fillUI, and needs productLists to contain selectedPosition.
        populateImageAdapter(selectedPosition);

        // The only call with true, so the company-name stickers are added once per view creation.
        fillUI(true);


        layoutFrameSecond.setVisibility(View.VISIBLE);
        // Resets the static key, which could otherwise still hold the frame chosen in an earlier
        // instance.
        selectedFrame="10";


        imageFrameFirst.setOnClickListener(this);
        imageFrameSecond.setOnClickListener(this);
        imageFrameThird.setOnClickListener(this);
        imageFrameFourth.setOnClickListener(this);
        imageFrameFifth.setOnClickListener(this);
        imageFrameSixth.setOnClickListener(this);
        imageFrameSeventh.setOnClickListener(this);
        imageFrameEight.setOnClickListener(this);
        imageFrameNine.setOnClickListener(this);
        imageFrameTen.setOnClickListener(this);
        imageFrameElevan.setOnClickListener(this);
        imageFrame13.setOnClickListener(this);
        imageFrame12.setOnClickListener(this);
        btnPickImage.setOnClickListener(this);
        btnAddText.setOnClickListener(this);
        textColor.setOnClickListener(this);
        textStyle.setOnClickListener(this);
        textSize.setOnClickListener(this);
        frameToDownload.setOnClickListener(this);
        cardNext.setOnClickListener(this);
        changeTheme.setOnClickListener(this);

        cardCompanyLogo.setOnTouchListener(this);
        cardSecondCompanyLogo.setOnTouchListener(this);
        cardCompanyLogoFourth.setOnTouchListener(this);
        cardCompanyLogoFifth.setOnTouchListener(this);
        cardCompanyLogoSixth.setOnTouchListener(this);
        cardCompanyLogoSeventh.setOnTouchListener(this);
        cardCompanyLogoEight.setOnTouchListener(this);
        cardCompanyLogoNine.setOnTouchListener(this);
        cardCompanyLogoTen.setOnTouchListener(this);
        cardCompanyLogoElevan.setOnTouchListener(this);
        cardCompanyLogo13.setOnTouchListener(this);
        cardView.setOnTouchListener(TouchDispatcher.EDIT_PHOTO);
        // The swipe listener returns false, so the clickable view still handles the tap and keeps
        // receiving the events up to ACTION_UP.
        frameToDownload.setOnTouchListener(new SwipeTouchListener());
        cardCompanyLogo12.setOnTouchListener(this);
        imageViewMove.setOnTouchListener(onTouchListener());
        doMessageTextTouch();
        // The font list must be filled before any font sheet opens.
        doFontStyleList();
        doCustomImageUser();


        // Only a tap does anything: it opens the edit dialog for the sticker view's current text
        // sticker.
        sticker_view.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

                showInputDialog1();
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedUp(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerNotClicked() {

            }
        };
    }


    public void pickImage() {
        //Launch the image picker
        imagePicker = new GalleryImagePicker(this);
        imagePicker.maxSize = 400;
        //Set if crop is required
        imagePicker.cropEnabled = true;

        imagePicker.allowMultiple = false;
        //Set the callback
        imagePicker.host = this;

        //Start
        imagePicker.start();
    }


    public void refreshGallery() {
        // Broadcasts a media scan for the external storage root so the saved image appears in the
        // gallery.
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        i.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        baseActivity.sendBroadcast(i);
    }




    public void shareImage() {

        productLists.get(selectedPos).getFrameType();

        // subscribers share directly, others see an interstitial first
        if (SessionManager.getInstance().getSubscription()) {

            redirectToShareScreen();
        } else{

            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(),new RegistrationCallback(this,4));
        }
    }

    public void sharedata(File file, String packageName) {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");

                share.setPackage(packageName);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // The extra text carries this app's store listing, built from its package name.
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {


            try {
                // from Android N on, the file is shared through a content URI
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.brandemaker.dailypost.fileprovider", file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");

                share.setPackage(packageName);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());


                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }


        }


    }


    public void showFullImage(Activity activity, File filepath) {


        final Dialog dialog =
                new Dialog(activity, R.style.AppTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_full_image);
        dialog.setCanceledOnTouchOutside(true);
        ImageView closeicon = dialog.findViewById(R.id.iconClose);
        ImageView shareicon = dialog.findViewById(R.id.iconShare);
        ImageView facebookIcon = dialog.findViewById(R.id.imageViewFb);
        ImageView instaIcon = dialog.findViewById(R.id.imageViewInsta);
        ImageView whatsppIcon = dialog.findViewById(R.id.imageViewWp);
        ImageView fullimage = dialog.findViewById(R.id.imageFull);
        ImageView imageViewHome = dialog.findViewById(R.id.imageViewHome);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        // Native ad only when the user is not ad-free and the stored flag is "yes"; the ad type
        // comes from prefs.
        if (!AdsHelper.isAdFree()) {
            if (AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
                ViewGroup nativeContainer = dialog.findViewById(R.id.native_banner);
                String showAdType = AdvertPrefs.getAdvertString(activity, "nativeAdsType");
                AdManager.getInstance(getContext()).selectNativeByCountry(nativeContainer, showAdType);
            }
        }

        if (filepath != null && !filepath.getAbsolutePath().isEmpty()) {
            new GlideImageLoader(getActivity()).bindFileImage(fullimage, filepath.getAbsolutePath(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException o_, Object o, Target<Drawable> oooo, boolean z) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> oooo, DataSource o00o, boolean z) {
                    return false;
                }
            });
        }

        // The dismiss listener below opens the rating sheet, once.
        imageViewHome.setOnClickListener(v -> {
            dialog.dismiss();
        });

        closeicon.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The three share buttons pass fixed package names to sharedata; the generic share button
        // uses FileUtils.mShare instead.
        whatsppIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.whatsapp");

        });
        facebookIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.facebook.katana");

        });
        instaIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.instagram.android");

        });
        shareicon.setOnClickListener(v -> FileUtils.mShare(filepath.getAbsolutePath(), dialog.getContext()));
        dialog.setOnDismissListener(dialog1 -> doExit());
        dialog.show();

    }

    /**
     * Links the dialog's input to the sticker so typing updates its text live. Once the text is
     * non-empty by the isEquals test, the sticker's edit button reopens this dialog with its text.
     */
    public void showInputDialog(final TextStickerViewNew textStickerViewNew) {
        TextInputDialog textInputDialog = new TextInputDialog(baseActivity);
        textInputDialog.setCancelable(true);
        textInputDialog.setCanceledOnTouchOutside(true);
        // mInputText is overwritten on every call, so it always points to the newest dialog's
        // field.
        mInputText = textInputDialog.getEditInput();
        textStickerViewNew.setEditText(mInputText);
        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                textStickerViewNew.setText(value);
                if (!isEquals(Utils.concatenate(value, "$"), "$")) {
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                        @Override
                        public void onEditClick(View v) {
                            // showInputDialog runs first and replaces mInputText, so the next line
                            // fills the new dialog with the sticker's current text.
                            showInputDialog(textStickerViewNew);
                            mInputText.setText(textStickerViewNew.getmText());
                        }
                    });

                } else {
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                        @Override
                        public void onEditClick(View v) {
                        }
                    });

                }

            }
        });

        // A sticker still showing the placeholder text gets an edit button that reopens the
        // dialog.
        if (textStickerViewNew.getmText().equals(getResources().getString(R.string.ip_type_here))) {
            textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                @Override
                public void onEditClick(View v) {
                    showInputDialog(textStickerViewNew);
                }
            });
        }

        textInputDialog.setOnPlatformClickListener(new TextInputDialog.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(View v) {
                ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
                colorDialog.dialogBuilder.setTitle("Choose color");
                colorDialog.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                colorDialog.colorPickerView.setRenderer(renderer);
                colorDialog.colorPickerView.setDensity(12);
                colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int newColor) {

                    }
                });
                colorDialog.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int positiveResult, final Integer[] colors) {
                        // The colour applies only to the sticker this dialog edits.
                        textStickerViewNew.setTextColor(positiveResult);
                    }
                });
                DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorDialog.dialogBuilder.setNegativeButton("cancel", negativeOnClickListener);
                colorDialog.build().show();
            }

            @Override
            public void onDoneClick(View v) {
                textInputDialog.dismiss();
            }
        });
        textInputDialog.show();
        // Pan the window and keep the keyboard shown
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    public void showInputDialog1() {
        // Edits the sticker view's current text sticker: every change sets its text, refits and
        // redraws it. If no text sticker is selected, typing and colour picks do nothing.
        TextEditInputDialog textInputDialog = new TextEditInputDialog(baseActivity);
        textInputDialog.setCancelable(true);
        textInputDialog.setCanceledOnTouchOutside(true);
        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                TextSticker textSticker = currentTextSticker();
                if (textSticker != null) {
                    textSticker.text = value;
                    textSticker.fitTextToBounds();
                    sticker_view.replace(textSticker);
                    sticker_view.invalidate();
                }

            }
        });
        textInputDialog.setOnPlatformClickListener(new TextEditInputDialog.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(View v) {
                ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
                colorDialog.dialogBuilder.setTitle("Choose color");
                colorDialog.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                colorDialog.colorPickerView.setRenderer(renderer);
                colorDialog.colorPickerView.setDensity(12);
                colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int newColor) {

                    }
                });
                colorDialog.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int positiveResult, final Integer[] colors) {
                        TextSticker textSticker = currentTextSticker();
                        if (textSticker != null) {
                            textSticker.setTextColor(positiveResult);
                            sticker_view.replace(textSticker);
                            sticker_view.invalidate();
                        }
                    }
                });
                DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorDialog.dialogBuilder.setNegativeButton("cancel", negativeOnClickListener);
                colorDialog.build().show();
            }

            @Override
            public void onDoneClick(View v) {
                textInputDialog.dismiss();
            }
        });

        textInputDialog.show();
        // Pan the window and keep the keyboard shown
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }




    public class SwipeTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x1 = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    x2 = event.getX();
                    float deltaX = x2 - x1;
                    onSwipe(deltaX);
                    break;
                default:
                    return false;
            }
            return false;
        }

        // A horizontal swipe wider than 150px shows the previous or next background image
        public void onSwipe(float i) {
            // Example: down at 600 and up at 400 give −200; the absolute 200 exceeds 150, and with
            // x2 < x1 the next image loads. Moves of 150 px or less do nothing.
            float absVal = (i < 0 ? -i : i);
            if (absVal > 150) {
                if (x2 > x1) {
                    // No move past either end of the product list, so swipes at the first or last
                    // entry are ignored.
                    if (selectedPos <= 0) {
                        return;
                    }
                    // The index changes before the URL check, so an entry without an image still
                    // becomes the selected one.
                    selectedPos--;
                    String imageUrl = productLists.get(selectedPos).getImage();
                    if (imageUrl == null || imageUrl.isEmpty())
                        return;
                    Animation slideAnimation = AnimationUtils.loadAnimation(baseActivity,
                            R.anim.left_right_slide);
                    slideAnimation.setInterpolator(new LinearInterpolator());
                    imageBackground.setAnimation(slideAnimation);
                    Glide.with(baseActivity).load(imageUrl)
                            .OooOO0()
                            .OooO0o()
                            .into(imageBackground);
                } else {
                    if (selectedPos >= (productLists.size() - 1)) {
                        return;
                    }
                    selectedPos++;
                    String imageUrl = productLists.get(selectedPos).getImage();
                    if (imageUrl == null || imageUrl.isEmpty())
                        return;
                    Animation slideAnimation = AnimationUtils.loadAnimation(baseActivity,
                            R.anim.right_left_slide);
                    slideAnimation.setInterpolator(new LinearInterpolator());
                    imageBackground.setAnimation(slideAnimation);
                    Glide.with(baseActivity).load(imageUrl)
                            .OooOO0()
                            .OooO0o()
                            .into(imageBackground);
                }
            }

        }
    }

    public static boolean onViewTouch(View view, MotionEvent motionEvent) {
        // handleViewTouch returns false for every event, so a caller's view keeps its default
        // touch handling.
        return handleViewTouch(view, motionEvent);
    }

    private static boolean handleViewTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Distance between pointers 0 and 1, so the event must carry two pointers. Example: (0, 0) and
     * (30, 40) give 50.
     */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it lies between
     * −180 and 180. Example: dx 10, dy 10 gives 45.
     */
    public float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Midpoint of the first two pointers. Example: (0, 0) and (100, 40) give (50, 20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public void startBusinessIntent(BaseFragment fragment) {
        // Opens BaseFragmentActivity with the fragment under "EXTRA_FRAGMENT_SIGNUP" and an empty
        // bundle under "bundle".
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    /**
     * Both branches make the same PNG save call and differ only in the value passed through. It
     * then rescans the gallery, previews the file at directory/str.jpg and turns off the capture
     * drawing cache.
     */
    public void store(Bitmap bitmap, String str, String path, boolean value) {
        if (value) {
            FileUtils.saveFileInSDCard(value, baseActivity, bitmap, path, str, Bitmap.CompressFormat.PNG);
        } else {
            FileUtils.saveFileInSDCard(value, baseActivity, bitmap, path, str, Bitmap.CompressFormat.PNG);
        }
        refreshGallery();
        // Example: name "X4210" in the download path gives the file <directory>/X4210.jpg for the
        // preview.
        final File file = new File(FileUtils.makeDirectory(path) + File.separator + str + ".jpg");
        showFullImage(getActivity(), file);
        frameToDownload.setDrawingCacheEnabled(false);
    }

    public void setImageSticker(Uri imageSticker) {
        if (imageSticker != null) {
            imageViewMove.setImageURI(imageSticker);
        }
    }

    public void takePicture() {
        // start returns the capture path, which is kept on the activity so onActivityResult can
        // give it to a recreated picker.
        cameraPicker = new CameraPicker(this);
        cameraPicker.cropEnabled = true;
        cameraPicker.allowMultiple = false;
        cameraPicker.host = this;
        baseActivity.pickerPathSticker = cameraPicker.start();
    }

    public Bitmap textAsBitmap(String str, float scaleSize, int color) {
        // Returns an empty ARGB_8888 bitmap whose width is the measured text plus 120 px and whose
        // height is ascent plus descent plus 5. Example: at density 2 the text size is 36 px, and
        // text measuring 200 px gives a width of 320.
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(18f * getResources().getDisplayMetrics().density);
        paint.setColor(color);
        int textWidth = (int) paint.measureText(str) + 120;
        float baseline = -paint.ascent();
        int height = (int) (baseline + paint.descent()) + 5;
        Bitmap image = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
        return image;
    }

    private View.OnTouchListener onTouchListener() {
        // Drag-only handler for imageViewMove. It sets left and top from the finger minus the grab
        // offset, zeroes the right and bottom margins, redraws layoutSticker after every event and
        // consumes the whole gesture.
        return new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        layoutParams.leftMargin = X - xDelta;
                        layoutParams.topMargin = Y - yDelta;
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                }
                layoutSticker.invalidate();
                return true;
            }
        };
    }


    @Override
    public void OnItemClick(int pos) {

    }

    @Override
    public void OnItemShare(int pos, Object object) {

    }

    @Override
    public void OnItemMoved(int pos, Object object) {

    }

    /**
     * Static entry points that run the download or share step directly, clearing the interstitial
     * flag first.
     */
    public static void triggerDownloadImage(EditPhotoFragment fragment) {
        fragment.onDownloadResult(true);
    }

    public static void triggerShareImage(EditPhotoFragment fragment) {
        fragment.onShareResult(true);
    }

    /**
     * Dismisses its sheet, then downloads or shares depending on the CHECK_DOWNLOAD value that the
     * last redirect left.
     */
    public class DownloadClickListener implements View.OnClickListener {

        public final BottomSheetDialog dialog;

        public DownloadClickListener(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        public void downloadOrShare() {
            if (Constants.CHECK_DOWNLOAD) {
                downloadImageFinal(false, true);
            } else {
                downloadImageFinal(true, false);
            }

        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
            downloadOrShare();
        }
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
