/*
 * Binds the topic video fragment layout: a RelativeLayout root that holds a SmartRefreshLayout and
 * a RecyclerView. bind requires rcv and srl, and the root is exposed twice, as rootView and as
 * rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTopicVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout srl;

  public FragmentTopicVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcv, @NonNull RelativeLayout rootLayout,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.rootLayout = rootLayout;
    this.srl = srl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_topic_video, null, false));
  }

  @NonNull
  public static FragmentTopicVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcv is checked first, so a layout missing both rcv and srl reports rcv.
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // rootLayout is the root itself cast to RelativeLayout, not a child that was looked up. It
      // is therefore the same object as rootView and needs no null check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentTopicVideoBinding((RelativeLayout) rootView, rcv, rootLayout, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
