/*
 * Holds the fling speed in radians per tick, shared by the turntable and its timer steps.
 */
package com.zenrafen.widget;

final class MotionState {
    public double velocity;
    final DivinationTurnTable owner;
    
    MotionState(DivinationTurnTable owner) {
        super();
        this.owner = owner;
    }
}
