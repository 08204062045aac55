/*
 * Shows images full screen in a swipeable pager of zoomable views. The title and image URL come
 * from the launching Intent. The URL is added to listImages, and ImageAdapter builds one
 * ImageFragment per entry. Each fragment strips "/thumb/" from its URL and loads the result with
 * Glide into a TouchImageView, keeping the activity's progress dialog up until Glide reports
 * success or failure. The page indicator shows only when the list holds more than one image.
 */
package com.welritor.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ortiz.touchview.TouchImageView
import com.welritor.R
import com.welritor.databinding.ActivityImageDetailBinding
import com.welritor.fragment.BaseFragment

class ImageDetailsActivity : BaseActivity() {
    private var strImage: String = ""
    /**
     * Stays "View" unless the Intent carries a non-empty "title" extra.
     */
    private var strTitle: String = "View"
    private lateinit var binding: ActivityImageDetailBinding
    var listImages: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setClickEvents()
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // The isNullOrEmpty check means getString returns a non-null value on the next line,
            // so toString only converts the type.
            if (!bundle.getString("title").isNullOrEmpty()) strTitle =
                bundle.getString("title").toString()
            strImage = bundle.getString("img", "")
        }
    }

    private fun initView() {
        findViewByToolbar(strTitle)
        // getIntentData runs before initView, so strImage already holds the Intent's URL when it
        // is added as a page.
        listImages.add(strImage)

        binding!!.viewPager.adapter = ImageAdapter(supportFragmentManager, listImages)
        // The indicator is bound after the adapter is set so that it reads the pager's page count.
        binding!!.indicator.setViewPager(binding!!.viewPager)
        // Example: a single launch URL gives size 1, so the indicator is GONE; two or more entries
        // would make it VISIBLE.
        if (listImages != null && listImages.size > 1) binding!!.indicator.visibility =
            View.VISIBLE else binding!!.indicator.visibility = View.GONE
    }

    /**
     * FragmentPagerAdapter keeps created page fragments in the given manager and calls getItem
     * only when a page has no fragment yet. A null manager throws at fm!!.
     */
    class ImageAdapter(fm: FragmentManager?, private val list: ArrayList<String>) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return ImageFragment.newInstance(list!![position])
        }

        override fun getCount(): Int {
            return list!!.size
        }

        //Returns the page title
        override fun getPageTitle(position: Int): CharSequence {
            // The page title is the image URL at that position.
            return "" + list?.get(position)
        }
    }

    /**
     * One page of the pager. mContent comes from newInstance on first creation and from the saved
     * state after recreation.
     */
    class ImageFragment : BaseFragment() {
        private var mContent: String? = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // After recreation, the system rebuilds the fragment through its no-argument
            // constructor, so newInstance's assignment is lost. The URL comes back from the value
            // onSaveInstanceState stored under KEY_CONTENT.
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
                mContent = savedInstanceState.getString(KEY_CONTENT)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val photoView =
                TouchImageView(
                    baseActivity
                )
            // Load the full-size image instead of the thumbnail
            mContent = mContent!!.replace("/thumb/", "/")
            // The dialog shown here stays up until Glide calls one of the listener methods below;
            // each one hides it.
            baseActivity.showProgressDialog()
            // mContent was rewritten just above, so ".../thumb/a.jpg" loads as ".../a.jpg". Every
            // "/thumb/" occurrence is removed, and a URL without it loads unchanged. The
            // placeholder shows until the image arrives.
            Glide.with(this).load(mContent)
                .placeholder(R.drawable.placeholder_medicine)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        baseActivity.hideProgressDialog()
                        // Returning false lets Glide carry on with its default failure handling on
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        baseActivity.hideProgressDialog()
                        // Returning false lets Glide set the drawable into photoView itself.
                        return false
                    }
                }).into(photoView)
            photoView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The zoomable view is wrapped in a full-size LinearLayout with centered gravity,
            // which becomes the page's root view.
            val linearLayout = LinearLayout(baseActivity)
            linearLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            linearLayout.gravity = Gravity.CENTER
            linearLayout.addView(photoView)
            return linearLayout
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Stores the rewritten full-size URL, so a restored page loads the same image.
            outState.putString(KEY_CONTENT, mContent)
        }

        companion object {
            private const val KEY_CONTENT = "ImageFragment:Content"

            /**
             * The URL is set directly on a field rather than through fragment arguments, so it
             * survives recreation only through onSaveInstanceState.
             */
            fun newInstance(content: String?): ImageFragment {
                val fragment = ImageFragment()
                fragment.mContent = content
                return fragment
            }
        }
    }

    private fun setClickEvents() {}
}
