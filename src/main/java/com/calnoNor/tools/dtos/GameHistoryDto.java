/*
 * One game history entry parsed from a JSON array, with a list of rounds that can be attached
 * later.
 */
package com.calnoNor.tools.dtos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GameHistoryDto {
    private String gameId;
    private String totalRound;
    private String title;
    /**
     * listFromJson never fills this; it stays null until setRounds is called.
     */
    private List<GameHistoryDto> rounds;

    /**
     * Each element must be an object with gameId and title, while totalRound may be absent and
     * then stays null. Any JSON error, including a missing required key, becomes an
     * IllegalArgumentException. An empty array gives an empty list.
     */
    public static List<GameHistoryDto> listFromJson(String json) {
        List<GameHistoryDto> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                GameHistoryDto dto = new GameHistoryDto();
                dto.gameId = item.getString("gameId");
                dto.totalRound = item.optString("totalRound", null);
                dto.title = item.getString("title");
                list.add(dto);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return list;
    }

    public String getGameId() {
        return gameId;
    }

    public String getTotalRound() {
        return totalRound;
    }

    public String getTitle() {
        return title;
    }

    public List<GameHistoryDto> getRounds() {
        return rounds;
    }

    public void setRounds(List<GameHistoryDto> rounds) {
        this.rounds = rounds;
    }
}
