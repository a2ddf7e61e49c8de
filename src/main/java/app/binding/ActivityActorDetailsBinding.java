/*
 * Binds the views of the activity_actor_details layout to final fields, either by inflating that
 * layout or from a root that is already inflated. bind looks up eleven views by id under the root
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names its resource. The constructor runs only when every lookup succeeds. It keeps the root and
 * seven of the found views, and two of those seven are also reachable under a second field name.
 * getRoot returns the root CoordinatorLayout for the caller to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.Binding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import util.ViewFinder;

public final class ActivityActorDetailsBinding implements Binding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextImageView tivCount;

    @NonNull
    public final TextImageView tivDuration;

    @NonNull
    public final TextImageView tivTime;

    @NonNull
    public final TextView tvContent;
    /**
     * Holds the same TextView instance as tvContent, so text or visibility set through either
     * field lands on one view.
     */
    public final TextView tvRemark;

    @NonNull
    public final TextView tvTitle;
    /**
     * Same TextView as tvTitle; both names reach the view found under R.id.tv_title.
     */
    public final TextView tvName;

    /**
     * bind calls this only after every argument has been checked non-null. mainCollapsing,
     * rltSort, rltTop and toolbar are accepted but not stored, so code that needs them has to look
     * them up again from rootView.
     */
    public ActivityActorDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCover,
            @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rltSort, @NonNull RelativeLayout rltTop, @NonNull TextImageView tivCount,
            @NonNull TextImageView tivDuration, @NonNull TextImageView tivTime, @NonNull Toolbar toolbar,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
        this.tivCount = tivCount;
        this.tivDuration = tivDuration;
        this.tivTime = tivTime;
        this.tvContent = tvContent;
        this.tvRemark = tvContent;
        this.tvTitle = tvTitle;
        this.tvName = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root has no parent, and the
        // layout_ attributes on its top element are not applied until the caller attaches it
        // somewhere.
        return bind(inflater.inflate(R.layout.activity_actor_details, null, false));
    }

    @NonNull
    public static ActivityActorDetailsBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // Any failed lookup jumps out of the labelled block to the shared error path below, and
        // reaching the return means all eleven views exist. Lookups run in the written order, so
        // if tv_content and tv_title are both absent the message names tv_content.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // This view, like rlt_sort, rlt_top and toolbar below, is fetched only to prove it
            // exists: a layout without it makes bind throw even though no field keeps it.
            id = R.id.main_collapsing;
            CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) ViewFinder.findChildViewById(rootView,
                    id);
            if (mainCollapsing == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlt_sort;
            RelativeLayout rltSort = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (rltSort == null) {
                break missingId;
            }

            id = R.id.rlt_top;
            RelativeLayout rltTop = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (rltTop == null) {
                break missingId;
            }

            id = R.id.tiv_count;
            TextImageView tivCount = (TextImageView) ViewFinder.findChildViewById(rootView, id);
            if (tivCount == null) {
                break missingId;
            }

            id = R.id.tiv_duration;
            TextImageView tivDuration = (TextImageView) ViewFinder.findChildViewById(rootView, id);
            if (tivDuration == null) {
                break missingId;
            }

            id = R.id.tiv_time;
            TextImageView tivTime = (TextImageView) ViewFinder.findChildViewById(rootView, id);
            if (tivTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a CoordinatorLayout. Any other root
            // type throws ClassCastException here, after every child lookup has already passed.
            return new ActivityActorDetailsBinding((CoordinatorLayout) rootView, ivCover, mainCollapsing, recyclerView,
                    rltSort, rltTop, tivCount, tivDuration, tivTime, toolbar, tvContent, tvTitle);
        }
        // id still holds the identifier of the lookup that broke out, and getResourceName turns it
        // into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
