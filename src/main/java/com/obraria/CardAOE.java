/*
 * Defines a single-stack card item that records one ability for the player when used, based on its
 * petAbility tag. The use handler reads seven flags from the player's AOEAbilitiesExtendedPlayer
 * and sets the flag matching ids 401 to 407 if it is still 0. It then stores all seven flags back,
 * plays an unlock sound, empties the held slot and sends a chat message. If the id is missing,
 * matches no flag or is already set, a buzzer plays and the card stays. Once the flags total at
 * least 7, func_71064_a is called with ObraRia.cpaoe.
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

public class CardAOE extends Item
{
    public CardAOE()
    {
        super();
        this.field_77777_bU = 1;
    }

    @Override
    public EnumAction func_77661_b(ItemStack itemstack)
    {
        return EnumAction.block;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack itemstack)
    {
        // Adds an empty ench list to the stack each time it is called, and returns true for every
        // stack.
        itemstack.func_77983_a("ench", new NBTTagList());
        return true;
    }
    
    @Override
    public void func_94581_a(IIconRegister reg)
    {
        this.field_77791_bV = reg.func_94245_a("obraria:aoe_card");
    }

    @Override
    public boolean func_77648_a(ItemStack itemstack, EntityPlayer entityplayer, World worldObj, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // Returns false for any block target without acting.
        return false;
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World worldObj, EntityPlayer entityplayer)
    {
        // All seven flags are read up front, so storeDetails can later write back the full set,
        // with at most one of them changed.
        AOEAbilitiesExtendedPlayer props = AOEAbilitiesExtendedPlayer.get(entityplayer);
        int AOE01 = props.getAOE01();
        int AOE02 = props.getAOE02();
        int AOE03 = props.getAOE03();
        int AOE04 = props.getAOE04();
        int AOE05 = props.getAOE05();
        int AOE06 = props.getAOE06();
        int AOE07 = props.getAOE07();
        
        int newAbility = 0;
        
        // A missing compound is replaced with an empty one so the key check below has a tag to
        // look in; without a petAbility key, newAbility stays 0, which matches no branch.
        if (itemstack.field_77990_d == null)
        {
            itemstack.func_77982_d(new NBTTagCompound());
        }
        
        if (itemstack.field_77990_d.func_74764_b("petAbility"))
        {
            newAbility = itemstack.func_77978_p().func_74762_e("petAbility");
        }
        
        boolean newFlag = false;
        
        // The else-if chain changes at most one flag per use, mapping id 401 to AOE01 through 407
        // to AOE07. Example: petAbility 403 with AOE03 already 1 leaves newFlag false, so the
        // buzzer branch runs.
        if (newAbility == 401 && AOE01 == 0)
        {
            AOE01 = 1;
            newFlag = true;
        }
        else if (newAbility == 402 && AOE02 == 0)
        {
            AOE02 = 1;
            newFlag = true;
        }
        else if (newAbility == 403 && AOE03 == 0)
        {
            AOE03 = 1;
            newFlag = true;
        }
        else if (newAbility == 404 && AOE04 == 0)
        {
            AOE04 = 1;
            newFlag = true;
        }
        else if (newAbility == 405 && AOE05 == 0)
        {
            AOE05 = 1;
            newFlag = true;
        }
        else if (newAbility == 406 && AOE06 == 0)
        {
            AOE06 = 1;
            newFlag = true;
        }
        else if (newAbility == 407 && AOE07 == 0)
        {
            AOE07 = 1;
            newFlag = true;
        }
        
        if (newFlag)
        {
            Random rand = new Random();
            Float pitch = rand.nextFloat();
            // nextFloat / 4 is in [0, 0.25), and the random sign gives a final pitch between about
            // 0.75 and 1.25.
            pitch = pitch / 4;
            
            int direction = rand.nextInt(2);
            
            if (direction == 0)
            {
                pitch = -1 * pitch;
            }
            
            props.storeDetails(AOE01, AOE02, AOE03, AOE04, AOE05, AOE06, AOE07);
            worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:ability_unlocked", 0.6F, 1.0F + pitch);
            int currentSlot = entityplayer.field_71071_by.field_70461_c;
            // Setting the held slot to null uses up the card, but only when an ability was newly
            // recorded.
            entityplayer.field_71071_by.func_70299_a(currentSlot, null);
            
            // The chat message is sent only when worldObj.field_72995_K is false.
            if (!worldObj.field_72995_K)
            {
                entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.learned") + ": " + StatCollector.func_74838_a("guicp.ability." + newAbility)));
            }
            
            newFlag = false;
            // Since a learned flag is set to 1 here, a total of 7 means all seven are set.
            // Example: six earlier flags plus this one gives 7.
            int AOETotal = AOE01 + AOE02 + AOE03 + AOE04 + AOE05 + AOE06 + AOE07;
            
            if (AOETotal >= 7)
            {
                entityplayer.func_71064_a(ObraRia.cpaoe, 1);
            }

        }
        else
        {
            Random rand = new Random();
            Float pitch = rand.nextFloat();
            pitch = pitch / 4;
            
            int direction = rand.nextInt(2);
            
            if (direction == 0)
            {
                pitch = -1 * pitch;
            }
            
            worldObj.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:buzzer", 0.6F, 1.0F + pitch);
            
            // Id 0, meaning the tag was absent, only buzzes. Any other id, including one outside
            // 401 to 407, gets the item.card.known message.
            if (!worldObj.field_72995_K && newAbility != 0)
            {
                entityplayer.func_146105_b(new ChatComponentText(StatCollector.func_74838_a("item.card.known") + ": " + StatCollector.func_74838_a("guicp.ability." + newAbility)));
            }
        }
        
        // The same stack is returned in both branches; in the learned case its slot has already
        // been cleared.
        return itemstack;
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean advanced)
    {
        // The tooltip always shows the same two translated lines, whatever tags the stack has.
        list.add(EnumChatFormatting.GREEN + StatCollector.func_74838_a("addinfo.rightclick"));
        list.add(new StringBuilder().append(EnumChatFormatting.YELLOW).append(StatCollector.func_74838_a("addinfo.abilitycard")).toString());
    }
}
