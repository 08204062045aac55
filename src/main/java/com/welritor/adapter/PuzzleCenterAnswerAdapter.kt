/*
 * Binds each string of the given list, in list order, to the tvAnswer view of one row; the item
 * count follows the list's size at each call.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.databinding.RowPuzzleAnswerCenterScreenBinding

/**
 * Shows the puzzle's correct answers, one per row, in the centre of the puzzle screen.
 */
class PuzzleCenterAnswerAdapter(
    private val activity: Activity,
    private val list: List<String>
) : RecyclerView.Adapter<PuzzleCenterAnswerAdapter.InnerViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return InnerViewHolder(RowPuzzleAnswerCenterScreenBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.binding.tvAnswer.text = list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowPuzzleAnswerCenterScreenBinding) : RecyclerView.ViewHolder(binding.root)
}
