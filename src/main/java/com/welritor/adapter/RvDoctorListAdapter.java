/*
 * Lists doctor chat entries and opens a doctor's chat thread when a row is tapped, with an
 * optional loading footer for paging. addLoading appends an empty placeholder bean and sets
 * isLoaderVisible. getItemViewType reports the last position as the loading type only while that
 * flag is set, and removeLoading drops the last element and clears the flag. Tapping a row
 * serializes its bean to JSON and passes it to DoctorChatDetailActivity.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;
import com.welritor.activity.DoctorChatDetailActivity;
import com.welritor.api.response.DoctorChatListResp;

import java.util.List;

public class RvDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so clearList, addList and the loader methods change the caller's list
     * directly.
     */
    List<DoctorChatListResp.DataBean> list;
    Activity activity;
    private final String selectedPatientId;
    /**
     * True while the last list element is the loading placeholder; getItemViewType depends on it
     * to choose the footer layout.
     */
    private boolean isLoaderVisible = false;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    public RvDoctorListAdapter(Activity activity, List<DoctorChatListResp.DataBean> list, String selectedPatientId) {
        this.list = list;
        this.activity = activity;
        this.selectedPatientId = selectedPatientId;
    }

    public List<DoctorChatListResp.DataBean> getList() {
        return list;
    }

    public void setList(List<DoctorChatListResp.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Resetting the flag here keeps the last real row of a later page from being drawn as the
     * loader.
     */
    public void clearList() {
        isLoaderVisible = false;
        this.list.clear();
        notifyDataSetChanged();
    }

    public void addList(List<DoctorChatListResp.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addLoading() {
        isLoaderVisible = true;

        // The placeholder is a blank bean that is never bound as data, because its position maps
        // to VIEW_TYPE_LOADING.
        list.add(new DoctorChatListResp.DataBean());
        notifyItemInserted(list.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Removes whatever element is last, which is the placeholder only if addLoading ran and
        // nothing was appended since.
        int position = list.size() - 1;
        DoctorChatListResp.DataBean item = list.get(position);
        if (item != null) {
            list.remove(position);
            notifyItemRemoved(position);

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_doctor_list, parent, false));
            case VIEW_TYPE_LOADING:
                return new FooterHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_loading, parent, false));
            default:
                // getItemViewType returns only the two types handled above.
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (position == list.size() - 1 && isLoaderVisible)
                ? VIEW_TYPE_LOADING
                : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rootHolder, final int position) {
        if (rootHolder.getItemViewType() == VIEW_TYPE_LOADING) {
            //Loading
        } else if (rootHolder.getItemViewType() == VIEW_TYPE_NORMAL) {
            //Data
            final ViewHolder holder = (ViewHolder) rootHolder;
            final DoctorChatListResp.DataBean dataBeen = list.get(position);

            // The unread dot shows for any counter other than exactly "0".
            if (dataBeen.getUnreadcounter().equals("0")) {
                holder.llDot.setVisibility(View.GONE);
            } else {
                holder.llDot.setVisibility(View.VISIBLE);
            }
            holder.tvTitle.setText(dataBeen.getFirstname() + " " + dataBeen.getLastname());

            // The user placeholder image shows while the picture loads and also when loading
            // fails.
            Glide.with(activity).load(dataBeen.getProfilePicture())
                    .placeholder(R.drawable.placeholder_user)
                    .error(R.drawable.placeholder_user)
                    .into(holder.ivPhoto);

            holder.tvClinicName.setText(dataBeen.getClinicName());

            holder.rlMainRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(activity, DoctorChatDetailActivity.class);
                    // The bean travels as a JSON string under the "data" extra, so the detail
                    // screen must parse it back with a matching type.
                    intent.putExtra("data", new Gson().toJson(dataBeen));
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlMainRow;
        private final CircularImageView ivPhoto;
        TextView tvTitle;
        private final View llDot;

        TextView tvClinicName;

        public ViewHolder(View view) {
            super(view);

            rlMainRow = view.findViewById(R.id.rlMainRow);
            ivPhoto = view.findViewById(R.id.ivPhoto);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvClinicName = view.findViewById(R.id.tvClinicName);
            llDot = view.findViewById(R.id.llDot);
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar mProgressBar;

        public FooterHolder(View itemView) {
            super(itemView);
            mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        }
    }


}
