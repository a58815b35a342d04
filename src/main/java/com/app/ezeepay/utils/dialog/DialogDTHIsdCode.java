/*
 * Shows a searchable list of country codes and reports the one the user picks. The adapter is
 * given this object as its GetCountryListInterface, so a row choice comes back through
 * getCountryListCallInterface, which forwards the value to DialogListener and closes the dialog.
 * Typing in the search field builds a new filtered list from the full list kept in mCountryCodes
 * and pushes it into the adapter, so clearing the text restores every entry.
 */
package com.app.ezeepay.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.R;
import com.app.ezeepay.adapters.GetCountryListAdapter;
import com.app.ezeepay.interfaces.GetCountryListInterface;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

public class DialogDTHIsdCode implements GetCountryListInterface {

    private final Context mContext;
    private final Activity mThis;
    private AlertDialog mAlert;
    private EditText edt;
    /**
     * Full, unfiltered list; filtering never changes it and only hands new lists to the adapter.
     */
    private ArrayList<CountryCode> mCountryCodes;
    private DialogListener dialogListener;
    private GetCountryListAdapter isdAdapter;

    public DialogDTHIsdCode(Context context, Activity activity, ArrayList<CountryCode> countryCodes,DialogListener dialogListener) {
        this.mContext = context;
        this.mThis = activity;
        this.mCountryCodes = countryCodes;
        this.dialogListener = dialogListener;
        initDialog();
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mThis, R.style.AppTheme);
        View view = mThis.getLayoutInflater().inflate(R.layout.search_spinner, null);
        builder.setView(view);

        ImageView searchIcon = view.findViewById(R.id.search_isd);
        edt = view.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeDialog = view.findViewById(R.id.search_isd_dialog_close);

        ListView lV = view.findViewById(R.id.search_search_isd_lV);
        // Passing this dialog as the adapter's callback is what routes a chosen row to
        // getCountryListCallInterface.
        isdAdapter = new GetCountryListAdapter(mThis, mCountryCodes, DialogDTHIsdCode.this);
        lV.setAdapter(isdAdapter);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearchBar();
            }
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, so the list follows each typed or deleted character.
                filter(s.toString());
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also hides the keyboard that the search may have forced open, since dismissing
                // the dialog alone leaves it up.
                mAlert.dismiss();
                Utility.hideKeyboard(mThis);
            }
        });

        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * Shows the search field, forces the soft keyboard open and focuses the field so typing starts
     * filtering at once; the keyboard toggle is skipped when the service is unavailable.
     */
    private void openSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) mThis.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    /**
     * Matches by country name only, case-insensitively, e.g. "ind" keeps every entry whose name
     * contains "ind" in any case; empty text keeps every entry, because every string contains the
     * empty string.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<CountryCode> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (CountryCode s : mCountryCodes) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        isdAdapter.filterList(filterdNames);
    }


    /**
     * The listener receives the code before the dialog is dismissed; dismissal is skipped if the
     * dialog is already closed.
     */
    private void setSelectedIsdCode(String isdCode) {
        dialogListener.listenerDialog(isdCode);
        if (mAlert != null && mAlert.isShowing()){
            mAlert.dismiss();
        }
    }



    /**
     * The chosen value is treated as the ISD code and forwarded straight to the listener.
     */
    @Override
    public void getCountryListCallInterface(String value) {
        setSelectedIsdCode(value);
    }

    public interface DialogListener{
        public void listenerDialog(String value);
    }
}
