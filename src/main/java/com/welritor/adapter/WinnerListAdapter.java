/*
 * Shows a puzzle contest's winners as ranked rows with name, phone, prize amount and photo. The
 * signed-in user's id is read from SharedPref when holders are created and compared with each
 * winner's user id to highlight that user's row. Quick-answer winners get a lighter text colour.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;
import com.welritor.api.response.PuzzleContestDetailResp;
import com.welritor.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.ViewHolder> {
    private Activity activity;
    private List<PuzzleContestDetailResp.DataBean.PuzzleDetailsBean.WinnerListBean> list;
    /**
     * Filled in onCreateViewHolder, which runs before any holder is bound, so onBindViewHolder can
     * compare against it.
     */
    private String userId;

    public WinnerListAdapter(Activity activity, ArrayList<PuzzleContestDetailResp.DataBean.PuzzleDetailsBean.WinnerListBean> list) {
        this.activity = activity;
        this.list = list;

    }

    /**
     * Replaces the list reference without copying and redraws all rows.
     */
    public void setList(List<PuzzleContestDetailResp.DataBean.PuzzleDetailsBean.WinnerListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WinnerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_puzzle_winner_list, viewGroup, false);
        // Re-read for every new holder; rows reuse the value read most recently.
        userId = SharedPref.getPrefString(activity, "user_id");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerListAdapter.ViewHolder holder, int position) {

        final PuzzleContestDetailResp.DataBean.PuzzleDetailsBean.WinnerListBean bean = list.get(position);
        // Rank is the 1-based position, so position 0 shows "1"; it follows list order, not any
        // value from the bean.
        holder.tvId.setText("" + (position + 1));
        holder.tvWinnerName.setText(bean.getPatientName());
        holder.tvWinnerPhone.setText(bean.getMobile());
        // The currency symbol from resources is prefixed with a space, for example "<symbol> 500"
        // for an amount of "500".
        holder.tvWinningAmount.setText(activity.getString(R.string.currency_symbol) + " " + bean.getWinningAmount());
        Glide.with(activity)
                .load(bean.getProfilePicture())
                .error(R.drawable.placeholder_user)
                .placeholder(R.drawable.placeholder_user)
                .into(holder.ivPhoto);

        // Only the exact value "1" counts as a quick answer. Both branches set both colours
        // because recycled holders keep the colours of the row they last showed.
        if (bean.getIsQuickAnswer().equals("1")) {
            holder.tvWinnerName.setTextColor(ContextCompat.getColor(activity,R.color.clrBlueLight));
            holder.tvWinningAmount.setTextColor(ContextCompat.getColor(activity,R.color.clrBlueLight));
        } else {
            holder.tvWinnerName.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue));
            holder.tvWinningAmount.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue));
        }
        // The user's own row gets the highlight background; other rows are reset to transparent
        // for the same recycling reason.
        if (userId.equals(bean.getUserId())) {
            holder.llMain.setBackgroundColor(ContextCompat.getColor(activity,R.color.clrBlueLightAlpha10));
        } else {
            holder.llMain.setBackgroundColor(Color.TRANSPARENT);
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View llMain;
        TextView tvId, tvWinnerName, tvWinnerPhone, tvWinningAmount;
        CircularImageView ivPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            tvId = itemView.findViewById(R.id.tvId);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvWinnerName = itemView.findViewById(R.id.tvWinnerName);
            tvWinnerPhone = itemView.findViewById(R.id.tvWinnerPhone);
            tvWinningAmount = itemView.findViewById(R.id.tvWinningAmount);

        }
    }

}
