/*
 * Handles cp.custompetunlock packets on the server and copies unlock and pet levels from the
 * payload onto the item the sending player holds. The layout is an entity id int, a dimension
 * byte, three unlock-level bytes, then three pet-level ints. When all three unlock levels equal 3
 * and the entity is the sender, func_71064_a is called with ObraRia.cptheMax before the levels are
 * stored.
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
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

@ChannelHandler.Sharable
public class CPPacketHandlerULServer extends SimpleChannelInboundHandler<FMLProxyPacket>
{
    protected String uniqueID;

    public CPPacketHandlerULServer()
    {
        // Constructing the instance registers it as the cp.custompetunlock handler.
        NetworkRegistry.INSTANCE.newChannel("cp.custompetunlock", this);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FMLProxyPacket packet) throws Exception
    {
        ByteBuf data = packet.payload();
        String channel = packet.channel();

        if (channel.equals("cp.custompetunlock"))
        {
            int id = data.readInt();
            World world = DimensionManager.getWorld(data.readByte());

            if (world != null)
            {
                Entity entity = world.func_73045_a(id);
                // Unlock levels are bytes but pet levels are ints on this channel, while
                // cp.custompet sends pet levels as bytes, so each channel's layout must be kept in
                // step separately.
                int unlockLevel1 = data.readByte();
                int unlockLevel2 = data.readByte();
                int unlockLevel3 = data.readByte();
                int petLevel1 = data.readInt();
                int petLevel2 = data.readInt();
                int petLevel3 = data.readInt();
                
                // Only an exact 3 in all three unlock levels qualifies: 3, 3, 2 does not. This
                // check runs whether or not the player holds an item.
                if (unlockLevel1 == 3 && unlockLevel2 == 3 && unlockLevel3 == 3 && entity == ((NetHandlerPlayServer)packet.handler()).field_147369_b)
                {
                    EntityPlayer entityplayer = (EntityPlayer)entity;
                    
                    if (entityplayer != null)
                    {
                        entityplayer.func_71064_a(ObraRia.cptheMax, 1);
                    }
                }
                
                // Only the player who sent the packet is changed.
                if (entity instanceof EntityPlayer && entity == ((NetHandlerPlayServer)packet.handler()).field_147369_b)
                {
                    EntityPlayer entityplayer = (EntityPlayer)entity;
                    
                    // As on the other channels, nothing is stored when func_71045_bC() returns
                    // null.
                    if (entityplayer.func_71045_bC() != null)
                    {
                        ItemStack currentItem = entityplayer.field_71071_by.func_70448_g();
                        // Values are stored as received; unlike cp.custompet, unlock levels are
                        // not raised to match pet levels here.
                        currentItem.field_77990_d.func_74768_a("unlockLevel1", unlockLevel1);
                        currentItem.field_77990_d.func_74768_a("unlockLevel2", unlockLevel2);
                        currentItem.field_77990_d.func_74768_a("unlockLevel3", unlockLevel3);
                        currentItem.field_77990_d.func_74768_a("petLevel1", petLevel1);
                        currentItem.field_77990_d.func_74768_a("petLevel2", petLevel2);
                        currentItem.field_77990_d.func_74768_a("petLevel3", petLevel3);
                    }
                }
            }
        }
    }
}
