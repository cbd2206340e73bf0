/*
 * Package-private guards around Dialog.show and dismiss that swallow every Throwable. Dialogs of
 * the attached-dialog window type are checked against their owning Activity first. Dismissing also
 * clears the dialog's show, dismiss, key and cancel listeners.
 */
package com.edu.tt.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

final class DialogUtil {

    private static final String TAG = "";
    private static final boolean DEBUG = false;

    /**
     * 调用 Dialog 的 show 方法展示对话框
     *
     * @param dialog 待展示的弹窗
     * @return true 对话框已展示
     *         false 对话框尚未展示
     */
    static boolean showDialog(Dialog dialog) {
        if (dialog == null) {
            return false;
        }
        try {
            // Without a window the type check below cannot run, so the dialog is reported as not
            // shown.
            if (dialog.getWindow() == null) {
                return false;
            }
            int type = dialog.getWindow().getAttributes().type;
            boolean attachedDialog = (type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);

            // An attached dialog is shown only if its context, unwrapped by one ContextWrapper
            // level, is an Activity that is not finishing.
            if (attachedDialog) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (!(context instanceof Activity)) {
                    return false;
                }
                if (((Activity) context).isFinishing()) {
                    return false;
                }
            }
            // A dialog already on screen returns false, so a true result means this call itself
            // showed it.
            if (dialog.isShowing()) {
                return false;
            }
            dialog.show();

            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 调用 Dialog 的 dismiss 方法取消对话框
     *
     * @param dialog 待取消的弹窗
     */
    static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            // A null window throws here, and the catch below ends the call without dismissing.
            int type = dialog.getWindow().getAttributes().type;
            boolean attachedDialog = (type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            if (attachedDialog) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Unlike showDialog, a context that is not an Activity does not block the dismiss;
                // only a finishing Activity does.
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Listeners are cleared only when a dismiss actually happened.
                destroy(dialog);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 销毁弹窗的一些相关监听（用于防止内存泄露）
     *
     * @param dialog 销毁的对话框
     */
    private static void destroy(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.setOnShowListener(null);
            dialog.setOnKeyListener(null);
            dialog.setOnCancelListener(null);
        }
    }
}
