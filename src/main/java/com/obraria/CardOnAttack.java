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
 * Card that teaches one on-attack ability. The ability is chosen by the stack's "petAbility" tag
 * value, 101 to 108, and the card is used up only when that ability is new.
 */
public class CardOnAttack extends Item
{
	public CardOnAttack()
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
		itemstack.func_77983_a("ench", new NBTTagList());
		return true;
    }

	//Icon 
	@Override
	 public void func_94581_a(IIconRegister reg) 
	 {
	  field_77791_bV = reg.func_94245_a("obraria:on_attack_card");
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
		OnAttackAbilitiesExtendedPlayer props = OnAttackAbilitiesExtendedPlayer.get(entityplayer);
		int onattack01 = props.getOnAttack01();
		int onattack02 = props.getOnAttack02();
		int onattack03 = props.getOnAttack03();
		int onattack04 = props.getOnAttack04();
		int onattack05 = props.getOnAttack05();
		int onattack06 = props.getOnAttack06();
		int onattack07 = props.getOnAttack07();
		int onattack08 = props.getOnAttack08();

		int newAbility = 0;
		// Create an empty tag first so the key check cannot fail on a null tag. A missing
		// "petAbility" reads as 0.
		if (itemstack.field_77990_d == null)
        {
            itemstack.func_77982_d(new NBTTagCompound());
        }

		//check that tag exists
		if (itemstack.field_77990_d.func_74764_b("petAbility"))
		{
			newAbility = itemstack.func_77978_p().func_74762_e("petAbility");
		}

		boolean newFlag = false;
		// 101 maps to onattack01 and so on up to 108 for onattack08. Only the first match runs.
		// Values outside that range, or abilities already learned, leave newFlag false.
		if (newAbility == 101 && onattack01 == 0)
		{
			onattack01 = 1;
			newFlag = true;
		}
		else if (newAbility == 102 && onattack02 == 0)
		{
			onattack02 = 1;
			newFlag = true;
		}
		else if (newAbility == 103 && onattack03 == 0)
		{
			onattack03 = 1;
			newFlag = true;
		}
		else if (newAbility == 104 && onattack04 == 0)
		{
			onattack04 = 1;
			newFlag = true;
		}
		else if (newAbility == 105 && onattack05 == 0)
		{
			onattack05 = 1;
			newFlag = true;
		}
		else if (newAbility == 106 && onattack06 == 0)
		{
			onattack06 = 1;
			newFlag = true;
		}
		else if (newAbility == 107 && onattack07 == 0)
		{
			onattack07 = 1;
			newFlag = true;
		}
		else if (newAbility == 108 && onattack08 == 0)
		{
			onattack08 = 1;
			newFlag = true;
		}

		if (newFlag)
		{
			//randomize pitch slightly
			Random rand = new Random();
			// The offset is nextFloat()/4 with a random sign, so the sound pitch is 1.0 plus a
			// value in (-0.25, 0.25). For example 0.8 becomes 0.2, and negated it gives pitch 0.8.
			Float pitch = rand.nextFloat();
			pitch = pitch/4;
			int direction = rand.nextInt(2);
			if(direction == 0)
			{
				pitch = pitch * -1;
			}

			props.storeDetails(onattack01, onattack02, onattack03, onattack04, onattack05, onattack06, onattack07, onattack08); //store details in extended properties
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:ability_unlocked", 0.6F,  1.0F + pitch); //play sound
			// Clear the selected hotbar slot, the one holding the right-clicked card.
			int currentSlot = entityplayer.field_71071_by.field_70461_c;
			entityplayer.field_71071_by.func_70299_a(currentSlot, null); //destroy item

			// This method runs on both sides. Chat is sent from the server only, so it appears
			// once.
			if (!worldObj.field_72995_K) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.learned") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //send a chat message to indicate completion
			}

			newFlag = false;

			//if this is the last one, give out an achievement!
			int onattackTotal = (onattack01+onattack02+onattack03+onattack04+onattack05+onattack06+onattack07+onattack08);
			if (onattackTotal >= 8)
			{
				//unlock cponAttack achievement
				entityplayer.func_71064_a(ObraRia.cponAttack, 1);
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
			// No message is sent for an untagged card (value 0). The buzzer still plays.
			if (!worldObj.field_72995_K && newAbility != 0) {
			    entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.known") +": " + StatCollector.func_74838_a("guicp.ability." +newAbility))); //tell the player this ability is already known
			}
		}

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
