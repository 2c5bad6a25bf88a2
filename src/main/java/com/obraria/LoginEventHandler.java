/*
 * On login, optionally sends update messages in chat, then gives a player one free petometer. The
 * per-player PetometerExtendedPlayer flag is set to true after the drop, so a player whose flag is
 * already set gets nothing.
 */
package com.obraria;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

public class LoginEventHandler {

	@SubscribeEvent
	public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {

		// Both the update handler's show flag and the config option must be set. The second
		// message is built by IChatComponent.Serializer from a translated string.
		if (UpdateHandler.show && ObraRia.showUpdateMessage) {
			event.player.func_145747_a(new ChatComponentText(UpdateHandler.updateStatus));
			IChatComponent component = IChatComponent.Serializer.func_150699_a(StatCollector.func_74838_a("obraria.update.download"));
			event.player.func_145747_a(component);
		}

		PetometerExtendedPlayer props = PetometerExtendedPlayer.get(event.player);
		boolean hasPetometer = props.getPetometer();
		EntityPlayer player = event.player;
		if (!hasPetometer) {
			if (ObraRia.freePetometer) {
				ItemStack petometer = new ItemStack(ObraRia.petOmeter, 1);
				
	            // The item is dropped into the world as an entity, offset half a block on each
	            // axis from the player, rather than placed in the inventory.
	            EntityItem entityitem = new EntityItem(player.field_70170_p, player.field_70165_t + 0.5, player.field_70163_u + 0.5, player.field_70161_v + 0.5, petometer);
	            event.player.field_70170_p.func_72838_d(entityitem);
	            
				player.func_146105_b(new ChatComponentTranslation("obraria.petometer", new Object[0]));
				props.storeDetails(true);
			}
		}
	}
}
