/*
 * Shows a list of eleven languages and reports the one the user taps. Each entry pairs a language
 * code with that language's name written in the language itself. An entry is flagged when its code
 * equals the one stored in AppPreferences. Tapping the current language does nothing; tapping
 * another calls the registered LanguageSelectedListener and closes the dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.adapter.LanguageAdapter;
import com.melnolio.tallerworkout.heightincrease.entity.LanguageEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;

public class ChangeLanguageDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * The listener is read when an item is tapped, not at construction, so
     * setOnLanguageSelectedListener may be called after the dialog is built.
     */
    LanguageSelectedListener listener;

    private LanguageAdapter adapter;
    private RecyclerView recyclerView;
    public ChangeLanguageDialog(Context context) {
        super(context);
        this.context = context;

        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before initRecyclerView, which looks up the list inside this
        // layout.
        setContentView(R.layout.dialog_change_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initRecyclerView();//init recycler view
        loadLanguages();


    }


    private void initRecyclerView() {//Ham khoi tao recyclerview
        recyclerView = findViewById(R.id.rcvLanguages);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadLanguages() {//ham load data len recycler view
        String languageCodes[] = {"en", "de", "es", "fr", "hi", "it", "ja", "ko", "pt", "ru", "vi"};
        ArrayList<LanguageEntity> languageEntities = new ArrayList<>();
        for (String languageCode:languageCodes) {
            Locale locale = new Locale(languageCode);
            // getDisplayLanguage(locale) gives each name in its own language whatever the device
            // language, for example Deutsch for de. The boolean marks the entry that matches the
            // stored code.
            LanguageEntity languageEntity = new LanguageEntity(locale.getDisplayLanguage(locale),languageCode, AppPreferences.getLanguageCode(context).equals(languageCode));
            languageEntities.add(languageEntity);
        }
        adapter = new LanguageAdapter(context, languageEntities);
        adapter.setLanguageSelectListener(new LanguageAdapter.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(String languageCode) {
                if(AppPreferences.getLanguageCode(context).equals(languageCode)) return;
                // Without a listener the tap is dropped and the dialog stays open.
                if (listener != null) {
                    listener.onLanguageSelected(languageCode);
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void setOnLanguageSelectedListener(LanguageSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

    }

    public interface LanguageSelectedListener {
        void onLanguageSelected(String languageCode);
    }


}
