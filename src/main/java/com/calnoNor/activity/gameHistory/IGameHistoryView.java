/*
 * Callbacks the game history presenter uses to drive its screen: messages, the list data, the
 * empty state, redraws and the refresh spinner.
 */
package com.calnoNor.activity.gameHistory;

import com.calnoNor.tools.dtos.GameHistoryDto;

import java.util.List;

public interface IGameHistoryView {
    void showMessage(String message);
    void showMessage(int messageId);
    void setAdapterData(List<GameHistoryDto> list);
    void expandListItem(int groupPosition);
    void showEmptyLayout();
    void setSwipeLayoutRefreshing(boolean isRefreshing);
}
