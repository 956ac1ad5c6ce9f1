/*
 * Passes the ExerciseQuickDetailView to InvisibleOnEndListener and adds no behaviour of its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.InvisibleOnEndListener;

class QuickDetailHideListener extends InvisibleOnEndListener {
    QuickDetailHideListener(ExerciseQuickDetailView view) {
        super(view);
    }
}
