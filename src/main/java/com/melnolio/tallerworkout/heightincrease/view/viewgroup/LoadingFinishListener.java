package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * After loading hides, posts a plan list update, shows a success toast, then closes the view.
 */
class LoadingFinishListener implements LoadingView.OnHideListener {
    final AddExerciseLoadRunnable planView;

    LoadingFinishListener(AddExerciseLoadRunnable planView) {
        this.planView = planView;
    }

    @Override
    public void onHidden() {
        EventBus.getDefault().post(new EventBusEntity("on_update_my_plan_list"));
        ToastHelper.showLongToast(this.planView.view.context, this.planView.view.context.getResources().getString(R.string.save_plan_success));
        this.planView.view.hide();
    }
}
