/* Stand-in for Minecraft's MinecraftServer (the integrated one in single player): one level, the players, the game rules. */
package net.minecraft.server;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); } // getAllLevels
    public ServerLevel m_129783_() { return overworld; } // overworld
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public GameRules m_129900_() { return gameRules; } // getGameRules
}
