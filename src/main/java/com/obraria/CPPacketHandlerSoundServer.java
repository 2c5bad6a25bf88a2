/*
 * Handles cp.custompetsound packets on the server and plays one sound from a fixed list at the
 * sending player's position. The constructor registers the instance for that channel. The payload
 * holds an entity id, a dimension byte, then a sound index byte and a pitch byte. The index
 * selects an entry in petSounds, and the pitch byte is divided by 100 to give an offset from 1.0.
 */
package com.obraria;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

@ChannelHandler.Sharable
public class CPPacketHandlerSoundServer extends SimpleChannelInboundHandler<FMLProxyPacket>
{
    protected String uniqueID;
    
    /**
     * Entries are chosen by position: there are 65 of them, indices 0 to 64, with 64 being
     * obraria:john_cena, the value the cp.custompet handler checks for. The petSound value stored
     * on items refers to these indices, so inserting or reordering entries changes which sound
     * existing pets play.
     */
    private String[] petSounds =
    {
        "obraria:anvil",
        "obraria:anvil_break",
        "obraria:baa",
        "obraria:bed_yawn",
        "obraria:blaze",
        "obraria:blech",
        "obraria:boing",
        "obraria:bolt_explode",
        "obraria:bolt_thunder",
        "obraria:brew",
        "obraria:brewpot",
        "obraria:buzzer",
        "obraria:chest",
        "obraria:clang",
        "obraria:click",
        "obraria:cloud_rumble",
        "obraria:coin",
        "obraria:combo",
        "obraria:crafting",
        "obraria:creeper",
        "obraria:fade",
        "obraria:fireball",
        "obraria:fishin",
        "obraria:fizz",
        "obraria:furnace",
        "obraria:ghast_scream",
        "obraria:grave",
        "obraria:hey",
        "obraria:iron_golem",
        "obraria:jet",
        "obraria:squawk",
        "obraria:juggerout",
        "obraria:knockback",
        "obraria:lifesteal",
        "obraria:magmacube",
        "obraria:meow",
        "obraria:moo",
        "obraria:nether",
        "obraria:oink",
        "obraria:pageflip",
        "obraria:pc_moo",
        "obraria:ping",
        "obraria:qcm_buzz",
        "obraria:raspberry",
        "obraria:shields_up",
        "obraria:short",
        "obraria:slam",
        "obraria:slamready",
        "obraria:slamstop",
        "obraria:sleigh",
        "obraria:slime_revive",
        "obraria:smelt",
        "obraria:spider_screech",
        "obraria:splat",
        "obraria:sponge_dry",
        "obraria:sponge_slurp",
        "obraria:sponge_wet",
        "obraria:squeak",
        "obraria:teleport",
        "obraria:time_warp",
        "obraria:unwrap",
        "obraria:venom_inject",
        "obraria:wither",
        "obraria:zap",
        "obraria:john_cena"
    };

    public CPPacketHandlerSoundServer()
    {
        // Constructing the instance registers it as the cp.custompetsound handler.
        NetworkRegistry.INSTANCE.newChannel("cp.custompetsound", this);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FMLProxyPacket packet) throws Exception
    {
        ByteBuf data = packet.payload();
        String channel = packet.channel();

        if (channel.equals("cp.custompetsound"))
        {
            int id = data.readInt();
            World world = DimensionManager.getWorld(data.readByte());

            if (world != null)
            {
                Entity entity = world.func_73045_a(id);
                // Both values are signed single bytes here, unlike the cp.custompet channel, where
                // petSound and petPitch are sent as shorts.
                int petSound = data.readByte();
                int petPitch = data.readByte();
                
                // Only the player who sent the packet plays a sound.
                if (entity instanceof EntityPlayer && entity == ((NetHandlerPlayServer)packet.handler()).field_147369_b)
                {
                    EntityPlayer entityplayer = (EntityPlayer)entity;
                    
                    if (entityplayer.func_71045_bC() != null)
                    {
                        // The byte is scaled to hundredths. Example: petPitch 25 gives 0.25 and a
                        // played pitch of 1.25; petPitch -30 gives 0.7.
                        float pitch = petPitch;
                        pitch = pitch / 100;
                        // Volume is fixed at 0.7, and the sound name comes straight from petSounds
                        // at the received index.
                        entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, petSounds[petSound], 0.7F, 1.0F + pitch);
                    }
                }
            }
        }
    }
}
