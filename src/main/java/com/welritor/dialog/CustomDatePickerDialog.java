/*
 * Builds an alert dialog around a date picker from a custom layout, with OK and Cancel buttons; OK
 * reads the year, zero-based month and day from the picker and passes them to the callback. The
 * public constructor delegates to a private one with no minimum date, so the given date is the
 * starting selection.
 */
package com.welritor.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.welritor.R;

import java.util.Calendar;

public class CustomDatePickerDialog extends AlertDialog implements
        View.OnClickListener {

    private final OnDateSetListener mDateSetListener;

    private final DatePicker mDatePicker;

    public interface OnDateSetListener {

        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public CustomDatePickerDialog(Context context,
                                  OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        this(context, callBack, null, year, monthOfYear, dayOfMonth);
    }

    private CustomDatePickerDialog(Context context,
                                   OnDateSetListener callBack, Calendar minDate, int year, int monthOfYear,
                                   int dayOfMonth) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View view = inflater.inflate(R.layout.dailog_date_picker, null);
        setView(view);
        setTitle("Select Date");
        setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing focus first ends any edit still in progress in the picker's fields
                // before the values are read.
                mDatePicker.clearFocus();
                mDateSetListener.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                        mDatePicker.getDayOfMonth());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        // When a minDate is given, its fields replace the passed values as the initial date; the
        // public constructor passes null, so they are kept.
        if (minDate != null) {
            year = minDate.get(Calendar.YEAR);
            monthOfYear = minDate.get(Calendar.MONTH);
            dayOfMonth = minDate.get(Calendar.DAY_OF_MONTH);
        }

        mDatePicker = (DatePicker) view.findViewById(R.id.datePicker1);
        // Changes are only logged, adding 1 to the zero-based month, e.g. month 2 logs as 3.
        mDatePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                Log.e("test", selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
            }
        });
        // Assigned last; the OK handler reads it only on a click, after construction has finished.
        mDateSetListener = callBack;
    }

    /**
     * Exposes the picker so callers can adjust it before the dialog is shown.
     */
    public DatePicker getDatePicker() {
        return mDatePicker;
    }

    @Override
    public void onClick(View view) {

    }
}
