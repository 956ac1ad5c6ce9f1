/*
 * Shows an error message whose text depends on network availability, with one OK button that
 * notifies OnAcknowledgeListener and closes the dialog. The dialog is not cancelable, so pressing
 * OK is the only way to close it.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.util.ConnectivityUtils;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private Button buttonOk;

    public interface OnAcknowledgeListener{
        void onAcknowledged();
    }

    private OnAcknowledgeListener listener;
    private Context context;

    public MessageDialog(Context context, OnAcknowledgeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Connectivity is checked once, when onCreate runs. The text is not refreshed if the network
     * changes while the dialog is open.
     */
    private void showMessage(){
        TextView tvMessage = findViewById(R.id.bp_tv_message);
        boolean hasInternet = ConnectivityUtils.isNetworkAvailable(context);
        if(hasInternet){
            tvMessage.setText(context.getResources().getString(R.string.error_has_network_message));
        }else{
            tvMessage.setText(context.getResources().getString(R.string.error_no_network_message));
        }
    }
    private void bindButton(){
        buttonOk = findViewById(R.id.bp_button_ok);
        buttonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v!=buttonOk){
            return;
        }
        // The listener runs before dismiss. With a null listener, OK simply closes the dialog.
        if(listener!=null){
            listener.onAcknowledged();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, since Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp =getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &=~ WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        setCancelable(false);

        // Both lookups need the content view set above, so they must stay after setContentView.
        bindButton();
        showMessage();

    }
}
