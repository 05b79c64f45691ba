// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerFishEvent(Player player, State state) {

    public Player getPlayer() {
        return player;
    }

    public State getState() {
        return state;
    }

    /**
     * Bukkit has many more states.
     */
    public enum State {
        CAUGHT_FISH
    }
}
