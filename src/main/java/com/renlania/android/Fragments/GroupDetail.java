/*
 * Shows one group's details, taken from the entry of the static GroupFragment.myGroups at
 * GroupFragment.index that a list-row tap chose. The values go into views bound by ButterKnife,
 * and the member and invite counts are fixed text.
 */
package com.renlania.android.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renlania.android.R;

public class GroupDetail extends Fragment {
    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.type)
    TextView type;

    @InjectView(R.id.date)
    TextView date;

    @InjectView(R.id.price)
    TextView price;

    @InjectView(R.id.members)
    TextView members;

    @InjectView(R.id.invites)
    TextView invites;

    @InjectView(R.id.invite)
    Button invite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detailgroup, container, false);
        // Must come before the setText calls, since every @InjectView field is null until it runs.
        ButterKnife.inject(this, view);

        // index is a list position, so myGroups must still hold at least index + 1 entries here,
        // or get() throws IndexOutOfBoundsException.
        title.setText(GroupFragment.myGroups.get(GroupFragment.index).getGp_name());
        type.setText(GroupFragment.myGroups.get(GroupFragment.index).getLottery_type());
        date.setText(GroupFragment.myGroups.get(GroupFragment.index).getDrawing_date());
        price.setText(GroupFragment.myGroups.get(GroupFragment.index).getPrice());
        members.setText("1");
        invites.setText("3");


        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }
}
