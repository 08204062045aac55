/*
 * Shows one chat thread between the patient and a doctor and sends text or recorded audio messages
 * into it. onCreate builds the views, reads the thread from the intent extras, then loads the
 * messages with getChatMessage. The extras hold either a JSON chat-list entry or, when opened from
 * a notification, a thread id. The send button and the recording callbacks build a
 * MessageDetailsBean and hand it to callSendMsgAPI. After a valid reply, the thread id is taken
 * from the response and the whole thread is fetched again. threadId, doctorId and patientId are
 * set from the intent and then overwritten by each loaded thread; myAudioRecorder lives from
 * recordAudio until the recording completes or is canceled.
 */
package com.welritor.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welritor.R;
import com.welritor.adapter.RvDoctorChatAdapter;
import com.welritor.api.ApiClient;
import com.welritor.api.response.DoctorChatDetialResp;
import com.welritor.api.response.DoctorChatListResp;
import com.welritor.api.response.SendMessageResp;
import com.welritor.support.AudioRecordView;
import com.welritor.utils.DateUtil;
import com.welritor.utils.SharedPref;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorChatDetailActivity extends BaseActivity implements AudioRecordView.RecordingListener, EasyPermissions.PermissionCallbacks {

    private static final int RC_ALL_APP_PERM = 1005;
    private com.welritor.adapter.RvDoctorChatAdapter adapter;
    /**
     * outputFile holds the path of the current recording; recordAudio sets it and
     * onRecordingCompleted sends it as the message.
     */
    private String patientId, threadId, doctorId, outputFile;
    private com.welritor.api.response.DoctorChatListResp.DataBean drDetailBeen;
    private com.welritor.api.response.DoctorChatDetialResp drModel;
    private String drFullname;
    private RecyclerView rv;

    private String strFrom;
    /**
     * Set only when the "from" extra equals "notification"; it changes what the back button does.
     */
    private boolean isFromNotification = false;

    private AudioRecordView audioRecordView;
    /**
     * Null whenever no recording is in progress: a completed recording, a canceled one and a
     * failed start each release the recorder and clear this field.
     */
    private MediaRecorder myAudioRecorder;
    private View llMsg;
    private TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_chat_detail);

        // initView creates the adapter that the chat response fills, so it has to run before the
        // fetch is started.
        initView();
        getIntentData();

        // Without connectivity nothing is requested and the list stays empty.
        if (checkConnectivity()) {
            getChatMessage();
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, back starts HomeActivity and finishAffinity closes this
        // task's activities instead of just popping this screen.
        if (isFromNotification) {
            startActivity(new Intent(activity, HomeActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // The "data" extra is a JSON DoctorChatListResp.DataBean whose thread and doctor ids
            // seed the requests, while the patient id comes from shared preferences.
            if (extras.getString("data") != null && !extras.getString("data").isEmpty()) {
                String orignalProduct = extras.getString("data");

                com.google.gson.Gson gson = new com.google.gson.Gson();
                drDetailBeen = gson.fromJson(orignalProduct, DoctorChatListResp.DataBean.class);
                threadId = drDetailBeen.getThreadId();
                doctorId = drDetailBeen.getDoctorId();
                patientId = SharedPref.getPrefString(activity, "patient_id");

                drFullname = drDetailBeen.getFirstname() + " " + drDetailBeen.getLastname();
                findViewByToolbar(drFullname);
            }

            // This block runs after the "data" block, so a notification's "id" extra overrides any
            // threadId taken from the JSON.
            if (extras.getString("from") != null && extras.getString("from").length() > 0) {
                strFrom = extras.getString("from");
                if (strFrom.equals("notification")) {
                    isFromNotification = true;
                    threadId = extras.getString("id");
                }
            }

        }
    }

    private void initView() {


        llMsg = findViewById(R.id.llMsg);
        tvMsg = findViewById(R.id.tvMsg);
        audioRecordView = findViewById(R.id.recordingView);
        audioRecordView.setRecordingListener(this);
        // Reads and clears the input, then sends a "text" message from "user" stamped with the
        // local time in "dd MMM yyyy hh:mm a" form.
        audioRecordView.getSendView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String msg = audioRecordView.getMessageView().getText().toString();
                audioRecordView.getMessageView().setText("");
                DoctorChatDetialResp.DataBean.MessageDetailsBean model = new DoctorChatDetialResp.DataBean.MessageDetailsBean();
                model.setMessage(msg);
                model.setSenderEntity("user");
                model.setMessageType("text");
                model.setSentDatetime(DateUtil.displayDateFromCalender(Calendar.getInstance(), "dd MMM yyyy hh:mm a"));
                callSendMsgAPI(model);
            }
        });



        rv = findViewById(R.id.rv);
        // The adapter starts empty; each successful load in getChatMessage clears it and refills
        // it.
        adapter = new RvDoctorChatAdapter(activity, new ArrayList<>());
        rv.setAdapter(adapter);

    }

    @Override
    public void onRecordingStarted() {

        // Recording starts at once here; the permission prompt is reached only through
        // onPermissionRemaining.
        recordAudio();
    }

    @Override
    public void onRecordingLocked() {
    }

    @Override
    public void onRecordingCompleted(int audioTotalTime) {
        try {
            // If no recording was ever started, myAudioRecorder is null and the resulting
            // exception lands in the catch below. So does a failing stop(). In both cases no
            // message is sent and a generic error toast appears.
            myAudioRecorder.stop();
            myAudioRecorder.release();
            myAudioRecorder = null;


            DoctorChatDetialResp.DataBean.MessageDetailsBean model = new DoctorChatDetialResp.DataBean.MessageDetailsBean();
            // For audio, the message field carries the local file path, and callSendMsgAPI uploads
            // the file found there.
            model.setMessage(outputFile);
            model.setSenderEntity("user");
            model.setMessageType("audio");
            // The length reported by the view is sent as a string, so 12 becomes "12".
            model.setDuration(audioTotalTime + "");
            model.setSentDatetime(DateUtil.displayDateFromCalender(Calendar.getInstance(), "dd MMM yyyy hh:mm a"));

            callSendMsgAPI(model);

            Toast.makeText(getApplicationContext(), "Audio Recorder successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            if (myAudioRecorder != null) {
                myAudioRecorder.release();
                myAudioRecorder = null;
            }
            showMessageToast(getString(R.string.strSomethingWentwrong));
        }
    }

    @Override
    public void onRecordingCanceled() {
        if (myAudioRecorder != null) {
            // stop() can throw a RuntimeException, for example when little or nothing was
            // recorded; it is caught so that release() still runs and the recorder is cleared.
            try {
                myAudioRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            myAudioRecorder.release();
            myAudioRecorder = null;
        }
    }

    @Override
    public void onPermissionRemaining() {

        // requestPermissions records immediately if everything is granted; otherwise it asks, and
        // @AfterPermissionGranted calls it again after the grant.
        requestPermissions();

    }


    private void recordAudio() {
        // The file name is built from the current time in milliseconds, giving names like
        // "recording1700000000000.wav" under the external storage root.
        outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "recording" + System.currentTimeMillis() + "." + "wav";
        myAudioRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start. A different order throws IllegalStateException.
        myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        myAudioRecorder.setOutputFile(outputFile);

        try {
            myAudioRecorder.prepare();
            myAudioRecorder.start();
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_LONG).show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            myAudioRecorder.release();
            myAudioRecorder = null;
            showMessageToast(getString(R.string.strSomethingWentwrong));
        } catch (IOException e) {
            e.printStackTrace();
            myAudioRecorder.release();
            myAudioRecorder = null;
            showMessageToast(getString(R.string.strSomethingWentwrong));
        }
    }

    private void callSendMsgAPI(DoctorChatDetialResp.DataBean.MessageDetailsBean databeen) {
        showProgressDialog();

        Call<SendMessageResp> call;

        // Audio is sent as multipart: the file goes in part "message" under its own name, and the
        // other fields go as text parts built on defaultParamsWithPart. Text messages go as a
        // plain field map. The bean's sentDatetime is not sent in either branch.
        if (databeen.getMessageType().equals("audio")) {

            File file = new File(databeen.getMessage());
            RequestBody fileRequestBody = RequestBody.create(okhttp3.MediaType.parse("*/*"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("message", file.getName(), fileRequestBody);

            HashMap<String, RequestBody> params = new HashMap<>(defaultParamsWithPart());
            params.put("patient_id", ApiClient.createPartFromString(patientId));
            params.put("id", ApiClient.createPartFromString(threadId));
            params.put("doctor_id", ApiClient.createPartFromString(doctorId));
            params.put("duration", ApiClient.createPartFromString(databeen.getDuration()));
            params.put("message_type", ApiClient.createPartFromString(databeen.getMessageType()));

            call = ApiClient.getClient().callSendChatmsg(filePart, params);

        } else {

            HashMap<String, String> params = new HashMap<>(defaultParams());
            params.put("patient_id", patientId);
            params.put("id", threadId);
            params.put("doctor_id", doctorId);
            params.put("message", databeen.getMessage());
            params.put("message_type", databeen.getMessageType());

            call = ApiClient.getClient().callSendChatmsg(params);

        }

        call.enqueue(new Callback<SendMessageResp>() {
            @Override
            public void onResponse(Call<SendMessageResp> call, Response<SendMessageResp> response) {
                hideProgressDialog();
                if (isValidResp(response, true)) {

                    SendMessageResp model = response.body();
                    // The server's thread id replaces the local one, and the whole thread is
                    // reloaded, so the new message appears from server data rather than from the
                    // local bean.
                    threadId = model.getData().getThreadId();
                    getChatMessage();
                    showSuccessToast(model.status_message);
                }
            }

            @Override
            public void onFailure(Call<SendMessageResp> call, Throwable t) {
                hideProgressDialog();
                t.printStackTrace();
                showMessageToast(getString(R.string.strSomethingWentwrong));
            }
        });

    }


    private void getChatMessage() {
        showProgressDialog();

        // Only "id" and the default params are sent; the response supplies the doctor and patient
        // ids used by later sends.
        HashMap<String, String> params = new HashMap<>(defaultParams());
        params.put("id", threadId);
        ApiClient.getClient().callGetDoctorChatDetailsList(params).enqueue(new Callback<DoctorChatDetialResp>() {
            @Override
            public void onResponse(Call<DoctorChatDetialResp> call, Response<DoctorChatDetialResp> response) {
                hideProgressDialog();
                if (isValidResp(response, true)) {
                    drModel = response.body();

                    // An empty message list leaves the adapter, toolbar, ids and input visibility
                    // as they were.
                    if (drModel.getData() != null && drModel.getData().getMessageDetails().size() > 0) {

                        adapter.clearList();
                        adapter.addList(drModel.getData().getMessageDetails());
                        findViewByToolbar(drModel.getData().getThreadDetails().getFullname());
                        doctorId = drModel.getData().getThreadDetails().getDoctorId();
                        patientId = drModel.getData().getThreadDetails().getPatientId();

                        // When the thread limit flag is set, the input view is hidden and the
                        // server's limit message is shown in llMsg instead.
                        if (drModel.getData().getThreadDetails().isThreadLimitFlag()) {
                            llMsg.setVisibility(View.VISIBLE);
                            audioRecordView.setVisibility(View.GONE);
                            tvMsg.setText(drModel.getData().getThreadDetails().getThreadLimitFlagMessage());
                        } else {
                            llMsg.setVisibility(View.GONE);
                            audioRecordView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DoctorChatDetialResp> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                showMessageToast(getString(R.string.strSomethingWentwrong));
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granted permissions are only logged; recording resumes through @AfterPermissionGranted
        // on requestPermissions.
        Log.e("requestCode", requestCode + "  params:" + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This settings dialog appears only for permanently denied permissions; a plain denial
            // has no further effect here.
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.title_settings_dialog))
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(RC_ALL_APP_PERM)
                    .build()
                    .show();
        }
    }

    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private void requestPermissions() {
        // All four permissions are asked for together, and recordAudio runs only when all of them
        // are held.
        String[] perms = {Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            recordAudio();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_text), RC_ALL_APP_PERM, perms);
        }
    }
}
