/*
 * Shows a loading dialog whose text is collected by Builder and set once when build creates the
 * dialog.
 */
package com.edu.tt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.edu.tt.R;
import com.edu.tt.databinding.DialogProgressBinding;

/**
 * Loading dialog with a spinner and a text (dialog_progress).
 */
public class ShapeLoadingDialog extends Dialog {

    /**
     * Private, so Builder.build is the one way to create it.
     */
    private ShapeLoadingDialog(Context context, String loadText) {
        super(context, R.style.MyDialog);
        DialogProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progress, null, false);
        setContentView(binding.getRoot());
        // A null text, as when loadText was never called, leaves the label empty.
        binding.tvLoad.setText(loadText);
    }

    public static class Builder {
        private final Context context;
        private String loadText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        /**
         * Each call makes a new dialog, so the builder can be reused.
         */
        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(context, loadText);
        }
    }
}
