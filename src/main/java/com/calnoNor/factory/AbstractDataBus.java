/*
 * Event hub shared across screens, with one listener list per callback interface. Overloaded add
 * methods fill the lists, and broadcast methods walk the matching list in registration order. The
 * hub also holds the shared currentTypeEnumMod field, while subclasses supply the game type and
 * the restart behaviour. There is no remove method, so a listener added twice is called twice and
 * stays for the bus's lifetime.
 */
package com.calnoNor.factory;

import com.calnoNor.factory.interfaces.ILikeToKnowErrorRecordingDialogStateChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowPlayerStarterChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowTimerState;
import com.calnoNor.factory.interfaces.ILikeToKnowViewPagerEventChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowWhenShowingScoringBoardPopup;
import com.calnoNor.factory.interfaces.ILikeToKnowWhenUserMustBeAddComment;
import com.calnoNor.tools.enums.GameTypeEnum;
import com.calnoNor.tools.enums.TimerEnum;
import com.calnoNor.tools.enums.TypeEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataBus {
    /**
     * Other classes set and read this directly. DataBus.restart clears it to null.
     */
    public TypeEnum currentTypeEnumMod;
    private final List<ILikeToKnowViewPagerEventChanged> pageListeners = new ArrayList<>();
    private final List<ILikeToKnowPlayerStarterChanged> starterListeners = new ArrayList<>();
    private final List<ILikeToKnowTimerState> timerListeners = new ArrayList<>();
    private final List<ILikeToKnowWhenUserMustBeAddComment> commentListeners = new ArrayList<>();
    private final List<ILikeToKnowWhenShowingScoringBoardPopup> scoringBoardListeners = new ArrayList<>();
    private final List<ILikeToKnowErrorRecordingDialogStateChanged> errorRecordListeners = new ArrayList<>();

    /**
     * The overload is picked at compile time from the argument's static type. An object
     * implementing several of these interfaces must be cast and added once per interface.
     */
    public void add(ILikeToKnowViewPagerEventChanged listener) {
        pageListeners.add(listener);
    }

    public void add(ILikeToKnowPlayerStarterChanged listener) {
        starterListeners.add(listener);
    }

    public void add(ILikeToKnowTimerState listener) {
        timerListeners.add(listener);
    }

    public void add(ILikeToKnowWhenUserMustBeAddComment listener) {
        commentListeners.add(listener);
    }

    public void add(ILikeToKnowWhenShowingScoringBoardPopup listener) {
        scoringBoardListeners.add(listener);
    }

    public void add(ILikeToKnowErrorRecordingDialogStateChanged listener) {
        errorRecordListeners.add(listener);
    }

    /**
     * Listeners run synchronously on the caller's thread. If one adds a listener of the same kind
     * during its callback, ArrayList.forEach throws ConcurrentModificationException.
     */
    public void setTimerStatesUpdate(TimerEnum state) {
        timerListeners.forEach(listener -> listener.timerState(state));
    }

    /**
     * All six page methods share one list, and each calls only the matching method on every
     * listener.
     */
    public void goToNexTPage() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::goToNexTPage);
    }

    public void goToPreviuosPage() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::goToPreviuosPage);
    }

    public void gotoTypeFragment() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::gotoTypeFragment);
    }

    public void goToTypePage() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::goToTypePage);
    }

    public void goToScorePage() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::goToScorePage);
    }

    public void goToGameTypePage() {
        pageListeners.forEach(ILikeToKnowViewPagerEventChanged::goToGameTypePage);
    }

    /**
     * Passes the name through unchanged, null included.
     */
    public void playerStarterNameChanged(String name) {
        starterListeners.forEach(listener -> listener.playerStarterNameChanged(name));
    }

    public void startCafeBaazarCommentingIntent() {
        commentListeners.forEach(ILikeToKnowWhenUserMustBeAddComment::startCafeBaazarCommentingIntent);
    }

    public void showScoringBoardPopup() {
        scoringBoardListeners.forEach(ILikeToKnowWhenShowingScoringBoardPopup::showScoringBoardPopup);
    }

    public void readyToShowing() {
        errorRecordListeners.forEach(ILikeToKnowErrorRecordingDialogStateChanged::readyToShowing);
    }

    public abstract GameTypeEnum getGameType();

    public abstract void restart();
}
