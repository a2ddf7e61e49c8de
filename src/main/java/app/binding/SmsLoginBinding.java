/*
 * Binds the SMS-login activity layout, a ConstraintLayout root with number and code inputs, a zone
 * label, a title bar, get-code and login actions and two line views. inflate supplies the tree to
 * bind. bind checks nine children in a fixed order and throws on the first one absent, so a
 * constructed binding has non-null views. The two getters return the line views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import util.ViewFinder;

public final class SmsLoginBinding implements ViewBinding {

    /**
     * Bound from et_input_code, which bind checks first.
     */
    public final EditText etInputCode;
    public final EditText etInputNumber;
    /**
     * Bound from et_zone and held as a TextView, matching its cast in bind.
     */
    public final TextView etZone;

    public final ConstraintLayout rootView;
    public final TextView tvGetVerificationCode;
    public final TextView tvSmsLogin;
    public final View vCodeLine;
    public final View vNumberLine;

    /**
     * The EditText arguments arrive code first, then number, matching bind. Swapping them would
     * compile and silently bind the inputs the other way round. Likewise, the first View is
     * v_code_line and the second is v_number_line.
     */
    public SmsLoginBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, TextView textView, LiveTitleBar liveTitleBar, TextView textView2, TextView textView3, TextView textView4, View view, View view2) {
        this.rootView = constraintLayout;
        this.etInputCode = editText;
        this.etInputNumber = editText2;
        this.etZone = textView;
        this.tvGetVerificationCode = textView2;
        this.tvSmsLogin = textView3;
        this.vCodeLine = view;
        this.vNumberLine = view2;
    }

    /**
     * id tracks the lookup in progress. If tv_sms_login is absent, the five earlier lookups have
     * succeeded and the message names tv_sms_login.
     */
    public static SmsLoginBinding bind(View view) {
        int id = R.id.et_input_code;
        EditText editText = (EditText) ViewFinder.findChildViewById(view, R.id.et_input_code);
        if (editText != null) {
            id = R.id.et_input_number;
            EditText editText2 = (EditText) ViewFinder.findChildViewById(view, R.id.et_input_number);
            if (editText2 != null) {
                id = R.id.et_zone;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.et_zone);
                if (textView != null) {
                    id = R.id.title_bar;
                    LiveTitleBar liveTitleBar = (LiveTitleBar) ViewFinder.findChildViewById(view, R.id.title_bar);
                    if (liveTitleBar != null) {
                        id = R.id.tv_get_verification_code;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_get_verification_code);
                        if (textView2 != null) {
                            id = R.id.tv_sms_login;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_sms_login);
                            if (textView3 != null) {
                                id = R.id.tv_str_code_login;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_str_code_login);
                                if (textView4 != null) {
                                    id = R.id.v_code_line;
                                    View view2 = ViewFinder.findChildViewById(view, R.id.v_code_line);
                                    if (view2 != null) {
                                        id = R.id.v_number_line;
                                        View view3 = ViewFinder.findChildViewById(view, R.id.v_number_line);
                                        if (view3 != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found.
                                            return new SmsLoginBinding((ConstraintLayout) view, editText, editText2, textView, liveTitleBar, textView2, textView3, textView4, view2, view3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SmsLoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached (null parent, not attached); the caller adds getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.activity_player_sms_login, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }


    /**
     * Returns the same view as vCodeLine, bound from v_code_line.
     */
    public View getCodeIndicator() { return vCodeLine; }
    /**
     * Returns the same view as vNumberLine, bound from v_number_line.
     */
    public View getNumberIndicator() { return vNumberLine; }
}
