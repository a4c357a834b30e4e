/*
 * Performs one fling tick on the UI thread: it moves the labels by the current speed, then either
 * slows the wheel down or, once it is slow, stops it at a slot.
 */
package com.zenrafen.widget;

final class UiUpdateRunnable implements Runnable {
    final RotateTask task;
    
    UiUpdateRunnable(RotateTask task) {
        super();
        this.task = task;
    }
    
    /**
     * One deceleration step. Speed shrinks by attenuation each tick until it drops under
     * addressing_v. A step still queued after the timer was cancelled does nothing.
     */
    public final void run() {
        if (this.task.table.timer == null) {
            return;
        }
        // A speed of zero or less ends the fling without selecting anything.
        if (this.task.table.motion.velocity <= 0) {
            this.task.table.timer.cancel();
            this.task.table.timer = null;
            return;
        }
        this.task.table.setSubViewsParams(this.task.table.motion.velocity);
        this.task.table.requestLayout();
        // Below addressing_v the speed is no longer reduced. A step under 0.06 rad, about 3.4
        // degrees, is narrower than isNearSlot's 4-degree window, so the creeping wheel cannot
        // step over a slot.
        if (this.task.table.motion.velocity < this.task.table.addressing_v) {
            double initAngle = ((Number) this.task.table.nameView.getTag()).doubleValue();
            if (this.task.table.isNearSlot(initAngle)) {
                // The timer is cleared before selecting, so steps still queued return early.
                this.task.table.timer.cancel();
                this.task.table.timer = null;
                this.task.table.checkSelectedView();
                this.task.table.playMusic();
            }
        } else {
            if (this.task.table.motion.velocity < 5 * this.task.table.addressing_v) {
                double initAngle = ((Number) this.task.table.nameView.getTag()).doubleValue();
                this.task.table.isNearSlot(initAngle);
            }
            // Starting from 0.5 rad, 0.5 × 0.98^n falls under 0.06 after 105 ticks, about 4.2 s at
            // 40 ms per tick.
            this.task.table.motion.velocity = this.task.table.motion.velocity * this.task.table.attenuation;
        }
    }
}
