/*
 * Binds the tag dialog layout, a RelativeLayout root with a RecyclerView, a StatusBarView and a
 * confirm text. inflate passes a fresh tree to bind. bind requires rcv, sbv and tv_ok in that
 * order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.common.view.StatusBarView;
import com.simple.player.R;

import util.ViewFinder;

public final class TagDialogBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final RecyclerView rcv;
    public final TextView tvOk;

    /**
     * Arguments are positional: RecyclerView, StatusBarView, then TextView, as bind passes them.
     */
    public TagDialogBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, StatusBarView statusBarView, TextView textView) {
        this.rootView = relativeLayout;
        this.rcv = recyclerView;
        this.tvOk = textView;
    }

    /**
     * id names the lookup in progress. For example, a missing sbv is reported as sbv after rcv was
     * found.
     */
    public static TagDialogBinding bind(View view) {
        int id = R.id.rcv;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcv);
        if (recyclerView != null) {
            id = R.id.sbv;
            StatusBarView statusBarView = (StatusBarView) ViewFinder.findChildViewById(view, R.id.sbv);
            if (statusBarView != null) {
                id = R.id.tv_ok;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_ok);
                if (textView != null) {
                    // The root is cast to RelativeLayout only after all three children are found.
                    return new TagDialogBinding((RelativeLayout) view, recyclerView, statusBarView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TagDialogBinding inflate(LayoutInflater layoutInflater) {
        // The null parent with attachToRoot false returns the root detached for the caller to
        // attach.
        return bind(layoutInflater.inflate(R.layout.dialog_tag, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }


    /**
     * Returns the same object as the rcv field.
     */
    public RecyclerView getRecyclerView() { return rcv; }
}
