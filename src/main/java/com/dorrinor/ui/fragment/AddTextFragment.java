package com.dorrinor.ui.fragment;

import picker.CameraPicker;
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
import fontsupport.FontLoader;
import colordialog.OnColorClickListener;
import colorselect.OnColorSelectedListener;
import colorwheel.ColorWheelFactory;
import wheelrenderer.ColorWheelRenderer;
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
import android.graphics.Color;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.sticker.TextSticker;
import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.session.SessionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ads.AdManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import com.dorrinor.ui.adapter.FontStyleAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hsalf.smilerating.BaseRating;
import com.hsalf.smilerating.SmileRating;
import java.util.HashMap;
import java.util.Objects;
import adstate.AdsHelper;
import colordialog.ColorDialogBuilder;
import android.widget.Toast;
import picker.GalleryImagePicker;
import android.os.Bundle;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import android.view.LayoutInflater;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import com.dorrinor.ui.utils.FileUtils;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.IOException;
import app.advert.AdvertPrefs;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.WindowManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.dorrinor.ui.stickerView.TextMultipleInputDialog;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PickerListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * Named values for the touch mode. Both touch handlers assign and compare the literals 0, 1
     * and 2 directly rather than these names, so a change to the numbering has to be made in the
     * handlers as well as here.
     */
    private static final int DRAG = 1;
    private static final int NONE = 0;
    private static final int RC_EXTERNAL_STORAGE = 123;
    private static final String TAG = "AddTextFragment";
    private static final int ZOOM = 2;
    
    
    
    /**
     * Together with isShare this decides what checkForExternalStorage does once the permissions
     * are held: download when isDownload is true, share when only isShare is true, and the camera
     * or gallery chooser when both are false. Both are static, so their values are shared by every
     * instance of the fragment and stay set until downloadImageFinal or the sticker button
     * rewrites them.
     */
    private static boolean isDownload = true;
    private static boolean isShare;
    
    
    
    
    /**
     * Id of the frame currently shown, as a string from "1" to "13". Every per-frame if/else chain
     * compares against it, and an id with no branch in a chain simply makes that chain do nothing.
     * onViewCreated resets it to "10", and hideShowFrames overwrites it on each frame pick.
     */
    private static String selectedFrame = "10";
    
    /**
     * Text size in pixels last chosen with the size seek bar. doChangeSize starts the bar from
     * this value and the seek bar listener never stores anything below 20; onViewCreated resets it
     * to 20 for each new view.
     */
    private static int sizeProgress = 20;
    
    
    /**
     * Static so that the static helpers currentTextSticker and onFontChange can reach it without
     * an instance; onCreateView assigns it on every view inflation, so it refers to the latest
     * view created.
     */
    public static StickerView sticker_view;
    
    /**
     * Text sticker that colour picks in doCompanyNameCustomize apply to. doCompanyNameCustomize
     * overwrites it with the sticker it was called for, and fillUI replaces it with a fresh,
     * unattached instance each time it runs.
     */
    public static TextStickerView textStickerView;
    /**
     * Font resource ids shown in the font grid. doFontStyleList fills it, and a grid position is
     * used directly as an index into this list to load the chosen typeface.
     */
    public static ArrayList<Integer> arrayList = new ArrayList<Integer>();
    /**
     * Most recent sticker made by createTextStickView; every such sticker is also kept in
     * mTextList.
     */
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
    
    /**
     * Image stickers added by addStickerView, in stacking order. onTop moves an entry to the end,
     * and both delete paths remove entries from it as well as from layoutSticker.
     */
    private ArrayList<View> mViews;
    private SharedPreferences mysharedpreferences;
    /**
     * Layout params of the logo card being touched, captured at ACTION_DOWN in onTouch and then
     * changed in place and reapplied on each move.
     */
    public RelativeLayout.LayoutParams params;
    private RelativeLayout relativeLayout13;
    public RelativeLayout relativePost;
    public RecyclerView rvUserImage;
    /**
     * Last scale factor accepted during a two-finger gesture. It is also added, as pixels, to the
     * left and top margins on each two-finger move.
     */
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
    // touch mode: 0 = none, 1 = drag, 2 = zoom/rotate
    
    private int mode = 0;
    /**
     * Distance between the two fingers measured when the second finger went down; each two-finger
     * move divides the new distance by it to get the scale ratio.
     */
    private float oldDist = 1.0F;
    // rotation at the moment the second finger went down
    
    private float d = 0.0F;
    private float newRotation = 0.0F;
    /**
     * Offset between the raw touch point and the view's margins, taken at ACTION_DOWN, so that
     * dragging moves the view by the finger's travel without a jump to the touch point.
     */
    public float dx = 0;
    public float dy = 0;
    public float x = 0;
    public float y = 0;
    /**
     * Rotation change, in degrees, since the second finger went down; each two-finger move adds it
     * to the view's rotation through rotationBy.
     */
    public float angle = 0.0F;
    /**
     * Frames parsed from the session's JSON list; this list is the data handed to
     * UserImageAdapter, and doCustomImageUser appends to it.
     */
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    /**
     * Read from the app's shared preferences in onViewCreated, defaulting to 0 when the key is
     * absent.
     */
    private int app_adShowStatus = 0;
    private List<TextStickerViewNew> mTextList = new ArrayList<>();
    /**
     * Edit field of the dialog most recently opened by showInputDialog(TextStickerViewNew). The
     * edit-click handler opens a new dialog first, which replaces this field, so the text it sets
     * lands in the new dialog.
     */
    private EditText mLastEditInput;
    public Boolean isText = Boolean.TRUE;

    /**
     * Wraps the bitmap in a new image sticker view, wires its delete, edit and bring-to-top
     * callbacks, adds it across the whole sticker layout and makes it the one sticker in edit
     * mode. It then calls bringToFront on the frame layout and on seven logo sticker fields in
     * turn, so those are placed after the new sticker in the view order.
     */
    private void addStickerView(final Bitmap bitmap) {

        this.stickerView = new com.dorrinor.ui.stickerView.StickerView(getActivity());
        this.stickerView.setBitmap(bitmap);
        // Captured as a final local so the delete callback removes this exact sticker, even after
        // a later call has pointed the stickerView field at another one.
        final com.dorrinor.ui.stickerView.StickerView addedSticker = this.stickerView;
        this.stickerView.setOperationListener(new com.dorrinor.ui.stickerView.StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {

                mViews.remove(addedSticker);
                layoutSticker.removeView(addedSticker);
            }

            @Override
            public void onEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {

                // Moves edit mode from the previous current sticker to the tapped one.
                // mCurrentView is never null here, because setCurrentEdit assigns it at the end of
                // addStickerView before any sticker can be tapped.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(com.dorrinor.ui.stickerView.StickerView stickerView) {

                // Reorders only the mViews list. Example with [A, B, C]: onTop(A) finds index 0,
                // removes it to give [B, C], and appends at index 2 to give [B, C, A]; onTop(C)
                // finds index 2, the last index, and returns without change.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // Move the sticker to the end of the list so it is drawn on top.
                View sticker = mViews.remove(position);
                mViews.add(mViews.size(), sticker);
            }
        });
        // MATCH_PARENT in both directions makes the sticker view cover the whole sticker layout,
        // so it can be moved anywhere inside it.
        layoutSticker.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
        layoutFrame.bringToFront();
        stickerViewImage1.bringToFront();
        stickerViewImage2.bringToFront();
        stickerViewImage3.bringToFront();
        stickerViewImage5.bringToFront();
        stickerViewImage6.bringToFront();
        stickerViewImage7.bringToFront();
        stickerViewImage8.bringToFront();
    }


    /**
     * Adds a company-name text sticker to one frame layout. Every callback picks its target field
     * by reading selectedFrame when the event fires, not when the sticker was created, so the
     * frame shown at the time decides which field is used. Frame "3" has no branch in any of the
     * chains below.
     */
    private void addTextSticker(final RelativeLayout linFrameLayout, String text, boolean isBottom) {
        final TextStickerView textStickerView2 = new TextStickerView(baseActivity, Color.BLACK, 0);

        textStickerView2.setIsBottom(isBottom);

        // The bitmap only sets the sticker's size: textAsBitmap draws nothing on it, so it is
        // fully transparent and its dimensions come from measuring the text.
        Bitmap textBitmap = textAsBitmap(text, 40, Color.TRANSPARENT);

        textStickerView2.setBitmap(textBitmap);

        textStickerView2.setText(text);

        // Decides whether the sticker starts in edit mode; fillUI passes false for every frame, so
        // all company-name stickers start out of edit mode.
        if (isBottom) {
            textStickerView2.setInEdit(true);
        } else {
            textStickerView2.setInEdit(false);
        }

        textStickerView2.setOperationListener(new TextStickerView.OperationListener() {

            @Override
            public void onDeleteClick() {

                // Removes whatever view the frame's current-text-sticker field holds, which onEdit
                // and onDoubleClick keep up to date, from the layout this sticker was added to.
                // Frames "3" and "9" have no branch, so delete does nothing there.
                if (selectedFrame.equals("1")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("11")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    linFrameLayout.removeView(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    linFrameLayout.removeView(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onEdit(TextStickerView textStickerView) {

                // Records the tapped sticker as the frame's current text sticker and puts it in
                // edit mode. The previously stored sticker is not taken out of edit mode here.
                if (selectedFrame.equals("1")) {
                    mCurrentTextStickerViewFirst = textStickerView;
                    mCurrentTextStickerViewFirst.setInEdit(true);
                } else if (selectedFrame.equals("2")) {
                    mCurrentTextStickerViewSecond = textStickerView;
                    mCurrentTextStickerViewSecond.setInEdit(true);
                } else if (selectedFrame.equals("4")) {
                    mCurrentTextStickerViewFourth = textStickerView;
                    mCurrentTextStickerViewFourth.setInEdit(true);
                } else if (selectedFrame.equals("5")) {
                    mCurrentTextStickerViewFifth = textStickerView;
                    mCurrentTextStickerViewFifth.setInEdit(true);
                } else if (selectedFrame.equals("6")) {
                    mCurrentTextStickerViewSixth = textStickerView;
                    mCurrentTextStickerViewSixth.setInEdit(true);
                } else if (selectedFrame.equals("7")) {
                    mCurrentTextStickerViewSeventh = textStickerView;
                    mCurrentTextStickerViewSeventh.setInEdit(true);
                } else if (selectedFrame.equals("10")) {
                    mCurrentTextStickerViewTen = textStickerView;
                    mCurrentTextStickerViewTen.setInEdit(true);
                } else if (selectedFrame.equals("9")) {
                    mCurrentTextStickerViewNine = textStickerView;
                    mCurrentTextStickerViewNine.setInEdit(true);
                } else if (selectedFrame.equals("11")) {
                    mCurrentTextStickerViewElevan = textStickerView;
                    mCurrentTextStickerViewElevan.setInEdit(true);
                } else if (selectedFrame.equals("13")) {
                    mCurrentTextStickerView13 = textStickerView;
                    mCurrentTextStickerView13.setInEdit(true);
                } else if (selectedFrame.equals("12")) {
                    mCurrentTextStickerView12 = textStickerView;
                    mCurrentTextStickerView12.setInEdit(true);
                } else if (selectedFrame.equals("8")) {
                    mCurrentTextStickerViewEight = textStickerView;
                    mCurrentTextStickerViewEight.setInEdit(true);
                }
            }

            @Override
            public void onTop(TextStickerView textStickerView) {

                // Opens the customise flow for the frame's stored current text sticker, which is
                // not necessarily the sticker that raised the event.
                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onDoubleClick(TextStickerView textStickerView) {
                // Does the same work as onEdit followed by onTop: first it stores the tapped
                // sticker as the frame's current one, then it opens doCompanyNameCustomize for it.
                textStickerView2.setInEdit(true);

                if (selectedFrame.equals("1")) {
                    mCurrentTextStickerViewFirst = textStickerView;
                    mCurrentTextStickerViewFirst.setInEdit(true);
                } else if (selectedFrame.equals("2")) {
                    mCurrentTextStickerViewSecond = textStickerView;
                    mCurrentTextStickerViewSecond.setInEdit(true);
                } else if (selectedFrame.equals("4")) {
                    mCurrentTextStickerViewFourth = textStickerView;
                    mCurrentTextStickerViewFourth.setInEdit(true);
                } else if (selectedFrame.equals("5")) {
                    mCurrentTextStickerViewFifth = textStickerView;
                    mCurrentTextStickerViewFifth.setInEdit(true);
                } else if (selectedFrame.equals("6")) {
                    mCurrentTextStickerViewSixth = textStickerView;
                    mCurrentTextStickerViewSixth.setInEdit(true);
                } else if (selectedFrame.equals("7")) {
                    mCurrentTextStickerViewSeventh = textStickerView;
                    mCurrentTextStickerViewSeventh.setInEdit(true);
                } else if (selectedFrame.equals("10")) {
                    mCurrentTextStickerViewTen = textStickerView;
                    mCurrentTextStickerViewTen.setInEdit(true);
                } else if (selectedFrame.equals("9")) {
                    mCurrentTextStickerViewNine = textStickerView;
                    mCurrentTextStickerViewNine.setInEdit(true);
                } else if (selectedFrame.equals("11")) {
                    mCurrentTextStickerViewElevan = textStickerView;
                    mCurrentTextStickerViewElevan.setInEdit(true);
                } else if (selectedFrame.equals("13")) {
                    mCurrentTextStickerView13 = textStickerView;
                    mCurrentTextStickerView13.setInEdit(true);
                } else if (selectedFrame.equals("12")) {
                    mCurrentTextStickerView12 = textStickerView;
                    mCurrentTextStickerView12.setInEdit(true);
                } else if (selectedFrame.equals("8")) {
                    mCurrentTextStickerViewEight = textStickerView;
                    mCurrentTextStickerViewEight.setInEdit(true);
                }

                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onClick(TextStickerView textStickerView) {
                // Puts this sticker in edit mode, then customises the frame's stored current text
                // sticker; that is the placeholder from onViewCreated until onEdit or
                // onDoubleClick has replaced it.
                textStickerView2.setInEdit(true);

                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }
        });

        // Added at full size of the frame layout, so the sticker can be dragged over the whole
        // frame.
        linFrameLayout.addView(textStickerView2, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));


        // After the text sticker is added, it becomes the current frame's text sticker (out of
        // edit mode, like the one it replaces). Frame "5" passes nothing, and an unknown id makes
        // no call here.
        if (selectedFrame.equals("1")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFourth);
        } else if (selectedFrame.equals("5")) {
            // frame 5 has no logo
        } else if (selectedFrame.equals("6")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSeventh);
        } else {
            if (selectedFrame.equals("9")) {
                setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewNine);
            } else if (selectedFrame.equals("10")) {
                setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewTen);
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

    }

    @AfterPermissionGranted(123)
    private void checkForExternalStorage() {
        // Permissions checked below API 33, where writing the snapshot and reading picked images
        // use the external storage permissions.
        String[] cameraImageStorage = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Permissions checked on API 33 and up, where media images have their own read permission
        // and the write permission is not part of the request.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
        };

        // API 33 and up checks camera and media image permissions. Older versions check camera
        // and external storage instead. Both branches otherwise run the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without an attached activity nothing happens: no snapshot, no chooser and no
            // permission request.
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    if (isDownload) {
                        // The hint is cleared first so an empty message field's hint text does not
                        // appear in the captured image; it is restored right after the capture.
                        // trim() returns a string, so only the isEmpty test decides this
                        // condition.
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        // Turning the drawing cache on with a white background colour makes
                        // getDrawingCache render the frame area; Bitmap.createBitmap then copies
                        // it. store turns the cache off after saving, so the next capture renders
                        // again.
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        // File name is the app's short name, then the frame id, then the current
                        // time in milliseconds; for frame "7" that is the short name followed by
                        // "7" and the millisecond count, so repeated saves get distinct names.
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        // The last argument is true for a download and false for a share; store
                        // passes it on to FileUtils.saveFileInSDCard.
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        // Both flags false means the request came from the sticker button, so the
                        // image source chooser is shown instead of a capture.
                        showOptionListDialog();
                    }
                } else {
                    // Ask for the missing permissions
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), 123, permissions);

                }
            }
        } else {
            if (getActivity() != null) {
                if (EasyPermissions.hasPermissions(getActivity(), cameraImageStorage)) {
                    if (isDownload) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        showOptionListDialog();
                    }
                } else {
                    // Ask for the missing permissions
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_storage), 123, cameraImageStorage);

                }
            }
        }
    }

    /**
     * Clears AdManager's interShowing flag before going on to the share screen; the static
     * notifyShareImage method calls this with TRUE.
     */
    void onShareImageResult(Boolean isShowAd) {
        AdManager.interShowing = false;
        redirectToShareScreen();
    }

    /**
     * Clears the interShowing flag and continues to the download path; notifyDownloadImage calls
     * this with TRUE.
     */
    void onDownloadImageResult(Boolean isShowAd) {
        AdManager.interShowing = false;
        redirectToDownloadScreen();
    }

    /**
     * Creates a wrap-content text sticker pinned to the top of the post layout, keeps it in
     * mTextList and as mTextStickerView, adds it to the view tree, and then opens the input dialog
     * bound to it.
     */
    private void createTextStickView() {
        mTextStickerView = new TextStickerViewNew(baseActivity, null);
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(param);
        relativePost.addView(mTextStickerView);
        showInputDialog(mTextStickerView);
    }

    /**
     * Returns the sticker view's current sticker only when it is a TextSticker; it returns null
     * when sticker_view is not yet set, when nothing is selected, or when an image sticker is
     * selected, since instanceof is false for null.
     */
    private static TextSticker currentTextSticker() {
        if (sticker_view != null && sticker_view.getCurrentSticker() instanceof TextSticker) {
            return (TextSticker) sticker_view.getCurrentSticker();
        } else {
            return null;
        }
    }

    /**
     * Reads the custom frame list stored in the session as a JSON array and appends the parsed
     * entries to customFrameLists. An empty string skips parsing but the adapter is still built,
     * here over an empty list. Because entries are appended, a second call would add the same
     * frames again.
     */
    private void doCustomImageUser() {
        Gson gson = new Gson();
        String bucketList = SessionManager.getInstance().getKeyCustomFrameCategory();
        if (!bucketList.isEmpty()) {
            ArrayList<CustomFrameList> bucketListCustomImage = gson.fromJson(bucketList, new TypeToken<ArrayList<CustomFrameList>>() {
            }.getType());
            customFrameLists.addAll(bucketListCustomImage);
        }
        populateAdapter();
    }

    /**
     * Builds a horizontal list of custom frames when an activity is attached. The fragment
     * registers itself as the item listener, so a tap arrives in OnItemClick(int, Object).
     */
    private void populateAdapter() {
        if (getActivity() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvUserImage.setLayoutManager(mLayoutManager);
            rvUserImage.setHasFixedSize(true);
            userImageAdapter = new UserImageAdapter(getActivity(), customFrameLists);
            rvUserImage.setAdapter(userImageAdapter);
            rvUserImage.setNestedScrollingEnabled(false);
            userImageAdapter.setRecyclerViewItemInterface(this);
        }
    }

    /**
     * Items that are not CustomFrameList objects are ignored. For a custom frame, the common
     * social icons and the default frame art are hidden and the frame's image is loaded into
     * userCustomImage, which takes the place of the default frame.
     */
    @Override
    public void OnItemClick(int Position, Object item) {
        if (item != null && item instanceof CustomFrameList) {
            imageFacebookCommon.setVisibility(View.GONE);
            imageInstaCommon.setVisibility(View.GONE);
            imageWhatsAppCommon.setVisibility(View.GONE);
            imageTwitterCommon.setVisibility(View.GONE);
            imagePintRestCommon.setVisibility(View.GONE);
            imageYouTubeCommon.setVisibility(View.GONE);
            defaultFrame.setVisibility(View.GONE);
            userCustomImage.setVisibility(View.VISIBLE);
            setImage(((CustomFrameList) item).getImage(), userCustomImage);
        }
    }

    /**
     * A null or empty URL leaves the ImageView as it was. Both Glide listener methods return
     * false, so Glide still handles the result in its usual way, setting the image or the error
     * placeholder on the target.
     */
    private void setImage(String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            GlideImageLoader imageLoader = new GlideImageLoader(getActivity());
            imageLoader.bindImage(imageView, url, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
    }

    /**
     * Returns true only when every argument is non-empty and all of them are equal ignoring case;
     * any null or empty argument gives false, and a call with no arguments gives true. Example:
     * ("Ab", "aB") is true, ("a", "b") is false and ("a", "") is false.
     */
    public static boolean isEquals(String... args) {
        String lastStr = null;
        for (String str : args) {
            if (TextUtils.isEmpty(str))
                return false;

            if (lastStr != null && !str.equalsIgnoreCase(lastStr))
                return false;

            lastStr = str;
        }
        return true;
    }

    /**
     * Loads the URL as a bitmap without binding it to a view. onResourceReady adds the logo
     * sticker to the frame and returns false so the target is still notified, while a failed load
     * adds nothing. A null URL starts no load.
     */
    private void setLogoSticker(String url, RelativeLayout frame, StickerViewImage sticker) {
        if (url != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(baseActivity).asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            addStickerViewLogo(resource, frame, sticker);
                            return false;
                        }
                    });
            // Start the load without a view; the bitmap is delivered to the listener above.
            com.bumptech.glide.request.RequestFutureTarget futureTarget = new com.bumptech.glide.request.RequestFutureTarget<>();
            requestBuilder.into(futureTarget, futureTarget, requestBuilder, com.bumptech.glide.util.Executors.mainThreadExecutor());
        }
    }

    /**
     * Wraps a logo bitmap in a StickerViewImage that spans the frame's width and has a fixed
     * dim_300 height. Delete and edit route by selectedFrame and cover only frames "1", "2" and
     * "4" to "8"; for other frames the sticker is still added but no field tracks it.
     */
    public void addStickerViewLogo(final Bitmap bitmap, RelativeLayout frame, StickerViewImage sticker) {

        StickerViewImage stickerViewImage = new StickerViewImage(getActivity());
        stickerViewImage.setBitmap(bitmap);
        stickerViewImage.setOperationListener(new StickerViewImage.OperationListener() {
            @Override
            public void onDeleteClick() {
                if (selectedFrame.equals("1")) {
                    frame.removeView(mCurrentViewLogoFirst);
                } else if (selectedFrame.equals("2")) {
                    frame.removeView(mCurrentViewLogoSecond);
                } else if (selectedFrame.equals("4")) {
                    frame.removeView(mCurrentViewLogoFourth);
                } else if (selectedFrame.equals("5")) {
                    frame.removeView(mCurrentViewLogoFifth);
                } else if (selectedFrame.equals("6")) {
                    frame.removeView(mCurrentViewLogoSixth);
                } else if (selectedFrame.equals("7")) {
                    frame.removeView(mCurrentViewLogoSeventh);
                } else if (selectedFrame.equals("8")) {
                    frame.removeView(mCurrentViewLogoEight);
                }
            }

            @Override
            public void onEdit(StickerViewImage stickerViewImage) {

                // Moves edit mode from the frame's previous logo sticker to the tapped one. The
                // fields for these seven frames are created in onViewCreated, so the first call
                // finds a placeholder rather than null.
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

                } else if (selectedFrame.equals("8")) {
                    mCurrentViewLogoEight.setInEdit(false);
                    mCurrentViewLogoEight = stickerViewImage;
                    mCurrentViewLogoEight.setInEdit(true);
                }
            }

            @Override
            public void onTop(StickerViewImage stickerViewImage) {
            }
        });

        // The height is read from the dimension resource in pixels for the current density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, frame.getResources().getDimensionPixelSize(R.dimen.dim_300));
        frame.addView(stickerViewImage, layoutParams);
        if (selectedFrame.equals("1")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFourth);
        } else if (selectedFrame.equals("5")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFifth);
        } else if (selectedFrame.equals("6")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSeventh);
        } else if (selectedFrame.equals("8")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoEight);
        }
    }

    /**
     * Takes the old sticker, when there is one, out of edit mode and leaves the new sticker out of
     * edit mode too; the field passed as the old sticker is not reassigned, which onEdit does
     * later.
     */
    private void setCurrentEditLogo(StickerViewImage stickerView, StickerViewImage _old) {
        if (_old != null) {
            _old.setInEdit(false);
        }
        stickerView.setInEdit(false);

    }

    /**
     * Same pattern as setCurrentEditLogo for text stickers: both the old one, if present, and the
     * new one end up out of edit mode, and the per-frame field keeps its value.
     */
    private void setCurrentEditTextSticker(TextStickerView stickerView, TextStickerView _old) {
        if (_old != null) {
            _old.setInEdit(false);
        }
        stickerView.setInEdit(false);

    }

    /**
     * Keeps at most one image sticker in edit mode: the previous current one is switched off
     * before the new one becomes mCurrentView and is switched on. mCurrentView is null before the
     * first sticker is added, hence the check.
     */
    private void setCurrentEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    /**
     * Renders a view to a bitmap at full screen width. The view is measured at exactly the display
     * width with unspecified height, laid out at the origin and drawn into an ARGB_8888 bitmap.
     * Example: on a 1080 px wide display with content measuring 600 px tall, the result is 1080 x
     * 600 and takes 1080 * 600 * 4 = 2,592,000 bytes. The measure and layout calls change the
     * view's size and position until its parent lays it out again.
     */
    private Bitmap loadBitmapFromView(Context context, View v) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        v.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Applies the typeface to the selected text sticker, refits its text, and hands it back to the
     * sticker view with replace before redrawing. With no text sticker selected, nothing happens.
     */
    public static void onFontChange(Typeface tf) {
        TextSticker textSticker = currentTextSticker();
        if (textSticker != null) {
            textSticker.textPaint.setTypeface(tf);
            textSticker.fitTextToBounds();
            sticker_view.replace(textSticker);
            sticker_view.invalidate();
        }
    }

    /**
     * Adds a centred black text sticker to sticker_view. Minimum and maximum text size are both
     * set to 54 before fitTextToBounds runs.
     */
    public void addText(String inputText) {
        TextSticker textSticker = new TextSticker(getContext());
        String.valueOf(0);
        textSticker.textPaint.setLetterSpacing(0f);
        textSticker.setTextColor(Color.BLACK);
        textSticker.text = inputText;

        textSticker.minTextSize=54f;
        textSticker.textPaint.setTextSize(54f);
        textSticker.maxTextSize=textSticker.textPaint.getTextSize();
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.height=0f;
        textSticker.width=1f;
        textSticker.fitTextToBounds();

        // Offsets that centre the sticker in the view. Example: a 1000 x 800 view and a 400 x 100
        // sticker give xPosition 300 and yPosition 350; the next two lines store 300 in centerY
        // and 350 in centerX. The values are int because the operands are int.
        int xPosition = sticker_view.getWidth()/2 - textSticker.getWidth()/2;
        int yPosition = sticker_view.getHeight()/2 - textSticker.getHeight()/2;

        textSticker.centerY=xPosition;
        textSticker.centerX =yPosition;
        // zIndex equals the current sticker count, so the new sticker gets the next index after
        // all existing ones.
        textSticker.zIndex=sticker_view.getStickerCount();

        sticker_view.addSticker(textSticker);
    }

    private void showMaterialDialog(String title, String message) {

        // The positive button has an empty handler; an alert dialog closes on any button press, so
        // both buttons end up closing it.
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getActivity().getResources().getString(R.string.dialog_subscription), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.dialog_watch_ad), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Because CHECK_DOWNLOAD is set to true just before it is tested, this method always takes the
     * download branch. sticker_view is locked and the session is marked downloadable first.
     */
    private void redirectToDownloadScreen() {
        Constants.CHECK_DOWNLOAD = true;
        sticker_view.setLocked(true);
        SessionManager.getInstance().setIsDownloadable(true);
        if (Constants.CHECK_DOWNLOAD) {
            // Download picture
            downloadImageFinal(false, true);
        } else {
            //  Share
            downloadImageFinal(true, false);
        }
    }


    /**
     * Unlike the download path, the branch depends on the CHECK_DOWNLOAD value left by the caller:
     * shareImage sets it to false, so coming from there the share branch runs.
     */
    private void redirectToShareScreen() {
        sticker_view.setLocked(true);
        if (Constants.CHECK_DOWNLOAD) {
            // Download picture
            downloadImageFinal(false, true);
        } else {
            //  Share
            downloadImageFinal(true, false);
        }
    }

    /**
     * Opens the app's store listing, built from the running package name, with ACTION_VIEW. There
     * is no catch here, so an ActivityNotFoundException from startActivity is not handled in this
     * method.
     */
    private void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        startActivity(intent);
    }


    private void showOptionListDialog() {
        // Items are matched by their label text, so the comparisons below depend on the same
        // resource strings; the third item is the literal "Cancel".
        final CharSequence[] items = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), "Cancel"};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.dialog_capture_img))) {
                takePicture();
            } else if (items[item].equals(getString(R.string.dialog_choose_img))) {
                pickImage();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Shows a seek bar sheet for the message text size in pixels. The bar and the field are set
     * from sizeProgress as soon as the sheet opens, so the field takes the stored size even if the
     * user does not move the bar.
     */
    public void doChangeSize(){
        View view = getLayoutInflater().inflate(R.layout.layout_font_seekbar, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        SeekBar seekBar = bottomSheetDialog.findViewById(R.id.seekBarSize);
        TextView textView = bottomSheetDialog.findViewById(R.id.textProgress);
        seekBar.setProgress(sizeProgress);
        editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeProgress);
        textView.setText(String.valueOf(sizeProgress));
        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Values below 20 are pushed back to 20. Example: dragging to 12 calls setProgress(20),
        // which fires this callback again with 20; that second call takes the first branch, sets
        // the text to 20 px, shows "20" and stores 20.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // the text size never goes below 20
                if(i>=20) {
                    seekBar.setProgress(i);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
                    textView.setText(String.valueOf(i));
                    sizeProgress=i;
                } else{
                    seekBar.setProgress(20);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
                    textView.setText(String.valueOf(seekBar.getProgress()));
                    sizeProgress=seekBar.getProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Stores the sticker in the static textStickerView so the colour handler below acts on it. If
     * the sticker's trimmed text equals the trimmed company_name from the session, a sheet offers
     * style and colour changes; any other text opens the input dialog so the user can edit the
     * words themselves. The company_name entry is read before the check, so the session map has to
     * contain it.
     */
    public void doCompanyNameCustomize(final TextStickerView stickerView) {
        this.textStickerView= stickerView;
        HashMap<String, String> user = SessionManager.getInstance().getUserDetails();
        String companyName= user.get("company_name").trim().toString();
        if(Objects.equals(stickerView.getmStr().trim().toString(), companyName)){
            View view = getLayoutInflater().inflate(R.layout.dialog_cutomize_font, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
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
                    // Non-input mode: the chosen font goes to this sticker, not to the message
                    // field.
                    doFontStyle(false,stickerView);
                }
            });

            bottomSheetDialog.findViewById(R.id.cardColor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorDialogBuilder builder = new ColorDialogBuilder(baseActivity);
                    builder.dialogBuilder.setTitle("Choose color");
                    builder.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                    // The colour dialog setup here, a wheel renderer from
                    // ColorWheelFactory.create(1), density 12 and colorPrimary as the initial
                    // colour, is repeated in every colour picker in this fragment.
                    ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                    builder.colorPickerView.setRenderer(renderer);
                    builder.colorPickerView.setDensity(12);
                    builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    });
                    builder.setOnColorClickListener(new OnColorClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // Applies the colour to the static textStickerView, that is, the
                            // sticker most recently passed to doCompanyNameCustomize.
                            textStickerView.setFontColor(selectedColor);
                        }
                    });
                    builder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.build().show();

                }
            });

        }else {
            showInputDialog(stickerView);
        }
    }

    /**
     * Shows a rating sheet with a fixed 1200 px peek height and GREAT preselected. Submit opens
     * the store listing, then closes the sheet. showFullImage calls this from its dismiss
     * listener.
     */
    public void doExit() {
        View view = getLayoutInflater().inflate(R.layout.dailog_rating, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The behaviour is taken from the content view's parent, which exists once setContentView
        // has run.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setPeekHeight(1200);
        bottomSheetDialog.show();
        bottomSheetDialog.findViewById(R.id.tv_later).setVisibility(View.GONE);

        SmileRating smileRating = bottomSheetDialog.findViewById(R.id.ratingbar);
        smileRating.setSelectedSmile(BaseRating.GREAT);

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
     * Shows a three-column font grid. With isInput true the chosen font goes to the message field,
     * and also to the sheet title when the message has text, as a preview; with isInput false it
     * goes to the given text sticker.
     */
    public void doFontStyle(boolean isInput, final TextStickerView textStickerView) {
        View viewDialog = getLayoutInflater().inflate(R.layout.layout_font_style, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(viewDialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        MaterialTextView textTitle = bottomSheetDialog.findViewById(R.id.titleFontStyle);
        RecyclerView recyclerView=bottomSheetDialog.findViewById(R.id.rvSelectFont);

        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The title shows the message's own text only in input mode and only when the trimmed text
        // is non-empty; otherwise it keeps its layout text.
        if(isInput && editMessage.getText().toString().trim()!=null && !editMessage.getText().toString().trim().isEmpty()){
            textTitle.setText(editMessage.getText().toString().trim());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        FontStyleAdapter fontStyleAdapter = new FontStyleAdapter(getActivity(), arrayList);
        recyclerView.setAdapter(fontStyleAdapter);
        fontStyleAdapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int pos) {

            }

            @Override
            public void OnItemClick(int pos, Object item) {
                // The grid position indexes arrayList, so the adapter's order has to match the
                // order doFontStyleList adds the ids in.
                Typeface typeface = FontLoader.getFont(baseActivity,arrayList.get(pos));
                if(isInput){
                    editMessage.setTypeface(typeface);
                    if(editMessage.getText().toString().trim()!=null && !editMessage.getText().toString().trim().isEmpty()){
                        textTitle.setTypeface(typeface);
                    }
                }else {
                    textStickerView.setTypeFace(typeface);
                }
            }

            @Override
            public void OnItemMoved(int pos, Object item) {

            }

            @Override
            public void OnItemShare(int pos, Object item) {

            }
        });
    }

    /**
     * Clears the shared static list first so repeated calls do not grow it, then adds 28 font ids:
     * the extra-bold font followed by font1 through font27.
     */
    public void doFontStyleList(){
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
     * Adds drag, pinch-scale and rotate handling to the message field. The listener has its own
     * dx, dy, params and size fields that shadow the fragment's, but it shares mode, oldDist, d,
     * newRotation and scaleDifference with onTouch. The field's layout params are cast to
     * FrameLayout.LayoutParams, so its parent has to be a FrameLayout.
     */
    public void doMessageTextTouch() {
        editMessage.setOnTouchListener(new View.OnTouchListener(){
            public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
            public int startWidth;
            public int startHeight;
            public FrameLayout.LayoutParams params;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = (EditText) v;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the offset between the finger and the current margins. Example:
                        // a finger at raw x 500 with leftMargin 120 gives dx 380; moving to 560
                        // then sets leftMargin to 180.
                        params = (FrameLayout.LayoutParams) edittext.getLayoutParams();
                        startWidth = params.width;
                        startHeight = params.height;
                        dx = event.getRawX() - params.leftMargin;
                        dy = event.getRawY() - params.topMargin;
                        mode = 1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger closer than 10 px to the first does not start two-finger
                        // mode, which keeps a very small distance from serving as the divisor for
                        // the scale ratio.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            mode = 2;
                        }
                        d = rotation(event);
                        break;
                    // Lifting either of two fingers ends the gesture mode; the remaining finger
                    // does nothing until a new ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            x = event.getRawX();
                            y = event.getRawY();
                            params.leftMargin = (int) (x - dx);
                            params.topMargin = (int) (y - dy);
                            edittext.setLayoutParams(params);
                        }
                        else if (mode == 2) {
                            if(event.getPointerCount()==2) {
                                newRotation = rotation(event);
                                angle = newRotation - d;
                                x = event.getRawX();
                                y = event.getRawY();
                                float newDist = spacing(event);
                                if (newDist > 10f) {
                                    // oldDist stays fixed for the whole gesture while the current
                                    // scale is multiplied in on each move. Example: oldDist 200
                                    // and newDist 220 at scale 1.0 give 1.1; a following move at
                                    // 240 gives 240 / 200 * 1.1 = 1.32. Scales of 0.6 or less are
                                    // skipped.
                                    float scale = newDist / oldDist * edittext.getScaleX();
                                    if (scale > 0.6) {
                                        scaleDifference = scale;
                                        edittext.setScaleX(scale);
                                        edittext.setScaleY(scale);
                                    }
                                }
                                // The angle is measured from the rotation at pointer-down and
                                // added with rotationBy on every move; a zero-length animation
                                // applies it at once.
                                edittext.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
                                x = event.getRawX();
                                y = event.getRawY();
                                params.leftMargin = (int) ((x - dx)+scaleDifference );
                                params.topMargin = (int) ((y - dy)+scaleDifference);

                                edittext.setLayoutParams(params);
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the EditText too, so it keeps its own focus
                // and cursor handling.
                return false;
            }
        });


        // Returning false leaves the long press unconsumed.
        editMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * With ads off, the download starts at once. Otherwise an interstitial is requested with an
     * ObjectDispatcher built from this fragment and the code 2.
     */
    public void downloadImage() {
        if (AdsHelper.isAdFree()) {
            redirectToDownloadScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new ObjectDispatcher(this, 2));
        }
    }

    /**
     * download image with everything that we added into it.
     */
    public void downloadImageFinal(boolean isShare, boolean isDownload) {

        // Takes the image sticker and the selected frame's logo and text stickers out of edit mode
        // so the capture is taken with them deselected, and hides the message cursor. The
        // parameters shadow the static flags, so they are written through the class name before
        // checkForExternalStorage reads them. Frame "3" matches no branch here.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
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
        editMessage.setCursorVisible(false);
        AddTextFragment.isDownload = isDownload;
        AddTextFragment.isShare = isShare;
        checkForExternalStorage();
    }


    /**
     * Writes the session user's details into every frame. profile_img and company_image feed the
     * image views, and each text group (email, website, phone, second phone, address, name, user
     * name, description, social links) is filled and shown only when its key is present and
     * non-empty. A null details map changes nothing except textStickerView, which is replaced with
     * a new view first.
     */
    public void fillUI(boolean addSticker) {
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
                // The phone number goes through the no_with_country_code format string, which is
                // applied the same way for every frame.
                textPhone.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhone.setVisibility(View.VISIBLE);

                textSecondPhone.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                layoutPhoneSecond.setVisibility(View.VISIBLE);

                textPhoneFourth.setText(String.format(getString(R.string.no_with_country_code), user.get("mobile_no")));
                textPhoneFourth.setVisibility(View.VISIBLE);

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

                shapeFirstNew.setVisibility(View.VISIBLE);
                shapeSecondNew.setVisibility(View.VISIBLE);

            }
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
                textCompanyDescriptionNine.setText(user.get("company_address").trim());
                textCompanyDescriptionTen.setText(user.get("company_address").trim());
                textCompanyDescriptionElevan.setText(user.get("company_address").trim());
                textCompanyDescription13.setText(user.get("company_address").trim());
                textCompanyDescription12.setText(user.get("company_address").trim());
            }

            // Company-name stickers are added only when addSticker is true, which happens from
            // onViewCreated. hideShowFrames passes false, so switching frames does not stack more
            // name stickers. The fresh views assigned to the numbered fields are not the ones
            // placed in layouts; addTextSticker builds its own.
            if (user.get("company_name") != null && !user.get("company_name").isEmpty()) {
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

                    // Twelve layouts get a name sticker; the third frame layout gets none.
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

            // An empty or absent social media entry returns from the method here, so any step
            // added after this point is skipped for users without social links.
            if (user.get("company_social_media") == null || user.get("company_social_media").isEmpty()) {
                return;
            }
            String socialMedia = user.get("company_social_media");
            lineSocial.setVisibility(View.VISIBLE);
            // Matching uses contains on the stored string, so each platform's icon shows when its
            // Constants marker appears anywhere in that string.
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

    /**
     * Shows frame1 and hides the twelve others, so callers pass the chosen layout first and the
     * remaining layouts in any order. fillUI(false) refreshes the details without adding stickers.
     * For frame "3", the shared social icons are hidden as well.
     */
    public void hideShowFrames(String selectedEditText, View frame1, View frame2, View frame3, View frame4, View frame5, View frame6, View frame7, View frame8, View frame9, View frame10, View frame11, View frame12, View frame13) {

        fillUI(false);
        selectedFrame = selectedEditText;
        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.GONE);
        frame3.setVisibility(View.GONE);
        frame4.setVisibility(View.GONE);
        frame5.setVisibility(View.GONE);
        frame6.setVisibility(View.GONE);
        frame7.setVisibility(View.GONE);
        frame8.setVisibility(View.GONE);
        frame9.setVisibility(View.GONE);
        frame10.setVisibility(View.GONE);
        frame11.setVisibility(View.GONE);
        frame13.setVisibility(View.GONE);
        frame12.setVisibility(View.GONE);

        if ("3".equals(selectedEditText)) {

            imageFacebookCommon.setVisibility(View.GONE);
            imageInstaCommon.setVisibility(View.GONE);
            imageWhatsAppCommon.setVisibility(View.GONE);
            imageTwitterCommon.setVisibility(View.GONE);
            imagePintRestCommon.setVisibility(View.GONE);
            imageYouTubeCommon.setVisibility(View.GONE);
        }

    }



    /**
     * A cancelled pick is not handled. A picker is rebuilt when its field is null, as after the
     * fragment is recreated; the camera picker gets back the output path saved in the activity by
     * takePicture, so it can find the captured file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GalleryImagePicker.REQUEST_CODE) {
                if (imagePicker == null) {
                    imagePicker = new GalleryImagePicker(this);
                }
                imagePicker.handleResult(data);
            } else if (requestCode == CameraPicker.REQUEST_CODE) {
                if (cameraPicker == null) {
                    cameraPicker = new CameraPicker(this);
                    cameraPicker.pickerPath = baseActivity.pickerPathSticker;

                }
                cameraPicker.handleResult(data);

            }
        }
        // Returning from the app's permission settings screen
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(
                    getActivity(),
                    getString(R.string.per_setting_updated),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(final View v) {

        // Dispatches taps for every control whose listener is set to this fragment in
        // onViewCreated.
        switch (v.getId()) {
            case R.id.imageStickerRemove:
                // Removes the most recently added image sticker only; stickerView still refers to
                // it after removal, so a second tap removes the same view again, which changes
                // nothing.
                if (stickerView == null) {
                    return;
                }
                mViews.remove(stickerView);
                layoutSticker.removeView(stickerView);
                return;


            case R.id.imageSticker:
                // Clearing both flags sends checkForExternalStorage to the image chooser after the
                // permission check.
                isShare = false;
                isDownload = false;
                checkForExternalStorage();
                break;
            case R.id.imageViewAddText:
                addText("Typed here..");
                break;
            case R.id.textIncrease:
                doChangeSize();
                break;
            case R.id.textDecrease:
                // getTextSize returns pixels. Each tap subtracts 2 px, and the size stops
                // shrinking once it is 20 or less; example: 24 becomes 22, then 20, and further
                // taps return here.
                if (editMessage.getTextSize() <= 20) {
                    return;
                }
                editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, editMessage.getTextSize() - 2);
                return;
            case R.id.textStyle:
                // Input mode, so the chosen font goes to the message field and the sticker
                // argument is not touched.
                doFontStyle(true, mCurrentTextStickerViewFifth);
                break;
            case R.id.backgroundColor: {
                ColorDialogBuilder colorDialogBuilder =
                        new ColorDialogBuilder(baseActivity);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                colorDialogBuilder.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                colorDialogBuilder.colorPickerView.setRenderer(renderer);
                colorDialogBuilder.colorPickerView.setDensity(12);
                colorDialogBuilder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {

                    }
                });
                colorDialogBuilder.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The chosen colour becomes the post area's background.
                        relativePost.setBackgroundColor(selectedColor);
                    }
                });
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorDialogBuilder.build().show();
                break;
            }
            case R.id.textColor: {
                ColorDialogBuilder colorDialogBuilder =
                        new ColorDialogBuilder(baseActivity);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                colorDialogBuilder.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                colorDialogBuilder.colorPickerView.setRenderer(renderer);
                colorDialogBuilder.colorPickerView.setDensity(12);
                colorDialogBuilder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {

                    }
                });
                colorDialogBuilder.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Hint and text get the same colour so the empty-field hint matches the
                        // typed text.
                        editMessage.setHintTextColor(selectedColor);
                        editMessage.setTextColor(selectedColor);
                    }
                });
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorDialogBuilder.build().show();
                break;
            }

            case R.id.imageFrameEight:
                // Each frame button shows that frame's company image, restores the default frame
                // art over any custom frame image, and then switches frames through
                // hideShowFrames.
                imageCompany8.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("8", layoutFrameEight, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameSecond:
                imageSecondCompany.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("2", layoutFrameSecond, layoutFrameFirst, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven,
                        layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameFourth:
                imageCompanyFourth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("4", layoutFrameFourth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameFifth:
                imageCompanyFifth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("5", layoutFrameFifth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;

            case R.id.imageFrameSixth:
                imageCompanySixth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("6", layoutFrameSixth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameSeventh:
                imageCompanySeventh.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("7", layoutFrameSeventh, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);

                break;
            case R.id.imageFrameNine:
                imageCompanyNine.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("9", layoutFrameNine, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameThird, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameTen:
                imageCompanyTen.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("10", layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameThird, layoutFrameNine, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameElevan:
                imageCompanyElevan.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("11", layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrame12:
                imageCompany12.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("12", layoutFrame12, layoutFrameEleven, layoutFrameTen, layoutFrameFirst,
                        layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame13);
                break;
            case R.id.imageFrame13:
                imageCompany13.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("13", layoutFrame13, layoutFrameEleven, layoutFrameTen, layoutFrameFirst,
                        layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12);
                break;
            case R.id.imageFrameFirst:
                imageCompany1.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("1", layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine,
                        layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameThird:
                imageProfile3.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("3", layoutFrameThird, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine,
                        layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.cardNext:
                // Scrolls the thumbnail strip 200 px to the right from its current position.
                horizontalScrollView.smoothScrollTo(horizontalScrollView.getScrollX() + 200,
                        horizontalScrollView.getScrollY());
                break;

            case R.id.frameToDownload:
                // Take the selected frame's logo and text stickers out of edit mode
                if (selectedFrame.equals("1")) {
                    if (mCurrentViewLogoFirst == null) {
                        return;
                    }
                    mCurrentViewLogoFirst.setInEdit(false);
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
                } else if (selectedFrame.equals("9")) {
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

                } else {
                    if (mCurrentViewLogoEight != null) {
                        mCurrentViewLogoEight.setInEdit(false);
                    }

                    if (mCurrentTextStickerViewEight == null) {
                        return;
                    }
                    mCurrentTextStickerViewEight.setInEdit(false);
                }
                break;
        }
    }

    /**
     * Enables the activity's download and share actions and calls invalidateOptionsMenu so the
     * menu is rebuilt with them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(baseActivity.getResources().getString(R.string.title_edit_frame));
        BaseFragmentActivity.isDownloadEnable = true;
        BaseFragmentActivity.isShareEnable = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds every view field. imageProfile3 and imageProfile are both bound to
        // R.id.imageProfile, and imageCompany1 and imageCompany both to R.id.imageCompany, so each
        // pair refers to one view. The description fields for frames 10, 11 and 12 are bound to
        // the address ids of those frames.
        final View view = inflater.inflate(R.layout.fragment_add_text, container, false);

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
        // Assigned to a static field, so the helpers that use it see the view from the most recent
        // inflation.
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

        textCompanyDescriptionTen = view.findViewById(R.id.textAddressTen);
        textPhoneTen = view.findViewById(R.id.textPhoneTen);
        textCompanyNameTen = view.findViewById(R.id.textCompanyNameTen);
        imageCompanyTen = view.findViewById(R.id.imageCompanyTen);
        cardCompanyLogoTen = view.findViewById(R.id.cardCompanyLogoTen);
        layoutFrameTen = view.findViewById(R.id.layoutFrameTen);



        imageFrameElevan = view.findViewById(R.id.imageFrameElevan);
        textEmailElevan = view.findViewById(R.id.textEmailElevan);

        textCompanyDescriptionElevan = view.findViewById(R.id.textAddressElevan);
        textPhoneElevan = view.findViewById(R.id.textPhoneElevan);
        textCompanyNameElevan = view.findViewById(R.id.textCompanyNameEleven);
        imageCompanyElevan = view.findViewById(R.id.imageCompanyEleven);
        cardCompanyLogoElevan = view.findViewById(R.id.cardCompanyLogoElevan);
        layoutFrameEleven = view.findViewById(R.id.layoutFrameElevan);

        imageFrame13 = view.findViewById(R.id.imageFrame13);
        textEmail13 = view.findViewById(R.id.textEmail13);
        textCompanyDescription13 = view.findViewById(R.id.textCompanyDescription13);
        textPhone13 = view.findViewById(R.id.textPhone13);
        textCompanyName13 = view.findViewById(R.id.textCompanyName13);
        relativeLayout13 = view.findViewById(R.id.relativeLayout13);
        imageCompany13 = view.findViewById(R.id.imageCompany13);
        cardCompanyLogo13 = view.findViewById(R.id.cardCompanyLogo13);
        layoutFrame13 = view.findViewById(R.id.layoutFrame13);


        imageFrame12 = view.findViewById(R.id.imageFrame12);
        textEmail12 = view.findViewById(R.id.textEmail12);
        textCompanyDescription12 = view.findViewById(R.id.textAddress12);
        textPhone12 = view.findViewById(R.id.textPhone12);
        textCompanyName12 = view.findViewById(R.id.textCompanyName12);
        imageCompany12 = view.findViewById(R.id.imageCompany12);
        cardCompanyLogo12 = view.findViewById(R.id.cardCompanyLogo12);
        layoutFrame12 = view.findViewById(R.id.layoutFrame12);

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

        return view;
    }

    /**
     * Only the first picked image is used, and null or empty input is ignored. Input and output
     * URIs are the same path, so the cropped result overwrites the picked file. For a path
     * containing ".png" the PNG compression option is added; other files use the crop screen's
     * default. The activity starts the crop, so its result goes to the activity's onActivityResult
     * rather than this fragment's.
     */
    @Override
    public void onImagesChosen(List<PickedImage> images) {
        if (images == null || images.size() <= 0 || images.get(0) == null)
            return;
        String imagePath = images.get(0).originalPath;
        String paths = images.get(0).originalPath;
        String titles = images.get(0).title;

        if (imagePath.contains(".png")) {
            Bundle crop_options = new Bundle();
            crop_options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            Uri image = Uri.parse(FileUtils.validateFileUrl(imagePath));

            Uri dest = Uri.parse(FileUtils.validateFileUrl(imagePath));

            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", image);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", dest);
            extras.putAll(crop_options);
            intent.setClass(baseActivity, UCropActivity.class);
            intent.putExtras(extras);
            baseActivity.startActivityForResult(intent, 69);
        } else {
            Uri image = Uri.parse(FileUtils.validateFileUrl(imagePath));
            Uri dest = Uri.parse(FileUtils.validateFileUrl(imagePath));
            Intent intent = new Intent();
            Bundle crop_options = new Bundle();
            crop_options.putParcelable("com.yalantis.ucrop.InputUri", image);
            crop_options.putParcelable("com.yalantis.ucrop.OutputUri", dest);
            intent.setClass(baseActivity, UCropActivity.class);
            intent.putExtras(crop_options);
            baseActivity.startActivityForResult(intent, 69);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; otherwise the denial is
        // dropped and nothing else happens.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied, and
        // reruns the @AfterPermissionGranted(123) method when everything it requested is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // One finger drags the view; two fingers scale and rotate it.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered on the logo cards, each cast here to RelativeLayout. Returning true consumes
        // every event, so the cards get no click handling of their own.
        RelativeLayout layout = (RelativeLayout) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                startWidth = params.width;
                startHeight = params.height;
                dx = event.getRawX() - params.leftMargin;
                dy = event.getRawY() - params.topMargin;
                mode = 1;
                break;
            // ACTION_UP leaves mode unchanged; the next ACTION_DOWN resets it to drag.
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f)
                    mode = 2;
                d = rotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    x = event.getRawX();
                    y = event.getRawY();
                    params.leftMargin = (int) (x - dx);
                    params.topMargin = (int) (y - dy);
                    // Right and bottom margins are derived from the sticker layout's measured
                    // size. Example: a 1000 px wide sticker layout, leftMargin 300 and a 200 px
                    // card give rightMargin 1000 - 300 + 200 = 900.
                    params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layout.getMeasuredWidth();
                    params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layout.getMeasuredHeight();
                    layout.setLayoutParams(params);
                } else if (mode == 2) {
                    if (event.getPointerCount() == 2) {
                        newRotation = rotation(event);
                        angle = newRotation - d;
                        x = event.getRawX();
                        y = event.getRawY();
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // The same compounding scale as in the message field: the ratio to the
                            // distance at pointer-down is multiplied by the current scale, and
                            // results of 0.6 or less are not applied.
                            float scale = newDist / oldDist * layout.getScaleX();
                            if (scale > 0.6) {
                                scaleDifference = scale;
                                layout.setScaleX(scale);
                                layout.setScaleY(scale);
                            }
                        }
                        layout.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
                        x = event.getRawX();
                        y = event.getRawY();
                        params.leftMargin = (int) ((x - dx) + scaleDifference);
                        params.topMargin = (int) ((y - dy) + scaleDifference);
                        params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layout.getMeasuredWidth();
                        params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layout.getMeasuredHeight();
                        layout.setLayoutParams(params);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Broadcasts a media scan request for the root of external storage so the saved image can
     * appear in gallery apps.
     */
    public void refreshGallery() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        baseActivity.sendBroadcast(intent);
    }

    /**
     * Decodes the image at the URI through MediaStore and adds it as a drawable sticker with
     * zIndex one higher than the current count. A null URI does nothing, and an IOException is
     * only printed, so nothing is added.
     */
    public void setImageSticker(Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                Objects.toString(bitmap);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                DrawableSticker sticker = new DrawableSticker(drawable);
                sticker.height = 0;
                sticker.width = 1;
                // The horizontal offset goes into centerY and the vertical one into centerX,
                // matching the way addText positions its stickers.
                sticker.centerY = sticker_view.getWidth() * 0.5F - sticker.getWidth() / 2;
                sticker.centerX = sticker_view.getHeight() * 0.5F - sticker.getHeight() / 2;
                sticker.zIndex = sticker_view.getStickerCount() + 1;
                sticker_view.addSticker(sticker);
                sticker_view.OooOOO(sticker);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the gallery picker for one image with cropping on and maxSize 400; the result arrives
     * in onActivityResult and then in onImagesChosen.
     */
    public void pickImage() {
        imagePicker = new GalleryImagePicker(this);
        imagePicker.cropEnabled = true;
        imagePicker.maxSize = 400;
        imagePicker.allowMultiple = false;
        imagePicker.host = this;
        imagePicker.start();
    }

    /**
     * Sets CHECK_DOWNLOAD to false so redirectToShareScreen takes the share branch. A subscribed
     * user goes straight there; others first get an interstitial with a
     * FragmentActionDispatcherThree built from this fragment and the code 1. The download path
     * checks AdsHelper.isAdFree instead of the subscription.
     */
    public void shareImage() {
        Constants.CHECK_DOWNLOAD = false;
        SessionManager.getInstance().setIsDownloadable(true);
        if (SessionManager.getInstance().getSubscription()) {
            redirectToShareScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcherThree(this, 1));
        }
    }

    /**
     * Sends the file to the app named by the package. Before Android N it passes a file URI. From
     * N on it passes a FileProvider content URI with a read grant, since file URIs handed to other
     * apps are rejected there; the authority string has to match the provider declared in the
     * manifest. A missing target app shows a toast.
     */
    public void sharedata(File file, String packname) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("image/*");
                shareintent.setPackage(packname);
                shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                shareintent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(shareintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.brandemaker.dailypost.fileprovider", file);
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("image/*");
                shareintent.setPackage(packname);
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareintent.putExtra(Intent.EXTRA_STREAM, photoURI);
                shareintent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(shareintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The VM policy is replaced by one that detects nothing, and the thread policy by
        // permitAll, so disk and network work on the main thread is not flagged for the rest of
        // the process.
        super.onViewCreated(view, savedInstanceState);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        mViews = new ArrayList<>();
        // Placeholders for frames "1", "2" and "4" to "8", so the logo edit handlers and the
        // deselect code can call setInEdit before any real sticker has been tapped. The fields for
        // frames "9" to "13" stay null until a callback assigns them.
        mCurrentViewLogoFirst = new StickerViewImage(getActivity());
        mCurrentViewLogoSecond = new StickerViewImage(getActivity());
        mCurrentViewLogoFourth = new StickerViewImage(getActivity());
        mCurrentViewLogoFifth = new StickerViewImage(getActivity());
        mCurrentViewLogoSixth = new StickerViewImage(getActivity());
        mCurrentViewLogoSeventh = new StickerViewImage(getActivity());
        mCurrentViewLogoEight = new StickerViewImage(getActivity());
        mCurrentTextStickerViewFirst = new TextStickerView(getActivity());
        mCurrentTextStickerViewSecond = new TextStickerView(getActivity());
        mCurrentTextStickerViewFourth = new TextStickerView(getActivity());
        mCurrentTextStickerViewFifth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSixth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSeventh = new TextStickerView(getActivity());
        mCurrentTextStickerViewEight = new TextStickerView(getActivity());
        sizeProgress = 20;
        // Text-only mode shows the message field and its style, colour and size controls and hides
        // the sticker tools; otherwise only the add-text button is shown.
        if (Constants.IS_ONLY_TEXT) {
            imageSticker.setVisibility(View.GONE);
            imageStickerRemove.setVisibility(View.GONE);
            imageViewAddText.setVisibility(View.GONE);
            editMessage.setVisibility(View.VISIBLE);
            textStyle.setVisibility(View.VISIBLE);
            textColor.setVisibility(View.VISIBLE);
            textIncrease.setVisibility(View.VISIBLE);
        } else {
            imageViewAddText.setVisibility(View.VISIBLE);
            editMessage.setVisibility(View.GONE);
            textStyle.setVisibility(View.GONE);
            textColor.setVisibility(View.GONE);
            textIncrease.setVisibility(View.GONE);
        }
        // fillUI(true) adds the company-name stickers once per view. The second frame layout is
        // then made visible while the selected id is set to "10".
        fillUI(true);
        layoutFrameSecond.setVisibility(View.VISIBLE);
        selectedFrame = "10";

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

        textStyle.setOnClickListener(this);
        textColor.setOnClickListener(this);
        backgroundColor.setOnClickListener(this);
        textIncrease.setOnClickListener(this);
        textDecrease.setOnClickListener(this);
        imageSticker.setOnClickListener(this);
        imageStickerRemove.setOnClickListener(this);

        frameToDownload.setOnClickListener(this);
        cardNext.setOnClickListener(this);
        imageViewAddText.setOnClickListener(this);
        // Logo cards use this fragment's onTouch for dragging, scaling and rotating.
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
        cardCompanyLogo12.setOnTouchListener(this);
        doMessageTextTouch();
        doFontStyleList();
        doCustomImageUser();
        mysharedpreferences = baseActivity.getSharedPreferences(baseActivity.getPackageName(), Context.MODE_PRIVATE);
        app_adShowStatus = mysharedpreferences.getInt("app_adShowStatus", 0);
        adRewardId = mysharedpreferences.getString("am_Reward1", "");
        sticker_view.onStickerOperationListener = new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Tapping any sticker in sticker_view opens showInputDialog1, which edits the text
                // sticker that is current at the time.
                showInputDialog1();
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerNotClicked() {
            }

            @Override
            public void onStickerTouchedUp(@NonNull Sticker sticker) {
            }
        };
    }

    public void showFullImage(final Activity activity, final File file) {
        // Full-screen preview of the saved file with share buttons and, when ads apply, a native
        // ad.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_full_image);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageViewClose = dialog.findViewById(R.id.iconClose);
        ImageView imageViewShare = dialog.findViewById(R.id.iconShare);
        ImageView imageViewFb = dialog.findViewById(R.id.imageViewFb);
        ImageView imageViewInsta = dialog.findViewById(R.id.imageViewInsta);
        ImageView imageViewWp = dialog.findViewById(R.id.imageViewWp);
        ImageView imageViewFull = dialog.findViewById(R.id.imageFull);
        ImageView imageViewHome = dialog.findViewById(R.id.imageViewHome);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The native ad is loaded only when the user is not ad-free and the "IsShowAds" setting
        // reads "yes".
        if (!AdsHelper.isAdFree() && AdvertPrefs.getAdvertString(getContext(),"IsShowAds").equals("yes")) {
            ViewGroup container = dialog.findViewById(R.id.native_banner);
            String adType = AdvertPrefs.getAdvertString(activity,"nativeAdsType");
            AdManager.getInstance(getContext()).selectNativeByCountry(container,adType);
        }
        if (file != null && !file.getAbsolutePath().isEmpty()) {
            GlideImageLoader imageLoader = new GlideImageLoader(getActivity());
            imageLoader.bindFileImage(imageViewFull, file.getAbsolutePath(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
        // Home closes the preview and finishes the activity, directly when ad-free or after the
        // interstitial completes otherwise.
        imageViewHome.setOnClickListener(new View.OnClickListener() {
            private void dismissAndFinish(Dialog dialog, Boolean adShown) {
                AdManager.interShowing = false;
                dialog.dismiss();
                baseActivity.finish();
            }

            @Override
            public void onClick(View v) {
                if (AdsHelper.isAdFree()) {
                    dialog.dismiss();
                    baseActivity.finish();
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), ()->this.dismissAndFinish(dialog, true));
                }
            }
        });
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdsHelper.isAdFree()) {
                    dialog.dismiss();
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcher(dialog));
                }
            }
        });
        imageViewWp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these buttons shares the file with one fixed target package through
                // sharedata.
                sharedata(file, "com.whatsapp");

            }
        });
        imageViewFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedata(file, "com.facebook.katana");
            }
        });
        imageViewInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedata(file, "com.instagram.android");
            }
        });
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generic share button hands the path to FileUtils.mShare.
                FileUtils.mShare(file.getAbsolutePath(), dialog.getContext());
            }
        });

        // Any dismissal, whether close, home or outside tap, shows the rating sheet through
        // doExit.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                doExit();
            }
        });
        dialog.show();
    }

    /**
     * Distance between the first two touch pointers.
     */
    public float spacing(MotionEvent event) {

        // Needs at least two pointers; getX(1) on a one-pointer event throws. Example: pointers at
        // (100, 100) and (400, 500) give differences -300 and -400 and a distance of 500.
        float x = event.getX(0) - event.getX(1);

        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }



    /**
     * Starts BaseFragmentActivity with the given fragment.
     *
     * @param baseFragment the fragment passed to the activity
     */
    public void startBusinessIntent(BaseFragment baseFragment) {

        // The fragment goes into the intent as an extra under "EXTRA_FRAGMENT_SIGNUP", so
        // BaseFragmentActivity has to read it back under the same key.
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", baseFragment);
        startActivity(intent);
    }


    /**
     * Saves the bitmap, refreshes the gallery and shows the saved image.
     */
    public void store(Bitmap saveImage, String imageName, String folderName, boolean isLogoImage) {

        // Both branches make the same call; the flag is passed through to saveFileInSDCard either
        // way.
        if (isLogoImage) {
            FileUtils.saveFileInSDCard(isLogoImage, baseActivity, saveImage, folderName, imageName, Bitmap.CompressFormat.PNG);
        } else {
            FileUtils.saveFileInSDCard(isLogoImage, baseActivity, saveImage, folderName, imageName, Bitmap.CompressFormat.PNG);
        }
        refreshGallery();
        // The preview path is rebuilt from the folder and name with a ".jpg" suffix added, so it
        // has to match the name saveFileInSDCard writes for the preview to find the file.
        File file = new File(FileUtils.makeDirectory(folderName)
                + File.separator + imageName + ".jpg");
        showFullImage(getActivity(), file);
        // Turning the cache off releases the captured drawing so the next capture renders the
        // frame afresh.
        frameToDownload.setDrawingCacheEnabled(false);
    }


    /**
     * The path returned by start is kept in the activity so that a picker rebuilt in
     * onActivityResult can locate the photo.
     */
    public void takePicture() {
        cameraPicker = new CameraPicker(this);
        cameraPicker.cropEnabled = true;
        cameraPicker.allowMultiple = false;
        cameraPicker.host = this;
        baseActivity.pickerPathSticker = cameraPicker.start();
    }

    public Bitmap textAsBitmap(String text, float textSize, int textColor) {

        TextPaint textPaint = new TextPaint();

        textPaint.setAntiAlias(true);

        // Size is 18 dp converted to pixels; at density 2.0 that is 36 px.
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);

        textPaint.setColor(textColor);

        // Width is the measured text plus 120 px of padding and height is ascent plus descent plus
        // 5 px. Example: text measuring 200 px gives a width of 320. Nothing is drawn into the
        // bitmap, so it stays fully transparent.
        int width = (int) (textPaint.measureText(text) + 120.0f);

        float baseline = -textPaint.ascent();

        int height = (int) (baseline + textPaint.descent()) + 5;

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    }

    /**
     * Opens the text dialog for a frame text sticker. Every edit is trimmed and written to the
     * sticker, the colour button opens a wheel that calls setFontColor, and Done closes the
     * dialog.
     */
    public void showInputDialog(TextStickerView textStickerViewNew) {

        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                String text = s.toString().trim();

                textStickerViewNew.setText(text);

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override
            public void onPlatformClick(View view) {

                ColorDialogBuilder builder = new ColorDialogBuilder(baseActivity);

                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                builder.colorPickerView.setRenderer(renderer);
                builder.colorPickerView.setDensity(12);

                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                builder.setOnColorClickListener(new OnColorClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textStickerViewNew.setFontColor(selectedColor);
                    }

                });

                builder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.build().show();
            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        // The window flags keep the keyboard open and pan the window rather than resize it, so the
        // dialog's input stays visible.
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Binds the dialog's input to a free text sticker. Each change is trimmed and written to the
     * sticker, and the sticker's edit button is enabled only when the text is non-empty.
     */
    public void showInputDialog(TextStickerViewNew textStickerViewNew) {

        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        EditText editInput = textInputDialog.getEditInput();
        // Saved so the edit-click handler below can put the sticker's text into the newly opened
        // dialog's field.
        mLastEditInput = editInput;

        textStickerViewNew.setEditText(editInput);

        editInput.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                String text = s.toString().trim();

                textStickerViewNew.setText(text);

                // Editing is only offered once the sticker holds some text
                if (!isEquals(text + "$", "$")) {

                    // Reopening calls showInputDialog first, which points mLastEditInput at the
                    // new dialog's field, then fills that field with the sticker's text; the new
                    // dialog's watcher then writes the same text back to the sticker.
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {

                        @Override

                        public void onEditClick(View view) {

                            showInputDialog(textStickerViewNew);

                            mLastEditInput.setText(textStickerViewNew.getmText());


                        }

                    });

                } else {

                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {

                        @Override

                        public void onEditClick(View view) {

                        }

                    });

                }

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override

            public void onPlatformClick(View view) {

                ColorDialogBuilder builder = new ColorDialogBuilder(baseActivity);

                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                builder.colorPickerView.setRenderer(renderer);
                builder.colorPickerView.setDensity(12);

                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                // This path calls setTextColor on the sticker, while the frame text dialog calls
                // setFontColor.
                builder.setOnColorClickListener(new OnColorClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textStickerViewNew.setTextColor(selectedColor);
                    }

                });

                builder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.build().show();

            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Edits the selected text sticker in sticker_view: each change is trimmed, refitted and put
     * back with replace. With no text sticker selected, typing and colour picks change nothing.
     */
    public void showInputDialog1() {

        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                String text = s.toString().trim();

                TextSticker textSticker = currentTextSticker();

                if (textSticker != null) {

                    textSticker.text = text;

                    textSticker.fitTextToBounds();

                    sticker_view.replace(textSticker);

                    sticker_view.invalidate();

                }

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override
            public void onPlatformClick(View view) {

                ColorDialogBuilder builder = new ColorDialogBuilder(baseActivity);

                builder.dialogBuilder.setTitle("Choose color");
                builder.setInitialColor(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.create(1);
                builder.colorPickerView.setRenderer(renderer);
                builder.colorPickerView.setDensity(12);

                builder.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                builder.setOnColorClickListener(new OnColorClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        TextSticker textSticker;
                        textSticker = currentTextSticker();
                        if (textSticker != null) {
                            textSticker.setTextColor(selectedColor);
                            sticker_view.replace(textSticker);
                            sticker_view.invalidate();
                        }
                    }

                });

                builder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.build().show();

            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Midpoint between the first two touch pointers.
     */
    private void midPoint(PointF point, MotionEvent event) {

        // Example: pointers at (100, 200) and (300, 400) give sums 400 and 600, so the point is
        // set to (200, 300).
        float x = event.getX(0) + event.getX(1);

        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);

    }

    /**
     * Angle in degrees of the line through the first two touch pointers.
     */
    public float rotation(MotionEvent event) {

        // atan2 returns an angle in the range -180 to 180 degrees once converted. Example: pointer
        // 0 at (200, 100) and pointer 1 at (100, 0) give differences of 100 and 100, which is 45
        // degrees. Like spacing, it needs two pointers.
        double delta_x = (event.getX(0) - event.getX(1));

        double delta_y = (event.getY(0) - event.getY(1));

        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies empty creation extras, so any ViewModel factory used by this fragment gets no
        // default arguments from it.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Invokes the download image callback with TRUE.
     */
    public static void notifyDownloadImage(AddTextFragment addTextFragment) {

        // Static entry that runs the download continuation on the given fragment instance.
        addTextFragment.onDownloadImageResult(Boolean.TRUE);
    }

    /**
     * Invokes the share image callback with TRUE.
     */
    public static void notifyShareImage(AddTextFragment addTextFragment) {

        // Static entry that runs the share continuation on the given fragment instance.
        addTextFragment.onShareImageResult(Boolean.TRUE);
    }

    @Override
    public void OnItemClick(int position) {
    }

    @Override
    public void OnItemMoved(int position, Object view) {

    }

    @Override
    public void OnItemShare(int position, Object view) {

    }
}
