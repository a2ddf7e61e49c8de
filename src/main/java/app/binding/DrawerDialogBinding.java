/*
 * Binds the dialog_drawer layout, a RelativeLayout root holding a RecyclerView, a StatusBarView,
 * and text views with ids tv_exit and tv_login. bind looks up rcv, sbv, tv_exit and tv_login in
 * that order. The first null result ends the search and is reported by resource name in a
 * NullPointerException; otherwise the views go to the constructor. getRecyclerView returns the
 * same object as the public rcv field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.common.view.StatusBarView;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class DrawerDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView rcv;

  public final TextView tvExit;

  public final TextView tvLogin;

  public DrawerDialogBinding(RelativeLayout rootView, RecyclerView rcv, StatusBarView sbv,
      TextView tvExit, TextView tvLogin) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvExit = tvExit;
    this.tvLogin = tvLogin;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DrawerDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, no parent's layout rules are applied at inflation, and the view comes
    // back unattached.
    return bind(inflater.inflate(R.layout.dialog_drawer, null, false));
  }

  public static DrawerDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // id is reassigned before every lookup so that, on break, it names the view that failed. For
    // example, a layout without tv_exit throws for tv_exit, and tv_login is not searched.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewFinder.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewFinder.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewFinder.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewFinder.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type fails with ClassCastException
      // only after all four ids resolve.
      return new DrawerDialogBinding((RelativeLayout) rootView, rcv, sbv, tvExit, tvLogin);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RecyclerView getRecyclerView() { return rcv; }
}
