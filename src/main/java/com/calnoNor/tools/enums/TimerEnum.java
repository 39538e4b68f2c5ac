/*
 * Timer states broadcast through AbstractDataBus.setTimerStatesUpdate.
 */
package com.calnoNor.tools.enums;

public enum TimerEnum {
    On, Off, Reset
}
