/*
 * Renders a doctor–patient chat thread in a RecyclerView, choosing a doctor or patient bubble
 * layout for each message and showing either its text or an inline audio player. Audio playback
 * state lives on each message bean: a status string ("1" not started, "2" loading, "3" playing,
 * "4" paused) plus the MediaPlayer, Handler and Runnable that playAudio creates. A tap on the play
 * glyph is routed by that status to playAudio, pauseAudio or PlayAfterPauseAudio. Each of these
 * updates the bean and calls notifyItemChanged, so onBindViewHolder redraws the row from the bean.
 * While audio plays, a runnable copies the player position into the bean once per second.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welritor.R;
import com.welritor.api.response.DoctorChatDetialResp;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RvDoctorChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so clearList, addList and add change the caller's list as
     * well.
     */
    List<DoctorChatDetialResp.DataBean.MessageDetailsBean> list;
    private final Activity activity;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_DOCTOR = 0;
    private static final int VIEW_TYPE_PATIENT = 1;

    public RvDoctorChatAdapter(Activity activity, List<DoctorChatDetialResp.DataBean.MessageDetailsBean> list) {
        this.list = list;
        this.activity = activity;
    }

    public List<DoctorChatDetialResp.DataBean.MessageDetailsBean> getList() {
        return list;
    }

    /**
     * Swaps in the given list reference without copying, then redraws every row.
     */
    public void setList(List<DoctorChatDetialResp.DataBean.MessageDetailsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void addList(List<DoctorChatDetialResp.DataBean.MessageDetailsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends one message; notifyDataSetChanged rebinds all rows, not only the new one.
     */
    public void add(DoctorChatDetialResp.DataBean.MessageDetailsBean been) {
        this.list.add(been);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the patient layout, the same as VIEW_TYPE_PATIENT.
        switch (viewType) {
            case VIEW_TYPE_DOCTOR:
                return new DoctorHolder(LayoutInflater.from(activity).inflate(R.layout.row_chat_bubble_doctor, parent, false));
            case VIEW_TYPE_PATIENT:
                return new PatientHolder(LayoutInflater.from(activity).inflate(R.layout.row_chat_bubble_patient, parent, false));
            default:
                return new PatientHolder(LayoutInflater.from(activity).inflate(R.layout.row_chat_bubble_patient, parent, false));


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact sender value "doctor" gets the doctor bubble; every other sender,
        // including case variants, is drawn as the patient.
        if (list.get(position).getSenderEntity().equals("doctor")) {
            return VIEW_TYPE_DOCTOR;
        } else {
            return VIEW_TYPE_PATIENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both branches bind the same fields from the same bean; the patient branch differs only
        // in using PatientHolder and showing the fixed name "You".
        if (holder.getItemViewType() == VIEW_TYPE_DOCTOR) {
            final DoctorChatDetialResp.DataBean.MessageDetailsBean been = list.get(position);
            final DoctorHolder drHolder = (DoctorHolder) holder;
            drHolder.tvUserName.setText(been.getFullname());
            drHolder.tvTime.setText(been.getSentDatetime());
            drHolder.tvMsg.setText(been.getMessage());
            // An audio message shows the player row and hides the text, a text message does the
            // reverse, and any other message type hides both.
            drHolder.llAudioPlay.setVisibility(been.getMessageType().equals("audio") ? View.VISIBLE : View.GONE);
            drHolder.tvMsg.setVisibility(been.getMessageType().equals("text") ? View.VISIBLE : View.GONE);
            // Times come from the bean, which playback keeps updated, so a rebind after
            // notifyItemChanged shows the latest position; for example, 65000 of 125400 ms reads
            // "01:05/02:05".
            drHolder.tvSeekbar.setText(miliSecToMin(been.getCurrentTime()) + "/" + miliSecToMin(been.getTotalTime()));
            // Consuming every touch means the user cannot drag the bar; its progress changes only
            // through bound bean values.
            drHolder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            drHolder.seekBar.setMax(been.getTotalTime());
            drHolder.seekBar.setProgress(been.getCurrentTime());
            // Each status sets both tvPlay and pbAudio because the holder is recycled; a status
            // outside "1" to "4" leaves them as they were last bound.
            if (been.getAudioPlayStatus().equals("1")) {
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_play));
            } else if (been.getAudioPlayStatus().equals("2")) { //Loading
                drHolder.tvPlay.setVisibility(View.GONE);
                drHolder.pbAudio.setVisibility(View.VISIBLE);
            } else if (been.getAudioPlayStatus().equals("3")) { //Playing
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_pause));
            } else if (been.getAudioPlayStatus().equals("4")) { //Not Playing
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_play));
            }
            // The status is read from the captured bean at click time, so the action follows the
            // latest state rather than the state at bind; while the status is "2" (loading),
            // clicks do nothing.
            drHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (been.getAudioPlayStatus().equals("1")) { //Not Playing
                        playAudio(been, position, drHolder.seekBar, drHolder.tvSeekbar);
                    } else if (been.getAudioPlayStatus().equals("3")) {//Playing
                        pauseAudio(been, position);
                    } else if (been.getAudioPlayStatus().equals("4")) {//pause
                        PlayAfterPauseAudio(been, position, drHolder.seekBar, drHolder.tvSeekbar);
                    }
                }
            });
        } else if (holder.getItemViewType() == VIEW_TYPE_PATIENT) {
            final DoctorChatDetialResp.DataBean.MessageDetailsBean been = list.get(position);
            final PatientHolder drHolder = (PatientHolder) holder;
            drHolder.tvUserName.setText("You");
            drHolder.tvTime.setText(been.getSentDatetime());
            drHolder.tvMsg.setText(been.getMessage());
            drHolder.llAudioPlay.setVisibility(been.getMessageType().equals("audio") ? View.VISIBLE : View.GONE);
            drHolder.tvMsg.setVisibility(been.getMessageType().equals("text") ? View.VISIBLE : View.GONE);
            drHolder.tvSeekbar.setText(miliSecToMin(been.getCurrentTime()) + "/" + miliSecToMin(been.getTotalTime()));
            drHolder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            drHolder.seekBar.setMax(been.getTotalTime());
            drHolder.seekBar.setProgress(been.getCurrentTime());
            if (been.getAudioPlayStatus().equals("1")) {
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_play));
            } else if (been.getAudioPlayStatus().equals("2")) { //Loading
                drHolder.tvPlay.setVisibility(View.GONE);
                drHolder.pbAudio.setVisibility(View.VISIBLE);
            } else if (been.getAudioPlayStatus().equals("3")) { //Playing
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_pause));
            } else if (been.getAudioPlayStatus().equals("4")) { //Not Playing
                drHolder.tvPlay.setVisibility(View.VISIBLE);
                drHolder.pbAudio.setVisibility(View.GONE);
                drHolder.tvPlay.setText(activity.getString(R.string.font_awesome_play));
            }
            drHolder.tvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (been.getAudioPlayStatus().equals("1")) { //Not Playing
                        playAudio(been, position, drHolder.seekBar, drHolder.tvSeekbar);
                    } else if (been.getAudioPlayStatus().equals("3")) {//Playing
                        pauseAudio(been, position);
                    } else if (been.getAudioPlayStatus().equals("4")) {//pause
                        PlayAfterPauseAudio(been, position, drHolder.seekBar, drHolder.tvSeekbar);
                    }
                }
            });
        }

    }


    /**
     * Sets status "4" and rebinds to show the play glyph; on its next tick the seek runnable finds
     * isPlaying false and stops reposting. If no player is stored yet, nothing happens.
     */
    private void pauseAudio(DoctorChatDetialResp.DataBean.MessageDetailsBean been, int position) {
        if (been.getMediaPlayer() != null) {
            try {
                been.getMediaPlayer().pause();
                been.setAudioPlayStatus("4");
                notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resumes the player that playAudio stored. The pending tick is removed before reposting so
     * only one update loop runs. The repost is needed because the runnable stopped itself when the
     * pause made isPlaying false.
     */
    private void PlayAfterPauseAudio(final DoctorChatDetialResp.DataBean.MessageDetailsBean been, int position, final SeekBar seekBar, final TextView tvSeekbar) {
        if (been.getMediaPlayer() != null) {
            try {
                been.getMediaPlayer().start();
                been.setAudioPlayStatus("3");
                notifyItemChanged(position);
                been.getHandler().removeCallbacks(been.getRunnable());
                been.getHandler().postDelayed(been.getRunnable(), 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh MediaPlayer and Handler for this message whenever the status is "1",
     * including after an earlier playback completed and released its player. The Handler binds to
     * the calling thread's looper, which is the UI thread when called from the click, so ticks can
     * touch views.
     */
    private void playAudio(final DoctorChatDetialResp.DataBean.MessageDetailsBean been, final int position, final SeekBar seekBar, final TextView tvSeekbar) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        final Handler seekHandler = new Handler();
        // Updates the bean and rebinds the row so whichever holder shows it gets the latest
        // position; it stops reposting once playback is no longer running.
        Runnable moveSeekBarThread = new Runnable() {
            public void run() {
                if (mediaPlayer.isPlaying()) {
                    int mediaPos_new = mediaPlayer.getCurrentPosition();
                    int mediaMax_new = mediaPlayer.getDuration();
                    been.setTotalTime(mediaMax_new);
                    been.setCurrentTime(mediaPos_new);
                    RvDoctorChatAdapter.this.notifyItemChanged(position);
                    seekHandler.postDelayed(this, 1000);
                }
            }
        };
        // Returning false from onError makes MediaPlayer also call the completion listener, which
        // releases the player; status "1" lets the next click start over.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                been.setAudioPlayStatus("1");
                RvDoctorChatAdapter.this.notifyItemChanged(position);
                return false;
            }
        });
        // Once preparation finishes, playback starts, the clicked seek bar gets the real duration,
        // and the first tick is scheduled one second later.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                been.setAudioPlayStatus("3");
                RvDoctorChatAdapter.this.notifyItemChanged(position);
                mp.start();
                int mediaMax = mp.getDuration();
                Log.e("asdasd", "===" + mediaMax);
                seekBar.setMax(mediaMax);
                tvSeekbar.setText(miliSecToMin(0) + "/" + miliSecToMin(mediaMax));
                // Clearing first keeps a single pending tick even if one was already queued.
                seekHandler.removeCallbacks(moveSeekBarThread);
                seekHandler.postDelayed(moveSeekBarThread, 1000);
            }
        });
        // At the end the row shows full progress (a 125400 ms clip reads "02:05/02:05"), the tick
        // loop is cancelled and the player is released; status "1" means the next click builds a
        // new player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                been.setAudioPlayStatus("1");
                RvDoctorChatAdapter.this.notifyItemChanged(position);
                int mediaMax = mediaPlayer.getDuration();
                tvSeekbar.setText(miliSecToMin(mediaMax) + "/" + miliSecToMin(mediaMax));
                seekBar.setMax(mediaMax);
                seekBar.setProgress(mediaMax);
                seekHandler.removeCallbacks(moveSeekBarThread);
                mp.release();
            }
        });
        try {
            // setDataSource can throw for an unusable path; the catch then skips the status change
            // and the storing of the player, so the row keeps its previous status.
            mediaPlayer.setDataSource(been.getAudioPath());
            mediaPlayer.prepareAsync();
            // Preparation completes later through onPrepared, so the row shows the loading spinner
            // (status "2") until that callback switches it to "3".
            been.setAudioPlayStatus("2");
            notifyItemChanged(position);//showing loading
            // Storing the player, handler and runnable on the bean lets pauseAudio and
            // PlayAfterPauseAudio reach them on a later click.
            been.setMediaPlayer(mediaPlayer);
            been.setHandler(seekHandler);
            been.setRunnable(moveSeekBarThread);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Formats milliseconds as mm:ss with whole minutes and rounded seconds. For example, 125400
     * gives 2 minutes, and 125.4 % 60 = 5.4 rounds to 5, so the result is "02:05".
     */
    private String miliSecToMin(int pos) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(pos);
        double seconds = pos / 1000.0 % 60;
        return String.format("%02d:%02d", minutes, Math.round(seconds));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Both holder classes look up the same view ids, so both bubble layouts must define each of
     * them.
     */
    class DoctorHolder extends RecyclerView.ViewHolder {
        private final TextView tvUserName, tvTime, tvMsg, tvSeekbar, tvPlay;
        private final View llAudioPlay;
        private final SeekBar seekBar;
        private final ProgressBar pbAudio;

        public DoctorHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvTime = view.findViewById(R.id.tvTime);
            tvMsg = view.findViewById(R.id.tvMsg);
            llAudioPlay = view.findViewById(R.id.llAudioPlay);
            seekBar = view.findViewById(R.id.seekBar);
            tvPlay = view.findViewById(R.id.tvPlay);
            pbAudio = view.findViewById(R.id.pbAudio);
            tvSeekbar = view.findViewById(R.id.tvSeekbar);
        }
    }



    class PatientHolder extends RecyclerView.ViewHolder {
        private final TextView tvUserName, tvTime, tvMsg, tvPlay, tvSeekbar;
        private final View llAudioPlay;
        private final SeekBar seekBar;
        private final ProgressBar pbAudio;

        public PatientHolder(View view) {
            super(view);
            tvUserName = view.findViewById(R.id.tvUserName);
            tvTime = view.findViewById(R.id.tvTime);
            tvMsg = view.findViewById(R.id.tvMsg);
            llAudioPlay = view.findViewById(R.id.llAudioPlay);
            seekBar = view.findViewById(R.id.seekBar);
            tvPlay = view.findViewById(R.id.tvPlay);
            pbAudio = view.findViewById(R.id.pbAudio);
            tvSeekbar = view.findViewById(R.id.tvSeekbar);
        }
    }

}
