// Local stand-in for the OtpTextView library's listener (in.aabhasjindal.otptextview, not served here).
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change the user makes to the OTP. */
    void onInteractionListener();

    /** Called when the user has typed all digits. */
    void onOTPComplete(String otp);
}
