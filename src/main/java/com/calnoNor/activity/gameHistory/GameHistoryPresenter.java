package com.calnoNor.activity.gameHistory;

import com.calnoNor.R;
import com.calnoNor.helper.OKHTTP.OKHTTPResponse;
import com.calnoNor.tools.api.GameHistoryApi;
import com.calnoNor.tools.internet.InternetTools;
import com.calnoNor.tools.sharedPreferences.SharedPref;

/**
 * Loads game history through the API and drives the view's refresh spinner.
 */
public class GameHistoryPresenter {
    private IGameHistoryView view;

    public void initial(IGameHistoryView view) {
        this.view = view;
    }

    public void viewIsReady() {
        // When offline, no request is made and the spinner is never turned on.
        if (InternetTools.isOnline()) {
            view.setSwipeLayoutRefreshing(true);
            // The callback only turns the spinner off again.
            GameHistoryApi.getGameHistoryList(String.valueOf(SharedPref.getRegisterCode()), response -> GameHistoryPresenter.this.view.setSwipeLayoutRefreshing(false));
        } else {
            view.showMessage(R.string.internetExceptionMessage);
        }
    }

    /**
     * Uses the same online check and spinner handling as the list load, keyed by game id.
     */
    void getGameHistoryDetail(String gameId) {
        if (InternetTools.isOnline()) {
            view.setSwipeLayoutRefreshing(true);
            GameHistoryApi.getGameHistoryDetailList(String.valueOf(gameId), response -> GameHistoryPresenter.this.view.setSwipeLayoutRefreshing(false));
        } else {
            view.showMessage(R.string.internetExceptionMessage);
        }
    }
}
