/*
 * Callback run once per AbstractDataBus.readyToShowing broadcast.
 */
package com.calnoNor.factory.interfaces;

public interface ILikeToKnowErrorRecordingDialogStateChanged {
    void readyToShowing();
}
