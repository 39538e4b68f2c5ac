/*
 * Loads the game list and, on demand, one game's rounds through the API, driving the view's
 * spinner, messages and list. The list parsed by viewIsReady is kept in games and handed to the
 * view. For that reason getGameHistoryDetail must run only after a list has loaded. It attaches
 * rounds to the matching entries of that same list and then asks the view to redraw.
 */
package com.calnoNor.activity.gameHistory;

import com.calnoNor.R;
import com.calnoNor.tools.api.GameHistoryApi;
import com.calnoNor.tools.dtos.GameHistoryDto;
import com.calnoNor.tools.internet.InternetTools;
import com.calnoNor.tools.sharedPreferences.SharedPref;

import java.util.List;

public class GameHistoryPresenter {
    private IGameHistoryView view;
    private List<GameHistoryDto> games;

    public void initial(IGameHistoryView view) {
        this.view = view;
    }

    public void viewIsReady() {
        // When offline, no request is made and the spinner stops.
        if (InternetTools.isOnline()) {
            view.setSwipeLayoutRefreshing(true);
            GameHistoryApi.getGameHistoryList(String.valueOf(SharedPref.getRegisterCode()), response -> {
                view.setSwipeLayoutRefreshing(false);
                // If the service is available, an empty parsed list shows the empty layout and a
                // non-empty one replaces the adapter; the assignment keeps the list for later
                // detail lookups.
                if (response.isServiceUnavailable())
                    view.showMessage(R.string.serverExceptionMessage);
                else if ((games = GameHistoryDto.listFromJson(response.getBodyString())).isEmpty())
                    view.showEmptyLayout();
                else
                    view.setAdapterData(games);
            });
        } else {
            view.setSwipeLayoutRefreshing(false);
            view.showMessage(R.string.internetExceptionMessage);
        }
    }

    void getGameHistoryDetail(String gameId) {
        if (InternetTools.isOnline()) {
            view.setSwipeLayoutRefreshing(true);
            GameHistoryApi.getGameHistoryDetailList(String.valueOf(gameId), response -> {
                view.setSwipeLayoutRefreshing(false);
                // Every game whose id matches gets the rounds, so duplicate ids would each be
                // filled and redrawn.
                if (response.isServiceUnavailable())
                    view.showMessage(R.string.serverExceptionMessage);
                else
                    for (int i = 0; i < games.size(); i++)
                        if (games.get(i).getGameId().equals(gameId)) {
                            games.get(i).setRounds(GameHistoryDto.listFromJson(response.getBodyString()));
                            view.expandListItem(i);
                        }
            });
        } else {
            // Unlike viewIsReady, the offline path here leaves the spinner untouched.
            view.showMessage(R.string.internetExceptionMessage);
        }
    }
}
