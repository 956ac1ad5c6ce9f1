/*
 * Confirm handler for resetting programs. It reads the encrypted programs asset and parses it with
 * Gson into a program list. It then saves that list in preferences and asks ExerciseRepository to
 * reload. Finally it closes the dialog, shows a confirmation toast and posts an "on_reset_program"
 * event. The steps run in one pass on the calling thread.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.ExerciseRepository;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.ProgramEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.EncryptedAssetReader;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

class ResetProgramListener implements DialogInterface.OnClickListener {
    final SettingView view;

    ResetProgramListener(SettingView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            String jsonData = EncryptedAssetReader.readEncryptedAsset(view.context, "programs/programs.json");
            Gson gson = new Gson();
            Type listType = new ProgramListTypeToken(this).getType();
            // The token's type makes Gson build an ArrayList of ProgramEntity rather than a list
            // of generic maps; the result is stored as it comes back, with no null check.
            ArrayList<ProgramEntity> programList = gson.fromJson(jsonData, listType);
            AppPreferences.setProgramList(view.context, programList);
            ExerciseRepository.getInstance(view.context).reloadPrograms(view.context);

            dialog.dismiss();
            ToastHelper.showLongToast(view.context, view.context.getResources().getString(R.string.program_reset_done));
            // Posted last, after the list is saved and reloadPrograms has returned, so anything
            // handling "on_reset_program" is reached only after both.
            EventBus.getDefault().post(new EventBusEntity("on_reset_program"));

    }
}
