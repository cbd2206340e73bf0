/*
 * A bare dialog that shows only a spinner: it inflates dialog_progress with the MyDialog style and
 * hides the layout's text label.
 */
package com.edu.tt.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.edu.tt.R;
import com.edu.tt.databinding.DialogProgressBinding;

/**
 * Spinner without text (dialog_progress), shown while a screen waits.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        DialogProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        setContentView(binding.getRoot());
        // GONE also removes the label's space, so the spinner is shown alone.
        binding.tvLoad.setVisibility(View.GONE);
    }
}
