/*
 * Receives each state passed to AbstractDataBus.setTimerStatesUpdate.
 */
package com.calnoNor.factory.interfaces;

import com.calnoNor.tools.enums.TimerEnum;

public interface ILikeToKnowTimerState {
    void timerState(TimerEnum state);
}
