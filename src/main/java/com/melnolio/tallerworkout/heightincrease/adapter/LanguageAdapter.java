/*
 * Shows each language as a radio button whose checked state comes from the entity's status flag.
 * Taps are reported, as the language code, to the one LanguageSelectListener registered here.
 * Status flags are not updated in this code, so the checked rows change only when the listener's
 * owner updates the entities and rebinds.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.LanguageEntity;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private Context context;
    ArrayList<LanguageEntity> languages;
    /**
     * Set through setLanguageSelectListener. It must be set before any row is tapped, because the
     * click handler calls it directly.
     */
    LanguageSelectListener listener;
    public LanguageAdapter(Context context, ArrayList<LanguageEntity> languages){
        this.context = context;
        this.languages = languages;
    }
    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageEntity entity = languages.get(position);
        holder.radioButton.setText(entity.getLanguageName());
        // The checked state is set on every bind, so a recycled button does not keep the previous
        // row's state.
        holder.radioButton.setChecked(entity.isStatus());
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_language, parent, false);
       return new LanguageViewHolder(itemView);
    }


    class LanguageViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        LanguageViewHolder(View v){
            super(v);
            radioButton = v.findViewById(R.id.layout_language_radio);
            radioButton.setOnClickListener(new LanguageItemClickListener(this, LanguageAdapter.this));
        }
    }

    public void setLanguageSelectListener(LanguageSelectListener l){
        this.listener = l;
    }

    public  interface LanguageSelectListener{
        void onLanguageSelected(String language);
    }
}
