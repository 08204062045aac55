/*
 * Shows the user's answers and colours each one red when it matches none of the correct answers,
 * ignoring case, and blue otherwise. The row layout is shared with the correct-answer list, both
 * lists are held by reference as given, and the number of rows follows the user's list only.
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

import java.util.List;

public class PuzzleYourAnswerAdapter extends RecyclerView.Adapter<PuzzleYourAnswerAdapter.ViewHolder> {

    List<String> yourAnsList;
    List<String> correctAnsList;
    BaseActivity activity;
    private OnSelectListner listner;

    public PuzzleYourAnswerAdapter(BaseActivity activity, List<String> yourAnsList, List<String> correctAnsList) {
        this.yourAnsList = yourAnsList;
        this.correctAnsList = correctAnsList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_puzzle_answer, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String model = yourAnsList.get(position);
        holder.tvAnswer.setText(model);

        // This first blue is always overwritten by the check below.
        holder.tvAnswer.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue));
        // Only whether count is zero matters; for example, "Cat" checked against "cat" and "dog"
        // gives 1 and stays blue, while "cow" gives 0 and turns red. Whole strings are compared,
        // so the order of the two lists does not matter.
        int count = 0;
        for (String correctAns : correctAnsList) {
            if(correctAns.equalsIgnoreCase(model)){
                count++;
            }
        }

        if(count == 0){
            holder.tvAnswer.setTextColor(ContextCompat.getColor(activity, R.color.clrRed));
        }else {
            holder.tvAnswer.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue));
        }
    }

    @Override
    public int getItemCount() {
        return yourAnsList.size();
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
