/*
 * Game mode, TEAM or SOLO; isSolo is true only for SOLO.
 */
package com.calnoNor.tools.enums;

public enum GameTypeEnum {
    TEAM, SOLO;

    public boolean isSolo() {
        return this == SOLO;
    }
}
