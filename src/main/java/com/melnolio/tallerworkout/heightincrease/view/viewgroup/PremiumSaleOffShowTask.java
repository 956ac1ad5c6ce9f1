package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnEndListener;

class PremiumSaleOffShowTask extends VisibleOnEndListener {
    PremiumSaleOffShowTask(PremiumSaleOffImageTarget target) {
        super(target.view);
    }
}
