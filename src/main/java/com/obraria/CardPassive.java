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
 * Card that teaches one passive ability. The ability is chosen by the stack's "petAbility" tag
 * value, 2 to 12, and the card is used up only when that ability is new.
 */
public class CardPassive extends Item
{
	private boolean cardTrigger = false;
	
	public CardPassive()
	{
		super();
		// Cards never stack, so clearing the held slot removes exactly one card.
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
	  field_77791_bV = reg.func_94245_a("obraria:passive_card");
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
		PassiveAbilitiesExtendedPlayer props = PassiveAbilitiesExtendedPlayer.get(entityplayer); //Reference to the player's extended passive ability data
		int passive01 = props.getPassive01();
		int passive02 = props.getPassive02();
		int passive03 = props.getPassive03();
		int passive04 = props.getPassive04();
		int passive05 = props.getPassive05();
		int passive06 = props.getPassive06();
		int passive07 = props.getPassive07();
		int passive08 = props.getPassive08();
		int passive09 = props.getPassive09();
		int passive10 = props.getPassive10();
		int passive11 = props.getPassive11();

		int newAbility = 0;
		// Create an empty tag first so the key check cannot fail on a null tag. A missing
		// "petAbility" reads as 0, so the card only buzzes.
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
		//our switch for valid results
		if (newAbility == 2 && passive01 == 0)
		{
				passive01 = 1;
				newFlag = true;
		}
		else if (newAbility == 3 && passive02 == 0)
		{
				passive02 = 1;
				newFlag = true;
		}
		else if (newAbility == 4 && passive03 == 0)
		{
				passive03 = 1;
				newFlag = true;
		}
		else if (newAbility == 5 && passive04 == 0)
		{
				passive04 = 1;
				newFlag = true;
		}
		else if (newAbility == 6 && passive05 == 0)
		{
				passive05 = 1;
				newFlag = true;
		}
		else if (newAbility == 7 && passive06 == 0)
		{
				passive06 = 1;
				newFlag = true;
		}
		else if (newAbility == 8 && passive07 == 0)
		{
				passive07 = 1;
				newFlag = true;
		}
		else if (newAbility == 9 && passive08 == 0)
		{
				passive08 = 1;
				newFlag = true;
		}
		else if (newAbility == 10 && passive09 == 0)
		{
				passive09 = 1;
				newFlag = true;
		}
		else if (newAbility == 11 && passive10 == 0)
		{
				passive10 = 1;
				newFlag = true;
		}
		else if (newAbility == 12 && passive11 == 0)
		{
				passive11 = 1;
				newFlag = true;
		}

		//we have a valid new ability to store, so do so - otherwise state we know this already
		//abilities 0 and 1 are never learned from a card
		if (newFlag && newAbility != 0 && newAbility != 1)
		{
			//randomize pitch slightly
			Random rand = new Random();
			// The offset is nextFloat()/4 with a random sign, lying in (-0.25, 0.25). For example
			// 0.4 becomes 0.1, and negated it gives pitch 0.9.
			Float pitch = rand.nextFloat();
			pitch = pitch/4;
			int direction = rand.nextInt(2);
			if(direction == 0)
			{
				pitch = pitch * -1;
			}

			props.storeDetails(passive01, passive02, passive03, passive04, passive05, passive06, passive07, passive08, passive09, passive10, passive11); //store details in extended properties
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:ability_unlocked", 0.6F,  1.0F + pitch); //play sound
			// Clear the selected hotbar slot, which holds the card that was right-clicked.
			int currentSlot = entityplayer.field_71071_by.field_70461_c;
			entityplayer.field_71071_by.func_70299_a(currentSlot, null); //destroy item

			// This method runs on client and server. Chat comes from the server only, so it shows
			// once.
			if (!worldObj.field_72995_K) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.learned") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //send a chat message to indicate completion
			}

			//if this is the last one, give out an achievement!
			int passiveTotal = (passive01+passive02+passive03+passive04+passive05+passive06+passive07+passive08+passive09+passive10+passive11);
			if (passiveTotal >= 11)
			{
				//unlock cppassive achievement
				entityplayer.func_71064_a(ObraRia.cppassive, 1);
			}

			newFlag = false; //reset flag for next time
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

			// No branch changed a value on this path, so this writes back exactly the state that
			// was read.
			props.storeDetails(passive01, passive02, passive03, passive04, passive05, passive06, passive07, passive08, passive09, passive10, passive11); //store details in extended properties
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:buzzer", 0.6F,  1.0F + pitch); //play sound
			// Values 0 and 1 name no card ability, so no "known" message is sent for them. The
			// buzzer still plays.
			if (!worldObj.field_72995_K && newAbility != 0 && newAbility != 1) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.known") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //tell the player this ability is already known
			}
		}

		//mark that a card was used, whether the ability was new or already known
		cardTrigger = true;
        
		return itemstack;
	}

	//tooltip lines
	@Override 
	public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean advanced) 
	{
		//add green text to retrieve custom string from the lang file
        list.add(EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.rightclick"));
        list.add(new StringBuilder().append(EnumChatFormatting.YELLOW).append(StatCollector.func_74838_a("addinfo.abilitycard")).toString());
	}
}
