/*
 * Passes the EditPlanView to InvisibleOnEndListener and adds no behaviour of its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.InvisibleOnEndListener;

class EditPlanHideAnimationListener extends InvisibleOnEndListener {
    EditPlanHideAnimationListener(EditPlanView view) {
        super(view);
    }
}
