/*
 * Binds the password-login activity layout, a ConstraintLayout root with number, password and
 * verification inputs, a zone label, action texts and line views. inflate creates the tree and
 * hands it to bind. bind checks fifteen children in a fixed order and throws on the first one
 * missing, so a constructed binding holds non-null views.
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

public final class PasswordLoginBinding implements ViewBinding {

    /**
     * Bound from clt_verification; getCltVerification returns this same container.
     */
    public final ConstraintLayout clt;
    public final EditText etInputNumber;
    public final EditText etPw;
    public final EditText etVerification;
    /**
     * Bound from et_zone and held as a TextView, matching the cast in bind.
     */
    public final TextView etZone;

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final TextView tvForgetPw;
    public final TextView tvLogin;
    public final TextView tvQr;
    public final TextView tvRegister;
    public final TextView tvTip;
    public final TextView tvVerification;
    public final View vNumberLine;
    public final View viewVerification;

    /**
     * Arguments are positional and several share a type, so they must follow bind's lookup order.
     * The first View argument is v_number_line, stored in vNumberLine, and the third is
     * view_verification, stored in viewVerification. A swapped pair would still compile but bind
     * the wrong view.
     */
    public PasswordLoginBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, EditText editText2, EditText editText3, TextView textView, LiveTitleBar liveTitleBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view, View view2, View view3) {
        this.rootView = constraintLayout;
        this.clt = constraintLayout2;
        this.etInputNumber = editText;
        this.etPw = editText2;
        this.etVerification = editText3;
        this.etZone = textView;
        this.tvForgetPw = textView2;
        this.tvLogin = textView3;
        this.tvQr = textView4;
        this.tvRegister = textView5;
        this.tvTip = textView6;
        this.tvVerification = textView7;
        this.vNumberLine = view;
        this.viewVerification = view3;
    }

    /**
     * id always holds the resource of the lookup in progress, so a failed check falls through
     * every enclosing if to the single throw. For example, if tv_qr is absent, eight earlier
     * lookups have succeeded and the message names tv_qr.
     */
    public static PasswordLoginBinding bind(View view) {
        int id = R.id.clt_verification;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clt_verification);
        if (constraintLayout != null) {
            id = R.id.et_input_number;
            EditText editText = (EditText) ViewFinder.findChildViewById(view, R.id.et_input_number);
            if (editText != null) {
                id = R.id.et_pw;
                EditText editText2 = (EditText) ViewFinder.findChildViewById(view, R.id.et_pw);
                if (editText2 != null) {
                    id = R.id.et_verification;
                    EditText editText3 = (EditText) ViewFinder.findChildViewById(view, R.id.et_verification);
                    if (editText3 != null) {
                        id = R.id.et_zone;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.et_zone);
                        if (textView != null) {
                            id = R.id.title_bar;
                            LiveTitleBar liveTitleBar = (LiveTitleBar) ViewFinder.findChildViewById(view, R.id.title_bar);
                            if (liveTitleBar != null) {
                                id = R.id.tv_forget_pw;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_forget_pw);
                                if (textView2 != null) {
                                    id = R.id.tv_login;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_login);
                                    if (textView3 != null) {
                                        id = R.id.tv_qr;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_qr);
                                        if (textView4 != null) {
                                            id = R.id.tv_register;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_register);
                                            if (textView5 != null) {
                                                id = R.id.tv_tip;
                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_tip);
                                                if (textView6 != null) {
                                                    id = R.id.tv_verification;
                                                    TextView textView7 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_verification);
                                                    if (textView7 != null) {
                                                        id = R.id.v_number_line;
                                                        View view2 = ViewFinder.findChildViewById(view, R.id.v_number_line);
                                                        if (view2 != null) {
                                                            id = R.id.v_pw_line;
                                                            View view3 = ViewFinder.findChildViewById(view, R.id.v_pw_line);
                                                            if (view3 != null) {
                                                                id = R.id.view_verification;
                                                                View view4 = ViewFinder.findChildViewById(view, R.id.view_verification);
                                                                if (view4 != null) {
                                                                    // The root is cast only after all fifteen children
                                                                    // are found. A root that is not a ConstraintLayout
                                                                    // raises ClassCastException here instead of the
                                                                    // missing-view error.
                                                                    return new PasswordLoginBinding((ConstraintLayout) view, constraintLayout, editText, editText2, editText3, textView, liveTitleBar, textView2, textView3, textView4, textView5, textView6, textView7, view2, view3, view4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        // Throwing here means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PasswordLoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached and
        // its layout attributes have no parent to be resolved against until the caller attaches
        // it.
        return bind(layoutInflater.inflate(R.layout.activity_player_password_login, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        // Returns the same view bind received, i.e. the whole inflated layout tree.
        return this.rootView;
    }


    /**
     * Accessor for the clt field.
     */
    public ConstraintLayout getCltVerification() { return clt; }
}
