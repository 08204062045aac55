/*
 * Loads one consultation from the API and shows it on a detail screen, with a pay button that
 * opens the payment link in a browser and a shortcut to the selected patient's prescriptions. The
 * intent extras read in onCreate supply the consultation id and type for the request and the
 * patient details passed on by the prescription button. Every onResume refetches while connected,
 * and the response callback fills the views, including the payment link that the pay button opens.
 */
package com.welritor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.welritor.R;
import com.welritor.api.ApiClient;
import com.welritor.api.response.ConsultationDetailResp;
import com.welritor.utils.DateUtil;
import com.welritor.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultationDetailActivity extends BaseActivity {
    /**
     * Filled from the "consultation_id" extra and sent as the consultation_id request parameter.
     */
    private String consultationId = "";
    private TextView tvDoctorName, tvAptDate, tvAptTime, tvConsultationType, tvMeetingType,
            tvVideoIcon, tvPaymentAmount, tvPaymentStatusIcon, tvPaymentStatusText, tvButtonPaymentAmount;
    private ImageView ivDoctorPhoto;
    /**
     * paymentUrl is only set by a successful detail response, so the pay button relies on that
     * response having arrived first.
     */
    private String paymentUrl, consultationType;
    private View llPayNow, llInstruction, llUploadPrescription, llMain;

    private String selectedPatientId;
    private String strName;
    private String stRelation;

    /**
     * Set only when the "from" extra equals "notification"; it changes what back does.
     */
    private boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_detail);
        getIntentData();
        initView();
        setListener();
    }

    @Override
    public void onBackPressed() {
        // From a notification, back starts HomeActivity and then finishAffinity closes every
        // activity in this task's affinity, so home is what remains.
        if (isFromNotification) {
            startActivity(new Intent(activity, HomeActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    private void setListener() {
        llPayNow.setOnClickListener(view -> {
            if (!paymentUrl.startsWith("http://") && !paymentUrl.startsWith("https://"))
                paymentUrl = "http://" + paymentUrl;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(paymentUrl)));
        });
        llUploadPrescription.setOnClickListener(view -> {
            // If no patient id came in the intent, the click does nothing. Otherwise the id,
            // relation and name extras are passed straight on to PrescriptionListActivity.
            if (selectedPatientId != null && !selectedPatientId.isEmpty()) {
                Intent intent = new Intent(activity, PrescriptionListActivity.class);
                intent.putExtra("id", selectedPatientId);
                intent.putExtra("relation", stRelation);
                intent.putExtra("name", strName);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not just once in onCreate, so coming back from the
        // payment page or the prescription list reloads the consultation and its payment status.
        if (checkConnectivity())
            callConsultationDetail();
    }

    private void getIntentData() {
        // Both "consultation_type" and "consultation_id" go into the request unchanged. The type
        // is also compared with "past" later to hide the instructions.
        consultationType = getIntent().getStringExtra("consultation_type");
        consultationId = getIntent().getStringExtra("consultation_id");
        selectedPatientId = getIntent().getStringExtra("id");
        stRelation = getIntent().getStringExtra("relation");
        strName = getIntent().getStringExtra("name");

        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("notification")) {
            isFromNotification = true;
        }
    }

    private void initView() {
        // The back view goes through onBackPressed, so it follows the notification rule above.
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llMain = findViewById(R.id.llMain);
        // The main content stays hidden until a valid response arrives and makes it visible.
        llMain.setVisibility(View.GONE);
        tvDoctorName = (TextView) findViewById(R.id.tvDoctorName);
        tvAptDate = (TextView) findViewById(R.id.tvAptDate);
        tvAptTime = (TextView) findViewById(R.id.tvAptTime);
        tvConsultationType = (TextView) findViewById(R.id.tvConsultationType);
        tvMeetingType = (TextView) findViewById(R.id.tvMeetingType);
        tvVideoIcon = (TextView) findViewById(R.id.tvVideoIcon);
        tvPaymentAmount = (TextView) findViewById(R.id.tvPaymentAmount);
        tvPaymentStatusIcon = (TextView) findViewById(R.id.tvPaymentStatusIcon);
        tvPaymentStatusText = (TextView) findViewById(R.id.tvPaymentStatusText);
        llPayNow = findViewById(R.id.llPayNow);
        tvButtonPaymentAmount = (TextView) findViewById(R.id.tvButtonPaymentAmount);
        llInstruction = findViewById(R.id.llInstruction);
        llUploadPrescription = findViewById(R.id.llUploadPrescription);
        ivDoctorPhoto = findViewById(R.id.ivDoctorPhoto);
    }

    private void callConsultationDetail() {
        // The default parameters are copied into a new HashMap, so adding the two consultation
        // keys leaves the map from defaultParams untouched, and the cast below holds because the
        // object really is a HashMap.
        Map<String, String> map = new HashMap<>(defaultParams());
        map.put("consultation_id", consultationId);
        map.put("consultation_type", consultationType);
        Call<ConsultationDetailResp> call = ApiClient.getClient().getPatientConsultationDetails((HashMap<String, String>) map);
        // The progress dialog shown here is hidden in both onResponse and onFailure.
        showProgressDialog();
        call.enqueue(new Callback<ConsultationDetailResp>() {
            @Override
            public void onResponse(Call<ConsultationDetailResp> call, Response<ConsultationDetailResp> response) {
                hideProgressDialog();
                // Nothing on screen changes when isValidResp rejects the response, so llMain stays
                // hidden.
                if (isValidResp(response, true)) {

                    ConsultationDetailResp.DataBean data = response.body().getData();
                    llMain.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(data.getDoctorProfilePicture())
                            .placeholder(R.drawable.placeholder_user)
                            .error(R.drawable.placeholder_user)
                            .into(ivDoctorPhoto);
                    paymentUrl = data.getPaymentLink();
                    tvDoctorName.setText(data.getDoctorName());
                    // The server datetime in yyyy-MM-dd HH:mm:ss form is split into two displays:
                    // a date such as day, short month and year, and a 12-hour time with AM/PM.
                    tvAptDate.setText(DateUtil.changeDateFormate(data.getConsultancyDatetime(),
                            "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy"));
                    tvAptTime.setText(DateUtil.changeDateFormate(data.getConsultancyDatetime(),
                            "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                    tvDoctorName.setText(data.getDoctorName());
                    // A null or empty appointment type hides its label instead of showing blank
                    // text.
                    if (data.getAppointmentType() != null && !data.getAppointmentType().isEmpty()) {
                        tvConsultationType.setText(StringUtil.capitlizeFirstChar(data.getAppointmentType()));
                    } else tvConsultationType.setVisibility(View.GONE);

                    tvMeetingType.setText(StringUtil.capitlizeFirstChar(data.getMeetingType()));
                    // Only the exact lowercase value "video" shows the video icon.
                    if (data.getMeetingType().equals("video")) {
                        tvVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        tvVideoIcon.setVisibility(View.GONE);
                    }

                    // A status of "0" means due, shown as a warning icon and "Due" in the invalid
                    // color. Any other value counts as paid.
                    if (data.getPaymentStatus().equals("0")) {
                        tvPaymentStatusIcon.setText(getString(R.string.font_awesome_warning));
                        tvPaymentStatusText.setText("Due");
                        tvPaymentStatusIcon.setTextColor(ContextCompat.getColor(activity, R.color.Invalid));
                        tvPaymentStatusText.setTextColor(ContextCompat.getColor(activity, R.color.Invalid));
                        // Pay Now appears only for a video meeting with a positive whole-number
                        // amount. For example "250" shows the button, while "0" or a non-video
                        // meeting hides it.
                        if (data.getMeetingType().equals("video") && data.getPaymentAmount() != null && Integer.parseInt(data.getPaymentAmount()) > 0)
                            llPayNow.setVisibility(View.VISIBLE);
                        else llPayNow.setVisibility(View.GONE);

                    } else {
                        tvPaymentStatusIcon.setText(getString(R.string.font_awesome_check_circle));
                        tvPaymentStatusText.setText("Paid");
                        tvPaymentStatusIcon.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
                        tvPaymentStatusText.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
                        llPayNow.setVisibility(View.GONE);
                        llInstruction.setVisibility(View.GONE);
                    }
                    // The same amount, with the currency symbol in front, appears both in the
                    // summary and on the pay button.
                    tvPaymentAmount.setText(getString(R.string.currency_symbol) + " " + data.getPaymentAmount());
                    tvButtonPaymentAmount.setText(getString(R.string.currency_symbol) + " " + data.getPaymentAmount());
                    // This check runs after the payment branch, so its result decides whether the
                    // instructions are finally shown: hidden for past consultations, otherwise
                    // shown only for video meetings.
                    if ("past".equals(consultationType)) {
                        llInstruction.setVisibility(View.GONE);
                    } else {
                        if (data.getMeetingType().equals("video")) {
                            llInstruction.setVisibility(View.VISIBLE);
                        } else {
                            llInstruction.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ConsultationDetailResp> call, Throwable t) {
                // On a network or parsing failure the dialog is closed and a generic error toast
                // is shown. The views keep whatever they showed before.
                t.printStackTrace();
                hideProgressDialog();
                showMessageToast(getString(R.string.strSomethingWentwrong));
            }
        });
    }
}
