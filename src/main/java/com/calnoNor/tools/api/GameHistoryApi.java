/*
 * GET wrappers for a player's game list by register code and for one game's details by game id.
 * Replies arrive on the main thread.
 */
package com.calnoNor.tools.api;

import com.calnoNor.helper.OKHTTP.OKHTTPHelper;
import com.calnoNor.helper.OKHTTP.OKHTTPHelper.ResponseListener;

public class GameHistoryApi {
    public static void getGameHistoryList(String registerCode, ResponseListener listener) {
        OKHTTPHelper.get("gameHistory", listener, "registerCode", registerCode);
    }

    public static void getGameHistoryDetailList(String gameId, ResponseListener listener) {
        OKHTTPHelper.get("gameHistoryDetail", listener, "gameId", gameId);
    }
}
