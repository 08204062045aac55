/*
 * Shows one image per puzzle detail entry in a RecyclerView, loading each entry's mobile image
 * through Glide into a row inflated from row_puzzle_image_slider. The adapter keeps the list it
 * was given by reference, so the item count follows that list, and a caller that changes it has to
 * call a notify method before the slider shows the change.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welritor.R;
import com.welritor.api.response.PuzzleContestDetailResp;

import java.util.List;

public class ImageSlidingAdapter extends RecyclerView.Adapter<ImageSlidingAdapter.ViewHolder> {

    private final Activity              activity;
    private final List<PuzzleContestDetailResp.DataBean.PuzzleDetailsBean> puzzleDetails;

    public ImageSlidingAdapter(Activity activity, List<PuzzleContestDetailResp.DataBean.PuzzleDetailsBean> puzzleDetails)
    {
        this.activity = activity;
        this.puzzleDetails = puzzleDetails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row takes layout params from the parent but is not attached, because RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_puzzle_image_slider, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the fetched image and the resized result on disk, so
        // sliding back to an image reuses it instead of fetching again.
        Glide.with(activity).load(puzzleDetails.get(position).getMobileImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivSlidingImage);
    }

    @Override
    public int getItemCount() {
        return puzzleDetails.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView    ivSlidingImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSlidingImage = itemView.findViewById(R.id.ivSlidingImage);
        }
    }
}
