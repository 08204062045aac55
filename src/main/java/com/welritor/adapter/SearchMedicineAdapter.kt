/*
 * RecyclerView adapter for medicine search results that draws every row in one of three layouts:
 * suggestion, previous-order or full medicine detail. The layout comes from a mode string passed
 * in with each new list. Tapping a row opens the medicine details screen. The add button marks the
 * item as in cart, posts an add-to-cart request through Retrofit, and reports progress and success
 * to the host through OnSearchEvent. The host must register that listener with
 * setOnSearchMedicineEvent before any row is tapped, because every use dereferences it with !!.
 * Preferred-pharmacy details are read once at construction and decide whether stock status is
 * shown.
 */
package com.welritor.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.App
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.MedicineListModel
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.InitDataResp
import com.welritor.databinding.RowSearchDidUMeanBinding
import com.welritor.databinding.RowSearchMedicineBinding
import com.welritor.databinding.RowSearchPreviousOrderBinding
import com.welritor.utils.hideKeyboard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchMedicineAdapter(
    var activity: BaseActivity,
    private var strViewType: String?,
    list: ArrayList<MedicineListModel?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks implemented by the host screen: a suggestion row triggers searchWithName,
     * showHideProgressbar brackets the add request, addedIntoCart follows a valid response,
     * onTouchRow precedes opening details, and showMenuSearchLayout follows an add tap.
     */
    interface OnSearchEvent {
        fun searchWithName(name: String)
        fun showHideProgressbar(flag: Boolean)
        fun addedIntoCart()
        fun onTouchRow()

        fun showMenuSearchLayout()
    }

    /**
     * Only setList can swap this reference, and it stores the caller's list itself, so later
     * changes by either side show up in the other; clearList and addList mutate whichever list is
     * currently held.
     */
    var list: ArrayList<MedicineListModel?> = list
        private set

    private var listner: OnSearchEvent? = null
    /**
     * Filled once in init and never refreshed, so a pharmacy linked after construction does not
     * affect stock display until a new adapter is built.
     */
    private var preferedPharmacydetails: InitDataResp.DataBean.PreferredPharmacyDetailsBean? = null

    companion object {
        private const val VIEW_TYPE_MEDICINE_DETAIL = 0
        private const val VIEW_TYPE_DID_U_MEAN = 1
        private const val VIEW_TYPE_PREVIOUS_ORDER = 2
    }

    /**
     * Leaves strViewType unchanged, so the next addList or setList call decides the layout again.
     */
    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * The list must not be null, since it is unwrapped with !!; items are appended after existing
     * ones and the mode applies to old and new rows alike.
     */
    fun addList(list: List<MedicineListModel>?, viewType: String?) {
        this@SearchMedicineAdapter.strViewType = viewType
        this@SearchMedicineAdapter.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun setList(list: ArrayList<MedicineListModel?>, viewType: String?) {
        this@SearchMedicineAdapter.strViewType = viewType
        this@SearchMedicineAdapter.list = list
        notifyDataSetChanged()
    }

    /**
     * Any unknown view type falls back to the full medicine row, the same as
     * VIEW_TYPE_MEDICINE_DETAIL.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MEDICINE_DETAIL -> {
                val binding = RowSearchMedicineBinding.inflate(
                    LayoutInflater.from(activity), viewGroup, false
                )
                InnerViewHolder(binding)
            }

            VIEW_TYPE_DID_U_MEAN -> {
                val binding = RowSearchDidUMeanBinding.inflate(
                    LayoutInflater.from(activity), viewGroup, false
                )
                DidUMeanViewHolder(binding)
            }

            VIEW_TYPE_PREVIOUS_ORDER -> {
                val binding = RowSearchPreviousOrderBinding.inflate(
                    LayoutInflater.from(activity), viewGroup, false
                )
                PreviousOrderViewHolder(binding)
            }

            else -> {
                val binding = RowSearchMedicineBinding.inflate(
                    LayoutInflater.from(activity), viewGroup, false
                )
                InnerViewHolder(binding)
            }
        }
    }

    /**
     * Every position gets the same type because only strViewType is checked, case-insensitively:
     * "Did_You_Mean" gives 1, "PREVIOUS_MEDICINE" gives 2, and null or any other string gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (strViewType != null && strViewType.equals("did_you_mean", ignoreCase = true)) {
            VIEW_TYPE_DID_U_MEAN
        } else if (strViewType != null && strViewType.equals(
                "previous_medicine",
                ignoreCase = true
            )
        ) {
            VIEW_TYPE_PREVIOUS_ORDER
        } else {
            VIEW_TYPE_MEDICINE_DETAIL
        }
    }

    /**
     * Dispatches on the holder's view type, which matches getItemViewType, so each cast below fits
     * the holder built in onCreateViewHolder.
     */
    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, position: Int) {
        if (rootHolder.itemViewType == VIEW_TYPE_DID_U_MEAN) {
            val holder = rootHolder as DidUMeanViewHolder
            val medicineListModel = list[position]

            // A null entry at this position throws here, because suggestion rows require a
            // non-null model.
            holder.binding.tvProductName.text = medicineListModel!!.name

            holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    // Passes the suggested name back so the host can run a new search with it.
                    listner!!.searchWithName(medicineListModel.name)
                }
            })
        } else if (rootHolder.itemViewType == VIEW_TYPE_PREVIOUS_ORDER) {
            val holder = rootHolder as PreviousOrderViewHolder
            val model = list[position]

            // Glide shows the placeholder while loading, and also when photo is null.
            Glide.with(activity)
                .load(model?.photo)
                .placeholder(R.drawable.placeholder_medicine)
                .into(holder.binding.ivProduct)
            holder.binding.tvProductName.text = model!!.name
            holder.binding.tvPackaging.text = App.getString(model.units)

            // The comparison is case-sensitive, so only exactly "yes" shows the Added state;
            // anything else, null included, shows the Add button.
            if (model.inCart.equals("yes")) {
                holder.binding.llAdded.visibility = View.VISIBLE
                holder.binding.llAdd.visibility = View.GONE
            } else {
                holder.binding.llAdded.visibility = View.GONE
                holder.binding.llAdd.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind, so a recycled view always acts on the
            // position it was last bound to.
            holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onClickRow(position)
                }
            })
            holder.binding.llAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onClickAdd(position)
                }
            })
        } else {
            val holder = rootHolder as InnerViewHolder
            val model = list[position]
            Glide.with(activity)
                .load(model?.photo)
                .placeholder(R.drawable.placeholder_medicine)
                .into(holder.binding.ivProduct)
            holder.binding.tvProductName.text = model!!.name
            // OR-ing keeps any existing paint flags and adds strike-through; it is set on every
            // bind and never cleared.
            holder.binding.tvMrp.paintFlags =
                holder.binding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvMrp.text = activity.getString(R.string.currency_symbol) + " " + model.mrp
            holder.binding.tvPrice.text =
                activity.getString(R.string.currency_symbol) + " " + model.price
            holder.binding.tvPackaging.text = App.getString(model.units)
            holder.binding.tvPrice.visibility = View.VISIBLE
            // When price and mrp are equal, the struck-through MRP is hidden and only the price
            // shows.
            if (model.price == model.mrp) {
                holder.binding.tvMrp.visibility = View.GONE
            } else {
                holder.binding.tvMrp.visibility = View.VISIBLE
            }

            // Stock availability only matters once a preferred pharmacy is linked
            if (preferedPharmacydetails?.accesstoken.isNullOrEmpty()
                || model.inStock.equals("yes")
            ) {
                // This branch runs when no pharmacy token is set or the item is in stock; with a
                // token set, stock is only marked unavailable for exactly "no", and any other
                // inStock value matches neither branch, leaving the row's views as they were last
                // bound.
                holder.binding.llNotAvailable.visibility = View.GONE
                if (model.inCart.equals("yes")) {
                    holder.binding.llAdded.visibility = View.VISIBLE
                    holder.binding.llAdd.visibility = View.GONE
                } else {
                    holder.binding.llAdded.visibility = View.GONE
                    holder.binding.llAdd.visibility = View.VISIBLE
                }
                holder.binding.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                holder.binding.tvPrice.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue))
            } else if (!preferedPharmacydetails?.accesstoken.isNullOrBlank()
                && model.inStock.equals("no")
            ) {
                // Out-of-stock rows hide both cart controls and grey out the name and price, so
                // the item cannot be added from here.
                holder.binding.llNotAvailable.visibility = View.VISIBLE
                holder.binding.llAdded.visibility = View.GONE
                holder.binding.llAdd.visibility = View.GONE

                holder.binding.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey
                    )
                )
                holder.binding.tvPrice.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue_40))
            }

            holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onClickRow(position)
                }
            })
            holder.binding.llAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onClickAdd(position)
                }
            })
        }
    }

    /**
     * Without connectivity it returns silently. Otherwise inCart is set before the request is
     * sent, so the row shows Added at once. The flag is not reverted if the request fails, and
     * notifyDataSetChanged rebinds every row to show the new state.
     */
    private fun onClickAdd(position: Int) {
        hideKeyboard(activity)

        if (!activity.checkConnectivity()) {
            return
        }
        if (list[position] != null) {
            list[position]!!.inCart = "yes"
            val strMedicineId = list[position]!!.id
            callAddToCartApi(strMedicineId)

            listner!!.showMenuSearchLayout()

            notifyDataSetChanged()
        }
    }

    /**
     * The details screen receives the source tag, the name as title and the medicine id under
     * "tagData"; onTouchRow fires before the activity starts.
     */
    private fun onClickRow(position: Int) {
        listner!!.onTouchRow()
        val intent = Intent(activity, MedicineDetailsActivity::class.java)
        intent.putExtra("from", "SearchActivity")
        intent.putExtra("title", list[position]!!.name)
        intent.putExtra("tagData", list[position]!!.id)
        activity.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach row views without lookups.
     */
    inner class InnerViewHolder(binding: RowSearchMedicineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: RowSearchMedicineBinding

        init {
            this.binding = binding
        }
    }

    inner class PreviousOrderViewHolder(binding: RowSearchPreviousOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: RowSearchPreviousOrderBinding

        init {
            this.binding = binding
        }
    }

    inner class DidUMeanViewHolder(binding: RowSearchDidUMeanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: RowSearchDidUMeanBinding

        init {
            this.binding = binding
        }
    }

    /**
     * The default request parameters are copied into a new HashMap, so adding medicine_id, qty and
     * addressid leaves the activity's defaults untouched; quantity is always 1.
     */
    fun callAddToCartApi(medicine_id: String) {
        listner!!.showHideProgressbar(true)

        val map = HashMap<String, String>(activity.defaultParams())
        map["medicine_id"] = medicine_id
        map["qty"] = "1"
        map["addressid"] = ""

        // RetrofitCallback wraps the handler. The progress bar is hidden on both success and
        // failure, and addedIntoCart fires only when isValidResp accepts the response.
        ApiClient.getClient().addToCart(map)
            .enqueue(RetrofitCallback(activity, object : Callback<CommonResponse?> {
                override fun onResponse(
                    call: Call<CommonResponse?>,
                    response: Response<CommonResponse?>
                ) {
                    listner!!.showHideProgressbar(false)
                    if (activity.isValidResp(response, true)) {
                        listner!!.addedIntoCart()
                    }
                }

                override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                    t.printStackTrace()
                    listner!!.showHideProgressbar(false)
                }
            }))
    }

    /**
     * Must be called before rows are tapped or added, since every use unwraps this with !!.
     */
    fun setOnSearchMedicineEvent(listner: OnSearchEvent?) {
        this@SearchMedicineAdapter.listner = listner
    }

    /**
     * Runs after the property initializers, so activity is available here to read the stored
     * config.
     */
    init {
        preferedPharmacydetails = activity.configData().getPreferredPharmacyDetails()
    }
}
