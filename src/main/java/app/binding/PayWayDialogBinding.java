/*
 * Binds the pay-way dialog layout, a ConstraintLayout root with a RecyclerView plus content,
 * confirm and title texts. inflate builds the tree. bind checks rcv, tv_content, tv_ok and
 * tv_title in that order and throws on the first that is missing, so returned bindings hold only
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.simple.player.R;

import util.ViewFinder;

public final class PayWayDialogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView rcv;
    public final TextView tvContent;
    public final TextView tvOk;
    public final TextView tvTitle;

    /**
     * Arguments are positional. The three TextViews must arrive as content, ok, then title, which
     * is the order bind passes them.
     */
    public PayWayDialogBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.rcv = recyclerView;
        this.tvContent = textView;
        this.tvOk = textView2;
        this.tvTitle = textView3;
    }

    /**
     * id tracks the lookup in progress, so the thrown message names the first absent child. For
     * example, it names tv_ok when rcv and tv_content were found.
     */
    public static PayWayDialogBinding bind(View view) {
        int id = R.id.rcv;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcv);
        if (recyclerView != null) {
            id = R.id.tv_content;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content);
            if (textView != null) {
                id = R.id.tv_ok;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_ok);
                if (textView2 != null) {
                    id = R.id.tv_title;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                    if (textView3 != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found.
                        return new PayWayDialogBinding((ConstraintLayout) view, recyclerView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PayWayDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached (null parent, not attached), so the caller attaches getRoot() itself.
        return bind(layoutInflater.inflate(R.layout.dialog_player_pay_way, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }


    /**
     * Returns the same object as the public rcv field.
     */
    public RecyclerView getRecyclerView() { return rcv; }
}
