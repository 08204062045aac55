package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/** View binding for banner_image; holds references to the views of the layout. **/
public final class BannerImageBinding implements ViewBinding {
    /** The topmost layout element in the banner_image. **/
    private final CardView rootView;

    public final ImageView ivHomeHolder;

    /** Same view as the root CardView. **/
    public final CardView rlMainRow;

    /** Stores the root view and the view references found by bind. **/
    private BannerImageBinding(CardView rootView, ImageView ivHomeHolder, CardView rlMainRow) {
        this.rootView = rootView;
        this.ivHomeHolder = ivHomeHolder;
        this.rlMainRow = rlMainRow;
    }

    /** Returns the root CardView of the layout. **/
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        /** Inflates banner_image.xml, optionally adds it to the parent, and binds it. **/
        View view = inflater.inflate(R.layout.banner_image, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }

        // Bind runs after the add, so a missing view is reported after the view is already
        // attached.
        return bind(view);
    }

    @NonNull
    public static BannerImageBinding bind(@NonNull View rootView) {
        // Looks up the required view; a missing one is reported by its id.
        int id;
        // Only one view is looked up; its id is what gets reported if it is absent.
        missingId: {
            id = R.id.ivHomeHolder;
            ImageView ivHomeHolder = rootView.findViewById(id);
            if (ivHomeHolder == null) {
                break missingId;
            }

            // The root is reused as this field without a lookup, and the cast fails if the root is
            // not a CardView.
            CardView rlMainRow = (CardView) rootView;

            return new BannerImageBinding((CardView) rootView, ivHomeHolder, rlMainRow);
        }
        // The resource name gives the package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
