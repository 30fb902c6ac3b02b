/*
 * Shows a scanned ticket for review. onCreateView puts the shared Global_Constant image in an
 * ImageView and a spaced sample of the shared ticket text in an editable field. The submit button
 * only prints the length of that sample.
 */
package com.renlania.android.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.renlania.android.R;
import com.renlania.android.Utilities.Global_Constant;

public class DetailScanFragment extends Fragment {
    EditText editText;
    ImageView imageView;
    ProgressDialog pd;
    String text = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.detailscan_fragment, container, false);
        pd = new ProgressDialog(getActivity());

        try {
            // Keeps the characters at positions 0, 2, 4 and 6, each followed by a space, so
            // "1-2-3-4" becomes "1 2 3 4 ". A shorter text stops at the first failing substring
            // and keeps what was built so far. A null text leaves the field as it was, which is
            // empty on first creation.
            text = Global_Constant.ticket_text.substring(0, 1) + " ";
            text += Global_Constant.ticket_text.substring(2, 3) + " ";
            text += Global_Constant.ticket_text.substring(4, 5) + " ";
            text += Global_Constant.ticket_text.substring(6, 7) + " ";

        } catch (Exception e) {
        }
        editText = rootView.findViewById(R.id.editText);
        editText.setText(text);
        imageView = rootView.findViewById(R.id.imageView4);
        imageView.setImageBitmap(Global_Constant.ticket_image);
        Button submit = rootView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads text.length(); text stays empty when the block above took nothing.
                System.out.println(text.length());

            }
        });
        return rootView;
    }
}
