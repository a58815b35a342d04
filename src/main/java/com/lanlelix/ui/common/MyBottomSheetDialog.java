/*
 * Bottom-sheet dialog fragment with two tappable table rows, both wired to this fragment's
 * onClick. newInstance stores a string in the fragment arguments, and onCreate reads it back, so
 * the string outlives recreation of the fragment. onCreate also applies the frameless theme before
 * onCreateView inflates the layout and wires the rows.
 */
package com.lanlelix.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlelix.R;

public class MyBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    String string;
    BottomSheetDialogFragment mBottomSheetDialog;
    Context context;

    /**
     * Create instances through this method, because onCreate reads the arguments without a null
     * check and an instance built with the bare constructor fails there.
     */
    static MyBottomSheetDialog newInstance(String s) {
        MyBottomSheetDialog f = new MyBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString("string", s);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        string = getArguments().getString("string");
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }

    public MyBottomSheetDialog() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.bottom_sheet, container, false);

        TableRow creditCard = contentView.findViewById(R.id.creditCard);
        TableRow ezipay = contentView.findViewById(R.id.ezipay);

        creditCard.setOnClickListener(this);
        ezipay.setOnClickListener(this);

        // getDialog() is non-null only while the fragment is shown as a dialog, and this setting
        // makes a tap outside the sheet cancel it.
        getDialog().setCanceledOnTouchOutside(true);
        return contentView;
    }

    @Override
    public void onClick(View view) {

    }
}
