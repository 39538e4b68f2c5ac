/*
 * Page navigation callbacks; AbstractDataBus forwards each of its six page calls here.
 */
package com.calnoNor.factory.interfaces;

public interface ILikeToKnowViewPagerEventChanged {
    void goToNexTPage();
    void goToPreviuosPage();
    void gotoTypeFragment();
    void goToTypePage();
    void goToScorePage();
    void goToGameTypePage();
}
