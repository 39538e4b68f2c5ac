/*
 * Receives each starting-player name broadcast by AbstractDataBus.
 */
package com.calnoNor.factory.interfaces;

public interface ILikeToKnowPlayerStarterChanged {
    void playerStarterNameChanged(String value);
}
