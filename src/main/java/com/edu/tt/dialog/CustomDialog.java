/*
 * Shows a message dialog whose title, text and buttons are set once at construction. The
 * two-button constructor first runs the one-button one, which inflates the layout and hides the
 * cancel button. It then shows that button and wires it.
 */
package com.edu.tt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.edu.tt.R;
import com.edu.tt.databinding.DialogBaseBinding;

/**
 * Message dialog on dialog_base: a title, a text and one or two buttons.
 */
public class CustomDialog extends Dialog {
    private final DialogBaseBinding binding;

    /**
     * Two buttons: sure on the right, cancel on the left.
     */
    public CustomDialog(Context context, String title, String content,
                        View.OnClickListener sureListener, View.OnClickListener cancelListener,
                        String sureText, String cancelText) {
        this(context, title, content, sureText, sureListener);
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvCancel.setText(cancelText);
        binding.tvCancel.setOnClickListener(cancelListener);
    }

    /**
     * One button.
     */
    public CustomDialog(Context context, String title, String content, String sureText,
                        View.OnClickListener sureListener) {
        super(context, R.style.MyDialog);
        // No parent view is given, so the dialog window supplies the root's layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_base, null, false);
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvSure.setText(sureText);
        // The listeners alone do not close the dialog; each must call dismiss itself.
        binding.tvSure.setOnClickListener(sureListener);
        binding.tvCancel.setVisibility(View.GONE);
    }

    /**
     * Back no longer closes the dialog.
     */
    public void setCannotBackPress() {
        // With cancelable off, touches outside the dialog no longer close it either.
        setCancelable(false);
    }
}
