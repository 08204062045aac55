/*
 * Binds the home screen layout (R.layout.fragment_home) to a typed object holding one final
 * reference per required view. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called directly on a tree that already exists. Bind looks up each ID
 * beneath the root in a fixed order and stops at the first one it cannot find. It then throws with
 * that ID's resource name, so a binding instance exists only when every listed view was found. The
 * include entry is handed to ShimmerDashboardBinding.bind, so that sub-layout gets its own nested
 * binding.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;
import com.welritor.support.SnappingRecyclerView;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null and points into the tree returned by getRoot. The fields are final and are never
 * reassigned after construction.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with the narrower LinearLayout type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoToCart;

  /**
   * Holds the nested binding for the included sub-layout rather than the included View itself.
   * Callers reach its children through this object's own fields.
   */
  @NonNull
  public final ShimmerDashboardBinding include;

  @NonNull
  public final ImageView ivHealthSection;

  @NonNull
  public final ImageView ivPreferedMedical;

  /**
   * Typed as the library's CircularImageView, so its extra setters can be used without a cast.
   */
  @NonNull
  public final CircularImageView ivPreferedPharmacistPhoto;

  /**
   * Declared and looked up as a TextView despite its prefix, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView ivProgressbarClose;

  @NonNull
  public final ImageView ivPuzzleImg;

  @NonNull
  public final TextView ivSearch;

  /**
   * Several card containers use the fully qualified CardView name; it is the same class as the
   * imported CardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView llLastOrder;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout llNearByChemist;

  @NonNull
  public final androidx.cardview.widget.CardView llNearestChemist;

  @NonNull
  public final LinearLayout llOrderDeliverText;

  @NonNull
  public final LinearLayout llOrderRatingDetail;

  @NonNull
  public final LinearLayout llOrderStatusDetail;

  @NonNull
  public final androidx.cardview.widget.CardView llPreferredChemist;

  @NonNull
  public final LinearLayout llPreferredChemistHeader;

  @NonNull
  public final androidx.cardview.widget.CardView llPrescription;

  @NonNull
  public final RelativeLayout llPuzzle;

  @NonNull
  public final RelativeLayout llRateOrder;

  @NonNull
  public final androidx.cardview.widget.CardView llSearch;

  @NonNull
  public final LinearLayout llUploadCompleted;

  @NonNull
  public final RelativeLayout llUploadProgressbar;

  /**
   * Wraps scrolling content in the layout, so callers attach the pull-to-refresh listener here.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvArticles;

  /**
   * Typed as the app's own SnappingRecyclerView, unlike the plain RecyclerView lists, so its own
   * methods are reachable directly.
   */
  @NonNull
  public final SnappingRecyclerView rvChemist;

  @NonNull
  public final RecyclerView rvHealthSection;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Looked up like the other containers and required to be present, even though callers may hide
   * or show it at run time.
   */
  @NonNull
  public final LinearLayout shimmerHide;

  @NonNull
  public final TextView tvDahboardArticleTitle;

  @NonNull
  public final TextView tvDahboardChemistSearchPlaceholder;

  @NonNull
  public final TextView tvDahboardChemistTopTitle;

  @NonNull
  public final TextView tvDahboardHeaderTitle;

  @NonNull
  public final TextView tvDahboardHeaderTitleChemistName;

  @NonNull
  public final TextView tvDahboardHeartbeatTitle;

  @NonNull
  public final TextView tvDashboardNearByChemist;

  @NonNull
  public final TextView tvOrderMedicine;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPharmacistName;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvPreferedPharmacyName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPuzzleHeader;

  @NonNull
  public final TextView tvPuzzleSubTitle;

  @NonNull
  public final TextView tvPuzzleTimer;

  @NonNull
  public final TextView tvPuzzleTitle;

  @NonNull
  public final TextView tvRatingClose;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShopClosed;

  @NonNull
  public final TextView tvShopTime;

  /**
   * Last in the lookup order, so a missing ProgressBar is reported only when every earlier view
   * was found.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private, so bind is the only path that creates an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btGoToCart,
      @NonNull ShimmerDashboardBinding include, @NonNull ImageView ivHealthSection,
      @NonNull ImageView ivPreferedMedical, @NonNull CircularImageView ivPreferedPharmacistPhoto,
      @NonNull TextView ivProgressbarClose, @NonNull ImageView ivPuzzleImg,
      @NonNull TextView ivSearch, @NonNull androidx.cardview.widget.CardView llLastOrder,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout llNearByChemist,
      @NonNull androidx.cardview.widget.CardView llNearestChemist,
      @NonNull LinearLayout llOrderDeliverText, @NonNull LinearLayout llOrderRatingDetail,
      @NonNull LinearLayout llOrderStatusDetail,
      @NonNull androidx.cardview.widget.CardView llPreferredChemist,
      @NonNull LinearLayout llPreferredChemistHeader,
      @NonNull androidx.cardview.widget.CardView llPrescription, @NonNull RelativeLayout llPuzzle,
      @NonNull RelativeLayout llRateOrder, @NonNull androidx.cardview.widget.CardView llSearch,
      @NonNull LinearLayout llUploadCompleted, @NonNull RelativeLayout llUploadProgressbar,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvArticles,
      @NonNull SnappingRecyclerView rvChemist, @NonNull RecyclerView rvHealthSection,
      @NonNull RecyclerView rvOffer, @NonNull RecyclerView rvSearch,
      @NonNull LinearLayout shimmerHide, @NonNull TextView tvDahboardArticleTitle,
      @NonNull TextView tvDahboardChemistSearchPlaceholder,
      @NonNull TextView tvDahboardChemistTopTitle, @NonNull TextView tvDahboardHeaderTitle,
      @NonNull TextView tvDahboardHeaderTitleChemistName,
      @NonNull TextView tvDahboardHeartbeatTitle, @NonNull TextView tvDashboardNearByChemist,
      @NonNull TextView tvOrderMedicine, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPharmacistName, @NonNull TextView tvPharmacyName,
      @NonNull TextView tvPreferedPharmacyName, @NonNull TextView tvProgress,
      @NonNull TextView tvPuzzleHeader, @NonNull TextView tvPuzzleSubTitle,
      @NonNull TextView tvPuzzleTimer, @NonNull TextView tvPuzzleTitle,
      @NonNull TextView tvRatingClose, @NonNull TextView tvSearch, @NonNull TextView tvShopClosed,
      @NonNull TextView tvShopTime, @NonNull ProgressBar uploadProgress) {
    // Plain assignments with no checks, because bind has already rejected any null before getting
    // here.
    this.rootView = rootView;
    this.btGoToCart = btGoToCart;
    this.include = include;
    this.ivHealthSection = ivHealthSection;
    this.ivPreferedMedical = ivPreferedMedical;
    this.ivPreferedPharmacistPhoto = ivPreferedPharmacistPhoto;
    this.ivProgressbarClose = ivProgressbarClose;
    this.ivPuzzleImg = ivPuzzleImg;
    this.ivSearch = ivSearch;
    this.llLastOrder = llLastOrder;
    this.llMain = llMain;
    this.llNearByChemist = llNearByChemist;
    this.llNearestChemist = llNearestChemist;
    this.llOrderDeliverText = llOrderDeliverText;
    this.llOrderRatingDetail = llOrderRatingDetail;
    this.llOrderStatusDetail = llOrderStatusDetail;
    this.llPreferredChemist = llPreferredChemist;
    this.llPreferredChemistHeader = llPreferredChemistHeader;
    this.llPrescription = llPrescription;
    this.llPuzzle = llPuzzle;
    this.llRateOrder = llRateOrder;
    this.llSearch = llSearch;
    this.llUploadCompleted = llUploadCompleted;
    this.llUploadProgressbar = llUploadProgressbar;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvArticles = rvArticles;
    this.rvChemist = rvChemist;
    this.rvHealthSection = rvHealthSection;
    this.rvOffer = rvOffer;
    this.rvSearch = rvSearch;
    this.shimmerHide = shimmerHide;
    this.tvDahboardArticleTitle = tvDahboardArticleTitle;
    this.tvDahboardChemistSearchPlaceholder = tvDahboardChemistSearchPlaceholder;
    this.tvDahboardChemistTopTitle = tvDahboardChemistTopTitle;
    this.tvDahboardHeaderTitle = tvDahboardHeaderTitle;
    this.tvDahboardHeaderTitleChemistName = tvDahboardHeaderTitleChemistName;
    this.tvDahboardHeartbeatTitle = tvDahboardHeartbeatTitle;
    this.tvDashboardNearByChemist = tvDashboardNearByChemist;
    this.tvOrderMedicine = tvOrderMedicine;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPharmacistName = tvPharmacistName;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPreferedPharmacyName = tvPreferedPharmacyName;
    this.tvProgress = tvProgress;
    this.tvPuzzleHeader = tvPuzzleHeader;
    this.tvPuzzleSubTitle = tvPuzzleSubTitle;
    this.tvPuzzleTimer = tvPuzzleTimer;
    this.tvPuzzleTitle = tvPuzzleTitle;
    this.tvRatingClose = tvRatingClose;
    this.tvSearch = tvSearch;
    this.tvShopClosed = tvShopClosed;
    this.tvShopTime = tvShopTime;
    this.uploadProgress = uploadProgress;
  }

  /**
   * Returns the same root object that was passed to bind, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a non-null parent, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent still
    // supplies layout parameters for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaches by hand after inflating, so the View returned here is the layout root rather than
    // the parent, and bind receives that root.
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    // Every lookup and the missing-view check go through bind, so inflating adds no lookups of its
    // own.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example by a fragment's own inflation. The root must be
   * a LinearLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept for the error below.
    int id;
    // Lookups run alphabetically by ID name. For example, if both llSearch and tvShopTime are
    // absent, only llSearch is reported, because it is checked first.
    missingId: {
      // The ID is stored before each lookup, so after a break it still names the view that failed.
      id = R.id.btGoToCart;
      // findViewById searches the root and its descendants. The typed assignment casts the result,
      // so a view of another class under this ID throws ClassCastException instead of the
      // missing-view error.
      Button btGoToCart = rootView.findViewById(id);
      if (btGoToCart == null) {
        break missingId;
      }

      // Only the presence of the include root is checked here. Its children are checked by the
      // nested bind below.
      id = R.id.include;
      // Looked up as a plain View, because the nested binding, not this class, decides its
      // expected type.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, ShimmerDashboardBinding.bind throws its
      // own error before the rest of this method runs.
      ShimmerDashboardBinding binding_include = ShimmerDashboardBinding.bind(include);

      id = R.id.ivHealthSection;
      ImageView ivHealthSection = rootView.findViewById(id);
      if (ivHealthSection == null) {
        break missingId;
      }

      id = R.id.ivPreferedMedical;
      ImageView ivPreferedMedical = rootView.findViewById(id);
      if (ivPreferedMedical == null) {
        break missingId;
      }

      id = R.id.ivPreferedPharmacistPhoto;
      // The lookup result is cast to the library type, so the layout must use that class under
      // this ID.
      CircularImageView ivPreferedPharmacistPhoto = rootView.findViewById(id);
      if (ivPreferedPharmacistPhoto == null) {
        break missingId;
      }

      id = R.id.ivProgressbarClose;
      // Cast to TextView to match the field, whatever the prefix of the ID suggests.
      TextView ivProgressbarClose = rootView.findViewById(id);
      if (ivProgressbarClose == null) {
        break missingId;
      }

      id = R.id.ivPuzzleImg;
      ImageView ivPuzzleImg = rootView.findViewById(id);
      if (ivPuzzleImg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      TextView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llLastOrder;
      // Each CardView lookup follows the same pattern: store the ID, look it up, and break out if
      // it is null.
      androidx.cardview.widget.CardView llLastOrder = rootView.findViewById(id);
      if (llLastOrder == null) {
        break missingId;
      }

      id = R.id.llMain;
      // The lookup also succeeds when the root itself carries this ID, because findViewById checks
      // the root before its children.
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNearByChemist;
      RelativeLayout llNearByChemist = rootView.findViewById(id);
      if (llNearByChemist == null) {
        break missingId;
      }

      id = R.id.llNearestChemist;
      androidx.cardview.widget.CardView llNearestChemist = rootView.findViewById(id);
      if (llNearestChemist == null) {
        break missingId;
      }

      id = R.id.llOrderDeliverText;
      LinearLayout llOrderDeliverText = rootView.findViewById(id);
      if (llOrderDeliverText == null) {
        break missingId;
      }

      id = R.id.llOrderRatingDetail;
      LinearLayout llOrderRatingDetail = rootView.findViewById(id);
      if (llOrderRatingDetail == null) {
        break missingId;
      }

      id = R.id.llOrderStatusDetail;
      LinearLayout llOrderStatusDetail = rootView.findViewById(id);
      if (llOrderStatusDetail == null) {
        break missingId;
      }

      id = R.id.llPreferredChemist;
      androidx.cardview.widget.CardView llPreferredChemist = rootView.findViewById(id);
      if (llPreferredChemist == null) {
        break missingId;
      }

      id = R.id.llPreferredChemistHeader;
      LinearLayout llPreferredChemistHeader = rootView.findViewById(id);
      if (llPreferredChemistHeader == null) {
        break missingId;
      }

      id = R.id.llPrescription;
      androidx.cardview.widget.CardView llPrescription = rootView.findViewById(id);
      if (llPrescription == null) {
        break missingId;
      }

      id = R.id.llPuzzle;
      RelativeLayout llPuzzle = rootView.findViewById(id);
      if (llPuzzle == null) {
        break missingId;
      }

      id = R.id.llRateOrder;
      RelativeLayout llRateOrder = rootView.findViewById(id);
      if (llRateOrder == null) {
        break missingId;
      }

      id = R.id.llSearch;
      androidx.cardview.widget.CardView llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.llUploadCompleted;
      LinearLayout llUploadCompleted = rootView.findViewById(id);
      if (llUploadCompleted == null) {
        break missingId;
      }

      id = R.id.llUploadProgressbar;
      RelativeLayout llUploadProgressbar = rootView.findViewById(id);
      if (llUploadProgressbar == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      // The refresh container is found like any other view. Its children are looked up from the
      // same root, not through it.
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvChemist;
      // Cast to the app's subclass, so a plain RecyclerView under this ID would fail the cast.
      SnappingRecyclerView rvChemist = rootView.findViewById(id);
      if (rvChemist == null) {
        break missingId;
      }

      id = R.id.rvHealthSection;
      RecyclerView rvHealthSection = rootView.findViewById(id);
      if (rvHealthSection == null) {
        break missingId;
      }

      id = R.id.rvOffer;
      RecyclerView rvOffer = rootView.findViewById(id);
      if (rvOffer == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.shimmerHide;
      // A missing shimmerHide stops the lookups at this point, so none of the later TextView IDs
      // are checked.
      LinearLayout shimmerHide = rootView.findViewById(id);
      if (shimmerHide == null) {
        break missingId;
      }

      id = R.id.tvDahboardArticleTitle;
      TextView tvDahboardArticleTitle = rootView.findViewById(id);
      if (tvDahboardArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvDahboardChemistSearchPlaceholder;
      TextView tvDahboardChemistSearchPlaceholder = rootView.findViewById(id);
      if (tvDahboardChemistSearchPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvDahboardChemistTopTitle;
      TextView tvDahboardChemistTopTitle = rootView.findViewById(id);
      if (tvDahboardChemistTopTitle == null) {
        break missingId;
      }

      id = R.id.tvDahboardHeaderTitle;
      TextView tvDahboardHeaderTitle = rootView.findViewById(id);
      if (tvDahboardHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvDahboardHeaderTitleChemistName;
      TextView tvDahboardHeaderTitleChemistName = rootView.findViewById(id);
      if (tvDahboardHeaderTitleChemistName == null) {
        break missingId;
      }

      id = R.id.tvDahboardHeartbeatTitle;
      TextView tvDahboardHeartbeatTitle = rootView.findViewById(id);
      if (tvDahboardHeartbeatTitle == null) {
        break missingId;
      }

      id = R.id.tvDashboardNearByChemist;
      TextView tvDashboardNearByChemist = rootView.findViewById(id);
      if (tvDashboardNearByChemist == null) {
        break missingId;
      }

      id = R.id.tvOrderMedicine;
      TextView tvOrderMedicine = rootView.findViewById(id);
      if (tvOrderMedicine == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPharmacistName;
      TextView tvPharmacistName = rootView.findViewById(id);
      if (tvPharmacistName == null) {
        break missingId;
      }

      id = R.id.tvPharmacyName;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tvPreferedPharmacyName;
      TextView tvPreferedPharmacyName = rootView.findViewById(id);
      if (tvPreferedPharmacyName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPuzzleHeader;
      TextView tvPuzzleHeader = rootView.findViewById(id);
      if (tvPuzzleHeader == null) {
        break missingId;
      }

      id = R.id.tvPuzzleSubTitle;
      TextView tvPuzzleSubTitle = rootView.findViewById(id);
      if (tvPuzzleSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPuzzleTimer;
      TextView tvPuzzleTimer = rootView.findViewById(id);
      if (tvPuzzleTimer == null) {
        break missingId;
      }

      id = R.id.tvPuzzleTitle;
      TextView tvPuzzleTitle = rootView.findViewById(id);
      if (tvPuzzleTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingClose;
      TextView tvRatingClose = rootView.findViewById(id);
      if (tvRatingClose == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShopClosed;
      TextView tvShopClosed = rootView.findViewById(id);
      if (tvShopClosed == null) {
        break missingId;
      }

      id = R.id.tvShopTime;
      TextView tvShopTime = rootView.findViewById(id);
      if (tvShopTime == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      // The final check; passing it means all required views exist.
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only when no break happened. The root is cast to LinearLayout here, so a root of
      // another type fails at this point rather than during the lookups.
      return new FragmentHomeBinding((LinearLayout) rootView, btGoToCart, binding_include,
          ivHealthSection, ivPreferedMedical, ivPreferedPharmacistPhoto, ivProgressbarClose,
          ivPuzzleImg, ivSearch, llLastOrder, llMain, llNearByChemist, llNearestChemist,
          llOrderDeliverText, llOrderRatingDetail, llOrderStatusDetail, llPreferredChemist,
          llPreferredChemistHeader, llPrescription, llPuzzle, llRateOrder, llSearch,
          llUploadCompleted, llUploadProgressbar, mSwipeRefreshLayout, rvArticles, rvChemist,
          rvHealthSection, rvOffer, rvSearch, shimmerHide, tvDahboardArticleTitle,
          tvDahboardChemistSearchPlaceholder, tvDahboardChemistTopTitle, tvDahboardHeaderTitle,
          tvDahboardHeaderTitleChemistName, tvDahboardHeartbeatTitle, tvDashboardNearByChemist,
          tvOrderMedicine, tvOrderStatus, tvPharmacistName, tvPharmacyName, tvPreferedPharmacyName,
          tvProgress, tvPuzzleHeader, tvPuzzleSubTitle, tvPuzzleTimer, tvPuzzleTitle, tvRatingClose,
          tvSearch, tvShopClosed, tvShopTime, uploadProgress);
    }
    // Turns the numeric ID into its full resource name, so the message names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Any views later in the order are not checked, so fixing
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
