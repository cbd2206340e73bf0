// Stand-in for the hb dialog library's com.hb.dialog.myDialog.MyImageMsgDialog (not served): a
// small dialog with an image above a message, offering the calls BluetootActivity makes.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyImageMsgDialog {

    private final Context context;
    private Dialog dialog;
    private ImageView logoImg;
    private TextView msgText;

    public MyImageMsgDialog(Context context) {
        this.context = context;
    }

    public MyImageMsgDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        logoImg = new ImageView(context);
        msgText = new TextView(context);
        msgText.setGravity(Gravity.CENTER);
        layout.addView(logoImg);
        layout.addView(msgText);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return this;
    }

    public MyImageMsgDialog setMsg(String msg) {
        msgText.setText(msg);
        return this;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public ImageView getLogoImg() {
        return logoImg;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
