/*
 * Wraps the anchor-video fragment layout and exposes its views as final fields: a RelativeLayout
 * root holding a RecyclerView and a SmartRefreshLayout. inflate builds the view tree and passes it
 * to bind. bind looks up each required child and throws if any is absent, so a returned binding
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import util.ViewFinder;

public final class AnchorVideoBinding implements ViewBinding {

    /**
     * Holds the same RelativeLayout as rootView, because bind passes the root for both constructor
     * arguments.
     */
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;

    public final RelativeLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;

    public AnchorVideoBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, RelativeLayout relativeLayout2, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = relativeLayout2;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Looks up rcv first and srl second. id is updated before each lookup, so the exception names
     * the first child not found, e.g. srl when only rcv exists.
     */
    public static AnchorVideoBinding bind(View view) {
        int id = R.id.rcv;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcv);
        if (recyclerView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            id = R.id.srl;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(view, R.id.srl);
            if (smartRefreshLayout != null) {
                return new AnchorVideoBinding(relativeLayout, recyclerView, relativeLayout, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static AnchorVideoBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false returns the root detached, so the
        // caller must add getRoot() to a container itself.
        return bind(layoutInflater.inflate(R.layout.fragment_anchor_video, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }


    public SmartRefreshLayout getRefreshLayout() { return smartRefreshLayout; }
    /**
     * Returns contentLayout, which is the root view itself.
     */
    public RelativeLayout getRltRoot() { return contentLayout; }
}
