/*
 * Lists the chat threads of the patient id stored in shared preferences, loading them page by page
 * from the server. onResume resets the page counter and loads page 1. Scrolling until the last row
 * is fully visible loads the next page. The scroll listener and the response callbacks share page
 * and isLoading. Page 1 uses a progress dialog and clears the list first; later pages show a
 * loading row in the adapter while they load.
 */
package com.welritor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritor.R;
import com.welritor.adapter.RvDoctorListAdapter;
import com.welritor.api.ApiClient;
import com.welritor.api.response.DoctorChatListResp;
import com.welritor.utils.SharedPref;
import com.welritor.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorListActivity extends BaseActivity {

    private String selectedPatientId;
    private com.welritor.adapter.RvDoctorListAdapter adapter;
    private RecyclerView rv;
    private View rlNoData;

    boolean isLoading = false;
    /**
     * Counts the pages already requested; callGetDoctorChatList increments it before each request,
     * so the first request sends pageno 1.
     */
    private int page = 0; //For add Pagination

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_chat_list);

        selectedPatientId = SharedPref.getPrefString(activity, "patient_id");

        getIntentData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (checkConnectivity()) {
            // Reset on every resume, so returning to this screen reloads from page 1, and
            // clearList drops the rows shown before.
            page = 0;
            isLoading = true;
            callGetDoctorChatList();
        }
    }

    private void initView() {

        findViewByToolbar("Messages");

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setItemAnimator(new DefaultItemAnimator());

        adapter = new RvDoctorListAdapter(activity, new ArrayList<>(), selectedPatientId);
        rv.setAdapter(adapter);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isLoading stops repeated scroll events from firing overlapping page requests. It
                // is cleared when a later page answers or fails; a failed page is asked for again.
                if (!isLoading) {
                    Log.e("last_pos", "===" + layoutManager.findLastCompletelyVisibleItemPosition() + "adapter pos" + adapter.getList().size());
                    // With 10 rows, for example, the next page is requested once item 9 is fully
                    // visible.
                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getList().size() - 1) {
                        callGetDoctorChatList();
                        isLoading = true;
                    }
                }
            }
        });


        rlNoData = findViewById(R.id.rlNoData);
        TextView tvNoData = findViewById(R.id.tvNoData);
        TextView ivimg = findViewById(R.id.ivNoData);
        rlNoData.setVisibility(View.GONE);

        ivimg.setText(StringUtil.getHtmlText("&#xf290;"));
        tvNoData.setText("Waiting for your first Prescription");
    }

    private void getIntentData() {
        getIntent().getExtras();
    }


    private void callGetDoctorChatList() {
        // Increments before the request. If a later page fails, the counter is decremented again
        // so that the retry asks for the same page number.
        ++page;
        if (page == 1) {
            showProgressDialog();
        } else {
            adapter.addLoading();
        }

        HashMap<String, String> params = new HashMap<>(defaultParams());
        params.put("patient_id", selectedPatientId);
        params.put("pageno", "" + page);
        ApiClient.getClient().callGetDoctorChatList(params).enqueue(new Callback<com.welritor.api.response.DoctorChatListResp>() {
            @Override
            public void onResponse(Call<com.welritor.api.response.DoctorChatListResp> call, Response<com.welritor.api.response.DoctorChatListResp> response) {
                if (page == 1) {
                    adapter.clearList();
                    rv.setAdapter(adapter);
                    hideProgressDialog();
                } else {
                    adapter.removeLoading();
                }

                // isLoading is cleared before the validity check, so even an invalid response lets
                // scrolling request more pages.
                isLoading = false;
                if (isValidResp(response, true)) {
                    com.welritor.api.response.DoctorChatListResp model = response.body();
                    // An empty later page leaves the list as it is; an empty first page swaps the
                    // list for the no-data view.
                    if (model.getData() != null && model.getData().size() > 0) {

                        rlNoData.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        adapter.addList(model.getData());

                    } else {
                        if (page == 1) {
                            rlNoData.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<com.welritor.api.response.DoctorChatListResp> call, Throwable t) {
                t.printStackTrace();
                // When page 1 fails, page stays at 1 and isLoading stays true, so scrolling loads
                // nothing until the next onResume resets both.
                if (page == 1) {
                    hideProgressDialog();
                } else {
                    adapter.removeLoading();
                    page--;
                    isLoading = false;
                }
                showMessageToast(getString(R.string.strSomethingWentwrong));
            }
        });
    }

}
