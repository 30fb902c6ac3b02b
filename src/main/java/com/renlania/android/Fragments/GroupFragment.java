/*
 * Runs a three-tab groups screen: a create-group form (row1), a my-groups list (list) and an
 * invites list (list1). Tab presses go through onClick, which restyles the tabs, shows one panel
 * and, for the two lists, starts getGroup or getInvite. Each of those runs a network call on an
 * AsyncTask, parses the JSON array into the static myGroups and attaches a fresh MyAdapter. Both
 * lists therefore share myGroups, and the last load to finish decides what either list and
 * GroupDetail show. A row tap stores its position in index and swaps in GroupDetail, and the form
 * sends a create request whose status is reported in a toast.
 */
package com.renlania.android.Fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renlania.android.Networking.NetworkCalls;
import com.renlania.android.R;
import com.renlania.android.Utilities.AppUtils;
import com.renlania.android.Utilities.Session_Class;
import com.renlania.android.model.MyGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupFragment extends Fragment implements View.OnClickListener {
    private int year;
    private int month;
    private int day;
    ArrayList<String> strings = new ArrayList<>();
    ListView list,list1;
    /**
     * Static and shared: getGroup and getInvite both refill it, MyAdapter draws both lists from
     * it, and GroupDetail reads from it after a row tap.
     */
    public static ArrayList<MyGroup> myGroups = new ArrayList<>();
    /**
     * Index into myGroups used by GroupDetail; a tap on a row of list or list1 sets it.
     */
    public static int index = 0;
    /**
     * One progress dialog shared by the three network tasks; each shows it in onPreExecute and
     * hides it in onPostExecute.
     */
    ProgressDialog pd;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_layout, container, false);
        // Binds the @InjectView fields declared below; the listeners that follow need them to be
        // non-null.
        ButterKnife.inject(this, view);
        pd = new ProgressDialog(getActivity());
        list = view.findViewById(R.id.list);
        list1 = view.findViewById(R.id.list1);

        // A tapped row of either list opens that group's detail; Back returns here.
        AdapterView.OnItemClickListener openDetail = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The row position in the tapped list doubles as the index into myGroups, which
                // matches only while myGroups holds that list's last load.
                index = position;
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new GroupDetail()).addToBackStack(null).commit();
            }
        };
        list.setOnItemClickListener(openDetail);
        list1.setOnItemClickListener(openDetail);

        // All three tabs share onClick below, which tells them apart by view id.
        request.setOnClickListener(this);
        creategroup.setOnClickListener(this);
        mygroup.setOnClickListener(this);

        // The lottery chooser opens on focus gain, not on click, so tapping a field that already
        // has focus does not reopen it.
        type.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    customdialog(type);

                }
            }
        });

        eddate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // These fields record today's date; the dialog computes its own default in
                    // onCreateDialog.
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);

                    // Shown through the child fragment manager so that SelectDateFragment's
                    // getParentFragment() returns this fragment, which it casts in order to write
                    // the date.
                    DialogFragment newFragment = new SelectDateFragment();
                    newFragment.show(getChildFragmentManager(), "DatePicker");

                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creategroup();
            }
        });

        return view;
    }

    @InjectView(R.id.name)
    EditText name;

    @InjectView(R.id.type)
    EditText type;

    @InjectView(R.id.date)
    EditText eddate;

    @InjectView(R.id.price)
    EditText price;

    @InjectView(R.id.submit)
    Button submit;

    @InjectView(R.id.creategroup)
    Button creategroup;

    @InjectView(R.id.mygroup)
    Button mygroup;

    @InjectView(R.id.request)
    Button request;

    /**
     * Holds the create-group form; only the create tab makes it visible.
     */
    @InjectView(R.id.row1)
    LinearLayout row1;




    /**
     * Each case gives its own tab the accent background with black text and resets the other two
     * to the yellow tab drawable with white text. It then shows only its own panel, and the two
     * list tabs also start a fresh load on every press.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creategroup: {
                creategroup.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                creategroup.setTextColor(Color.parseColor("#000000"));
                request.setTextColor(Color.parseColor("#ffffff"));
                request.setBackgroundResource(R.drawable.tab_yello);
                mygroup.setTextColor(Color.parseColor("#ffffff"));
                mygroup.setBackgroundResource(R.drawable.tab_yello);
                row1.setVisibility(View.VISIBLE);
                list1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);

                break;
            }

            case R.id.mygroup: {
                mygroup.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                mygroup.setTextColor(Color.parseColor("#000000"));
                creategroup.setTextColor(Color.parseColor("#ffffff"));
                creategroup.setBackgroundResource(R.drawable.tab_yello);
                request.setTextColor(Color.parseColor("#ffffff"));
                request.setBackgroundResource(R.drawable.tab_yello);
                row1.setVisibility(View.GONE);
                list1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // The list keeps its old adapter until this load's reply arrives and a new adapter
                // is set.
                getGroup();
                break;
            }

            case R.id.request: {
                request.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                request.setTextColor(Color.parseColor("#000000"));
                creategroup.setTextColor(Color.parseColor("#ffffff"));
                creategroup.setBackgroundResource(R.drawable.tab_yello);
                mygroup.setTextColor(Color.parseColor("#ffffff"));
                mygroup.setBackgroundResource(R.drawable.tab_yello);
                row1.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
                list1.setVisibility(View.VISIBLE);
                getInvite();
                break;
            }
        }
    }


    /**
     * Offers three fixed lottery names in a single-choice list. Picking one writes it into the
     * given field and closes the dialog, while cancel leaves the field unchanged.
     */
    public void customdialog(final EditText type) {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(
                getActivity());
        builderSingle.setIcon(R.mipmap.ic_launcher);
        builderSingle.setTitle("Select One Name:-");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Power Ball");
        arrayAdapter.add("Lotto");
        arrayAdapter.add("American Lottery");


        builderSingle.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builderSingle.setAdapter(arrayAdapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position in arrayAdapter, so it selects the
                        // matching name.
                        String strName = arrayAdapter.getItem(which);
                        type.setText(strName);
                    }
                });
        builderSingle.show();
    }


    /**
     * Reads the four fields on the main thread before starting the task, since the background
     * thread must not touch views; the final locals carry the values into it.
     */
    public void creategroup() {
        final String na = name.getText().toString();
        final String ty = type.getText().toString();
        final String dat = eddate.getText().toString();
        final String pri = price.getText().toString();

        // Only an exactly empty field blocks the request; a field holding only spaces counts as
        // filled.
        if (na.equals("") || ty.equals("") || dat.equals("") || pri.equals("")) {
            Toast.makeText(getActivity(), "Please fill the required fields", Toast.LENGTH_LONG).show();
        } else {
            // Read now: once the user leaves the screen, getActivity() is null in the callbacks.
            final Context context = getActivity().getApplicationContext();
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    // Passes name, the stored user_id preference, date, price and type, in that
                    // order.
                    return new NetworkCalls().creategroup(na, Session_Class.getPref(context, "user_id"), dat, pri, ty);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    AppUtils.showProgress(pd);

                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    AppUtils.hideProgress(pd);
                    // A null reply is ignored apart from hiding the dialog.
                    if (s != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            System.out.println(jsonObject.toString());
                            // getString turns an integer status into text too, so 401 and "401"
                            // both match. Any status other than 401, 201 or 500 shows no toast.
                            String code = jsonObject.getString("status");
                            if (code.equals("401")) {
                                Toast.makeText(context, "Unable to Create Group", Toast.LENGTH_SHORT).show();
                            } else if (code.equals("201")) {
                                Toast.makeText(context, "Group Create Successfully", Toast.LENGTH_SHORT).show();

                                // A 201 reply must also carry a user object with an id; otherwise
                                // the JSONException is printed after the success toast has already
                                // shown.
                                JSONObject obj = jsonObject.getJSONObject("user");
                                System.out.println(obj.getString("id"));
                            } else if (code.equals("500")) {

                                Toast.makeText(context, "Please logout from  previous device", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }
            }.execute();

        }
    }



    /**
     * Loads the my-groups list; getInvite below is the same apart from its network call and target
     * list.
     */
    public void getGroup(){
        final Context context = getActivity().getApplicationContext();
        new AsyncTask<String,String,String>(){

            @Override
            protected String doInBackground(String... params) {
                return new NetworkCalls().getgroup();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showProgress(pd);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                AppUtils.hideProgress(pd);
                try {
                    // A null (failed call) or non-array response throws, leaving myGroups and the
                    // list as they were.
                    JSONArray jsonArray = new JSONArray(s);
                    // Cleared only once the reply parses, so a reload does not append duplicates
                    // and a load started earlier cannot mix its rows into this one.
                    myGroups.clear();
                    gpname.clear();
                            for(int i = 0;i<jsonArray.length();i++){
                                // Every key is required. A missing one throws into the catch,
                                // leaving myGroups with only the rows parsed before it and the old
                                // adapter still attached.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                MyGroup myGroup = new MyGroup();
                                myGroup.setId(jsonObject.getString("id"));
                                myGroup.setGp_name(jsonObject.getString("gp_name"));
                                myGroup.setStatus(jsonObject.getString("status"));
                                myGroup.setCreated(jsonObject.getString("created"));
                                myGroup.setLottery_type(jsonObject.getString("lottery_type"));
                                myGroup.setDrawing_date(jsonObject.getString("drawing_date"));
                                myGroup.setPrice(jsonObject.getString("price"));
                                myGroups.add(myGroup);
                                gpname.add(jsonObject.getString("gp_name"));
                            }
                    // A new adapter is set on each load. Since it reads myGroups by position, the
                    // list redraws from whatever myGroups holds at draw time.
                    list.setAdapter(new MyAdapter());
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(context,"Not found",Toast.LENGTH_SHORT).show();
                }
                System.out.println(s);

            }
        }.execute();
    }

    public void getInvite(){
        final Context context = getActivity().getApplicationContext();
        new AsyncTask<String,String,String>(){

            @Override
            protected String doInBackground(String... params) {
                return new NetworkCalls().getinvite();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                AppUtils.showProgress(pd);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                AppUtils.hideProgress(pd);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // Shares myGroups with getGroup, so a finished invite load also replaces what
                    // the my-groups list and GroupDetail read.
                    myGroups.clear();
                    gpname.clear();
                    for(int i = 0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MyGroup myGroup = new MyGroup();
                        myGroup.setId(jsonObject.getString("id"));
                        myGroup.setGp_name(jsonObject.getString("gp_name"));
                        myGroup.setStatus(jsonObject.getString("status"));
                        myGroup.setCreated(jsonObject.getString("created"));
                        myGroup.setLottery_type(jsonObject.getString("lottery_type"));
                        myGroup.setDrawing_date(jsonObject.getString("drawing_date"));
                        myGroup.setPrice(jsonObject.getString("price"));
                        myGroups.add(myGroup);
                        gpname.add(jsonObject.getString("gp_name"));
                    }
                    list1.setAdapter(new MyAdapter());
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(context,"Not found",Toast.LENGTH_SHORT).show();
                }
                System.out.println(s);

            }
        }.execute();
    }

    /**
     * Group names in myGroups order, refilled along with it on each load; MyAdapter reads
     * myGroups, not this list.
     */
    ArrayList<String> gpname = new ArrayList<>();
    /**
     * Draws rows straight from the static myGroups, so getCount and getItem follow its current
     * contents.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return myGroups.size();
        }

        @Override
        public Object getItem(int position) {
            return myGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Always 0; the row click handler uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater)
                    getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder;
            // Inflates a row and stores its ViewHolder as the tag only when no recycled view is
            // offered. A recycled row reuses its cached holder and skips the lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.mygrouprow, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.groupName.setText(myGroups.get(position).getGp_name());
            // The avatar is the name's first character in a round accent-coloured badge, so "Lotto
            // Club" shows "L". An empty gp_name makes charAt(0) throw
            // StringIndexOutOfBoundsException.
            String firstLetter = String.valueOf(myGroups.get(position).getGp_name().charAt(0));
            int color = getActivity().getResources().getColor(R.color.colorAccent);
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(firstLetter, color);
            holder.imageView.setImageDrawable(drawable);
            return convertView;
        }

        /**
         * Caches the row's avatar and name views, looked up once when the row is inflated.
         */
        private class ViewHolder {
            private TextView groupName;
            private ImageView imageView;

            public ViewHolder(View v) {
                imageView = v.findViewById(R.id.image_view);
                groupName = v.findViewById(R.id.text);
            }

        }
    }


    /**
     * Static, so the system can recreate it after a rotation; it writes to eddate through the
     * GroupFragment whose child fragment manager shows it.
     */
    public static class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker never starts from the date already in the field.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int yy = c.get(Calendar.YEAR);
            int mm = c.get(Calendar.MONTH);
            int dd = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, yy, mm, dd);

        }

        @Override
        public void onDateSet(DatePicker view, int yy, int mm, int dd) {
            // DatePicker months count from 0, so mm + 1 turns a March pick (2) into 3.
            populateSetDate(yy, mm + 1, dd);
        }

        public void populateSetDate(int year, int month, int day) {

            // For day 5 of month 3 this builds "<year>/3/5". The yyyy/MM/dd parse accepts the
            // unpadded parts, and the MM/dd/yyyy format then writes "03/05/<year>".
            String strCurrentDate = "" + year + "/" + month + "/" + day;
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            Date newDate = null;
            try {
                newDate = format.parse(strCurrentDate);

                SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy");
                // The cast assumes the parent is a GroupFragment, which holds when the dialog is
                // shown from eddate's focus listener.
                String date = format1.format(newDate);
                ((GroupFragment) getParentFragment()).eddate.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
