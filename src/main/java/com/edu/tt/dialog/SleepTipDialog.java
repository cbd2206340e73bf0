/*
 * Shows a tip panel pinned to the bottom of the screen at full width. Its title is set through
 * setTitle, and its button dismisses it.
 */
package com.edu.tt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.edu.tt.R;
import com.edu.tt.databinding.DialogBottomBaseBinding;

/**
 * Tip sheet at the bottom of the screen (dialog_bottom_base), closed by its button.
 */
public class SleepTipDialog extends Dialog {
    private final DialogBottomBaseBinding binding;

    public SleepTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_base, null, false);
        setContentView(binding.getRoot());
        // getWindow is read after setContentView. The layout call then makes the panel span the
        // width and fit its content's height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.tvSure.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }
}
