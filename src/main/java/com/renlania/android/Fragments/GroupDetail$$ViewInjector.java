/*
 * ButterKnife-style binder for GroupDetail: inject looks up each required view by id in the
 * inflated layout and stores it in the matching package-private field, and reset sets those fields
 * back to null.
 */
package com.renlania.android.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlania.android.R;

public class GroupDetail$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails with the quoted field name in the error. The
   * cast throws ClassCastException if the layout holds another widget type at that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.renlania.android.Fragments.GroupDetail target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.members, "field 'members'");
    target.members = (TextView) view;
    view = finder.findRequiredView(source, R.id.invites, "field 'invites'");
    target.invites = (TextView) view;
    view = finder.findRequiredView(source, R.id.invite, "field 'invite'");
    target.invite = (Button) view;
  }

  public static void reset(com.renlania.android.Fragments.GroupDetail target) {
    target.title = null;
    target.type = null;
    target.date = null;
    target.price = null;
    target.members = null;
    target.invites = null;
    target.invite = null;
  }
}
