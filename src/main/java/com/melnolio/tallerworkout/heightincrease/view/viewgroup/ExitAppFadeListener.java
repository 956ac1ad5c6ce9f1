/*
 * Passes the ExitAppView to VisibleOnStartListener and adds no behaviour of its own.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnStartListener;

class ExitAppFadeListener extends VisibleOnStartListener {
    ExitAppFadeListener(ExitAppView exitView) {
        super(exitView);
    }
}
