/*
 * Feeds a Spinner with strings where position 0 acts as a hint: it can't be picked in the
 * drop-down and is drawn in a faded blue, while every other entry is drawn in light blue. Both the
 * closed view and the drop-down rows are built by rowview, so they look alike.
 */
package com.welritor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welritor.R;

import java.util.ArrayList;

public class PuzzleSpinnerAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private LayoutInflater flater;

    public PuzzleSpinnerAdapter(Activity activit, int flagpic, ArrayList<String> PersonsArray) {

        // The layout id passed to the superclass does not shape the rows, because both view
        // methods build them from row_spinner.
        super(activit, flagpic, PersonsArray);
        activity = activit;

        flater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        return rowview(view, pos,parent);
    }

    @Override
    public boolean isEnabled(int position){
        if(position == 0)
        {
            // Disable the first item from Spinner
            // First item will be use for hint
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return rowview(convertView,position,parent);
    }

    private View rowview(View convertView , int position, ViewGroup parent){

        String rowItem = getItem(position);
        // A new row is inflated on every call and convertView is ignored, so no row is recycled.
        View rowview = flater.inflate(R.layout.row_spinner,parent,false);

        TextView txtTitle = rowview.findViewById(R.id.tvTitle);
        txtTitle.setText(rowItem);

        // The faded colour for position 0 matches isEnabled returning false for it.
        if (position == 0)
            txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.clr_blue_1_40));
        else
            txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueLight));

        return rowview;
    }
}
