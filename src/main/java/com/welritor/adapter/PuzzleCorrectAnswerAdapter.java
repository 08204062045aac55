/*
 * Lists answer strings as text rows and colours them by the ansType given at construction,
 * compared without regard to case: "correctAns" gives the light blue, "userAns" the darker blue,
 * and any other value keeps the layout's own colour. The list is held by reference, so clearList
 * and addList change the caller's list too. Each method that changes the list calls
 * notifyDataSetChanged, which redraws every row.
 */
package com.welritor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritor.R;
import com.welritor.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PuzzleCorrectAnswerAdapter extends RecyclerView.Adapter<PuzzleCorrectAnswerAdapter.ViewHolder> {
    List<String> list;
    BaseActivity activity;
    private final String ansType;
    private OnSelectListner listner;

    public PuzzleCorrectAnswerAdapter(BaseActivity fragmentActivity, List<String> arrayListFollowers, String ansType) {
        list = arrayListFollowers;
        activity = fragmentActivity;
        this.ansType = ansType;
    }

    /**
     * Empties the shared list in place, so the caller's own reference becomes empty as well.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addList(ArrayList<String> arrayListFollowers) {
        list.addAll(arrayListFollowers);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Swaps the reference instead of copying, so later clearList and addList calls act on this new
     * list.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_puzzle_answer, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String model = list.get(position);
        holder.tvAnswer.setText(model);
        // ansType is fixed for the adapter's lifetime, so all rows of one list get the same
        // colour; it must not be null, since equalsIgnoreCase is called on it.
        if (ansType.equalsIgnoreCase("correctAns"))
            holder.tvAnswer.setTextColor(ContextCompat.getColor(activity,R.color.clrBlueLight));
        else if (ansType.equalsIgnoreCase("userAns"))
            holder.tvAnswer.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnSelectListner(OnSelectListner listner) {
        this.listner = listner;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
        }
    }

    public interface OnSelectListner {
        void onSelect(String item);
    }
}
