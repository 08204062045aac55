// Local stand-in for OtpTextView (in.aabhasjindal.otptextview, not served here): a LinearLayout with
// one digits-only EditText limited to the OTP length (4 unless the XML sets a "length" attribute), with
// the XML's android:hint as its hint;
// it reports each user change and the completed OTP to an OTPListener and can show error/success.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {

    private static final int DEFAULT_LENGTH = 4;
    private static final int NEUTRAL = Color.GRAY;
    private static final int ERROR = Color.RED;
    private static final int SUCCESS = Color.rgb(0x2E, 0x7D, 0x32);

    private final EditText input;
    private final GradientDrawable box = new GradientDrawable();
    private final int length;
    private OTPListener otpListener;
    private boolean settingText;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = lengthAttribute(attrs);
        setGravity(Gravity.CENTER);

        // A single digits-only EditText with one bordered background replaces the library's row of
        // separate per-digit boxes, so showError and showSuccess recolour the whole field at once.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.setSingleLine(true);
        input.setHint(hintAttribute(context, attrs));
        input.setGravity(Gravity.CENTER);
        input.setEms(length + 1);
        input.setLetterSpacing(0.5f);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        float dp = getResources().getDisplayMetrics().density;
        box.setCornerRadius(6 * dp);
        box.setColor(Color.TRANSPARENT);
        box.setStroke(Math.round(2 * dp), NEUTRAL);
        input.setBackground(box);
        int pad = Math.round(10 * dp);
        input.setPadding(pad, pad, pad, pad);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (settingText || otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == length) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static int lengthAttribute(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Any attribute named length counts, whatever its namespace; the library reads
                // length from its own styleable attributes, along with box colours and sizes that
                // this stub fixes in code.
                if ("length".equals(attrs.getAttributeName(i))) {
                    int n = attrs.getAttributeIntValue(i, DEFAULT_LENGTH);
                    return n > 0 ? n : DEFAULT_LENGTH;
                }
            }
        }
        return DEFAULT_LENGTH;
    }

    private static CharSequence hintAttribute(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        String android = "http://schemas.android.com/apk/res/android";
        int id = attrs.getAttributeResourceValue(android, "hint", 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(android, "hint");
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener listener) {
        this.otpListener = listener;
    }

    /** The digits typed so far (never null). */
    public String getOtp() {
        return input.getText().toString();
    }

    /** Replaces the digits without notifying the listener, and clears any error/success colour. */
    public void setOtp(String otp) {
        settingText = true;
        try {
            input.setText(otp == null ? "" : otp);
            input.setSelection(input.getText().length());
        } finally {
            settingText = false;
        }
        box.setStroke(strokeWidth(), NEUTRAL);
    }

    /** Same as setOtp. */
    public void setOTP(String otp) {
        setOtp(otp);
    }

    public void showError() {
        box.setStroke(strokeWidth(), ERROR);
    }

    public void showSuccess() {
        box.setStroke(strokeWidth(), SUCCESS);
    }

    private int strokeWidth() {
        return Math.round(2 * getResources().getDisplayMetrics().density);
    }
}
