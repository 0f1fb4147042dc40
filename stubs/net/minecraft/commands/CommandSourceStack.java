/* Stand-in for Minecraft's CommandSourceStack: who runs a command. */
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player player;

    public CommandSourceStack(Player player) {
        this.player = player;
    }

    /**
     * Returns a plain Player, where the real method returns a ServerPlayer.
     */
    public Player m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
