/*
 * After the loading view reports it is hidden, posts the "on_update_my_plan_list" event on the
 * default EventBus, shows a long success toast, and only then hides the view held by the load
 * runnable, so the event goes out before that view closes.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

class LoadingFinishListener implements LoadingView.OnHideListener {
    final AddExerciseLoadRunnable loadRunnable;

    LoadingFinishListener(AddExerciseLoadRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void onHidden() {
        EventBus.getDefault().post(new EventBusEntity("on_update_my_plan_list"));
        ToastHelper.showLongToast(this.loadRunnable.view.context, this.loadRunnable.view.context.getResources().getString(R.string.save_plan_success));
        this.loadRunnable.view.hide();
    }
}
