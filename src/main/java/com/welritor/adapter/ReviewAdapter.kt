/*
 * Shows a user's reviews in a paged list, with an optional loading row at the end. addLoading
 * appends an empty Result and sets isLoaderVisible, so getItemViewType renders the last position
 * as the loader. removeLoading drops that row and clears the flag, and it has to run before
 * addList appends the next page. Otherwise the last real review would be drawn as the loader. Each
 * review row shows star glyphs built from its rating. Tapping a row opens RatingReviewDialog,
 * whose update callback writes the edit back into the list item and redraws that row's views in
 * place.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.response.ReviewListResp
import com.welritor.databinding.RowReviewListBinding
import com.welritor.dialog.RatingReviewDialog
import com.welritor.utils.DateUtil

class ReviewAdapter(var activity: BaseActivity, list: ArrayList<ReviewListResp.Data.Result>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    /**
     * True only while the last element of list is the loader row added by addLoading;
     * getItemViewType and removeLoading both rely on this.
     */
    private var isLoaderVisible:Boolean= false

    /**
     * Replacing the list redraws every row but leaves isLoaderVisible unchanged.
     */
    var list: ArrayList<ReviewListResp.Data.Result> = list
        get() = field
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }


    /**
     * The flag is reset here because clear() also removes any loader row.
     */
    fun clearList() {
        isLoaderVisible = false
        this.list.clear()
        this.notifyDataSetChanged()
    }

    /**
     * The caller must pass a non-null list, since !! throws on null; the whole list is redrawn,
     * not just the added range.
     */
    fun addList(list: List<ReviewListResp.Data.Result>?) {
        this.list.addAll(list!!)
        this.notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty Result fills the loader position, and notifyItemInserted adds only that one
        // row.
        list.add(ReviewListResp.Data.Result())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Removes the placeholder from addLoading, the last item while isLoaderVisible is true; without
     * it nothing is removed.
     */
    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position = list.size-1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }







    inner class InnerViewHolder(var binding: RowReviewListBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FooterHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when(viewType){
            VIEW_TYPE_NORMAL->{
                val binding = RowReviewListBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(binding)
            }

            VIEW_TYPE_LOADING->{
                val view=LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                return  FooterHolder(view)
            }

            else->{
                val binding = RowReviewListBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(binding)

            }

        }
    }

    /**
     * Example: with the flag set and 11 elements (10 reviews plus the loader), position 10 is
     * VIEW_TYPE_LOADING and 0 to 9 are normal; with the flag clear every position is normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if(isLoaderVisible){
            if (position==list.size-1){
                VIEW_TYPE_LOADING

            }else{
                VIEW_TYPE_NORMAL
            }
        }else{
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, position: Int) {

        // The loader row has no review data to bind.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return
        }


        val holder=rootHolder as InnerViewHolder
        val reviewItem = list[position]


        val builder = StringBuilder()
        // The rating string is parsed as an Int, so "4" gives four star glyphs each followed by a
        // space and "0" gives none. Text that is not an integer, such as "4.5", makes toInt throw.
        for (i in 1..reviewItem.rating.toInt()) {
            builder.append(activity.getString(R.string.font_awesome_star_icon) + " ")
        }


        holder.binding.tvReviewDate.text=DateUtil.displayDateFromServerDate(reviewItem.updatedDate)
        holder.binding.ivReviewStar.text=builder
        holder.binding.tvReviewDesc.text=reviewItem.review
        holder.binding.tvOrderNumber.text=reviewItem.orderNumber
        // The pharmacy name is shown wrapped in parentheses, e.g. "(City Care)".
        holder.binding.tvPharmacyName.text="(${reviewItem.pharmacyName})"



        // The listener captures this bind's reviewItem and holder, so it is replaced on every
        // rebind.
        holder.binding.llMain.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                RatingReviewDialog(activity,reviewItem.reviewId,reviewItem.pharmacyName,reviewItem.rating,reviewItem.review).run {
                    setOnEventListener(object:RatingReviewDialog.OnEventListener{
                        override fun onUpdateRating(rating: String, review: String) {
                            // The edit is stored in the list item, so later rebinds of this
                            // position show the new values too.
                            reviewItem.review=review
                            reviewItem.rating=rating


                            //star
                            val builder1 = StringBuilder()
                            for (i in 1..rating.toInt()) {
                                builder1.append(activity.getString(R.string.font_awesome_star_icon) + " ")
                            }


                            // The views are set directly, without a notify call, so only this
                            // holder changes.
                            holder.binding.ivReviewStar.text=builder1
                            holder.binding.tvReviewDesc.text=review

                        }

                    })
                    show()
                }
            }
        })




    }

    /**
     * The count includes the loader row while it is shown.
     */
    override fun getItemCount(): Int {
        return  list.size
    }


}
