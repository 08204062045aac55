/*
 * Shows a paged list of nearby chemists with a loading footer at the end. The footer is a blank
 * Result appended to the same list, and isLoaderVisible marks that the last element is that
 * placeholder; getItemViewType reads the flag to choose the footer layout. addLoading and
 * removeLoading are meant to be paired, and removeLoading must run before addList so that new
 * items do not land after the placeholder. clearList empties everything and clears the flag.
 * Tapping a normal row opens the chemist's detail screen.
 */
package com.welritor.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.NearestChemistDetailActivity
import com.welritor.api.response.NearestChemistResp.Data.Result
import com.welritor.databinding.RowNearestChemistBinding

class RvNearestChemistAdapter(
    var activity: Activity,
    private var list: ArrayList<Result>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * True only while the final list element is the placeholder footer added by addLoading.
     */
    private var isLoaderVisible = false


    /**
     * Returns the backing list itself, so while the footer is visible its last element is the
     * blank placeholder Result.
     */
    fun getList():List<Result>{
        return list
    }

    /**
     * The flag is reset as well, because the placeholder is removed along with every other item.
     */
    fun clearList() {
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The argument must be non-null, because the !! throws otherwise. If the footer is still
     * showing, the new items go after the placeholder. The last new item is then typed as the
     * footer, and the blank placeholder renders mid-list as a normal row.
     */
    fun addList(list: List<Result>?) {
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    /**
     * A list of exactly one item gets no footer, and removeLoading skips while no footer is shown,
     * so the two calls stay paired.
     */
    fun addLoading() {
        if (list.size == 1) return
        isLoaderVisible = true
        // The footer is a blank Result so the list holds one element type. getItemViewType marks
        // it by position, not by its content.
        list.add(Result())
        notifyItemInserted(list.size - 1)
    }

    /**
     * While the loader flag is set this drops the last item, whatever its type, so it should only
     * be called after addLoading has appended the footer.
     */
    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position: Int = list.size - 1
        val item: Result = list.get(position)
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class InnerViewHolder(var binding: RowNearestChemistBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> FooterHolder(
                LayoutInflater.from(activity).inflate(
                    R.layout.row_item_loading,
                    viewGroup,
                    false
                )
            )
            VIEW_TYPE_NORMAL -> InnerViewHolder(
                RowNearestChemistBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
            )
            else -> InnerViewHolder(
                RowNearestChemistBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
            )
        }
    }


    /**
     * Example: with 10 real items plus the footer (size 11, flag set), position 10 is the loading
     * type and positions 0 to 9 are normal. With the flag cleared, every position is normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, pos: Int) {
        // Footer rows have no data to bind and are not InnerViewHolder, so the cast below would
        // fail for them.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return
        }
        val viewHolder: RvNearestChemistAdapter.InnerViewHolder =
            rootHolder as RvNearestChemistAdapter.InnerViewHolder
        val item = list[pos]
        viewHolder.binding.tvTitle.text = item.pharmacyName

        // Example: addressLine2 "Block B", city "Springfield", state "IL" and zipcode "62701" give
        // "Block B, Springfield,IL,62701". An empty addressLine2 drops both the prefix and its ",
        // ".
        var addressLine2 = ""
        if (item.addressLine2.isNotEmpty()) {
            addressLine2 = item.addressLine2 + ", "
        }
        viewHolder.binding.tvAddress.text = item.address
        viewHolder.binding.tvAddress1.text =
            addressLine2 + item.city + "," + item.state + "," + item.zipcode



        // The chemist icon is shown while the picture loads and also replaces a missing or failed
        // picture URL.
        Glide.with(activity)
            .load(item.shopProfilePicture)
            .placeholder(R.drawable.ic_chemist_small)
            .error(R.drawable.ic_chemist_small)
            .into(viewHolder.binding.ivShortTitle)

        viewHolder.binding.llMain.setOnClickListener {
            val intent = Intent(activity, NearestChemistDetailActivity::class.java)
            // The chemist id is the only extra the detail screen receives.
            intent.putExtra("chemist_id", item.chemistId)
            activity.startActivity(intent)

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
