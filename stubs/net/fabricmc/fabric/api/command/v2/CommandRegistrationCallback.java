// Stand-in for Fabric API's command registration event.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>();

	/**
	 * Fabric types these as CommandBuildContext and CommandSelection.
	 */
	void register(CommandDispatcher<CommandSourceStack> dispatcher, Object registries, Object environment);
}
