/*
 * Builds the home screen: it binds views, starts Retrofit requests through VPNCallBack callbacks,
 * and fills several lists from their responses: a festival row, a slider, a growing category list
 * and the user's selected business with its posts. Some responses are stored in SessionManager and
 * read back as JSON by doFestival and doBusiness, so those rows show whatever the session last
 * held. onCreateView must bind every view before onViewCreated wires listeners and fires the first
 * requests, and onResume refreshes the static Constants.BUSINESS_COUNT that the click handlers
 * branch on. Navigation opens BaseFragmentActivity with a fragment under "EXTRA_FRAGMENT_SIGNUP",
 * either directly or from a lambda passed to AdManager.showInterstitialByCountry.
 */
package com.dorrinor.ui.fragment;



import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.BusinessCountResponse;
import com.dorrinor.core.pojo.BusinessList;
import com.dorrinor.core.pojo.BusinessListResponse;
import com.dorrinor.core.pojo.CategoryList;
import com.dorrinor.core.pojo.CategoryListResponse;
import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.core.pojo.UserDetail;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.ChooseBusinessAdapter;
import com.dorrinor.ui.adapter.FestivalAdapter;
import com.dorrinor.ui.adapter.MainCategoryAdapter;
import com.dorrinor.ui.adapter.ProductAdapter;
import com.dorrinor.ui.adapter.SubCategoryAdapter;
import com.dorrinor.ui.interfaces.HostInterface;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.AppUtils;
import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import com.denzcoskun.imageslider.models.SlideModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.google.gson.reflect.TypeToken;

import app.advert.AdvertPrefs;

import ads.AdManager;

import adstate.AdsHelper;

public class HomeFragment extends Fragment implements View.OnClickListener, RecyclerViewItemInterface {

    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * HostInterface or attaching throws ClassCastException.
     */
    public HostInterface hostInterface;
    private static final String TAG = "HomeFragment";

    private LinearLayout layoutAddTextImage;
    private LinearLayout layoutAddText,layoutYourBusiness;
    private TextView textBusinessName;
    private ImageView ivnotification;
    public ImageView imageViewSearch;
    private RecyclerView rvCategoryMain,rvFestival,rvBusiness;
    private MainCategoryAdapter mainCategoryAdapter;
    private ShimmerFrameLayout mShimmerViewContainer;
    public ImageView blinkView,txtMore,txtMoreBusiness,ivInfo;
    public ImageView progressGif;
    public ImageView ivCustomImage,ivEcard;
    private ImageSlider imageSlider;
    private ArrayList<SlideModel> imageList;

    private FestivalAdapter festivalAdapter;
    private CircleImageView companyImg;
    public TextView txtBusinessName;
    public RelativeLayout txtFestival,txtBusiness;
    /**
     * Maps each kept category name to categoryLists itself, so every value is the same shared
     * list; doCategoryList clears it before each request and writes it to SessionManager.
     */
    private LinkedHashMap<String, ArrayList<CategoryList>> hashMap = new LinkedHashMap<>();
    private LinkedHashMap<String, ArrayList<CategoryList>> tempHashMap = new LinkedHashMap<>();
    /**
     * Categories kept by doCategoryList in response order; openSubCategoryPage and OnItemShare
     * index into it by adapter position, so a position must be below its size.
     */
    private final ArrayList<CategoryList> categoryLists = new ArrayList<>();
    private final ArrayList<CategoryList> upcomingFestivalcategoryLists = new ArrayList<>();
    /**
     * Slider entries copied from the festival response; setSliderViews turns each one into a
     * SlideModel.
     */
    private final ArrayList<CategoryListResponse.Slider> sliderArrayList = new ArrayList<>();
    /**
     * Holds the size of whichever list response was handled last, since doCategoryList,
     * festivalCategoryListAPI and doBusinessList all overwrite it.
     */
    private int recentDataCount = 0;
    /**
     * The user's businesses as loaded by doBusinessList; page 0 replaces the contents, and
     * doChooseBusiness shows this same list in its bottom sheet.
     */
    public ArrayList<BusinessList> businessArrayList = new ArrayList<>();
    /**
     * Rebuilt by doFestival from the festival JSON in SessionManager, and passed as
     * "design_detail" when the festival list page opens.
     */
    public ArrayList<SubCategory> festivalArrayList = new ArrayList<>();
    /**
     * Business-category subcategories parsed in doBusiness; listeners created there capture
     * indexes into this list, so they read whatever it holds when they fire.
     */
    public ArrayList<SubCategory> businessPostArrayList = new ArrayList<>();
    /**
     * Address that openCustomTab opens in a Custom Tab.
     */
    public String url = "http://139.game.qureka.com";
    private LinearLayout adPoster3;
    public ProgressBar progressBar;
    /**
     * Next page of the "Daily Image" pagination; the scroll listener pre-increments it before each
     * request.
     */
    public int page = 1;
    /**
     * Total page count for "Daily Image". It starts at 1 so the first call with page 1 goes
     * through, then each response replaces it with response.totalpage.
     */
    public int limit = 1;
    /**
     * Grows across pages: "Daily Image" subcategories first, then "Leader`s Quotes" ones. Each
     * response appends, and categoryAdapter rebinds rvCategoryMain to this list.
     */
    public ArrayList<SubCategory> subCategoryArrayList = new ArrayList<>();
    /**
     * Becomes true once the "Daily Image" pages run out; after that, reaching the bottom of the
     * scroll view loads leader pages instead.
     */
    public boolean isLeader =false;
    /**
     * Page and total for the "Leader`s Quotes" pagination, used the same way as page and limit;
     * limitLeader is replaced by totalpage from each leader response.
     */
    public int pageLeader = 1;
    public int limitLeader = 1;
    public NestedScrollView scrollview;
    /**
     * Created in init and kept so that onReviewRequestComplete can launch the review flow with the
     * same manager.
     */
    private ReviewManager reviewManager;
    /**
     * Created lazily by showProgressBarWithoutHide and reused after dismissal.
     */
    private ProgressDialog progress;
    /**
     * Last support number fetched by doWhatsappNumber, also saved to SessionManager.
     */
    private String WhatsappNumber;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostInterface = (HostInterface) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the business count each time the fragment resumes, so the static count and
        // the header are refreshed after the user returns from other pages.
        doBusinessCount();
    }
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches on the clicked view's id; onViewCreated registers this fragment as the listener
     * for every view handled here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtMore: {

                setFestivalRedirect();
            }
            break;

            case R.id.ivCustomImage:
                doOpenCustomImage();
                break;
            case R.id.ivEcard:
                // Each page opens the same host activity; only the fragment instance in
                // "EXTRA_FRAGMENT_SIGNUP" differs.
                Intent intent=new Intent(getActivity(), BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new DigitalCardFragment());
                startActivity(intent);
                break;
            case R.id.ivInfo:

                Intent intent1=new Intent(getActivity(), BaseFragmentActivity.class);
                intent1.putExtra("EXTRA_FRAGMENT_SIGNUP", new IntroFragment());
                startActivity(intent1);
                break;
            case R.id.imageViewSearch:
                startBusinessIntent(new SearchFragment());
                break;
            case R.id.layoutAddText:
                // IS_ONLY_TEXT is a static flag read after AddTextFragment opens; the two layouts
                // open the same fragment and differ only in this value.
                Constants.IS_ONLY_TEXT = true;
                startBusinessIntent(new AddTextFragment());
                break;
            case R.id.layoutAddTextImage:
                Constants.IS_ONLY_TEXT = false;
                startBusinessIntent(new AddTextFragment());
                break;
            case R.id.layoutYourBusiness:
                // With zero businesses, a logged-out user goes to registration and a logged-in one
                // to add-business; with one or more, the chooser sheet opens. The count is
                // whatever doBusinessCount last stored in the static field.
                if (Constants.BUSINESS_COUNT == 0){
                    if (!SessionManager.getInstance().isLoggedIn()) {
                        // When AdsHelper.isEnabled() returns true the page opens at once;
                        // otherwise it opens from the lambda handed to showInterstitialByCountry.
                        if (AdsHelper.isEnabled()) {
                            startBusinessIntent(new RegisterProfileFragment());
                        } else {
                            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openRegisterProfilePage(true));
                        }
                    }else {
                        if (AdsHelper.isEnabled()) {
                            startBusinessIntent(new AddBusinessFragment());
                        } else {
                            AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openAddBusinessPage(true));
                        }
                    }
                }else {
                    doChooseBusiness();
                }
                break;

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);


        layoutAddTextImage = rootView.findViewById(R.id.layoutAddTextImage);
        layoutAddText = rootView.findViewById(R.id.layoutAddText);
        textBusinessName = rootView.findViewById(R.id.textBusinessName);
        ivnotification = rootView.findViewById(R.id.ivnotification);
        ivCustomImage = rootView.findViewById(R.id.ivCustomImage);
        ivEcard = rootView.findViewById(R.id.ivEcard);
        blinkView = rootView.findViewById(R.id.blinkView);
        companyImg = rootView.findViewById(R.id.companyImg);
        imageSlider = rootView.findViewById(R.id.imageSlider);
        progressGif = rootView.findViewById(R.id.progressGif);
        txtMore = rootView.findViewById(R.id.txtMore);
        txtBusinessName = rootView.findViewById(R.id.txtBusinessName);
        txtMoreBusiness = rootView.findViewById(R.id.txtMoreBusiness);
        adPoster3 = rootView.findViewById(R.id.adPoster3);
        ivInfo=rootView.findViewById(R.id.ivInfo);
        imageViewSearch=rootView.findViewById(R.id.imageViewSearch);
        rvCategoryMain = rootView.findViewById(R.id.rvCategoryMain);
        rvFestival = rootView.findViewById(R.id.rvFestival);
        rvBusiness = rootView.findViewById(R.id.rvBusiness);
        txtFestival = rootView.findViewById(R.id.txtFestival);
        txtBusiness = rootView.findViewById(R.id.txtBusiness);
        mShimmerViewContainer = rootView.findViewById(R.id.shimmer_view_container);
        layoutYourBusiness = rootView.findViewById(R.id.layoutYourBusiness);
        scrollview = rootView.findViewById(R.id.scrollview);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Every view field the rest of the class touches is bound before returning, so callbacks
        // that arrive later can use them directly.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ivnotification.setOnClickListener(this);
        layoutYourBusiness.setOnClickListener(this);
        txtMore.setOnClickListener(this);
        ivCustomImage.setOnClickListener(this);
        ivEcard.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
        imageViewSearch.setOnClickListener(this);
        layoutAddText.setOnClickListener(this);
        layoutAddTextImage.setOnClickListener(this);
        adPoster3.setOnClickListener(this);

        // The festival and category requests need stored user details; without them only the
        // support number and the paginated list are requested.
        if (SessionManager.getInstance().getUserDetails() != null) {
            festivalCategoryListAPI();
            // All categories: the "Business Category" one holds the posts of each business.
            doCategoryList(false, "");
        }
        // The support number that Contact us calls and messages.
        doWhatsappNumber();

        // With page 1 and limit 1, the check 1 > 1 fails, so the first "Daily Image" page is
        // requested; its response then sets limit to the real page count.
        festivalCategoryList(page, limit);
        // Load the next page once the scroll view reaches its bottom
        scrollview.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view12, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the child height minus the viewport
            // height; for example, content 3000 tall in a 1200 viewport triggers at scrollY 1800.
            // Each arrival at the bottom sends one more request.
            if (scrollY == (view12.getChildAt(0).getMeasuredHeight() - view12.getMeasuredHeight())) {
                progressBar.setVisibility(View.VISIBLE);
                if (isLeader){
                     leaderCategoryList(++pageLeader,limitLeader);
                }else{
                    festivalCategoryList(++page, limit);
                }
            }
        });

        // Fades from half to full transparency over 700 ms and reverses without end. One Animation
        // object drives both icons, so they blink in step.
        Animation anim = new AlphaAnimation(0.5f, 0.0f);
        anim.setDuration(700); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivInfo.startAnimation(anim);
        ivnotification.startAnimation(anim);
    }

    public void openCustomTab() {
        // Builds a Custom Tab with a black toolbar; the OR with 0xff000000 forces the colour's
        // alpha byte to fully opaque.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int color = getActivity().getColor(R.color.color_black);
        builder.mDefaultColorSchemeBuilder.mToolbarColor = color | 0xff000000;
        // Raw extra keys request a visible page title and a URL bar that hides while the page
        // scrolls.
        builder.mIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        builder.mIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the intent to one browser package means launchUrl resolves only if that package
        // is installed; with no match startActivity throws ActivityNotFoundException.
        customTabsIntent.intent.setPackage("com.android.chrome");
        new Intent(Intent.ACTION_VIEW).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0);
        customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
    }


    /**
     * Creates a new adapter over subCategoryArrayList on every call instead of notifying the old
     * one, so each page response redraws the whole list with its accumulated items.
     */
    private void categoryAdapter() {
        rvCategoryMain.setLayoutManager(new LinearLayoutManager(getContext()));
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategoryArrayList, false);
        rvCategoryMain.setAdapter(subCategoryAdapter);
        subCategoryAdapter.setItemClickListener(this);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is why
        // the pagination trigger listens on the scroll view rather than on this list.
        rvCategoryMain.setNestedScrollingEnabled(false);
        rvCategoryMain.setHasFixedSize(false);
    }


    private void init() {
        // Asks the in-app review API for a ReviewInfo; the completion listener decides whether to
        // launch the flow.
        reviewManager = ReviewManagerFactory.create(getActivity());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewRequestComplete(task));
    }

    /**
     * On success the returned ReviewInfo is required to launch the flow; on failure only an
     * "Error" toast is shown.
     */
    public void onReviewRequestComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
            flow.addOnCompleteListener(task1 -> onReviewFlowComplete(task1));
        }else{
            Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The review API does not report whether the user left a review, so "Success" only means the
     * flow finished.
     */
    public void onReviewFlowComplete(Task task) {
        Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
    }



    /**
     * Logged out: the register page opens. Logged in with at least one business: the festival list
     * opens. Logged in with none: add-business opens. The "screen_inter" pref equal to "yes" picks
     * which of the two pages opens after the ad.
     */
    public void setFestivalRedirect() {

        if (!SessionManager.getInstance().isLoggedIn()) {
            if (AdsHelper.isEnabled()) {
                startBusinessIntent(new RegisterProfileFragment());
            } else {
                if (AdvertPrefs.getAdvertString(getActivity(), "screen_inter").equals("yes")){
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openRegisterProfileRedirectPage(true));
                }else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openRegisterProfileFestivalPage(true));
                }
            }
        } else {


            // Constants.BUSINESS_COUNT comes from doBusinessCount; festivalArrayList is sent as it
            // stands, which is empty if doFestival has not filled it yet.
            if (Constants.BUSINESS_COUNT != 0) {
                if (AdsHelper.isEnabled()) {
                    Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("design_detail", festivalArrayList);
                    bundle.putString("category_name", getActivity().getResources().getString(R.string.title_festival));
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new SubCategoryFragment());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    if (AdvertPrefs.getAdvertString(getActivity(), "screen_inter").equals("yes")){
                        AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openFestivalListPage(true));
                    }else {
                        AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openFestivalListRedirectPage(true));
                    }
                }

            } else {
                if (AdsHelper.isEnabled()) {

                    startBusinessIntent(new AddBusinessFragment());
                } else {
                    AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openAddBusinessFestivalPage(true));
                }
            }
        }
    }


    /**
     * Both collections are cleared before the request so that categories from an earlier load do
     * not survive into the new result.
     */
    private void doCategoryList(boolean refresh, String categoryId) {
        hashMap.clear();
        categoryLists.clear();
        RetrofitClient.createServiceWithAuth(ApiService.class).categoryList(categoryId).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<CategoryListResponse>() {
            @Override
            public void onResponse(CategoryListResponse response) {
                // The response may arrive after the fragment is detached; the guard skips all UI
                // and session work then. doAllCategory below still runs either way.
                if (getActivity() != null && isAdded()) {
                    if (response != null && response.getData() != null) {
                        recentDataCount = response.getData().getCategoryList().size();
                        if (recentDataCount > 0) {
                            for (int i = 0; i < response.getData().getCategoryList().size(); i++) {
                                // Keeps only categories that have subcategories and are not
                                // "Greetings", "Upcoming Festival & Days" or "Business Category",
                                // compared ignoring case; the festival category is handled by
                                // festivalCategoryListAPI and the business one just below.
                                if (response.getData().getCategoryList().get(i).getSubCategory() != null && response.getData().getCategoryList().get(i).getSubCategory().size() > 0 && !response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Greetings") && !response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Upcoming Festival & Days") && !response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Business Category")) {
                                    categoryLists.add(response.getData().getCategoryList().get(i));
                                    // Each put stores the same shared list under a new name, and
                                    // the whole map is written to the session after every kept
                                    // category.
                                    hashMap.put(response.getData().getCategoryList().get(i).getCategoryName(), categoryLists);
                                    SessionManager.getInstance().setAllCategoryData(hashMap);
                                }
                                // The business category's subcategories go to the session first,
                                // because doBusiness parses them from there to rebuild the
                                // business row for the stored subcategory id.
                                if (response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Business Category")) {
                                    SessionManager.getInstance().setBusinessCategory(response.getData().getCategoryList().get(i).getSubCategory());
                                    doBusiness(SessionManager.getInstance().getSubCategoryId());
                                }
                            }
                        }
                    }
                    // The shimmer placeholder is hidden once a response has been handled, whether
                    // or not it contained data.
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                }
                doAllCategory();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                // On failure the shimmer is hidden first; the Snackbar, anchored on
                // rvCategoryMain, appears only if the fragment is still attached and a failure
                // object was supplied.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    if (failureObject != null) {
                        failureObject.toString();
                        Snackbar.make(rvCategoryMain, errorMessage, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }));
    }

    private void festivalCategoryListAPI() {
        // Requests the festival categories with the argument "3". The response provides both the
        // "Upcoming Festival & Days" subcategories and the slider images.
        RetrofitClient.createServiceWithAuth(ApiService.class).festivalCategoryList("3").enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<CategoryListResponse>() {
            @Override
            public void onResponse(CategoryListResponse response) {
                if (getActivity() != null && isAdded()) {
                    if (response != null && response.getData() != null) {
                        recentDataCount = response.getData().getCategoryList().size();
                        if (recentDataCount > 0) {
                            for (int i = 0; i < response.getData().getCategoryList().size(); i++) {
                                // Only the "Upcoming Festival & Days" category with subcategories
                                // is saved, as JSON in the session, for doFestival to parse.
                                if (response.getData().getCategoryList().get(i).getSubCategory() != null && response.getData().getCategoryList().get(i).getSubCategory().size() > 0 && response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Upcoming Festival & Days")) {
                                    SessionManager.getInstance().setFestivalCategory(response.getData().getCategoryList().get(i).getSubCategory());
                                }
                                // The slider list does not depend on i, so clearing and refilling
                                // it on each pass leaves it holding exactly the response's slider
                                // entries.
                                sliderArrayList.clear();
                                if (response.getData().getSliderArrayList().size() > 0) {
                                    sliderArrayList.addAll(response.getData().getSliderArrayList());
                                }
                            }
                        }
                    }
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    // The slider is replaced only when there are entries, so an empty response
                    // leaves the earlier images showing.
                    if (sliderArrayList != null & sliderArrayList.size() > 0) {
                        setSliderViews();
                    }
                }
                // doFestival reads the session, so the festival row is rebuilt even when this
                // response carried no festival category; it then shows the last stored one, if
                // any.
                doFestival();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    if (failureObject != null) {
                        failureObject.toString();
                        Snackbar.make(rvCategoryMain, errorMessage, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }));
    }

    /**
     * Once the page passed in exceeds the known total, the list switches to leader mode. For
     * example, with totalpage 3, pages 1 to 3 load; the next bottom scroll passes 4, and 4 > 3
     * starts leader page pageLeader, which is 1 at first.
     */
    private void festivalCategoryList(int pagecount,int limit1) {
        if (pagecount > limit1) {
            isLeader = true;
            leaderCategoryList(pageLeader,limitLeader);
            return;
        }
        // Requests a page of categories with the argument "1"; the page number comes straight from
        // the caller.
        RetrofitClient.createServiceWithAuth(ApiService.class).categoryListPagination("1",pagecount).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<CategoryListResponse>() {
            @Override
            public void onResponse(CategoryListResponse response) {
                progressBar.setVisibility(View.GONE);
                // The page total is taken from every response, so it follows the server if the
                // count changes.
                limit = response.totalpage;
                if (getActivity() != null && isAdded()) {
                    if (response.getData() != null && response.getData().getCategoryList().size() > 0) {
                        for (int i = 0; i < response.getData().getCategoryList().size(); i++) {
                            // Only "Daily Image" subcategories are appended, never replaced, so
                            // the list grows by one page per response.
                            if (response.getData().getCategoryList().get(i).getSubCategory() != null && response.getData().getCategoryList().get(i).getSubCategory().size() > 0 && response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Daily Image")) {
                                    subCategoryArrayList.addAll(response.getData().getCategoryList().get(i).getSubCategory());
                            }
                        }
                    }
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);

                }
                // Rebinding happens after each page so that the newly appended items appear.
                doAllCategory();

            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    if (failureObject != null) {
                        failureObject.toString();
                        Snackbar.make(rvCategoryMain, errorMessage, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }));
    }
    private void leaderCategoryList(int pagecount,int limit2) {
        // Past the last leader page both paginations are done: the spinner is hidden and no
        // request is sent. pageLeader keeps rising on later bottom scrolls, so every later call
        // also returns here.
        if (pagecount > limit2) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Same paginated endpoint as the "Daily Image" list, but with the argument "5".
        RetrofitClient.createServiceWithAuth(ApiService.class).categoryListPagination("5",pagecount).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<CategoryListResponse>() {
            @Override
            public void onResponse(CategoryListResponse response) {
                progressBar.setVisibility(View.GONE);
                limitLeader = response.totalpage;
                if (getActivity() != null && isAdded()) {
                    if (response.getData() != null && response.getData().getCategoryList().size() > 0) {
                        for (int i = 0; i < response.getData().getCategoryList().size(); i++) {
                            // Matching ignores case only, so the backtick in "Leader`s Quotes"
                            // must appear exactly as written in the category name.
                            if (response.getData().getCategoryList().get(i).getSubCategory() != null && response.getData().getCategoryList().get(i).getSubCategory().size() > 0 && response.getData().getCategoryList().get(i).getCategoryName().equalsIgnoreCase("Leader`s Quotes")) {
                                subCategoryArrayList.addAll(response.getData().getCategoryList().get(i).getSubCategory());
                            }
                        }
                    }
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);

                }
                doAllCategory();

            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    if (failureObject != null) {
                        failureObject.toString();
                        Snackbar.make(rvCategoryMain, errorMessage, Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        }));
    }


    /**
     * Shows the festival header and binds a horizontal row over festivalArrayList. Item clicks
     * come back to this fragment's OnItemClick(position, object).
     */
    private void populateAdapter() {
        if (getActivity() != null) {
            txtFestival.setVisibility(View.VISIBLE);
            rvFestival.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            festivalAdapter = new FestivalAdapter(getActivity(), festivalArrayList, false);
            rvFestival.setAdapter(festivalAdapter);
            festivalAdapter.setItemClickListener(this);
        }
    }

    /**
     * This and the similar open methods below are the lambdas given to showInterstitialByCountry.
     * Each clears the static AdManager.interShowing flag before navigating.
     */
    void openRegisterProfilePage(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    void openRegisterProfileRedirectPage(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    void openAddBusinessPage(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new AddBusinessFragment());
    }

    private void openAddBusinessFestivalPage(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new AddBusinessFragment());
    }

    void openRegisterProfileFestivalPage(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    /**
     * Sends the same festival bundle as the direct branch in setFestivalRedirect.
     */
    void openFestivalListPage(Boolean isClicked) {
        AdManager.interShowing = false;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("design_detail", festivalArrayList);
        bundle.putString("category_name", getActivity().getResources().getString(R.string.title_festival));
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new SubCategoryFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    void openFestivalListRedirectPage(Boolean isClicked) {
        AdManager.interShowing = false;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("design_detail", festivalArrayList);
        bundle.putString("category_name", getActivity().getResources().getString(R.string.title_festival));
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new SubCategoryFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Only a SubCategory opens the product page, with its product list, category id, subcategory
     * id and name; null or any other object does nothing beyond resetting the flag.
     */
    public void openProductPage(Object object, Boolean isClicked) {
        AdManager.interShowing = false;
        if (object != null) {
            if (object instanceof SubCategory) {
                SubCategory category = (SubCategory) object;
                Intent intent = new Intent(getContext(), BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("design_detail", category.getProductList());
                bundle.putString("category_id", category.getCategoryId());
                bundle.putString("subcategory_id", category.getId());
                bundle.putString("category_name", category.getSubCategoryName());
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * position indexes categoryLists, so it must be below that list's size when the callback runs.
     */
    void openSubCategoryPage(int position, Boolean isClicked) {
        AdManager.interShowing = false;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("design_detail", this.categoryLists.get(position).getSubCategory());
        bundle.putString("category_name", this.categoryLists.get(position).getCategoryName());
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new SubCategoryFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Item clicks from both the category list and the festival row always go through the
     * interstitial, with no AdsHelper check; openProductPage receives the clicked object.
     */
    @Override
    public void OnItemClick(int position, Object object) {
        AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openProductPage(object, true));
    }

    @Override
    public void OnItemClick(int position) {

    }

    @Override
    public void OnItemShare(int position, Object object) {
        // Opens the SubCategoryFragment for the categoryLists entry at position, either at once or
        // through the interstitial callback openSubCategoryPage.
        if (AdsHelper.isEnabled()) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("design_detail", this.categoryLists.get(position).getSubCategory());
            bundle.putString("category_name", this.categoryLists.get(position).getCategoryName());
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new SubCategoryFragment());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openSubCategoryPage(position, true));
        }
    }

    @Override
    public void OnItemMoved(int position, Object object) {

    }


    /**
     * Single hook that every category and page response calls to rebind the main list.
     */
    private void doAllCategory() {
        categoryAdapter();
    }

    /**
     * Asks for the user's business count by stored user id. The result goes into the static count
     * that onClick and setFestivalRedirect branch on.
     */
    private void doBusinessCount() {
        RetrofitClient.createServiceWithAuth(ApiService.class).businessCount(SessionManager.getInstance().getUserId()).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<BusinessCountResponse>() {
            @Override
            public void onResponse(BusinessCountResponse response) {
                if (response != null) {
                    Constants.BUSINESS_COUNT = response.getData().getBusinessCount();
                }
                // Runs even when the response is null, and then uses the count stored earlier.
                if (Constants.BUSINESS_COUNT != 0) {
                    HashMap<String, String> hashMap = SessionManager.getInstance().getBussinessDetails();
                    if (hashMap!=null ){
                        if (Constants.BUSINESS_COUNT != 0) {
                            // The header shows the stored company name, and Glide loads the stored
                            // company image into companyImg.
                            textBusinessName.setText(hashMap.get("company_name"));
                            com.bumptech.glide.Glide.with(getContext())
                                    .load(hashMap.get("company_image"))
                                    .thumbnail(1.0f)
                                    .OooOO0()
                                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                                    .OooO0o()
                                    .into(companyImg);
                        }
                    }
                    // Page 0 makes doBusinessList replace the business list rather than append to
                    // it.
                    doBusinessList(0);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                if (failureObject != null) {
                    failureObject.toString();
                }
            }
        }));
    }

    public void doBusinessList(int page) {
        // Requests one page of the user's businesses, with Constants.CONST_PAGINATION_LIMIT as the
        // page size.
        RetrofitClient.createServiceWithAuth(ApiService.class).businessList(SessionManager.getInstance().getUserId(), page, Constants.CONST_PAGINATION_LIMIT).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<BusinessListResponse>() {
            @Override
            public void onResponse(BusinessListResponse response) {
                if (getActivity() != null) {
                    // A trailing null entry is removed before new items are added, so it never
                    // ends up between two pages.
                    if (businessArrayList.size() > 0) {
                        if (businessArrayList.get(businessArrayList.size() - 1) == null) {
                            businessArrayList.remove(businessArrayList.size() - 1);
                        }
                    }
                    if (page == 0) {
                        businessArrayList.clear();
                    }
                    if (response != null) {
                        if (response.getData() != null) {
                            recentDataCount = response.getData().getBusinessList().size();
                            if (recentDataCount > 0) {
                                businessArrayList.addAll(response.getData().getBusinessList());
                            }
                            // A business becomes the selected one only while the header text is
                            // still empty. A name already set from stored details in
                            // doBusinessCount is therefore kept, and the first listed business
                            // fills in only when nothing was set.
                            if (businessArrayList.size() > 0 && (textBusinessName.getText().toString().isEmpty()||textBusinessName.getText().toString() ==null)){
                                textBusinessName.setText(businessArrayList.get(0).getCompanyName());
                                com.bumptech.glide.Glide.with(getContext())
                                        .load(businessArrayList.get(0).getCompanyLogo())
                                        .thumbnail(1.0f)
                                        .OooOO0()
                                        .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                                        .OooO0o()
                                        .into(companyImg);
                                // Saves the first business into the session profile, rebuilds the
                                // business posts row for its subcategory, and stores that
                                // subcategory id for later doBusiness calls.
                                fillBusinessData(businessArrayList.get(0).getUserId(),businessArrayList.get(0).getMobileNumber(),businessArrayList.get(0).getMobileNumber2(),businessArrayList.get(0).getCompanyName(),businessArrayList.get(0).getCompanyEmail(),businessArrayList.get(0).getCompanyWebsite(),businessArrayList.get(0).getCompanyAddress(),businessArrayList.get(0).getCompanyDescription(),businessArrayList.get(0).getCompanyLogo(),businessArrayList.get(0).getCompanySocial(),businessArrayList.get(0).getId(),businessArrayList.get(0).getSubcategoryId());
                                doBusiness(businessArrayList.get(0).getSubcategoryId());
                                SessionManager.getInstance().setSubCategoryId(businessArrayList.get(0).getSubcategoryId());
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                if (getActivity() != null) {
                    // The failure path also drops a trailing null entry; the try keeps any error
                    // from that cleanup out of the callback.
                    try {
                        if (businessArrayList.size() > 0) {
                            if (businessArrayList.get(businessArrayList.size() - 1) == null) {
                                businessArrayList.remove(businessArrayList.size() - 1);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if (failureObject != null) {
                        failureObject.toString();
                    }
                }
            }
        }));
    }

    public void setSliderViews() {
        // Each slider entry becomes a SlideModel built from its image URL; an empty result leaves
        // the slider unchanged.
        imageList = new ArrayList<>();
        imageList.clear();
        for (int i = 0; i < sliderArrayList.size(); i++) {
            imageList.add(new SlideModel(sliderArrayList.get(i).getImgurl()));
        }
        if (!imageList.isEmpty()) {
            imageSlider.setImageList(imageList);
        }

    }

    public void doFestival() {
        // Cleared first so that repeated calls do not pile up; an empty stored string leaves the
        // row empty, and populateAdapter still rebinds it.
        festivalArrayList.clear();
        com.google.gson.Gson gson = new com.google.gson.Gson();

        String festivalCategory = SessionManager.getInstance().getFestivalCategory();
        if (!festivalCategory.isEmpty()) {
            // The anonymous TypeToken subclass keeps the ArrayList<SubCategory> element type
            // available at run time for parsing.
            festivalArrayList.addAll((ArrayList<SubCategory>) gson.fromJson(festivalCategory, new TypeToken<ArrayList<SubCategory>>() {
            }.getType()));
        }

        populateAdapter();
    }


    /**
     * Parses the stored business category and looks for the subcategory whose id equals subCatId;
     * a null or empty id skips the search, so no row is bound.
     */
    public void doBusiness(String subCatId) {
        businessPostArrayList.clear();
        com.google.gson.Gson gson = new com.google.gson.Gson();

        String businessCategory = SessionManager.getInstance().getBusinessCategory();
        if (!businessCategory.isEmpty()) {
            businessPostArrayList.addAll((ArrayList<SubCategory>) gson.fromJson(businessCategory, new TypeToken<ArrayList<SubCategory>>() {
            }.getType()));
        }
        int position =0;
        if (subCatId!=null && !subCatId.isEmpty()) {
            for (int i = 0; i < businessPostArrayList.size(); i++) {
                // On a match the business header is shown and a horizontal ProductAdapter is bound
                // to that subcategory's product list.
                if (businessPostArrayList.get(i).getId().equals(subCatId)){
                    txtBusiness.setVisibility(View.VISIBLE);
                    txtBusinessName.setText(businessPostArrayList.get(i).getSubCategoryName());
                    rvBusiness.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ProductAdapter festivalAdapter1 = new ProductAdapter(getActivity(), businessPostArrayList.get(i).getProductList(), true);
                    rvBusiness.setAdapter(festivalAdapter1);
                    // The loop index is copied into a local that never changes, because the
                    // anonymous listener can only capture effectively final variables.
                    int finalI = i;
                    festivalAdapter1.setItemClickListener(new RecyclerViewItemInterface() {
                        @Override
                        public void OnItemClick(int position, Object object) {
                            if (AdsHelper.isEnabled()) {
                                Constants.IS_GREETINGS = false;
                                Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                                Bundle bundle = new Bundle();
                                // The edit page gets the whole product list plus the tapped index
                                // as "ss_id", so it opens on that item.
                                bundle.putSerializable("attachment", businessPostArrayList.get(finalI).getProductList());
                                bundle.putInt("ss_id", position);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            } else {
                                AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openEditPhotoPage(position,finalI,true));
                            }
                        }

                        @Override
                        public void OnItemClick(int position) {

                        }

                        @Override
                        public void OnItemShare(int position, Object object) {

                        }

                        @Override
                        public void OnItemMoved(int position, Object object) {

                        }
                    });
                    // Records the index of the last matching subcategory; with no match it stays
                    // 0, so txtMoreBusiness opens the first parsed entry.
                    position = i;
                }
            }
        }
        int finalI1 = position;
        // The listener is replaced on every call, so it always uses the index from the most recent
        // doBusiness run.
        txtMoreBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdsHelper.isEnabled()) {
                    Constants.IS_GREETINGS = false;
                    Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("design_detail", businessPostArrayList.get(finalI1).getProductList());
                    bundle.putString("category_name", businessPostArrayList.get(finalI1).getSubCategoryName());
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(),()->openProductFromBusiness(finalI1,true));
                }
            }
        });


    }
    /**
     * Interstitial target for a tap in the business row; it reads businessPostArrayList when it
     * runs, so a doBusiness call in between changes which list is sent.
     */
    private void openEditPhotoPage(int position, int finalI, Boolean isClicked) {
        AdManager.interShowing = false;
        Constants.IS_GREETINGS = false;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("attachment", businessPostArrayList.get(finalI).getProductList());
        bundle.putInt("ss_id", position);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
    /**
     * Interstitial target for txtMoreBusiness, sending the same bundle keys as its direct branch.
     */
    private void openProductFromBusiness(int position, Boolean isClicked) {
        AdManager.interShowing = false;
        Constants.IS_GREETINGS = false;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("design_detail", businessPostArrayList.get(position).getProductList());
        bundle.putString("category_name", businessPostArrayList.get(position).getSubCategoryName());
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    public void showProgressBarWithoutHide() {
        // The dialog is built once, spinner-style and not cancelable; later calls reuse it and
        // call show only when it is hidden.
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else {
            if (progress.isShowing()) {

            } else {
                progress.show();
            }
        }

    }
    /**
     * Dismissing keeps the instance, so the next showProgressBarWithoutHide reuses it.
     */
    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Shared helper: opens BaseFragmentActivity hosting the given fragment, with no bundle.
     */
    public void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(intent);
    }

    /**
     * Writes the chosen business into the session, but only when stored user details exist. The
     * business profile gets the stored "mobile_no_user" as its first number, while contact1 goes
     * only to the user profile.
     */
    public void fillBusinessData(String id, String contact1, String contact2, String businessName, String businessEmail, String businessWebsite, String businessAddress, String businessDescription, String companyLogo, String business_social, String company_id, String company_category_id) {
        HashMap<String, String> hashMap = SessionManager.getInstance().getUserDetails();
        if (hashMap != null) {
            String name = hashMap.get("user_name");
            String email = hashMap.get("email_id");
            String profileImg = hashMap.get("profile_img");
            SessionManager.getInstance().setCompanyId(company_id);
            SessionManager.getInstance().setBussinessProfile(hashMap.get("mobile_no_user"),contact2,businessName,businessEmail,businessWebsite,businessAddress,businessDescription,companyLogo,business_social,company_category_id);
            SessionManager.getInstance().setUserProfile(id, name, contact1, hashMap.get("mobile_no_user"),contact2,email, profileImg, businessName, businessEmail, businessWebsite, businessAddress, businessDescription, companyLogo, business_social, company_category_id);

        }
    }

    public void doChooseBusiness() {
        // Bottom sheet listing businessArrayList as currently loaded. Picking one makes it the
        // selected business; the add button follows the same login check as layoutYourBusiness.
        View sheetView = getLayoutInflater().inflate(R.layout.dialouge_bottom_choose_business, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        if (!mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.show();
        }

        RecyclerView rvChooseBusiness = mBottomSheetDialog.findViewById(R.id.rvChooseBusiness);
        mBottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.findViewById(R.id.btnAddBussiness).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before navigating, so it is gone when the user comes
                // back.
                mBottomSheetDialog.dismiss();
                if (!SessionManager.getInstance().isLoggedIn()) {
                    if (AdsHelper.isEnabled()) {
                        startBusinessIntent(new RegisterProfileFragment());
                    } else {
                        AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> launchRegisterProfileAction(true));
                    }
                } else {
                    if (AdsHelper.isEnabled()) {
                        startBusinessIntent(new AddBusinessFragment());
                    } else {
                        AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> launchAddBusinessAction(true));
                    }
                }
            }
        });
        rvChooseBusiness.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvChooseBusiness.setFocusable(false);
        rvChooseBusiness.setHasFixedSize(true);
        rvChooseBusiness.setItemAnimator(new DefaultItemAnimator());
        rvChooseBusiness.setNestedScrollingEnabled(false);

        ChooseBusinessAdapter chooseBusinessAdapter = new ChooseBusinessAdapter(businessArrayList, getActivity());
        rvChooseBusiness.setAdapter(chooseBusinessAdapter);
        int business_size = businessArrayList.size();

        chooseBusinessAdapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int position, Object object) {
                if (object != null) {
                    if (object instanceof BusinessList) {
                        BusinessList businessList = (BusinessList) object;
                        // Selecting a business updates the header, the session profile, the
                        // business posts row and the stored subcategory id, the same steps
                        // doBusinessList takes for its first business.
                        textBusinessName.setText(businessList.getCompanyName());
                        com.bumptech.glide.Glide.with(getContext())
                                .load(businessList.getCompanyLogo())
                                .thumbnail(1.0f)
                                .OooOO0()
                                .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                                .OooO0o()
                                .into(companyImg);
                        fillBusinessData(businessList.getUserId(),businessList.getMobileNumber(),businessList.getMobileNumber2(),businessList.getCompanyName(),businessList.getCompanyEmail(),businessList.getCompanyWebsite(),businessList.getCompanyAddress(),businessList.getCompanyDescription(),businessList.getCompanyLogo(),businessList.getCompanySocial(),businessList.getId(),businessList.getSubcategoryId());
                        mBottomSheetDialog.dismiss();
                        doBusiness(businessList.getSubcategoryId());
                        SessionManager.getInstance().setSubCategoryId(businessList.getSubcategoryId());
                    }
                }
            }

            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void OnItemShare(int position, Object object) {

            }

            @Override
            public void OnItemMoved(int position, Object object) {

            }
        });
    }

    /**
     * Interstitial targets for the sheet's add button; each clears interShowing and then opens its
     * page.
     */
    private void launchRegisterProfileAction(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    private void launchAddBusinessAction(Boolean isClicked) {
        AdManager.interShowing = false;
        startBusinessIntent(new AddBusinessFragment());
    }

    /**
     * Called from the custom-image sheet: the sheet closes, and AddTextFragment opens with images
     * allowed.
     */
    public void onAddTextImageClick(final BottomSheetDialog mBottomSheetDialog, View v){
        mBottomSheetDialog.dismiss();
        Constants.IS_ONLY_TEXT = false;
        startBusinessIntent(new AddTextFragment());
    }

    public void setImage(String urlString) {
        // Nothing is loaded for a null or empty URL. Both listener methods return false, so Glide
        // still applies the loaded image or its failure handling to companyImg.
        if (urlString != null && !urlString.isEmpty()) {
            GlideImageLoader glideImageLoader = new GlideImageLoader(getActivity());
            glideImageLoader.bindImage(companyImg, urlString, new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
    }

    public void doOpenCustomImage() {
        // Bottom sheet offering text-only or text-and-image posts; each choice dismisses the
        // sheet, sets IS_ONLY_TEXT and opens AddTextFragment.
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_custom_image, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.show();

        mBottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.findViewById(R.id.layoutAddText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                Constants.IS_ONLY_TEXT = true;
                startBusinessIntent(new AddTextFragment());
            }
        });
        mBottomSheetDialog.findViewById(R.id.layoutAddTextImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddTextImageClick(mBottomSheetDialog,view);
            }
        });
    }

    private void doWhatsappNumber() {
        // The keyboard is hidden first, and then the support number is requested.
        AppUtils.hideKeyBoard(getActivity());
        RetrofitClient.createServiceWithAuth(ApiService.class).whatsappNumber().enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                // The progress dialog is dismissed on both outcomes, so a dialog shown by
                // showProgressBarWithoutHide does not stay up after this request.
                hideProgressBar();
                if (getActivity() != null && isAdded()) {
                    if (response != null) {
                        UserDetail userDetail = response.getData();
                        // The number is kept in a field and also stored in the session, where
                        // other pages can read it.
                        WhatsappNumber = userDetail.getMobileNumber();
                        SessionManager.getInstance().setContactNumber(WhatsappNumber);

                    }
                }
            }
            @Override
            public void onFailure(int errorCode, String errorMessage, Object failureObject) {
                hideProgressBar();
                if (getActivity() != null && isAdded()) {
                    if (failureObject != null) {
                        failureObject.toString();
                    }
                }
            }
        }));
    }

}
