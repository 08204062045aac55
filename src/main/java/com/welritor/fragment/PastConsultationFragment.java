/*
 * Shows a paged list of the selected patient's past consultations, fetched through Retrofit and
 * reloaded from page one on every resume and every pull-to-refresh. The page counter and the
 * isLoading, isLastPage and isApiCalledFirstTime flags are shared by the refresh listener, the
 * scroll listener and the asynchronous callbacks. callGetPatientConsultationList increments page
 * before building the request, so callers reset page to 0 to ask for page 1. A shimmer skeleton
 * covers only the page-one load made before any response has arrived; later pages use a loading
 * footer row in the adapter. Tapping a row opens the detail screen with the consultation id and
 * the type "past".
 */
package com.welritor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.welritor.R;
import com.welritor.activity.ConsultationDetailActivity;
import com.welritor.activity.ConsultationListActivity;
import com.welritor.adapter.RvConsultationListAdapter;
import com.welritor.api.ApiClient;
import com.welritor.api.response.PatientConsultationListResp;
import com.welritor.support.PaginationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PastConsultationFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View rlNoData;
    private RecyclerView rv;
    private RvConsultationListAdapter adapter;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * Last page number requested; 0 means nothing requested yet, because the request method
     * pre-increments it.
     */
    private int page = 0;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Stays true until the first successful callback; only while it is true does a page-one
     * request show and then hide the skeleton. A failure leaves it true, so the next page-one
     * attempt shows the skeleton again.
     */
    private boolean isApiCalledFirstTime = true;

    public static PastConsultationFragment newInstance(String param1, String param2) {
        PastConsultationFragment fragment = new PastConsultationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_past_consultation, container, false);

        // initView must run first: setData binds the skeleton to rv and adapter, which are still
        // null until initView assigns them.
        initView();
        setData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display as well as on return, so the initial load comes from here rather
        // than from onCreateView.
        if (baseActivity.checkConnectivity()) {
            page = 0;
            callGetPatientConsultationList();
        }

    }

    private void setData() {
        // The skeleton swaps in four shimmer rows in place of the adapter until hide() is called,
        // so it is shown at once, before any request starts.
        skeletonScreen =
                Skeleton.bind(rv)
                        .adapter(adapter)
                        .load(R.layout.shimmer_row_prescription)
                        .shimmer(true)
                        .count(4)
                        .angle(0)
                        .color(R.color.white)
                        .show();
    }

    private void initView() {
        mSwipeRefreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (baseActivity.checkConnectivity()) {
                    page = 0;
                    callGetPatientConsultationList();
                }

            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        rv = rootView.findViewById(R.id.rv);
        // Starts empty; rows arrive only through addList in the response callback.
        adapter = new RvConsultationListAdapter(baseActivity, new ArrayList<>());
        adapter.setOnSelectListner(new RvConsultationListAdapter.OnSelectListner() {
            @Override
            public void onSelect(String consultation_id) {
                Intent consultationIntent = new Intent(baseActivity, ConsultationDetailActivity.class);
                consultationIntent.putExtra("consultation_id", consultation_id);
                consultationIntent.putExtra("consultation_type", "past");
                baseActivity.startActivity(consultationIntent);
            }
        });
        rv.setAdapter(adapter);

        // rv must already carry a LinearLayoutManager when this runs, or the cast throws
        // ClassCastException.
        rv.addOnScrollListener(new PaginationListener((LinearLayoutManager) rv.getLayoutManager()) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so isLoading() reports true and the listener skips
                // further load calls while this page is in flight.
                isLoading = true;
                callGetPatientConsultationList();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void setLastPage(boolean lastPage) {

            }

            @Override
            public void setLoading(boolean loading) {

            }
        });

        rlNoData = rootView.findViewById(R.id.rlNoData);
        TextView tvNoData = rootView.findViewById(R.id.tvNoData);
        TextView ivNoData = rootView.findViewById(R.id.ivNoData);
        // The icon view is a TextView, so the icon is drawn from a font glyph string.
        ivNoData.setText(getResources().getString(R.string.font_awesome_file_prescription));
        tvNoData.setText("No Record Found.");
    }

    private void callGetPatientConsultationList() {
        // Example: after a reset page goes 0 to 1 and the skeleton may show; a later scroll load
        // takes page from 1 to 2 and skips it.
        if (++page == 1 && isApiCalledFirstTime) {
            skeletonScreen.show();
        }

        Map<String, String> params = new HashMap<>(baseActivity.defaultParams());
        // Requires the host activity to be a ConsultationListActivity; the patient id is read
        // fresh for every request.
        params.put("patient_id", ((ConsultationListActivity) baseActivity).selectedPatientId);
        params.put("pageno", page + "");
        params.put("consultation_type", "past");

        // The cast holds because params was built as a HashMap.
        Call<PatientConsultationListResp> call = ApiClient.getClient().getPatientConsultationList((HashMap<String, String>) params);

        call.enqueue(new Callback<PatientConsultationListResp>() {
            @Override
            public void onResponse(Call<PatientConsultationListResp>
                                           call, Response<PatientConsultationListResp> response) {
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                // page is read when the response arrives, not when the request was made. A
                // page-one response replaces the list: it clears old rows, clears isLastPage and
                // reattaches the adapter in place of the skeleton.
                if (page == 1) {
                    adapter.clearList();
                    isLastPage = false;
                    rv.setAdapter(adapter);
                    if (isApiCalledFirstTime)
                        skeletonScreen.hide();
                } else {
                    adapter.removeLoading();
                }

                isLoading = false;
                isApiCalledFirstTime = false;
                if (baseActivity.isValidResp(response, true)) {
                    PatientConsultationListResp resp = response.body();
                    if (resp.getData() != null &&
                            resp.getData().getItems().size() > 0) {

                        rlNoData.setVisibility(View.GONE);
                        adapter.addList(resp.getData().getItems());

                        // Example: currentPage 2 of totalPages 3 adds a footer for the next
                        // scroll; currentPage 3 of 3 sets isLastPage, which stops further scroll
                        // loads.
                        if (resp.getData().getCurrentPage() < resp.getData().getTotalPages()) {
                            adapter.addLoading();
                        } else {
                            isLastPage = true;
                        }

                        isLoading = false;
                    } else {
                        // An empty result on a later page keeps the rows already shown; only an
                        // empty first page shows the no-data view.
                        if (page == 1) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientConsultationListResp> call, Throwable t) {
                t.printStackTrace();
                // Failures also stop the refresh spinner and hide the skeleton or footer, so no
                // placeholder stays on screen, and step page back, so the next scroll asks for the
                // same page number again.
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);

                if (page == 1) {
                    if (isApiCalledFirstTime)
                        skeletonScreen.hide();
                } else {
                    adapter.removeLoading();
                }
                // Example: if page 3 fails, page drops back to 2, so the next call increments it
                // to 3 and requests the same page.
                page--;
                isLoading = false;
                baseActivity.showMessageToast(baseActivity.getString(R.string.strSomethingWentwrong));
            }
        });
    }

}
