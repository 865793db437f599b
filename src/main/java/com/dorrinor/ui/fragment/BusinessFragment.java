/*
 * Shows the signed-in user's businesses in a paged, swipe-refreshable list and routes add, edit
 * and delete actions. onResume loads page 0 when a session exists. doBusinessList fetches a page,
 * and its callback removes the loading placeholder, clears the list on page 0, appends the results
 * and decides whether the adapter may ask for more; onLoadMore adds a null placeholder row and
 * requests the next page. businessArrayList is shared with the adapter, so each change to it is
 * followed by a matching notify call. The add, register and edit screens open behind an
 * interstitial ad unless the user is ad-free, and a delete is confirmed in a dialog before the
 * server is called.
 */
package com.dorrinor.ui.fragment;


import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.BusinessList;
import com.dorrinor.core.pojo.BusinessListResponse;
import com.dorrinor.core.pojo.ResponseStatus;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.BusinessListAdapter;
import com.dorrinor.ui.interfaces.OnLoadMoreListener;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import ads.AdManager;
import adstate.AdsHelper;

import retrofit2.Call;

public class BusinessFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener, RecyclerViewItemInterface {
    private static final String TAG = BusinessFragment.class.getSimpleName();
    /**
     * Backs the adapter directly; a trailing null entry is the loading-more placeholder added by
     * onLoadMore and removed when a page response or failure arrives.
     */
    public ArrayList<BusinessList> businessArrayList;
    public TextView textEmpty, textViewSignIn;
    private SwipeRefreshLayout swipeRefresh;
    private TextView textBusinessName;
    private RecyclerView rvBusiness;
    private BusinessListAdapter businessListAdapter;
    private FloatingActionButton addBusiness;
    /**
     * Size of the last page received; a page shorter than the page limit leaves paging off.
     */
    private int recentDataCount = 0;
    private View emptyView, errorView;
    private ProgressDialog progress;
    private ShimmerFrameLayout mShimmerViewContainer;

    public BusinessFragment() {
        businessArrayList = new ArrayList<>();
    }

    /**
     * Api Call for businessList list
     */
    private void doBusinessList(int pagination, boolean clear) {
        // Stores pagination + 1 as the adapter's next page, so pagination 2 sets it to 3. Paging
        // is switched off until this response decides whether more pages exist, so scrolling
        // during the request does not start a second load.
        businessListAdapter.setPaginationCounter(pagination + 1);
        businessListAdapter.setStartPaging(false);

        // The request carries the session user id, the page number and the fixed page size; the
        // typed VPNICallBack fixes the response type on the raw Call.
        Call call = RetrofitClient.createServiceWithAuth(ApiService.class).businessList(
                SessionManager.getInstance().getUserId(),
                pagination,
                Constants.CONST_PAGINATION_LIMIT
        );
        call.enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<BusinessListResponse>() {
            @Override
            public void onResponse(BusinessListResponse response) {
                // The shimmer placeholder and the error layout are hidden first, on every
                // response, before the attached check.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                // Everything after this touches the adapter and views, so a response that arrives
                // after the fragment has left its activity is dropped here.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Removes the null placeholder row from onLoadMore if it is still the last row;
                // the notify index is the new size, which equals the removed row's old position.
                if (businessArrayList.size() > 0) {
                    if (businessArrayList.get(businessArrayList.size() - 1) == null) {
                        businessArrayList.remove(businessArrayList.size() - 1);
                        businessListAdapter.notifyItemRemoved(businessArrayList.size());
                    }
                }

                /**
                 *  Check give condition pagination == 0 if true then clear List
                 * */
                if (pagination == 0) {
                    // Page 0 means a first load or a refresh, so earlier rows are discarded before
                    // the new page is appended.
                    businessArrayList.clear();
                    businessListAdapter.notifyDataSetChanged();
                }
                if (response != null && response.getData() != null) {
                    // curSize is where the inserted range starts; with 20 rows already shown and
                    // 20 received, the rows inserted are 20 to 39.
                    final int curSize = businessArrayList.size();
                    recentDataCount = response.getData().getBusinessList().size();
                    if (recentDataCount > 0) {
                        businessArrayList.addAll(response.getData().getBusinessList());
                        // A full page (at least the limit) suggests more data, so paging is turned
                        // back on and the adapter's loading flag is reset. A shorter or empty page
                        // leaves paging off, which ends further loads until the next page-0
                        // request.
                        if (recentDataCount >= Constants.CONST_PAGINATION_LIMIT) {
                            businessListAdapter.setStartPaging(true);
                            businessListAdapter.setLoaded();
                        }
                    } else {
                        businessListAdapter.setStartPaging(false);
                    }

                    // Also runs when zero rows arrive, which makes the range empty.
                    businessListAdapter.notifyItemRangeInserted(curSize, recentDataCount);
                }
                // Runs even when the response or its data is null, so the empty layout still
                // reflects the list after a page-0 clear.
                updateUI();
            }

            @Override
            public void onFailure(int statusCode, String message, Object data) {
                // Unlike onResponse, the error layout's visibility is left as it was.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Placeholder removal is wrapped so that an exception here cannot stop the
                // empty-state update below.
                try {
                    if (businessArrayList.size() > 0) {
                        if (businessArrayList.get(businessArrayList.size() - 1) == null) {
                            businessArrayList.remove(businessArrayList.size() - 1);
                            businessListAdapter.notifyItemRemoved(businessArrayList.size());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                updateUI();
                // The message is shown in a Snackbar only when the failure comes with a data
                // object.
                if (data == null) {
                    return;
                }
                Snackbar.make(rvBusiness, message, Snackbar.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * Runs as the interstitial callback: it clears AdManager.interShowing, then opens the edit
     * screen with the BusinessList stored under "attachment" in the "bundle" extra. Objects that
     * are not a BusinessList open nothing.
     */
    void openShareBusiness(Object data, Boolean unused) {
        AdManager.interShowing = false;
        if (data != null && data instanceof BusinessList) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("attachment",(BusinessList) data);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP",new AddBusinessFragment());
            intent.putExtra("bundle",args);
            startActivity(intent);
        }
    }

    /**
     * Interstitial callback that clears interShowing before opening registration.
     */
    private void openRegisterProfile(Boolean unused) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    /**
     * Interstitial callback that clears interShowing before opening the add-business screen.
     */
    public void openAddBusiness(Boolean unused) {
        AdManager.interShowing = false;
        startBusinessIntent(new AddBusinessFragment());
    }

    /*
    populate data in businessListAdapter adapter
     */
    private void populateAdapter() {
        // The adapter is created only when an activity is attached. It gets this same list
        // instance, so later edits to the list show up through the notify calls.
        if (getActivity() != null) {
            businessListAdapter = new BusinessListAdapter(businessArrayList, getActivity(), rvBusiness);
        }
        rvBusiness.setAdapter(businessListAdapter);
        businessListAdapter.setRecyclerViewItemInterface(this);
        businessListAdapter.setOnLoadMoreListener(this);
    }

    /**
     * To show business count material dialog
     */
    private void showBusinessMaterialDialog(String message) {

        // Single-button dialog whose button just dismisses it.
        new MaterialAlertDialogBuilder(getActivity())
                .setMessage(message).setPositiveButton(getActivity().getResources().getString(R.string.dialog_business_count), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /*
     * Business Delete Confirmation dialog
     */
    private void showDelMaterialDialog(String message, final BusinessList businessList, final int position) {
        // The positive button starts the server delete with the row's id and list position;
        // nothing is removed locally until the server answers.
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(businessList.getCompanyName())
                .setMessage(message)
                .setPositiveButton(getActivity().getResources().getString(R.string.dialog_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDeleteBusiness(businessList.getId(), position);
                    }
                }).setNegativeButton(getActivity().getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Opens BaseFragmentActivity with the fragment to show passed as the EXTRA_FRAGMENT_SIGNUP
     * extra; putExtra accepts it only because BaseFragment is serializable or parcelable.
     */
    final void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(intent);
    }

    @Override
    public void OnItemClick(int position) {

    }

    /**
     * delete Business item at click
     *
     * @param position int
     * @param object   Object
     */
    @Override
    public void OnItemMoved(int position, Object object) {
        // Serves as the delete action: objects that are not a BusinessList are ignored, and for
        // the rest a confirmation dialog opens with the row's position.
        if (object == null || !(object instanceof BusinessList)) {
            return;
        }
        showDelMaterialDialog(getActivity().getResources().getString(R.string.confirm_delete), (BusinessList) object, position);
    }

    /**
     * edit Business item at click
     *
     * @param position int
     * @param object   Object
     */
    @Override
    public void OnItemShare(int position, Object object) {
        // Ad-free users go straight to the edit screen. Other users see an interstitial first, and
        // openShareBusiness runs from its callback with the same object and does the type check
        // itself.
        if (AdsHelper.isAdFree()) {
            if (object == null || !(object instanceof BusinessList)) {
                return;
            }
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("attachment", (BusinessList) object);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new AddBusinessFragment());
            intent.putExtra("bundle", args);
            startActivity(intent);
        } else {
            AdManager.getInstance(getActivity()).showInterstitial(getActivity(), () -> openShareBusiness(object, true));
        }
    }

    @Override
    public void OnItemClick(int position, Object object) {
    }

    /**
     * Delete register Business Api call and get success or  failure response
     */
    public void doDeleteBusiness(String id, final int position) {
        // The blocking progress dialog is shown once the call is built and is dismissed in both
        // callbacks.
        Call<ResponseStatus> call = RetrofitClient.createServiceWithAuth(ApiService.class).deleteBusiness(SessionManager.getInstance().getUserId(), id);

        showProgressBarWithoutHide();
        call.enqueue(new VPNCallBack<ResponseStatus>(new VPNCallBack.VPNICallBack<ResponseStatus>() {
            @Override
            public void onResponse(ResponseStatus response) {
                // Dismissed before the attached check so the dialog does not stay up after the
                // fragment has left.
                hideProgressBar();
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                hideProgressBar();

                if (response == null) {
                    return;
                }
                Snackbar.make(rvBusiness, getActivity().getResources().getString(R.string.success_remove), Snackbar.LENGTH_SHORT).show();
                try {
                    // The local row is removed only if the position still falls inside the list.
                    if (businessArrayList != null && businessArrayList.size() > position) {
                        businessArrayList.remove(position);

                        businessListAdapter.notifyItemRemoved(position);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                updateUI();
            }

            @Override
            public void onFailure(int statusCode, String message, Object data) {
                hideProgressBar();
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                hideProgressBar();
                Snackbar.make(rvBusiness, message, Snackbar.LENGTH_LONG).show();
            }

        }));
    }

    /**
     * Dismisses the dialog but keeps the instance, so showProgressBarWithoutHide shows the same
     * dialog again next time.
     */
    public void hideProgressBar() {
        if (null != progress) {
            progress.dismiss();
        }
    }

    /**
     * click listener of widgets
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The error layout retries page 0. addBusiness sends signed-out users to registration and
        // signed-in users to the add screen, each behind an interstitial unless the user is
        // ad-free.
        switch (v.getId()) {
            case R.id.layoutError:
                doBusinessList(0, true);
                break;
            case R.id.addBusiness:
                if (!SessionManager.getInstance().isLoggedIn()) {
                    if (AdsHelper.isAdFree()) {
                        startBusinessIntent(new RegisterProfileFragment());
                    } else {
                        AdManager.getInstance(getContext()).showInterstitial(getActivity(), () -> openRegisterProfile(true));
                    }
                } else if (AdsHelper.isAdFree()) {
                    startBusinessIntent(new AddBusinessFragment());
                } else {
                    AdManager.getInstance(getActivity()).showInterstitial(getActivity(), () -> openAddBusiness(true));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here; listeners, the layout manager and the adapter are set in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        textBusinessName = view.findViewById(R.id.textBusinessName);
        rvBusiness = view.findViewById(R.id.rvBusiness);
        addBusiness = view.findViewById(R.id.addBusiness);

        emptyView = view.findViewById(R.id.layoutEmpty);
        errorView = view.findViewById(R.id.layoutError);
        textEmpty = view.findViewById(R.id.textEmpty);
        textViewSignIn = view.findViewById(R.id.textViewSignIn);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);

        return view;

    }

    @Override
    public void onLoadMore(final int pagination, Boolean mLoadMore) {
        // Adding the null row is posted to the view's queue, so it runs after the current UI pass,
        // while the request is sent at once. The response or failure callback removes the row only
        // if it is still the last one.
        if (mLoadMore) {
            rvBusiness.post(new Runnable() {
                @Override
                public void run() {
                    businessArrayList.add(null);
                    businessListAdapter.notifyItemInserted(businessArrayList.size() - 1);
                }
            });
            doBusinessList(pagination, false);
        }
    }

    @Override
    public void onRefresh() {
        // Stops the pull spinner at once and reloads page 0; the shimmer and placeholder states
        // show progress after that.
        if(swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            doBusinessList(0, true);
        }
    }

    /**
     * updating UI data and view
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 on every resume while signed in, so the list is fetched again after
        // returning from the add or edit screen. Signed-out users see the sign-in prompt and no
        // request is made.
        if (SessionManager.getInstance().isLoggedIn()) {
            textViewSignIn.setVisibility(View.GONE);
            addBusiness.setVisibility(View.VISIBLE);
            doBusinessList(0, true);
        } else {
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            textViewSignIn.setVisibility(View.VISIBLE);
            addBusiness.setVisibility(View.GONE);
        }
    }

    /**
     * initialize widgets
     *
     * @param view:               view of fragment
     * @param savedInstanceState: state saved
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCreateView must already have found these views. populateAdapter runs after the layout
        // manager is set, and the adapter it creates is used by doBusinessList when onResume
        // follows.
        addBusiness.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        rvBusiness.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvBusiness.setFocusable(false);
        rvBusiness.setHasFixedSize(true);
        rvBusiness.setItemAnimator(new DefaultItemAnimator());
        rvBusiness.setNestedScrollingEnabled(false);
        textEmpty.setText(getActivity().getResources().getString(R.string.err_no_business));
        populateAdapter();
        textViewSignIn.setOnClickListener(new SignInClickListener(this));
    }

    public void showProgressBarWithoutHide() {
        // Built once, and only when an activity is attached; later calls show the same
        // non-cancelable spinner again if it is hidden.
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else {
            if (!progress.isShowing())
                progress.show();
        }
    }

    /**
     * update Ui data as per new response
     */
    public void updateUI() {
        // The empty layout shows whenever the list has no entries, including after a failed first
        // load or a delete of the last row.
        if (businessArrayList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
