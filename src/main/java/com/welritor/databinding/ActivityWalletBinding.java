/*
 * Holds typed references to the wallet screen's views, whose root is a RelativeLayout. Two
 * included sub-layouts are not kept as views but wrapped in their own binding objects. inflate
 * builds the tree from the layout resource and hands it to bind. bind finds each id in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/** View binding for activity_wallet; holds references to the views of the layout. **/
public final class ActivityWalletBinding implements ViewBinding {
    /** The topmost layout element in the activity_wallet. **/
    private final RelativeLayout rootView;

    /** Binding of the included no-data layout. **/
    public final LayoutNoDataBinding includeNoData;

    /** Binding of the included simple toolbar layout. **/
    public final ToolbarSimpleBinding includeToolbar;

    public final RelativeLayout rlBar2Title;

    public final LinearLayout rlBaseToolBar2;

    public final RelativeLayout rlTransactionList;

    public final RelativeLayout rlWalletHead;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
     */
    public final RecyclerView rvWallet;

    public final TextView tvBar2Date;

    public final TextView tvWalletBalance;

    /** Stores the root view and the view references found by bind. **/
    private ActivityWalletBinding(RelativeLayout rootView, LayoutNoDataBinding includeNoData,
                                  ToolbarSimpleBinding includeToolbar, RelativeLayout rlBar2Title,
                                  LinearLayout rlBaseToolBar2, RelativeLayout rlTransactionList,
                                  RelativeLayout rlWalletHead, RecyclerView rvWallet, TextView tvBar2Date,
                                  TextView tvWalletBalance) {
        // includeNoData and includeToolbar are nested binding objects, so views inside the
        // included layouts are reached through their fields, not through this class.
        this.rootView = rootView;
        this.includeNoData = includeNoData;
        this.includeToolbar = includeToolbar;
        this.rlBar2Title = rlBar2Title;
        this.rlBaseToolBar2 = rlBaseToolBar2;
        this.rlTransactionList = rlTransactionList;
        this.rlWalletHead = rlWalletHead;
        this.rvWallet = rvWallet;
        this.tvBar2Date = tvBar2Date;
        this.tvWalletBalance = tvWalletBalance;
    }

    /** Returns the root RelativeLayout of the layout. **/
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the object bind received, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        /** Inflates activity_wallet.xml, optionally adds it to the parent, and binds it. **/
        View view = inflater.inflate(R.layout.activity_wallet, parent, false);
        // The inflater never attaches; parent must be non-null when attachToParent is true, since
        // addView is called on it here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // Each break leaves the block with id holding the id just looked up, and the code after
        // the block turns that id into the exception message.
        missingId: {
            id = R.id.includeNoData;
            // The include is found as a plain View by the include's id, which the include tag
            // applies to the included layout's root.
            View includeNoData = rootView.findViewById(id);
            if (includeNoData == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so an exception it raises
            // surfaces before any report about a later missing id.
            LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

            id = R.id.includeToolbar;
            View includeToolbar = rootView.findViewById(id);
            if (includeToolbar == null) {
                break missingId;
            }
            ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

            id = R.id.rlBar2Title;
            RelativeLayout rlBar2Title = rootView.findViewById(id);
            if (rlBar2Title == null) {
                break missingId;
            }

            id = R.id.rlBaseToolBar2;
            LinearLayout rlBaseToolBar2 = rootView.findViewById(id);
            if (rlBaseToolBar2 == null) {
                break missingId;
            }

            id = R.id.rlTransactionList;
            RelativeLayout rlTransactionList = rootView.findViewById(id);
            if (rlTransactionList == null) {
                break missingId;
            }

            id = R.id.rlWalletHead;
            RelativeLayout rlWalletHead = rootView.findViewById(id);
            if (rlWalletHead == null) {
                break missingId;
            }

            id = R.id.rvWallet;
            RecyclerView rvWallet = rootView.findViewById(id);
            if (rvWallet == null) {
                break missingId;
            }

            id = R.id.tvBar2Date;
            TextView tvBar2Date = rootView.findViewById(id);
            if (tvBar2Date == null) {
                break missingId;
            }

            id = R.id.tvWalletBalance;
            TextView tvWalletBalance = rootView.findViewById(id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, so a root of another class gives
            // ClassCastException after all lookups have passed.
            return new ActivityWalletBinding((RelativeLayout) rootView, binding_includeNoData, binding_includeToolbar,
                    rlBar2Title, rlBaseToolBar2, rlTransactionList, rlWalletHead, rvWallet, tvBar2Date,
                    tvWalletBalance);
        }
        // Converts the failing id into its full resource name so that the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
