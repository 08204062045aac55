/*
 * Shows a patient's lab reports in a RecyclerView with three row kinds: normal report rows, a
 * loading footer and an upload row, chosen by each item's own viewType. addForUpload puts an
 * upload item at index 0 and starts a multipart upload of its files. Per-file progress callbacks
 * write into that item's progress field and refresh row 0 on the UI thread. progressCounter
 * carries state across those callbacks and is reset when the call returns. On success the host
 * activity, cast to LabReportListActivity, reloads from page 0; on a bad response or failure the
 * upload row is removed.
 */
package com.welritor.adapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.LabReportDetailActivity
import com.welritor.activity.LabReportListActivity
import com.welritor.api.ApiClient
import com.welritor.api.ProgressRequestBody
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.PatientReportsListResp.DataBean.ItemsBean
import com.welritor.databinding.RowLabRepotsBinding
import com.welritor.databinding.RowLabRepotsUploadBinding
import com.welritor.utils.DateUtil
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class LabReportListAdapter(
        var activity: BaseActivity,
        private var list: ArrayList<ItemsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds 100 for each file already finished in the current upload, so the upload row's progress
     * runs from 0 up to 100 times the file count.
     */
    var progressCounter = 0
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type not matched below is inflated as a normal report row.
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = RowLabRepotsBinding.inflate(
                        LayoutInflater.from(activity), viewGroup, false)
                holder = InnerViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                holder = FooterHolder(view)
            }
            VIEW_TYPE_UPLOADING -> {
                val binding = RowLabRepotsUploadBinding.inflate(
                        LayoutInflater.from(activity), viewGroup, false)
                holder = UploadViewHolder(binding)
            }
            else -> {
                val binding = RowLabRepotsBinding.inflate(
                        LayoutInflater.from(activity), viewGroup, false)
                holder = InnerViewHolder(binding)
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Loading and upload rows are ordinary items in the same list, told apart only by this
        // field.
        return list[position].viewType
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        // The loading footer has no data, so nothing is bound for it.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
        } else if (rootHolder.itemViewType == VIEW_TYPE_NORMAL) {
            val holder = rootHolder as InnerViewHolder
            val dataBeen = list[i]
            holder.binding.tvTitle.text = dataBeen.reportName
            holder.binding.tvDate.text = DateUtil.displayDateFromServerDate(dataBeen.createdDate)
            holder.binding.rlMainRow.setOnClickListener {
                val intent = Intent(activity, LabReportDetailActivity::class.java)
                // The detail screen receives the whole item serialized as JSON under the "tagData"
                // extra.
                intent.putExtra("tagData", Gson().toJson(dataBeen))
                activity.startActivity(intent)
            }
        } else if (rootHolder.itemViewType == VIEW_TYPE_UPLOADING) {
            val holder = rootHolder as UploadViewHolder
            val bean = list[i]
            holder.binding.tvTitle.text = bean.reportName
            // progress adds up to 100 per uploaded file
            val percentage = bean.progress / bean.listOfUploadImage.size
            Log.e("percentage", percentage.toString() + "")
            holder.binding.uploadProgress.progress = percentage
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun callUploadReport() {
        // Reads item 0 because addForUpload has just inserted the upload item at the head of the
        // list.
        val parts: Array<MultipartBody.Part?> = arrayOfNulls(list[0].listOfUploadImage!!.size)
        for (i in 0 until list[0].listOfUploadImage!!.size) {
            val myUri = Uri.parse(list[0].listOfUploadImage!![i].filePath)
            // The stored filePath is parsed as a URI and its path is used as the local file to
            // send.
            val destinationFile = File(myUri.path)
            val body = ProgressRequestBody(destinationFile, object : ProgressRequestBody.UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {
                    // The current file's percentage is offset by the files already finished,
                    // matching the division in onBindViewHolder.
                    list[0].progress = percentage + progressCounter
                    // The row refresh is posted with runOnUiThread because RecyclerView updates
                    // must happen on the main thread.
                    activity.runOnUiThread { notifyItemChanged(0) }
                }

                override fun onError() {}
                override fun onFinish() {
                    // Marks this file complete and moves the offset forward, so the next file's
                    // updates start from the new total.
                    list[0].progress = progressCounter + 100
                    progressCounter = progressCounter + 100
                    activity.runOnUiThread { notifyItemChanged(0) }
                    Log.e("hello", "hllo")
                }

                override fun onProgressByte(uploaded: Long, total: Long) {}
            })
            // Every file is sent under the same "report_file[]" form field.
            parts[i] = MultipartBody.Part.createFormData("report_file[]", destinationFile.name, body)
        }
        // Copies the activity's default parts into a new map before adding the patient id and
        // report name from item 0.
        val parms = HashMap(activity.defaultParamsWithPart())
        parms["patient_id"] = ApiClient.createPartFromString(list[0].patientId)
        parms["report_name"] = ApiClient.createPartFromString(list[0].reportName)
        val call = ApiClient.getClient().setUploadPatientReport(parts as Array<MultipartBody.Part>, parms)
        call.enqueue(RetrofitCallback<CommonResponse>(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                // Reset on every response so a later upload starts counting from zero.
                progressCounter = 0
                if (activity.isValidResp(response, true)) {
                    val commonResponse = response.body()!!
                    // On success the upload row is left in place; page is set to 0 and
                    // callGetLabReportList is called on the activity.
                    activity.showSuccessToast(commonResponse.status_message)
                    (activity as LabReportListActivity).page = 0
                    (activity as LabReportListActivity).callGetLabReportList()
                } else {
                    removeUploadRow()
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                progressCounter = 0
                removeUploadRow()
                t.printStackTrace()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    private fun removeUploadRow() {
        // Removes the head item only while it is still an upload row, so a normal row at index 0
        // is never dropped.
        if (list.isNotEmpty() && list[0].viewType == VIEW_TYPE_UPLOADING) {
            list.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }


    fun add(itemBean: ItemsBean) {
        list.add(itemBean)
        notifyDataSetChanged()
    }

    fun addForUpload(itemBean: ItemsBean) {
        // Must insert at index 0 before callUploadReport, which reads list[0] throughout.
        list.add(0, itemBean)
        notifyDataSetChanged()
        callUploadReport()
    }

    fun addList(list: List<ItemsBean>?) {
        // A null argument throws NullPointerException through the !! operator.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun setList(list: ArrayList<ItemsBean>) {
        // Replaces the backing list with the caller's instance, so later changes through either
        // reference affect what the adapter shows.
        this.list = list
        notifyDataSetChanged()
    }

    fun getList(): List<ItemsBean> {
        // Returns the live backing list, not a copy.
        return list
    }

    inner class InnerViewHolder(var binding: RowLabRepotsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class UploadViewHolder(var binding: RowLabRepotsUploadBinding) : RecyclerView.ViewHolder(binding.root)

    fun addLoading() {
        val bean = ItemsBean()
        bean.viewType = VIEW_TYPE_LOADING
        list.add(bean)
        /**
         * The footer is always appended last, which is the position removeLoading checks.
         */
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        // Only the loading footer added by addLoading is removed; without it nothing is removed.
        if (list.isEmpty() || list[list.size - 1].viewType != VIEW_TYPE_LOADING) return
        val position = list.size - 1
        val item = list[position]
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        private const val VIEW_TYPE_LOADING = 1
        /**
         * Public so callers can mark an item as an upload row before passing it to addForUpload.
         */
        const val VIEW_TYPE_UPLOADING = 2
    }

}
