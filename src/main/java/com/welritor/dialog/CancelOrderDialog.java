/*
 * Shows a bottom sheet where the user picks a reason for cancelling an order and confirms with OK,
 * returning the reason id and any typed text to a caller-set listener. Each call to show fetches
 * the reason list from the server and loads it into the adapter, and onCreate, run during the
 * first super.show, builds that adapter before the fetch starts. The adapter reports when a choice
 * needs the free-text field so it can be shown or hidden, and the OK handler checks that a choice
 * exists and that "other" has text before calling back.
 */
package com.welritor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welritor.R;
import com.welritor.activity.BaseActivity;
import com.welritor.adapter.RejectReasonAdapter;
import com.welritor.api.ApiClient;
import com.welritor.api.response.OrderRejectReasonListResp;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelOrderDialog extends BottomSheetDialog {

    private final BaseActivity activity;
    CancelOrderDialog.OnClickListener listner;
    private TextView etReason;
    private RecyclerView rv;
    private RejectReasonAdapter adapter;
    private ArrayList<OrderRejectReasonListResp.DataBean> resoneDataList;

    /**
     * The context must be a BaseActivity or the cast throws; the layout is set here so onCreate
     * can find the views.
     */
    public CancelOrderDialog(Activity context) {
        super(context);
        this.activity = (BaseActivity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.popup_cancel_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        adapter = new RejectReasonAdapter(activity, new ArrayList<>());
        // The adapter passes a visibility value that is applied directly to the free-text field.
        adapter.setOnSelectOtherListner(new RejectReasonAdapter.OnSelectOtherListner() {
            @Override
            public void onSelectOther(int visibility) {
                etReason.setVisibility(visibility);
            }
        });
        rv.setAdapter(adapter);
    }

    private void getReasonAPI() {
        // Copies the activity's default params into a new map so this call gets its own instance.
        HashMap<String, String> params = new HashMap<String, String>(activity.defaultParams());
        Call<OrderRejectReasonListResp> call = ApiClient.getClient().callOrderRejectReasonList(params);
        // The progress dialog is hidden again on both the success and failure paths.
        activity.showProgressDialog();
        call.enqueue(new Callback<OrderRejectReasonListResp>() {
            @Override
            public void onResponse(Call<OrderRejectReasonListResp> call, Response<OrderRejectReasonListResp> response) {
                activity.hideProgressDialog();
                if (activity.isValidResp(response, true)) {
                    ArrayList<OrderRejectReasonListResp.DataBean> data = response.body().getData();
                    // An empty or null response leaves the old list in the adapter and in
                    // resoneDataList.
                    if (data != null && data.size() > 0) {
                        resoneDataList = data;
                        adapter.setList(resoneDataList);
                    }

                }
            }

            @Override
            public void onFailure(Call<OrderRejectReasonListResp> call, Throwable t) {
                // On failure a generic toast shows and the sheet keeps whatever list it already
                // had.
                t.printStackTrace();
                activity.hideProgressDialog();
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong));
            }
        });
    }

    private void initView() {
        etReason = (TextView) findViewById(R.id.etReason);
        etReason.setVisibility(View.GONE);
        rv = (RecyclerView) findViewById(R.id.rv);
        TextView tvOk = (TextView) findViewById(R.id.tvOk);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button only dismisses, skipping every check.
                if (listner != null) {
                    int pos = adapter.getSelectedPos();
                    if (pos != -1) {
                        // The selected position indexes resoneDataList. It matches the adapter
                        // because both are replaced together, only by a non-empty load.
                        String reasonId = resoneDataList.get(pos).getId();
                        // The "other" match ignores case, e.g. "Other" matches; its text must be
                        // non-blank after trimming, or a toast shows and the sheet stays open.
                        if (resoneDataList.get(pos).getReason().toLowerCase().equals("other") && etReason.getText().toString().trim().isEmpty()) {
                            activity.showAlertToast("Please add any reason here.");
                            return;
                        }
                        listner.onClick(etReason.getText().toString().trim(), reasonId);
                    } else {
                        // A position of -1 means nothing is picked; the sheet stays open.
                        activity.showAlertToast("Please select reason.");
                        return;
                    }
                }
                dismiss();
            }
        });

    }

    public void setOnClickListener(CancelOrderDialog.OnClickListener listner) {
        this.listner = listner;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the adapter exists before the fetch; the
        // list is fetched again on every show.
        super.show();
        getReasonAPI();
    }

    public interface OnClickListener {
        void onClick(String reason, String id);
    }
}
