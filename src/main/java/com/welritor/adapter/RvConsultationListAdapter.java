/*
 * Lists a patient's consultations, with each row showing the doctor name, formatted date and time,
 * doctor photo, a video icon for video meetings and a Due or Paid badge; tapping a row passes the
 * consultation id to the select listener. Paged loading uses a footer: addLoading appends an empty
 * item and sets isLoaderVisible, which makes getItemViewType treat the last position as a progress
 * row, and removeLoading takes that item off again. Because only the last position is treated as
 * the footer, it must be removed before addList appends the next page. The list is held by
 * reference, so clearList and addList change the caller's list.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;
import com.welritor.api.response.PatientConsultationListResp;
import com.welritor.utils.DateUtil;

import java.util.List;

public class RvConsultationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    List<PatientConsultationListResp.DataBean.ItemsBean> list;
    Activity activity;

    private OnSelectListner listner;
    /**
     * True only while the empty item added by addLoading is the last in the list.
     */
    private boolean isLoaderVisible = false;

    public RvConsultationListAdapter(Activity context, List<PatientConsultationListResp.DataBean.ItemsBean> list) {
        this.list = list;
        activity = context;
    }

    public List<PatientConsultationListResp.DataBean.ItemsBean> getList() {
        return list;
    }

    public void setList(List<PatientConsultationListResp.DataBean.ItemsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearList() {
        // Resetting the flag stops a cleared list from treating its next last item as the footer.
        isLoaderVisible = false;
        list.clear();
        notifyDataSetChanged();
    }

    public void addList(List<PatientConsultationListResp.DataBean.ItemsBean> arrayListFollowers) {
        list.addAll(arrayListFollowers);
        notifyDataSetChanged();
    }

    public void addLoading() {
        isLoaderVisible = true;
        // An empty ItemsBean fills the footer position; onBindViewHolder returns early for the
        // loading type, so its blank fields are never read.
        list.add(new PatientConsultationListResp.DataBean.ItemsBean());
        // notifyItemInserted at the new last index adds just the footer row instead of redrawing
        // the whole list.
        notifyItemInserted(list.size() - 1);
    }

    public void removeLoading() {
        // The footer is the last item while isLoaderVisible is set; without it nothing is removed.
        if (!isLoaderVisible) return;
        isLoaderVisible = false;
        // With 10 data items plus the footer, size is 11 and the footer sits at index 10.
        int position = list.size() - 1;
        PatientConsultationListResp.DataBean.ItemsBean item = list.get(position);
        if (item != null) {
            list.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_consultation_list, viewGroup, false));
            case VIEW_TYPE_LOADING:
                return new FooterHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loading type is returned only when the loader is showing and the position is the
        // last one; with 5 items and the loader on, position 4 is the footer, and with the loader
        // off it is a normal row.
        return isLoaderVisible ? position == list.size() - 1 ?
                VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rootHolder, final int position) {
        if (rootHolder.getItemViewType() == VIEW_TYPE_LOADING)
            return;

        ViewHolder holder = (ViewHolder) rootHolder;
        final PatientConsultationListResp.DataBean.ItemsBean dataBeen = list.get(position);
        holder.tvTitle.setText(dataBeen.getDoctorName());

        holder.tvDate.setText(DateUtil.displayDateTimeFromServerDateTime(dataBeen.getConsultancyDatetime()));

        // The same user placeholder is shown while the photo loads and when it fails to load.
        Glide.with(activity).load(dataBeen.getDoctorProfilePicture())
            .placeholder(R.drawable.placeholder_user)
            .error(R.drawable.placeholder_user)
            .into(holder.ivPhoto);

        // The match on "video" is case-sensitive, and visibility is set in both branches so a
        // recycled row does not keep the previous icon state.
        if (dataBeen.getMeetingType().equals("video")) {
            holder.tvVideoIcon.setVisibility(View.VISIBLE);
        } else holder.tvVideoIcon.setVisibility(View.GONE);

        // Only "0" counts as due; any other status string shows as Paid. Icon, text and colours
        // are all set in each branch for the same recycling reason.
        if (dataBeen.getPaymentStatus().equals("0")) {
            holder.tvPaymentStatusIcon.setText(activity.getString(R.string.font_awesome_warning));
            holder.tvPaymentStatusText.setText("Due");
            holder.tvPaymentStatusIcon.setTextColor(ContextCompat.getColor(activity, R.color.Invalid));
            holder.tvPaymentStatusText.setTextColor(ContextCompat.getColor(activity, R.color.Invalid));
        } else {
            holder.tvPaymentStatusIcon.setText(activity.getString(R.string.font_awesome_check_circle));
            holder.tvPaymentStatusText.setText("Paid");
            holder.tvPaymentStatusIcon.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
            holder.tvPaymentStatusText.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueLight));
        }

        // The listener is read when the row is tapped, so a listener set after binding still
        // receives taps, and with no listener the tap does nothing.
        holder.rlMainRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner != null) {
                    listner.onSelect(dataBeen.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectListner(OnSelectListner listner) {
        this.listner = listner;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View rlMainRow;
        private final CircularImageView ivPhoto;
        TextView tvTitle;
        TextView tvDate;
        TextView tvVideoIcon;
        View llPaymentStatus;
        TextView tvPaymentStatusIcon;
        TextView tvPaymentStatusText;

        public ViewHolder(View itemView) {
            super(itemView);
            rlMainRow = itemView.findViewById(R.id.rlMainRow);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvVideoIcon = itemView.findViewById(R.id.tvVideoIcon);
            llPaymentStatus = itemView.findViewById(R.id.llPaymentStatus);
            tvPaymentStatusIcon = itemView.findViewById(R.id.tvPaymentStatusIcon);
            tvPaymentStatusText = itemView.findViewById(R.id.tvPaymentStatusText);
        }
    }

    public interface OnSelectListner {
        void onSelect(String item);
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar mProgressBar;

        public FooterHolder(View itemView) {
            super(itemView);
            mProgressBar = itemView.findViewById(R.id.pb);
        }
    }
}
