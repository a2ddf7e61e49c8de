/*
 * Binds the dialog_bind_invite_code layout. inflate creates the tree without a parent, and bind
 * resolves the text input and the cancel and OK views by ID in the order et, tv_cancel, tv_ok. A
 * binding is returned only when all three are present; otherwise bind throws, naming the first
 * absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class BindInviteCodeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    public BindInviteCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
                                       @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BindInviteCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_bind_invite_code, null, false);
        return bind(root);
    }

    @NonNull
    public static BindInviteCodeDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup; if et is found but tv_cancel is not, tv_ok is never
        // searched and the message names tv_cancel.
        missingId:
        {
            id = R.id.et;
            EditText editText = (EditText) ViewFinder.findChildView(rootView, id);
            if (editText != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewFinder.findChildView(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tv_ok;
                    TextView tvOk = (TextView) ViewFinder.findChildView(rootView, id);
                    if (tvOk != null) {
                        // The root is cast to ConstraintLayout, so binding a tree whose root is
                        // another type fails with ClassCastException even when all three children
                        // exist.
                        return new BindInviteCodeDialogBinding((ConstraintLayout) rootView,
                                editText, tvCancel, tvOk);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // it is reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
