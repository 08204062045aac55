/*
 * Collects several typed words for a puzzle: every row but the last is an EditText bound to one
 * PuzzleAnswerModel, and the last row is a submit button. Typing writes straight into the model at
 * that position through a TextWatcher, so the list itself always holds the current answers. On
 * submit, getAnswerList gathers the entries before the last one; if none is blank, they are joined
 * with commas and passed to the OnClickSubmitListner, otherwise a toast asks for all answers. The
 * caller must therefore add one extra model at the end of the list for the button and set the
 * listener before the button is tapped.
 */
package com.welritor.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welritor.R;
import com.welritor.activity.BaseActivity;
import com.welritor.api.model.PuzzleAnswerModel;

import java.util.ArrayList;
import java.util.List;

public class PuzzleMultipleAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_SUMBIT = 1;

    List<PuzzleAnswerModel> list;
    BaseActivity activity;
    private OnClickSubmitListner listner;

    public PuzzleMultipleAnswerAdapter(BaseActivity fragmentActivity , ArrayList<PuzzleAnswerModel> arrayListFollowers) {
    list = arrayListFollowers;
    activity = fragmentActivity;
}

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
}

    public void addList(ArrayList<PuzzleAnswerModel> arrayListFollowers) {
        list.addAll(arrayListFollowers);
        notifyDataSetChanged();
}

    public List<PuzzleAnswerModel> getList() {
        return list;
}

    public void setList(List<PuzzleAnswerModel> list) {
        this.list = list;
        notifyDataSetChanged();
}

    // Returns an empty list if any answer field is still blank; the last row is the submit button.
    private ArrayList<String> getAnswerList() {

        ArrayList<String> ansList = new ArrayList<>();
        // The loop stops before the last index to skip the submit row's model; with a list of 4,
        // only indexes 0 to 2 are read.
        for(int i=0; i< list.size()-1; i++) {

            if (list.get(i).getString().isEmpty()) {
                // A new empty list replaces the partial one, so "some filled" and "none filled"
                // both give the caller an empty result; for example, "a", "", "c" stops at index 1
                // and returns nothing.
                ansList = new ArrayList<>();
                break;
            }

            ansList.add(list.get(i).getString());

        }

        return ansList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The view type comes from getItemViewType, so only the last position gets the submit
        // layout.
        switch (i){
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_puzzle_multi_ans_edittext, viewGroup, false));
            case VIEW_TYPE_SUMBIT:
                return new SubmitButtonHolder(LayoutInflater.from(activity).inflate(R.layout.row_puzzle_multi_ans_done_button, viewGroup, false));
            default:
                return null;
        }
}

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rootHolder, final int pos) {
        if(rootHolder.getItemViewType() == VIEW_TYPE_SUMBIT){
            ((SubmitButtonHolder)rootHolder).btSubmitAns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Answers are read when the button is tapped, not when it is bound, so edits
                    // made after binding are included.
                    ArrayList<String> ansList = getAnswerList();
                    if (ansList.size() > 0) {
                        // For the words "sun", "moon" and "star" the listener receives
                        // "sun,moon,star"; a word that itself contains a comma can't be told apart
                        // after joining.
                        listner.onclickSubmit(TextUtils.join(",", ansList));
                        Log.e("wow", "------" + ansList);
                    } else {
                        activity.showAlertToast("Please enter all answers");
                    }
                }
            });
        }else {
            ViewHolder holder = (ViewHolder) rootHolder;
            // Hints number the fields from 1, so position 0 shows "Word 1".
            holder.etAnswer.setHint("Word " + (pos + 1));
            // The watcher from the previous bind is removed before the field is refilled, so a
            // recycled field only writes into the position it currently shows.
            if (holder.watcher != null) {
                holder.etAnswer.removeTextChangedListener(holder.watcher);
            }
            // setText runs before the new watcher is attached, so refilling the field does not
            // write back into the model.
            holder.etAnswer.setText(list.get(pos).getString());
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position captured at bind time decides which model receives the text;
                    // each rebind replaces this watcher with one for the new position.
                    list.get(pos).setString(s.toString());
                }
            };
            holder.etAnswer.addTextChangedListener(holder.watcher);
        }
}

    @Override
    public int getItemViewType(int position) {
        // The last position is always the submit row, so n answer fields need n+1 entries in the
        // list.
        return position == list.size()-1 ? VIEW_TYPE_SUMBIT : VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return list.size();
}

    public void setOnClickSubmitListner(OnClickSubmitListner listner) {
        this.listner = listner;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText etAnswer;
        /**
         * Kept on the holder so the next bind can detach it before the field is reused.
         */
        private TextWatcher watcher;
        ViewHolder(View itemView) {
            super(itemView);
            etAnswer = itemView.findViewById(R.id.etAnswer);
        }
    }

    public class SubmitButtonHolder extends RecyclerView.ViewHolder {
        View btSubmitAns;
        SubmitButtonHolder(View itemView) {
            super(itemView);
            btSubmitAns = itemView.findViewById(R.id.btSubmitAns);
        }
    }

    public interface OnClickSubmitListner {
        void onclickSubmit(String ans);
    }
}
