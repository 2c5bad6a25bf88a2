package com.obraria;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.MinecraftForgeClient;

/**
 * Client-side proxy: registers the pet item renderer and key binding, and applies synced ability
 * data to the local player.
 */
public class ClientProxy extends CommonProxy
{
    Random rand = new Random();
    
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
        // Fall distance is reset on every call, even when the player is not falling fast enough to
        // be slowed below.
        entityplayer.field_70143_R = 0.0F;
    	
        // Only downward speed beyond 0.4 is braked. Level 1 adds 0.025, 2 adds 0.05, 3 adds 0.12,
        // and any other value adds nothing. For example, -0.6 at level 2 becomes -0.55.
        if(entityplayer.field_70181_x < -0.4D)
    	{
			if(lvl == 1){entityplayer.field_70181_x += 0.025D;}
			else if(lvl == 2){entityplayer.field_70181_x += 0.05D;}
			else if(lvl == 3){entityplayer.field_70181_x += 0.12D;}
    		
    		// The changed vertical value is written back through func_70016_h along with the
    		// unchanged horizontal values.
    		entityplayer.func_70016_h(entityplayer.field_70159_w, entityplayer.field_70181_x, entityplayer.field_70179_y);
    	}
    }
    	
    @Override
	public void syncData(IEEPSyncMessage tag)
	{
        // Synced data is always applied to the client's own player.
        EntityPlayer entityplayer = Minecraft.func_71410_x().field_71439_g;

    	PassiveAbilitiesExtendedPlayer passiveProps = PassiveAbilitiesExtendedPlayer.get(entityplayer);
    	
    	IEEPSyncMessage p = (IEEPSyncMessage) tag;
    	
    	// Field groups must follow each storeDetails parameter order: p1..p11 passive, o1..o8
    	// on-attack, w1..w16 world, a1..a11 active, e1..e7 AOE.
    	passiveProps.storeDetails(
    			p.p1, 
    			p.p2,
    			p.p3, 
    			p.p4, 
    			p.p5, 
    			p.p6, 
    			p.p7, 
    			p.p8, 
    			p.p9, 
    			p.p10, 
    			p.p11);
    	
    	
    	OnAttackAbilitiesExtendedPlayer onAttackProps = OnAttackAbilitiesExtendedPlayer.get(entityplayer);
    	
    	onAttackProps.storeDetails(
    			p.o1, 
    			p.o2, 
    			p.o3, 
    			p.o4, 
    			p.o5, 
    			p.o6, 
    			p.o7, 
    			p.o8);   
		
		
		
    	WorldAbilitiesExtendedPlayer worldProps = WorldAbilitiesExtendedPlayer.get(entityplayer);
    	
    	worldProps.storeDetails(
    			p.w1, 
    			p.w2, 
    			p.w3, 
    			p.w4, 
    			p.w5, 
    			p.w6, 
    			p.w7, 
    			p.w8, 
    			p.w9, 
    			p.w10, 
    			p.w11,
    			p.w12,
    			p.w13,
    			p.w14,
    			p.w15,
    			p.w16);  
    	
    	
    	ActiveAbilitiesExtendedPlayer activeProps = ActiveAbilitiesExtendedPlayer.get(entityplayer);
    	
    	activeProps.storeDetails(
    			p.a1, 
    			p.a2, 
    			p.a3, 
    			p.a4, 
    			p.a5, 
    			p.a6, 
    			p.a7,
    			p.a8,
    			p.a9,
    			p.a10,
    			p.a11);
    	
    	
    	AOEAbilitiesExtendedPlayer AOEProps = AOEAbilitiesExtendedPlayer.get(entityplayer);
    	
    	AOEProps.storeDetails(
    			p.e1, 
    			p.e2, 
    			p.e3, 
    			p.e4, 
    			p.e5, 
    			p.e6, 
    			p.e7);  
	}
    
    @Override
    public boolean isSinglePlayer()
    {
        return Minecraft.func_71410_x().func_71356_B();
    }
}
