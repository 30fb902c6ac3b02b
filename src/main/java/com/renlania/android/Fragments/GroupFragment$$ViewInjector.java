/*
 * ButterKnife-style binder for GroupFragment's create-group form, its three tab buttons and the
 * form row. inject fetches each required view by id and casts it to its field's type, and reset
 * nulls the same nine fields.
 */
package com.renlania.android.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renlania.android.R;

public class GroupFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renlania.android.Fragments.GroupFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (EditText) view;
    // The field eddate is bound to the id date; the quoted name is the one a missing-view error
    // reports.
    view = finder.findRequiredView(source, R.id.date, "field 'eddate'");
    target.eddate = (EditText) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = (Button) view;
    view = finder.findRequiredView(source, R.id.creategroup, "field 'creategroup'");
    target.creategroup = (Button) view;
    view = finder.findRequiredView(source, R.id.mygroup, "field 'mygroup'");
    target.mygroup = (Button) view;
    view = finder.findRequiredView(source, R.id.request, "field 'request'");
    target.request = (Button) view;
    view = finder.findRequiredView(source, R.id.row1, "field 'row1'");
    target.row1 = (LinearLayout) view;
  }

  /**
   * Drops the fragment's references to its views; the fields are unusable until inject runs again.
   */
  public static void reset(com.renlania.android.Fragments.GroupFragment target) {
    target.name = null;
    target.type = null;
    target.eddate = null;
    target.price = null;
    target.submit = null;
    target.creategroup = null;
    target.mygroup = null;
    target.request = null;
    target.row1 = null;
  }
}
