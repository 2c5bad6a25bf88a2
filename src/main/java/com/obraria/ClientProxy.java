/*
 * Client-side subclass of CommonProxy. registerRenderers attaches RenderCustomPet to
 * ObraRia.petCustom and registers one key binding, "key.open.customizer", with key code 34.
 * isFalling always cancels field_70143_R and slows downward motion by an amount that depends on
 * the level. syncData copies the fields of an IEEPSyncMessage into five property sets on the local
 * player, and isSinglePlayer asks the Minecraft instance.
 */
package com.obraria;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
    Random rand = new Random();
    
    /**
     * Static and null until registerRenderers fills it, so reading it earlier fails.
     */
    public static KeyBinding keyBindings[];
    
    @Override
	public void registerRenderers()
	{
    	MinecraftForgeClient.registerItemRenderer(ObraRia.petCustom, new RenderCustomPet(1.0F));
    	
        keyBindings = new KeyBinding[1];													// How many different keys to use in the game
        keyBindings[0] = new KeyBinding("key.open.customizer", 34, "key.obraria.category");	// Define the name, key value, and category of each key.
        
        for(int i = 0; i < keyBindings.length; ++i)											// Create a loop for known keys
        {
            ClientRegistry.registerKeyBinding(keyBindings[i]);								// Register keys with Forge
		}
	}
    
    @Override
    public void isFalling(EntityPlayer entityplayer, int lvl)
    {
        // Zeroed on every call, unlike CommonProxy, which only zeroes it when the threshold below
        // is passed.
        entityplayer.field_70143_R = 0.0F;
    	
        // Only motion below -0.4 is slowed; lvl 1, 2 and 3 add 0.025, 0.05 and 0.12. For example,
        // -0.6 at lvl 2 becomes -0.55, while any other lvl adds nothing.
        if(entityplayer.field_70181_x < -0.4D)
    	{
			if(lvl == 1){entityplayer.field_70181_x += 0.025D;}
			else if(lvl == 2){entityplayer.field_70181_x += 0.05D;}
			else if(lvl == 3){entityplayer.field_70181_x += 0.12D;}
    		
    		// Applies the changed field_70181_x and keeps the two horizontal components as they
    		// were.
    		entityplayer.func_70016_h(entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
    	}
    }
    	
    @Override
	public void syncData(IEEPSyncMessage message)
	{
        // The values always go to the local player field_71439_g; the message itself carries no
        // player.
        EntityPlayer entityplayer = Minecraft.func_71410_x().field_71439_g;

    	// The argument order for each storeDetails call must match its parameter order: 11 passive
    	// values, 8 on-attack, 16 world, 11 active and 7 AOE.
    	PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(entityplayer);
    	
    	passiveProps.storeDetails(
    			message.p1, 
    			message.p2,
    			message.p3, 
    			message.p4, 
    			message.p5, 
    			message.p6, 
    			message.p7, 
    			message.p8, 
    			message.p9, 
    			message.p10, 
    			message.p11);
    	
    	
    	OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(entityplayer);
    	
    	onAttackProps.storeDetails(
    			message.o1, 
    			message.o2, 
    			message.o3, 
    			message.o4, 
    			message.o5, 
    			message.o6, 
    			message.o7, 
    			message.o8);   
		
		
		
    	WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(entityplayer);
    	
    	worldProps.storeDetails(
    			message.w1, 
    			message.w2, 
    			message.w3, 
    			message.w4, 
    			message.w5, 
    			message.w6, 
    			message.w7, 
    			message.w8, 
    			message.w9, 
    			message.w10, 
    			message.w11,
    			message.w12,
    			message.w13,
    			message.w14,
    			message.w15,
    			message.w16);  
    	
    	
    	ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(entityplayer);
    	
    	activeProps.storeDetails(
    			message.a1, 
    			message.a2, 
    			message.a3, 
    			message.a4, 
    			message.a5, 
    			message.a6, 
    			message.a7,
    			message.a8,
    			message.a9,
    			message.a10,
    			message.a11);
    	
    	
    	AOEAbilitiesExtendedPlayer aoeProps = AOEAbilitiesExtendedPlayer.get(entityplayer);
    	
    	aoeProps.storeDetails(
    			message.e1, 
    			message.e2, 
    			message.e3, 
    			message.e4, 
    			message.e5, 
    			message.e6, 
    			message.e7);  
	}
    
    @Override
    public boolean isSinglePlayer()
    {
        return Minecraft.func_71410_x().func_71356_B();
    }
}
