package com.obraria;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/**
 * Card that teaches one active ability. The ability is chosen by the stack's "petAbility" tag
 * value, 301 to 311, and the card is used up only when that ability is new.
 */
public class CardActive extends Item
{
	public CardActive()
	{
		super();
		// Cards never stack, so clearing the held slot on use removes exactly one card.
		field_77777_bU = 1;
	}

	//Use action is the blocking pose
	public EnumAction func_77661_b(ItemStack itemstack)
	{
		return EnumAction.block;
	}

	//This controls whether or not the card has the EFFECT or not
	@SideOnly(Side.CLIENT)
	public boolean func_77636_d(ItemStack itemstack)
    {
		// Always true, so every card shows the effect. Each call also writes an empty "ench" list
		// into the stack's tag, on the client only.
		itemstack.func_77983_a("ench", new NBTTagList());
		return true;
    }

	//Icon 
	@Override
	 public void func_94581_a(IIconRegister reg) 
	 {
	  field_77791_bV = reg.func_94245_a("obraria:active_card");
	 }  
	
	//This removes the possibility of placing the item
	public boolean func_77648_a(ItemStack itemstack, EntityPlayer entityplayer, World worldObj, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	//This executes on a right click
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World worldObj, EntityPlayer entityplayer)
	{
		//reference to the player's extended active ability data
		ActiveAbilitiesExtendedPlayer props = ActiveAbilitiesExtendedPlayer.get(entityplayer);
		int active01 = props.getActive01();
		int active02 = props.getActive02();
		int active03 = props.getActive03();
		int active04 = props.getActive04();
		int active05 = props.getActive05();
		int active06 = props.getActive06();
		int active07 = props.getActive07();
		int active08 = props.getActive08();
		int active09 = props.getActive09();
		int active10 = props.getActive10();
		int active11 = props.getActive11();

		int newAbility = 0;
		// Give the stack an empty tag first so the key check below never reads a null tag. A card
		// with no "petAbility" reads as 0 and only buzzes.
		if (itemstack.field_77990_d == null)
        {
            itemstack.func_77982_d(new NBTTagCompound());
        }

		//check that tag exists before attempting to read it
		if (itemstack.field_77990_d.func_74764_b("petAbility"))
		{
			newAbility = itemstack.func_77978_p().func_74762_e("petAbility");
		}

		boolean newFlag = false;
		// 301 maps to active01 and so on up to 311 for active11. Only the first matching branch
		// runs, so one card teaches at most one ability. A value that is unknown or already
		// learned leaves newFlag false.
		if (newAbility == 301 && active01 == 0)
		{
				active01 = 1;
				newFlag = true;
		}
		else if (newAbility == 302 && active02 == 0)
		{
				active02 = 1;
				newFlag = true;
		}
		else if (newAbility == 303 && active03 == 0)
		{
				active03 = 1;
				newFlag = true;
		}
		else if (newAbility == 304 && active04 == 0)
		{
				active04 = 1;
				newFlag = true;
		}
		else if (newAbility == 305 && active05 == 0)
		{
				active05 = 1;
				newFlag = true;
		}
		else if (newAbility == 306 && active06 == 0)
		{
				active06 = 1;
				newFlag = true;
		}
		else if (newAbility == 307 && active07 == 0)
		{
				active07 = 1;
				newFlag = true;
		}
		else if (newAbility == 308 && active08 == 0)
		{
				active08 = 1;
				newFlag = true;
		}

		else if (newAbility == 309 && active09 == 0)
		{
				active09 = 1;
				newFlag = true;
		}
		else if (newAbility == 310 && active10 == 0)
		{
				active10 = 1;
				newFlag = true;
		}
		else if (newAbility == 311 && active11 == 0)
		{
				active11 = 1;
				newFlag = true;
		}
		if (newFlag)
		{
			//randomize pitch slightly
			Random rand = new Random();
			// The offset is nextFloat()/4, negated half the time, so it lies in (-0.25, 0.25). For
			// example 0.6 becomes 0.15, and if negated the sound plays at pitch 0.85.
			Float pitch = rand.nextFloat();
			pitch = pitch/4;
			int direction = rand.nextInt(2);
			if(direction == 0)
			{
				pitch = pitch * -1;
			}

			props.storeDetails(active01, active02, active03, active04, active05, active06, active07, active08, active09, active10, active11); //store details in extended properties
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:ability_unlocked", 0.6F,  1.0F + pitch); //play sound
			// Clear the currently selected hotbar slot, which holds the card that was
			// right-clicked.
			int currentSlot = entityplayer.field_71071_by.field_70461_c;
			entityplayer.field_71071_by.func_70299_a(currentSlot, null); //destroy item

			// Right-click runs on both client and server. Sending chat only from the server keeps
			// the message from showing twice.
			if (!worldObj.field_72995_K) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.learned") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //send a chat message to indicate completion
			}

			newFlag = false;

			//if this is the last one, give out an achievement!
			int activeTotal = (active01+active02+active03+active04+active05+active06+active07+active08+active09+active10+active11);
			if (activeTotal >= 11)
			{
				//unlock cpactive achievement
				entityplayer.func_71064_a(ObraRia.cpactive, 1);
			}
		}
		else //do not destroy the card - we've already learned this
		{
			//randomize pitch slightly
			Random rand = new Random();
			Float pitch = rand.nextFloat();
			pitch = pitch/4;
			int direction = rand.nextInt(2);
			if(direction == 0)
			{
				pitch = pitch * -1;
			}

			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:buzzer", 0.6F,  1.0F + pitch); //play sound
			// 0 means the card has no ability tag, so there is no name to report. The buzzer still
			// plays.
			if (!worldObj.field_72995_K && newAbility != 0) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.known") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //tell the player this ability is already known
			}
		}

        return itemstack;
	}

	//tooltip lines
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void func_77624_a(ItemStack itemstack, EntityPlayer player, @SuppressWarnings("rawtypes") List list, boolean advanced)
	{
		//add green text to retrieve custom string from the lang file
        list.add(EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.rightclick"));
        list.add(new StringBuilder().append(EnumChatFormatting.YELLOW).append(StatCollector.func_74838_a("addinfo.abilitycard")).toString());
	}
}
