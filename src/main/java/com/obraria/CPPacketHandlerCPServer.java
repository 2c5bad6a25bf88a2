/*
 * Handles cp.custompet packets on the server and writes pet settings from a fixed-layout payload
 * onto the item the sending player holds. The constructor registers this instance as the channel's
 * handler, and the Sharable annotation lets Netty place that one instance in several pipelines.
 * The payload is read in strict order: entity id, dimension byte, three int effects, six level
 * bytes, three colour bytes, a template byte, three shorts, then a short length and a UTF-8 name.
 * Before the tag values are written, each unlock level is raised to at least its pet level, some
 * potion effects the player already has are reapplied, and func_71064_a may be called for special
 * names or sounds.
 */
package com.obraria;

import com.google.common.base.Charsets;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

@ChannelHandler.Sharable
public class CPPacketHandlerCPServer extends SimpleChannelInboundHandler<FMLProxyPacket>
{
    protected String uniqueID;

    public CPPacketHandlerCPServer()
    {
        // Building this object is what registers it for cp.custompet, so the channel has no
        // handler until an instance has been constructed.
        NetworkRegistry.INSTANCE.newChannel("cp.custompet", this);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FMLProxyPacket packet) throws Exception
    {
        ByteBuf data = packet.payload();
        String channel = packet.channel();

        // Packets from any other channel are ignored without touching the payload.
        if (channel.equals("cp.custompet"))
        {
            int id = data.readInt();
            // The dimension is sent as one signed byte, so only dimension ids from -128 to 127 can
            // be addressed; an unloaded or unknown dimension gives null and the whole packet is
            // dropped.
            World world = DimensionManager.getWorld(data.readByte());

            if (world != null)
            {
                Entity entity = world.func_73045_a(id);
                
                // Every field is read before the sender check, so the reader index moves through
                // the layout in a fixed order; the order and widths (int, byte, short) must match
                // whatever writes this payload exactly, or every later field shifts.
                int petEffect1 = data.readInt();
                int petEffect2 = data.readInt();
                int petEffect3 = data.readInt();
                // readByte is signed, so values above 127 arrive negative: a level or colour byte
                // of 0xC8 reads as -56 and is stored as -56.
                int petLevel1 = data.readByte();
                int petLevel2 = data.readByte();
                int petLevel3 = data.readByte();
                int unlockLevel1 = data.readByte();
                int unlockLevel2 = data.readByte();
                int unlockLevel3 = data.readByte();
                int petRed = data.readByte();
                int petGreen = data.readByte();
                int petBlue = data.readByte();
                int petTemplate = data.readByte();
                // readShort is signed as well, so sound, pitch and food cover -32768 to 32767.
                int petSound = data.readShort();
                int petPitch = data.readShort();
                int petFood = data.readShort();
                
                // Only the player who sent the packet is changed.
                if (entity instanceof EntityPlayer && entity == ((NetHandlerPlayServer)packet.handler()).field_147369_b)
                {
                    EntityPlayer entityplayer = (EntityPlayer)entity;
                    
                    // Nothing is written when func_71045_bC() returns null; in that case the
                    // length and name bytes are never read.
                    if (entityplayer.func_71045_bC() != null)
                    {
                        Random rand = new Random();
                        // nextFloat is in [0, 1), so dividing by 3 gives [0, 0.333); dir then
                        // flips the sign half the time, giving a final pitch between about 0.667
                        // and 1.333. Example: nextFloat 0.6 gives 0.2, dir 0 makes it -0.2, so the
                        // sound plays at 0.8.
                        Float pitch = rand.nextFloat() / 3.0F;
                        int dir = rand.nextInt(2);
                        if (dir == 0) pitch = -1 * pitch;
                        entityplayer.field_70170_p.func_72908_a(entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, "obraria:customize", 0.4F, 1.0F + pitch);
                        
                        ItemStack currentItem = entityplayer.field_71071_by.func_70448_g();
                        // The name is the last field: a short byte count followed by that many
                        // UTF-8 bytes. toString reads from the current reader index without moving
                        // it, which is harmless because nothing is read afterwards. A length of 0
                        // gives an empty name.
                        int length = data.readShort();
                        String name = data.toString(data.readerIndex(), length, Charsets.UTF_8);
                        
                        // Each of the following checks covers one potion id: when func_82165_m
                        // reports that id on the player, a new PotionEffect with the same id,
                        // duration 5 and amplifier 5 is applied. Ids the player does not have are
                        // left alone.
                        if (entityplayer.func_82165_m(ObraRia.CTdamageBoost.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(ObraRia.CTdamageBoost.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76426_n.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76426_n.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76441_p.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76422_e.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76430_j.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76439_r.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76439_r.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76428_l.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76428_l.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76429_m.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76443_y.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76443_y.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76424_c.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 5));
                        }
                        
                        if (entityplayer.func_82165_m(Potion.field_76427_o.field_76415_H))
                        {
                            entityplayer.func_70690_d(new PotionEffect(Potion.field_76427_o.field_76415_H, 5, 5));
                        }
                        
                        // An empty name falls back to the fixed label "Custom Pet", so the stack
                        // always gets a name.
                        if (!name.isEmpty())
                        {
                            currentItem.func_151001_c(name);
                        }
                        else
                        {
                            currentItem.func_151001_c("Custom Pet");
                        }
                        
                        // contains matches each phrase anywhere in the name, so a longer name that
                        // includes one of the three phrases still counts.
                        if (name.contains("Mauve Heifer is Extremely Handsome") || name.contains("Mauve Heifer is Very Handsome") || name.contains("Mauve Heifer is Really Handsome"))
                        {
                            entityplayer.func_71064_a(ObraRia.cpsoTrue, 1);
                        }

                        // 64 is obraria:john_cena, the last of the pet sound list.
                        if (petSound == 64)
                        {
                            entityplayer.func_71064_a(ObraRia.cptheyCallHim, 1);
                        }

                        // Each unlock level is raised to at least its pet level. Example:
                        // petLevel1 3 with unlockLevel1 1 stores 3; petLevel1 1 with unlockLevel1
                        // 3 keeps 3.
                        if (unlockLevel1 < petLevel1)
                        {
                            unlockLevel1 = petLevel1;
                        }

                        if (unlockLevel2 < petLevel2)
                        {
                            unlockLevel2 = petLevel2;
                        }

                        if (unlockLevel3 < petLevel3)
                        {
                            unlockLevel3 = petLevel3;
                        }

                        // All sixteen values are stored as ints under fixed keys, whatever width
                        // they were read with; any reader of these keys depends on exactly these
                        // names.
                        currentItem.field_77990_d.func_74768_a("petEffect1", petEffect1);
                        currentItem.field_77990_d.func_74768_a("petEffect2", petEffect2);
                        currentItem.field_77990_d.func_74768_a("petEffect3", petEffect3);
                        currentItem.field_77990_d.func_74768_a("petLevel1", petLevel1);
                        currentItem.field_77990_d.func_74768_a("petLevel2", petLevel2);
                        currentItem.field_77990_d.func_74768_a("petLevel3", petLevel3);
                        currentItem.field_77990_d.func_74768_a("unlockLevel1", unlockLevel1);
                        currentItem.field_77990_d.func_74768_a("unlockLevel2", unlockLevel2);
                        currentItem.field_77990_d.func_74768_a("unlockLevel3", unlockLevel3);
                        currentItem.field_77990_d.func_74768_a("petFood", petFood);
                        currentItem.field_77990_d.func_74768_a("petRed", petRed);
                        currentItem.field_77990_d.func_74768_a("petGreen", petGreen);
                        currentItem.field_77990_d.func_74768_a("petBlue", petBlue);
                        currentItem.field_77990_d.func_74768_a("petTemplate", petTemplate);
                        currentItem.field_77990_d.func_74768_a("petSound", petSound);
                        currentItem.field_77990_d.func_74768_a("petPitch", petPitch);
                        
                        // The designer string is written only when getDisplayName() returns
                        // non-null, so a stack can keep an older designer value.
                        if (entityplayer.getDisplayName() != null)
                        {
                            currentItem.field_77990_d.func_74778_a("designer", entityplayer.getDisplayName());
                        }
                        
                        // The edited stack is put back into the player's inventory at slot
                        // field_70461_c using func_70299_a.
                        entityplayer.field_71071_by.func_70299_a(entityplayer.field_71071_by.field_70461_c, currentItem);
                    }
                }
            }
        }
    }
}
