/*
 * Forwards the premium offer's three outcomes to WorkoutResultView's listener field; each outcome
 * checks that field for null first and does nothing when no listener is set.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

/**
 * Accepting the premium offer moves on to premium; dismissing it or "later" finishes.
 */
class PremiumSaleOffCallback implements PremiumSaleOffView.PremiumSaleOffListener {
    final WorkoutResultView resultView;

    PremiumSaleOffCallback(WorkoutResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onAccept() {
        if (this.resultView.listener != null) {
            this.resultView.listener.onNextClicked();
        }

    }

    @Override
    public void onDismiss() {
        if (this.resultView.listener != null) {
            this.resultView.listener.onFinishRequested();
        }

    }

    @Override
    public void onLater() {
        if (this.resultView.listener != null) {
            this.resultView.listener.onFinishRequested();
        }

    }
}
