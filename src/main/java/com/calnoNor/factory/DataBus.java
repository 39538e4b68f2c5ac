/*
 * Concrete bus holding the game type, which starts as TEAM. Restart clears the selected type and
 * goes back to TEAM, but keeps every registered listener.
 */
package com.calnoNor.factory;

import com.calnoNor.tools.enums.GameTypeEnum;

public class DataBus extends AbstractDataBus {
    private GameTypeEnum gameType = GameTypeEnum.TEAM;

    @Override
    public GameTypeEnum getGameType() {
        return gameType;
    }

    public void setGameType(GameTypeEnum gameType) {
        this.gameType = gameType;
    }

    @Override
    public void restart() {
        currentTypeEnumMod = null;
        gameType = GameTypeEnum.TEAM;
    }
}
