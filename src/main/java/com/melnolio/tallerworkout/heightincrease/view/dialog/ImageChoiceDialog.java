/*
 * Presents four image cards and reports which one was tapped as a zero-based position from 0 to 3
 * through OnImageChoiceListener, then closes. onCreate sets the layout and window, then initViews
 * binds the cards, loads each background drawable with Glide and attaches the shared click
 * handler. Because the dialog is cancelable, it can also close with no selection reported.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;

public class ImageChoiceDialog extends Dialog implements View.OnClickListener {


    private CardView index1;
    private CardView index2;
    private CardView index3;
    private CardView index4;
    private int index = 0;


    public interface OnImageChoiceListener {
        void onImageSelected(int index);
    }

    private OnImageChoiceListener listener;
    private Context context;

    public ImageChoiceDialog(Context context, OnImageChoiceListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Card N, image N and drawable N share a suffix. Glide fills each image when its load
     * finishes, so the cards can be tapped before their pictures appear.
     */
    private void initViews() {
        index1 = findViewById(R.id.bp_card_index_1);
        index2 = findViewById(R.id.bp_card_index_2);
        index3 = findViewById(R.id.bp_card_index_3);
        index4 = findViewById(R.id.bp_card_index_4);

        ImageView imageView1 = findViewById(R.id.bp_image_index_1);
        Glide.with(context).load(R.drawable.bp_background_index_1).into(imageView1);

        ImageView imageView2 = findViewById(R.id.bp_image_index_2);
        Glide.with(context).load(R.drawable.bp_background_index_2).into(imageView2);

        ImageView imageView3 = findViewById(R.id.bp_image_index_3);
        Glide.with(context).load(R.drawable.bp_background_index_3).into(imageView3);

        ImageView imageView4 = findViewById(R.id.bp_image_index_4);
        Glide.with(context).load(R.drawable.bp_background_index_4).into(imageView4);

        index1.setOnClickListener(this);
        index2.setOnClickListener(this);
        index3.setOnClickListener(this);
        index4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The first card maps to 0 and the fourth to 3, so a tap on the second card reports 1. The
        // listener runs before dismiss, and with a null listener a tap just closes the dialog.
        if (v == index1) {
            if (listener != null) {
                listener.onImageSelected(0);
            }
            dismiss();
        } else if (v == index2) {
            if (listener != null) {
                listener.onImageSelected(1);
            }
            dismiss();
        } else if (v == index3) {
            if (listener != null) {
                listener.onImageSelected(2);
            }
            dismiss();
        } else if (v == index4) {
            if (listener != null) {
                listener.onImageSelected(3);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_image);
        // Clearing the decor background removes the default window frame, so only the layout's own
        // cards show. The width then fills the screen while the height wraps the content.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        getWindow().setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        setCancelable(true);

        initViews();


    }


}
