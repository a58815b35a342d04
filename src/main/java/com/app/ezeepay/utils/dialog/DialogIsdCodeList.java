/*
 * Shows a searchable list of country codes and reports the ISD code the user picks;
 * DialogVerifyMobile opens it and receives the result. The IsdAdapter is given this object as its
 * IsdCallInterface, so a row choice arrives in isdCallInterface, which closes the dialog and then
 * passes the code to DialogListener. Each edit of the search field filters the full list in
 * mCountryCodes by country name or ISD code and hands the result to the adapter, so clearing the
 * text restores every entry.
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
import com.app.ezeepay.adapters.IsdAdapter;
import com.app.ezeepay.interfaces.IsdCallInterface;
import com.app.ezeepay.model.CountryCode;
import com.app.ezeepay.utils.Utility;

import java.util.ArrayList;

public class DialogIsdCodeList implements IsdCallInterface {
    private final Context mContext;
    private final Activity mThis;
    private AlertDialog mAlert;
    private DialogListener isdCodeInterface;
    private IsdAdapter isdAdapter;
    private EditText edt;
    /**
     * Full, unfiltered list; filtering never modifies it and only passes new lists to the adapter.
     */
    private ArrayList<CountryCode> mCountryCodes;


    public DialogIsdCodeList(Context context, Activity activity, ArrayList<CountryCode> countryCodes, DialogListener dialogListener) {
        this.mContext = context;
        this.mThis = activity;
        this.isdCodeInterface = dialogListener;
        this.mCountryCodes = countryCodes;
        initDialog();
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mThis, R.style.AppTheme);
        View view = mThis.getLayoutInflater().inflate(R.layout.search_spinner, null);
        builder.setView(view);
        ImageView ivSearch = view.findViewById(R.id.search_isd);
        edt = view.findViewById(R.id.search_search_isd_dialog_et);
        ImageView closeDialog = view.findViewById(R.id.search_isd_dialog_close);
        ListView lV = view.findViewById(R.id.search_search_isd_lV);
        // Passing this dialog as the adapter's callback is what routes a chosen row to
        // isdCallInterface.
        isdAdapter = new IsdAdapter(mThis, mCountryCodes, DialogIsdCodeList.this);
        lV.setAdapter(isdAdapter);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                filter(s.toString());
            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also hides the keyboard that the search may have forced open.
                mAlert.dismiss();
                Utility.hideKeyboard(mThis);
            }
        });
        mAlert = builder.create();
        mAlert.show();
    }

    /**
     * Shows the search field, forces the soft keyboard open and focuses the field so typing
     * filters immediately; the toggle is skipped when the service is unavailable.
     */
    private void openSearchBar() {
        edt.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) mThis.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        edt.requestFocus();
    }

    /**
     * Only the value is used; the adapter position is ignored.
     */
    @Override
    public void isdCallInterface(String value, int adapterPosition) {
        setSelectedIsdCode(value);
    }

    /**
     * Keeps an entry when its name or its ISD code contains the text, case-insensitively, e.g.
     * typing "44" keeps any entry whose name or code contains "44"; empty text keeps every entry.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<CountryCode> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (CountryCode s : mCountryCodes) {
            //if the existing elements contains the search input
            if (s.getName().toLowerCase().contains(text.toLowerCase()) || s.getIsdCode().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        isdAdapter.filterList(filterdNames);
    }


    /**
     * Closes the dialog first and then notifies the listener, the reverse of the order used in
     * DialogDTHIsdCode; dismissal is skipped if it is already closed.
     */
    private void setSelectedIsdCode(String isdCode) {
        if (mAlert != null && mAlert.isShowing()) {
            mAlert.dismiss();
        }
        isdCodeInterface.listenerDialog(isdCode);
    }


    public interface DialogListener {
        void listenerDialog(String isdCode);
    }
}
