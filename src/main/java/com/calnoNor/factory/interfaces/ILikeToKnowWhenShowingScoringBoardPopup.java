/*
 * Receives AbstractDataBus.showScoringBoardPopup, once per broadcast.
 */
package com.calnoNor.factory.interfaces;

public interface ILikeToKnowWhenShowingScoringBoardPopup {
    void showScoringBoardPopup();
}
