/*
 * Holds typed references to the views of the user profile screen, whose root is a LinearLayout.
 * inflate builds the view tree from the layout resource and passes it to bind, and bind can also
 * be called on a tree that already exists. bind looks up each child id in a fixed order and passes
 * every result to the private constructor at once, so an instance exists only when every lookup
 * succeeded. If an id is absent, no binding is built, and a NullPointerException carries the
 * resource name of the first absent id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/** View binding for activity_user_profile; holds references to the views of the layout. **/
public final class ActivityUserProfileBinding implements ViewBinding {
    /** The topmost layout element in the activity_user_profile. **/
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once by the constructor; since only bind calls it, and
     * only after all lookups returned non-null, none of these fields is ever null.
     */
    public final TextInputEditText etAdLine1;

    public final TextInputEditText etAdLine2;

    public final TextInputEditText etCity;

    public final TextInputEditText etPincode;

    public final TextInputEditText etupDOB;

    public final TextInputEditText etupEmail;

    public final TextInputEditText etupFirstName;

    public final TextInputEditText etupLastName;

    public final TextInputEditText etupMobile;

    /**
     * Declared as TextView, like ivEmailVerify, ivSubmit and llSkip; each field type matches the
     * local type bind assigns the lookup to, so users of the field get TextView methods without a
     * cast.
     */
    public final TextView ivAdd;

    public final TextView ivEmailVerify;

    public final ImageView ivFacebookConnect;

    /**
     * The view under this id must be a CircularImageView or a subclass, because bind assigns the
     * lookup to a local of that type.
     */
    public final CircularImageView ivPhoto;

    public final TextView ivSubmit;

    public final LinearLayout llAdharAddressDetail;

    public final LinearLayout llChemistHeaders;

    public final LinearLayout llChemistUi;

    public final LinearLayout llEmail;

    public final LinearLayout llPreferredChemist;

    public final LinearLayout llSelectChemist;

    public final TextView llSkip;

    public final RadioButton rbFemale;

    public final RadioButton rbMale;

    public final RadioGroup rgupGender;

    public final RelativeLayout rlDOB;

    public final RelativeLayout rlDOB2;

    public final RelativeLayout rlSubmit;

    /** Same view as the root layout. **/
    public final LinearLayout rlUserProfile;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the
     * screen code has to attach them.
     */
    public final RecyclerView rvBloodGroup;

    public final TextInputLayout tlDob;

    public final TextInputLayout tlEmail;

    public final TextInputLayout tlFname;

    public final TextInputLayout tlLname;

    public final TextInputLayout tlupMobile;

    public final TextView tvBack;

    public final TextView tvChemistAddress;

    public final TextView tvChemistName;

    public final TextView tvChemistNote;

    public final TextView tvSelectPreferredChemistMsg;

    public final TextView tvTagSubmit;

    public final TextView tvTitle;

    /** Stores the root view and the view references found by bind. **/
    private ActivityUserProfileBinding(LinearLayout rootView, TextInputEditText etAdLine1, TextInputEditText etAdLine2,
                                       TextInputEditText etCity, TextInputEditText etPincode, TextInputEditText etupDOB,
                                       TextInputEditText etupEmail, TextInputEditText etupFirstName,
                                       TextInputEditText etupLastName, TextInputEditText etupMobile, TextView ivAdd,
                                       TextView ivEmailVerify, ImageView ivFacebookConnect, CircularImageView ivPhoto,
                                       TextView ivSubmit, LinearLayout llAdharAddressDetail,
                                       LinearLayout llChemistHeaders, LinearLayout llChemistUi, LinearLayout llEmail,
                                       LinearLayout llPreferredChemist, LinearLayout llSelectChemist, TextView llSkip,
                                       RadioButton rbFemale, RadioButton rbMale, RadioGroup rgupGender,
                                       RelativeLayout rlDOB, RelativeLayout rlDOB2, RelativeLayout rlSubmit,
                                       LinearLayout rlUserProfile, RecyclerView rvBloodGroup, TextInputLayout tlDob,
                                       TextInputLayout tlEmail, TextInputLayout tlFname, TextInputLayout tlLname,
                                       TextInputLayout tlupMobile, TextView tvBack, TextView tvChemistAddress,
                                       TextView tvChemistName, TextView tvChemistNote,
                                       TextView tvSelectPreferredChemistMsg, TextView tvTagSubmit, TextView tvTitle) {
        // Assignments only: the constructor does no lookups and no null checks, and depends on
        // bind to pass views it has already checked.
        this.rootView = rootView;
        this.etAdLine1 = etAdLine1;
        this.etAdLine2 = etAdLine2;
        this.etCity = etCity;
        this.etPincode = etPincode;
        this.etupDOB = etupDOB;
        this.etupEmail = etupEmail;
        this.etupFirstName = etupFirstName;
        this.etupLastName = etupLastName;
        this.etupMobile = etupMobile;
        this.ivAdd = ivAdd;
        this.ivEmailVerify = ivEmailVerify;
        this.ivFacebookConnect = ivFacebookConnect;
        this.ivPhoto = ivPhoto;
        this.ivSubmit = ivSubmit;
        this.llAdharAddressDetail = llAdharAddressDetail;
        this.llChemistHeaders = llChemistHeaders;
        this.llChemistUi = llChemistUi;
        this.llEmail = llEmail;
        this.llPreferredChemist = llPreferredChemist;
        this.llSelectChemist = llSelectChemist;
        this.llSkip = llSkip;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgupGender = rgupGender;
        this.rlDOB = rlDOB;
        this.rlDOB2 = rlDOB2;
        this.rlSubmit = rlSubmit;
        this.rlUserProfile = rlUserProfile;
        this.rvBloodGroup = rvBloodGroup;
        this.tlDob = tlDob;
        this.tlEmail = tlEmail;
        this.tlFname = tlFname;
        this.tlLname = tlLname;
        this.tlupMobile = tlupMobile;
        this.tvBack = tvBack;
        this.tvChemistAddress = tvChemistAddress;
        this.tvChemistName = tvChemistName;
        this.tvChemistNote = tvChemistNote;
        this.tvSelectPreferredChemistMsg = tvSelectPreferredChemistMsg;
        this.tvTagSubmit = tvTagSubmit;
        this.tvTitle = tvTitle;
    }

    /** Returns the root LinearLayout of the layout. **/
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object bind received, cast to LinearLayout, so it is also the object
        // held in rlUserProfile.
        return rootView;
    }

    /**
     * Inflates with no container and never attaches, so the returned root has no parent and the
     * caller decides where getRoot goes.
     */
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because parent.addView is then called on
     * it.
     */
    @NonNull
    public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        /** Inflates activity_user_profile.xml, optionally adds it to the parent, and binds it. **/
        View view = inflater.inflate(R.layout.activity_user_profile, parent, false);
        // The inflater is always told not to attach. Passing the parent still lets it build layout
        // params for the root from the parent's type, and the add is done here instead, before
        // binding.
        if (attachToParent) {
            parent.addView(view);
        }

        // The tree is bound whether or not it was attached, since bind searches only within the
        // view it is given.
        return bind(view);
    }

    /**
     * Works on any view tree built from this layout; rootView itself must be a LinearLayout, since
     * it is cast to one both for the root and for rlUserProfile.
     */
    @NonNull
    public static ActivityUserProfileBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // The labelled block is the single success path. Each failed lookup breaks out of it with
        // id still holding the id just searched, and only the return inside the block avoids the
        // throw after it.
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the missing view;
            // for example, if both etAdLine1 and etCity have no views, the break happens here and
            // etAdLine1 is reported.
            id = R.id.etAdLine1;
            // findViewById searches rootView and its descendants and returns null when nothing
            // carries the id. The typed local adds a checked cast, so a view of another class
            // under this id raises ClassCastException rather than the missing-view exception.
            TextInputEditText etAdLine1 = rootView.findViewById(id);
            if (etAdLine1 == null) {
                break missingId;
            }

            id = R.id.etAdLine2;
            TextInputEditText etAdLine2 = rootView.findViewById(id);
            if (etAdLine2 == null) {
                break missingId;
            }

            id = R.id.etCity;
            TextInputEditText etCity = rootView.findViewById(id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etPincode;
            TextInputEditText etPincode = rootView.findViewById(id);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.etupDOB;
            TextInputEditText etupDOB = rootView.findViewById(id);
            if (etupDOB == null) {
                break missingId;
            }

            id = R.id.etupEmail;
            TextInputEditText etupEmail = rootView.findViewById(id);
            if (etupEmail == null) {
                break missingId;
            }

            id = R.id.etupFirstName;
            TextInputEditText etupFirstName = rootView.findViewById(id);
            if (etupFirstName == null) {
                break missingId;
            }

            id = R.id.etupLastName;
            TextInputEditText etupLastName = rootView.findViewById(id);
            if (etupLastName == null) {
                break missingId;
            }

            id = R.id.etupMobile;
            TextInputEditText etupMobile = rootView.findViewById(id);
            if (etupMobile == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            TextView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivEmailVerify;
            TextView ivEmailVerify = rootView.findViewById(id);
            if (ivEmailVerify == null) {
                break missingId;
            }

            id = R.id.ivFacebookConnect;
            ImageView ivFacebookConnect = rootView.findViewById(id);
            if (ivFacebookConnect == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            CircularImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivSubmit;
            TextView ivSubmit = rootView.findViewById(id);
            if (ivSubmit == null) {
                break missingId;
            }

            id = R.id.llAdharAddressDetail;
            LinearLayout llAdharAddressDetail = rootView.findViewById(id);
            if (llAdharAddressDetail == null) {
                break missingId;
            }

            id = R.id.llChemistHeaders;
            LinearLayout llChemistHeaders = rootView.findViewById(id);
            if (llChemistHeaders == null) {
                break missingId;
            }

            id = R.id.llChemistUi;
            LinearLayout llChemistUi = rootView.findViewById(id);
            if (llChemistUi == null) {
                break missingId;
            }

            id = R.id.llEmail;
            LinearLayout llEmail = rootView.findViewById(id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.llPreferredChemist;
            LinearLayout llPreferredChemist = rootView.findViewById(id);
            if (llPreferredChemist == null) {
                break missingId;
            }

            id = R.id.llSelectChemist;
            LinearLayout llSelectChemist = rootView.findViewById(id);
            if (llSelectChemist == null) {
                break missingId;
            }

            id = R.id.llSkip;
            TextView llSkip = rootView.findViewById(id);
            if (llSkip == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton rbFemale = rootView.findViewById(id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton rbMale = rootView.findViewById(id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.rgupGender;
            RadioGroup rgupGender = rootView.findViewById(id);
            if (rgupGender == null) {
                break missingId;
            }

            id = R.id.rlDOB;
            RelativeLayout rlDOB = rootView.findViewById(id);
            if (rlDOB == null) {
                break missingId;
            }

            id = R.id.rlDOB2;
            RelativeLayout rlDOB2 = rootView.findViewById(id);
            if (rlDOB2 == null) {
                break missingId;
            }

            id = R.id.rlSubmit;
            RelativeLayout rlSubmit = rootView.findViewById(id);
            if (rlSubmit == null) {
                break missingId;
            }

            // rlUserProfile needs no lookup because it is the root itself. The cast throws
            // ClassCastException if the root is not a LinearLayout, and id is left unchanged by
            // this step.
            LinearLayout rlUserProfile = (LinearLayout) rootView;

            // Lookups resume in the same pattern; their order decides which id is reported when
            // several views are missing.
            id = R.id.rvBloodGroup;
            RecyclerView rvBloodGroup = rootView.findViewById(id);
            if (rvBloodGroup == null) {
                break missingId;
            }

            id = R.id.tlDob;
            TextInputLayout tlDob = rootView.findViewById(id);
            if (tlDob == null) {
                break missingId;
            }

            id = R.id.tlEmail;
            TextInputLayout tlEmail = rootView.findViewById(id);
            if (tlEmail == null) {
                break missingId;
            }

            id = R.id.tlFname;
            TextInputLayout tlFname = rootView.findViewById(id);
            if (tlFname == null) {
                break missingId;
            }

            id = R.id.tlLname;
            TextInputLayout tlLname = rootView.findViewById(id);
            if (tlLname == null) {
                break missingId;
            }

            id = R.id.tlupMobile;
            TextInputLayout tlupMobile = rootView.findViewById(id);
            if (tlupMobile == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvChemistAddress;
            TextView tvChemistAddress = rootView.findViewById(id);
            if (tvChemistAddress == null) {
                break missingId;
            }

            id = R.id.tvChemistName;
            TextView tvChemistName = rootView.findViewById(id);
            if (tvChemistName == null) {
                break missingId;
            }

            id = R.id.tvChemistNote;
            TextView tvChemistNote = rootView.findViewById(id);
            if (tvChemistNote == null) {
                break missingId;
            }

            id = R.id.tvSelectPreferredChemistMsg;
            TextView tvSelectPreferredChemistMsg = rootView.findViewById(id);
            if (tvSelectPreferredChemistMsg == null) {
                break missingId;
            }

            id = R.id.tvTagSubmit;
            TextView tvTagSubmit = rootView.findViewById(id);
            if (tvTagSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the same root object is passed both as
            // rootView and as rlUserProfile.
            return new ActivityUserProfileBinding((LinearLayout) rootView, etAdLine1, etAdLine2, etCity, etPincode,
                    etupDOB, etupEmail, etupFirstName, etupLastName, etupMobile, ivAdd, ivEmailVerify, ivFacebookConnect,
                    ivPhoto, ivSubmit, llAdharAddressDetail, llChemistHeaders, llChemistUi, llEmail, llPreferredChemist,
                    llSelectChemist, llSkip, rbFemale, rbMale, rgupGender, rlDOB, rlDOB2, rlSubmit, rlUserProfile,
                    rvBloodGroup, tlDob, tlEmail, tlFname, tlLname, tlupMobile, tvBack, tvChemistAddress, tvChemistName,
                    tvChemistNote, tvSelectPreferredChemistMsg, tvTagSubmit, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name (package, type and
        // entry), so the message names the view rather than a number; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means that callers of bind and inflate never receive
        // a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
