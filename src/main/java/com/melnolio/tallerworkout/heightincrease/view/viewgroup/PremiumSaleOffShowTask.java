/*
 * Passes the view held by the PremiumSaleOffImageTarget to VisibleOnStartListener and adds nothing
 * else.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnStartListener;

class PremiumSaleOffShowTask extends VisibleOnStartListener {
    PremiumSaleOffShowTask(PremiumSaleOffImageTarget target) {
        super(target.view);
    }
}
