/*
 * When used, the card reads an integer "petAbility" code from its stack NBT and tries to set the
 * matching one of the player's sixteen world-ability values held in WorldAbilitiesExtendedPlayer.
 * Codes 201 to 216 map in order to values 1 to 16. A code whose value is still 0 is learned: the
 * value becomes 1, all sixteen values are stored back, the card is removed from its slot, and an
 * unlock sound and chat message follow. Any other case plays a buzzer instead, and a message is
 * shown only if the card carried a code. Once the sixteen values add up to 16, func_71064_a is
 * called with ObraRia.cpworld.
 */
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

public class CardWorld extends Item
{	
	private boolean cardTrigger = false;
	private int cardNumber = 0;
	
	public CardWorld()
	{
		field_77777_bU = 1;
	}

	/**
	* Animation shown while the item is in use
	*/
	@Override
	public EnumAction func_77661_b(ItemStack itemstack)
	{
		return EnumAction.block;
	}
	
	@SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack itemstack)
    {
        itemstack.func_77983_a("ench", new NBTTagList());
        return true;
    }
	
	@Override
    public void func_94581_a(IIconRegister reg)
    {
		// Registers the icon "obraria:world_card" and keeps it in field_77791_bV.
		field_77791_bV = reg.func_94245_a("obraria:world_card");
    }
	
    @Override
    public boolean func_77648_a(ItemStack itemstack, EntityPlayer entityplayer, World worldObj, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Returns false whatever block is targeted, so this method does nothing with the clicked
        // block.
        return false;
    }
	
  	/**
  	 * Called when the player right clicks with any item
  	 */
    @Override
  	public ItemStack func_77659_a(ItemStack itemstack, World worldObj, EntityPlayer entityplayer)
  	{
		
		// The sixteen values are read into locals so one can be changed and all of them written
		// back together through storeDetails.
		WorldAbilitiesExtendedPlayer props = WorldAbilitiesExtendedPlayer.get(entityplayer);

		int world01 = props.getWorld01();
		int world02 = props.getWorld02();
		int world03 = props.getWorld03();
		int world04 = props.getWorld04();
		int world05 = props.getWorld05();
		int world06 = props.getWorld06();
		int world07 = props.getWorld07();
		int world08 = props.getWorld08();
		int world09 = props.getWorld09();
		int world10 = props.getWorld10();
		int world11 = props.getWorld11();
		int world12 = props.getWorld12();
		int world13 = props.getWorld13();
		int world14 = props.getWorld14();
		int world15 = props.getWorld15();
		int world16 = props.getWorld16();
		
		
		// Stays 0 when the stack has no "petAbility" key; 0 matches no branch below and also
		// suppresses the "known" message.
		int newAbility = 0;
		
		// A fresh stack has a null field_77990_d, so a new compound is attached before
		// func_74764_b is called on it.
		if(itemstack.field_77990_d == null){itemstack.func_77982_d(new NBTTagCompound());}
        if(itemstack.field_77990_d.func_74764_b("petAbility")){newAbility = itemstack.func_77978_p().func_74762_e("petAbility");}
		
		boolean newFlag = false;
		
		// Only the branch for the card's own code can match. For example, code 205 with world05 at
		// 0 sets world05 to 1. Code 205 with world05 already 1, or a code such as 300, matches
		// nothing, leaving newFlag false.
		if(newAbility == 201 && world01 == 0) {world01 = 1;newFlag = true;}
		else if(newAbility == 202 && world02 == 0) {world02 = 1;newFlag = true;}
		else if(newAbility == 203 && world03 == 0) {world03 = 1;newFlag = true;}
		else if(newAbility == 204 && world04 == 0) {world04 = 1;newFlag = true;}
		else if(newAbility == 205 && world05 == 0) {world05 = 1;newFlag = true;}
		else if(newAbility == 206 && world06 == 0) {world06 = 1;newFlag = true;}
		else if(newAbility == 207 && world07 == 0) {world07 = 1;newFlag = true;}
		else if(newAbility == 208 && world08 == 0) {world08 = 1;newFlag = true;}
		else if(newAbility == 209 && world09 == 0) {world09 = 1;newFlag = true;}
		else if(newAbility == 210 && world10 == 0) {world10 = 1;newFlag = true;}
		else if(newAbility == 211 && world11 == 0) {world11 = 1;newFlag = true;}
		else if(newAbility == 212 && world12 == 0) {world12 = 1;newFlag = true;}
		else if(newAbility == 213 && world13 == 0) {world13 = 1;newFlag = true;}
		else if(newAbility == 214 && world14 == 0) {world14 = 1;newFlag = true;}
		else if(newAbility == 215 && world15 == 0) {world15 = 1;newFlag = true;}
		else if(newAbility == 216 && world16 == 0) {world16 = 1;newFlag = true;}
		
		if(newFlag)
		{
			// The pitch offset falls in (-0.25, 0.25): nextFloat gives [0,1), dividing by 4 gives
			// [0,0.25), and a 1-in-2 chance negates it. For example, 0.8 becomes 0.2, and
			// direction 0 makes it -0.2, so the sound plays at 0.8.
			Random rand = new Random();
			Float pitch = rand.nextFloat();
			pitch = pitch /4;
			int direction = rand.nextInt(2);
			if(direction == 0){pitch = pitch *-1.0F;}
			
			// The argument order must follow the getter order, world01 to world16, or the values
			// land in the wrong slots.
			props.storeDetails(world01, world02, world03, world04, world05, world06, world07, world08, world09, world10, world11, world12, world13, world14, world15, world16);
			
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:ability_unlocked", 0.6F, 1.0F + pitch);
		    
			// Setting the inventory slot at index field_70461_c to null removes the stack from
			// that slot, which uses up the card.
			int currentSlot = entityplayer.field_71071_by.field_70461_c;
			
			entityplayer.field_71071_by.func_70299_a(currentSlot, null);
			
		    // The chat message is only sent when field_72995_K is false. The second key is built
		    // from the code, for example "guicp.ability.205".
		    if (!worldObj.field_72995_K)
		    {
		    	entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.learned") + ": " + StatCollector.func_74838_a("guicp.ability." + newAbility)));
		    }
		    
		    newFlag = false;
		    
		    
		    
		    // With each value 0 or 1 the total reaches 16 only when all sixteen are 1, for example
		    // fifteen already learned plus this card.
		    int worldTotal = world01 + world02 + world03 + world04 + world05 + world06 + world07 + world08 + world09 + world10 + world11 + world12 + world13 + world14 + world15 + world16;
		    
		    if(worldTotal >= 16)
		    {
		    	entityplayer.func_71064_a(ObraRia.cpworld, 1);
		    }
			
		}
		else
		{
			// The offset is computed the same way as above, but here it is applied to the buzzer
			// sound.
			Random rand = new Random();
			Float pitch = rand.nextFloat();
			pitch = pitch /4;
			int direction = rand.nextInt(2);
			if(direction == 0){pitch = pitch *-1.0F;}
			
			worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:buzzer", 0.6F, 1.0F + pitch);
			
			if(!worldObj.field_72995_K)
			{
				// A card with no code (0) shows no message. Any other code gets the "known" text,
				// including codes outside 201 to 216.
				if(newAbility != 0)
				{
					entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.known") + ": " + StatCollector.func_74838_a("guicp.ability." + newAbility)));
				}
			}
		}
		
		
		return itemstack;
  	}
    
    
	@SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean advanced)
    {
			// Adds two tooltip lines, green then yellow, taken from the translation keys.
			list.add(EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.rightclick"));
	        list.add(new StringBuilder().append(EnumChatFormatting.YELLOW).append(StatCollector.func_74838_a("addinfo.abilitycard")).toString());
    }
	
}
